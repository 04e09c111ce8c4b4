/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Every kind, 0 through 7 and any
 * other value, does the same thing: it passes the changed value, unchanged and possibly null, to
 * the callback. The kind therefore does not alter behaviour.
 */
package com.syvoria.upcl.smartbilling.fragments;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import com.syvoria.upcl.smartbilling.fragments.AbnormalActivitiesFragment;
import com.syvoria.upcl.smartbilling.fragments.MeterDetailFragment;

public final class ObserverCallback implements Observer {
    public final int kind;
    public final Function1 callback;


    public ObserverCallback(int i, Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int kind = this.kind;
        Function1 callback = this.callback;
        switch(kind) {
            case 0: {
                int i = AbnormalActivitiesFragment.DEFAULT_CODE;
                callback.invoke(value);

                return;
            }
            case 1:
                int i1 = AbnormalActivitiesFragment.DEFAULT_CODE;
                callback.invoke(value);

                return;
            case 2:
                int i2 = AbnormalActivitiesFragment.DEFAULT_CODE;
                callback.invoke(value);

                return;
            case 3:
                int i3 = AbnormalActivitiesFragment.DEFAULT_CODE;
                callback.invoke(value);

                return;
            case 4:
                int i4 = AbnormalActivitiesFragment.DEFAULT_CODE;
                callback.invoke(value);

                return;
            case 5:
                int i5 = MeterDetailFragment.DEFAULT_FLAG;
                callback.invoke(value);

                return;
            case 6:
                int i6 = MeterDetailFragment.DEFAULT_FLAG;
                callback.invoke(value);

                return;
            default:
                int i7 = MeterDetailFragment.DEFAULT_FLAG;
                callback.invoke(value);
        }
    }
}
