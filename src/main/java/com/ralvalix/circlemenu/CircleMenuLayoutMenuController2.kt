/*
 * Function object typed to produce a MenuController; it keeps the CircleMenuLayout, a Context and
 * the two Boolean flags openOnStart and showSelectAnimation.
 */
package com.ralvalix.circlemenu

import android.content.Context

internal class CircleMenuLayoutMenuController2(
    private val circleMenuLayout: CircleMenuLayout,
    private val context: Context,
    private val openOnStart: Boolean,
    private val showSelectAnimation: Boolean
) : () -> MenuController {

    override fun invoke(): MenuController {
        CircleMenuLayout.mode
        throw NullPointerException()
    }

}
