/*
 * Shows a short toast with fixed text for any broadcast it receives, whatever its action or
 * extras; the intent is only null-checked.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * BroadcastReceiver that shows a short toast whenever it receives a broadcast.
 */
public final class USBStatus extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(context, "Broadcast", 0).show();
    }
}
