package com.syvoria.upcl.smartbilling.Solar.Fragments;

/**
 * Callback handed to the iPOS printer service with each print call (initPrinter, printImage,
 * printText). The number tells which screen made it (3 bill preview, 4 offline print, 5 offline
 * test print).
 */
public final class BillingViewModel {
    public final int kind;

    public BillingViewModel(int kind) {
        this.kind = kind;
    }
}
