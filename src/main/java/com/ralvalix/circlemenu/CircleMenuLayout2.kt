/*
 * Function object returning Unit that holds the CircleMenuLayout it was created with.
 */
package com.ralvalix.circlemenu

internal class CircleMenuLayout2(
    private val circleMenuLayout: CircleMenuLayout
) : () -> Unit {

    override fun invoke() {
        CircleMenuLayout.mode
        throw NullPointerException()
    }
}
