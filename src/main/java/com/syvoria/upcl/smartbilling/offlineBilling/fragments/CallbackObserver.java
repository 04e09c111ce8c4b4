package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

// Forwards each observed value to the wrapped callback; kind tells which fragment registered it.
public final class CallbackObserver implements Observer<Object> {
    public final int kind;
    public final Function1 handler;

    public CallbackObserver(int i, Function1 function) {
        this.kind = i;
        this.handler = function;
    }

    @Override
    public final void onChanged(Object p0) {
        Function1 handler = this.handler;
        // Every case passes p0 to handler unchanged and returns, so all kinds behave the same.
        switch (this.kind) {
            case 0: {
                handler.invoke(p0);
                return;
            }
            case 1: {
                handler.invoke(p0);
                return;
            }
            case 2: {
                handler.invoke(p0);
                return;
            }
            case 3: {
                handler.invoke(p0);
                return;
            }
            case 4: {
                handler.invoke(p0);
                return;
            }
            case 5: {
                handler.invoke(p0);
                return;
            }
            // Any kind outside 0 to 5 lands here, including the 6 that UploadStatusFragment
            // registers with.
            default: {
                handler.invoke(p0);
                return;
            }
        }
    }
}
