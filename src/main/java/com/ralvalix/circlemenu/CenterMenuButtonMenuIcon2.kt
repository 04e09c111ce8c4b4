/*
 * Function object that builds the MenuIcon for a given icon type; each call creates a new
 * MenuIconDrawable.
 */
package com.ralvalix.circlemenu

internal class CenterMenuButtonMenuIcon2(private val menuIconType: MenuIconType) : () -> MenuIcon {

    override fun invoke(): MenuIcon {
        // The when is an exhaustive expression over MenuIconType, so adding an enum value does not
        // compile until a branch is added here.
        return when (menuIconType) {
            MenuIconType.HAMBURGER -> MenuIconDrawable()
            MenuIconType.PLUS -> MenuIconDrawable()
        }
    }

}
