package com.syvoria.upcl.smartbilling;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog. The number tells apart the places that use it.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public final int id;

    public CancelDialogListener(int id) {
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
