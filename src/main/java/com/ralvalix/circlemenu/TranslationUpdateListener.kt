/*
 * Animator update listener that copies each frame's value onto a translationY property. Because
 * kind is fixed at 2, every update takes the else branch, which casts the animated value to Int
 * and writes it as a Float to c.translationY of the l_2 given to the constructor.
 */
package com.ralvalix.circlemenu

import android.animation.ValueAnimator
import com.google.android.gms.internal.mlkit_vision_barcode.n6_2
import j5.l_2

class TranslationUpdateListener(l: l_2) : ValueAnimator.AnimatorUpdateListener {

    // Selects the update branch; this constructor always picks the translation branch.
    val kind: Int = 2
    val target: Any = l

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            1 -> {
                animation.animatedValue as Float
                target as n6_2
                throw NullPointerException()
            }
            else -> {
                // The animator must produce Int values, for example one from ValueAnimator.ofInt;
                // a Float animator would make this cast throw ClassCastException.
                val intValue = animation.animatedValue as Int
                l_2.n
                (target as l_2).c.translationY = intValue.toFloat()
            }
        }
    }

}
