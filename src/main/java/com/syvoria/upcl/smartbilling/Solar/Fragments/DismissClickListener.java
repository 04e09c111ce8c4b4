/*
 * Dismisses the AlertDialog given to the constructor when a view is clicked; mode 0 and every
 * other mode behave the same apart from first reading a different fragment's static
 * camera-permission array.
 */
package com.syvoria.upcl.smartbilling.Solar.Fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.syvoria.upcl.smartbilling.fragments.Billing.BillingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

     public final int mode;
     public final AlertDialog dialog;

     public DismissClickListener(AlertDialog alertDialog2, int mode) {
          this.mode = mode;
          this.dialog = alertDialog2;
     }

     @Override // android.view.View.OnClickListener
     public final void onClick(View view) {
          int i = this.mode;
          AlertDialog alertDialog2 = this.dialog;
          // Both branches end by dismissing the same stored dialog, and the null check throws if
          // the listener was built with a null dialog.
          switch (i) {
               case 0:
                    String[] strArr = SolarBillingFragment.cameraPermissions;
                    Intrinsics.checkNotNullParameter(alertDialog2, "$dialog");
                    alertDialog2.dismiss();
                    return;
               default:
                    String[] strArr2 = BillingFragment.CAMERA_PERMISSIONS;
                    Intrinsics.checkNotNullParameter(alertDialog2, "$dialog");
                    alertDialog2.dismiss();
                    return;
          }
     }
}
