/*
 * Adapts a Play services task success callback to a Kotlin one-argument function: onSuccess hands
 * the result object straight to the stored Function1, whose return value is discarded.
 */
package com.syvoria.upcl.smartbilling.utility;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * LocationSuccessListener
 *
 * <p>Success listener that forwards results to LocationLiveData or LocationUtils; mode selects the target.
 */
public final class LocationSuccessListener implements OnSuccessListener {

    public final int mode;
    public final Function1 target;

    public LocationSuccessListener(int mode, Function1 target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.mode;
        Function1 callback = this.target;
        // All three cases, including any mode other than 0 or 1, make the same invoke call, so
        // mode never changes where or how the result goes.
        switch (i) {
            case 0:
                callback.invoke(obj);
                break;
            case 1:
                callback.invoke(obj);
                break;
            default:
                callback.invoke(obj);
                break;
        }
    }
}
