package com.syvoria.upcl.smartbilling.download_data;

import androidx.lifecycle.n0_2;

/**
 * Forwards each value to the callback unchanged. Both branches are identical, so type has no
 * effect.
 */
public final class CallbackObserver implements n0_2 {
    public final int type;
    public final u8.b function;

    public CallbackObserver(int i, u8.b function1) {
        this.type = i;
        this.function = function1;
    }

    @Override
    public final void a(Object obj) {
        u8.b function1 = this.function;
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
