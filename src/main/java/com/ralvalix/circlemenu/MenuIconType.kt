/*
 * Lists the menu icon styles, each paired with a lowercase string code.
 */
package com.ralvalix.circlemenu

enum class MenuIconType(val code: String) {
    HAMBURGER("hamburger"),
    PLUS("plus")
}
