/*
 * Wraps a Kotlin callback so it can observe a LiveData; DownloadClickListener builds one with type
 * 1 around a DownloadConsumerCallback to receive download results.
 */
package com.syvoria.upcl.smartbilling.download_data;

import androidx.lifecycle.Observer;

/**
 * Adapts a Function1 callback to Observer and passes each value through unchanged, with no null check or
 * cast. Any int is accepted; values above 20 fall to default.
 */
public final class MultiCallbackObserver implements Observer {
    public final int type;
    public final kotlin.jvm.functions.Function1 function;

    /**
     * Within this class, type only selects a switch branch, and all branches match, so the value
     * chosen changes nothing about delivery order, threading or filtering here.
     */
    public MultiCallbackObserver(int i, kotlin.jvm.functions.Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    /**
     * LiveData calls this on the main thread for each new value while the owner is at least
     * STARTED, so the callback runs there too.
     */
    @Override
    public final void onChanged(Object obj) {
        // Read once into a local before the switch; the field is final, so it is the same
        // reference on every call.
        kotlin.jvm.functions.Function1 function1 = this.function;
        // Every case forwards the value to the wrapped callback
        switch (this.type) {
            case 0:
                // The callback's return value is discarded because onChanged returns void.
                function1.invoke(obj);
                return;
            case 1:
                function1.invoke(obj);
                return;
            case 2:
                function1.invoke(obj);
                return;
            case 3:
                function1.invoke(obj);
                return;
            case 4:
                function1.invoke(obj);
                return;
            case 5:
                function1.invoke(obj);
                return;
            case 6:
                function1.invoke(obj);
                return;
            case 7:
                function1.invoke(obj);
                return;
            case 8:
                function1.invoke(obj);
                return;
            case 9:
                function1.invoke(obj);
                return;
            case 10:
                function1.invoke(obj);
                return;
            case 11:
                function1.invoke(obj);
                return;
            case 12:
                function1.invoke(obj);
                return;
            case 13:
                function1.invoke(obj);
                return;
            case 14:
                function1.invoke(obj);
                return;
            case 15:
                function1.invoke(obj);
                return;
            case 16:
                function1.invoke(obj);
                return;
            case 17:
                function1.invoke(obj);
                return;
            case 18:
                function1.invoke(obj);
                return;
            case 19:
                function1.invoke(obj);
                return;
            case 20:
                function1.invoke(obj);
                return;
            default:
                // Negative types also reach this default branch.
                function1.invoke(obj);
                return;
        }
    }
}
