/*
 * Function object returning Unit that keeps the decor ViewGroup as a property; the two CircleMenu
 * arguments are constructor parameters only and are not stored.
 */
package com.ralvalix.circlemenu

import android.view.ViewGroup

internal class CircleMenuInitMenuLayout1(menuButton: CircleMenu, outer: CircleMenu, private val decor: ViewGroup) : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }

}
