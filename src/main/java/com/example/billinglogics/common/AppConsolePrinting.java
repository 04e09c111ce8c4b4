/*
 * Writes a message and a value joined by " : ", errors to standard error and information to
 * standard output.
 */
package com.example.billinglogics.common;

public class AppConsolePrinting {

    public static void printError(String msg, Object ob) {
        System.err.println(msg + " : " + ob);
    }
    public static void printInfo(String msg, Object ob) {
        System.out.println(msg + " : " + ob);
    }
}
