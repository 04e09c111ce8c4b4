package com.syvoria.upcl.smartbilling.Solar.Fragments

/** The job callback the solar print screens hand to the iPOS printer with each printText/printImage (kind: the screen). */
class PrintCallback(val kind: Int)
