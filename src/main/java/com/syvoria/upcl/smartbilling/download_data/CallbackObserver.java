/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so each value the observed data emits is
 * handed to that function unchanged.
 */
package com.syvoria.upcl.smartbilling.download_data;

import androidx.lifecycle.Observer;

public final class CallbackObserver implements Observer {
    public final int type;
    public final kotlin.jvm.functions.Function1 function;

    public CallbackObserver(int i, kotlin.jvm.functions.Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        kotlin.jvm.functions.Function1 function1 = this.function;
        // Both branches make the same call, so the type value has no effect on what happens.
        switch (this.type) {
            case 0:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}
