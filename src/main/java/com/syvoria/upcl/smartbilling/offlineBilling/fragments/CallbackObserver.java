package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import androidx.lifecycle.n0_2;

// Forwards each observed value to the wrapped callback; kind tells which fragment registered it.
public final class CallbackObserver implements n0_2 {
    public final int kind;
    public final u8.b handler;

    public CallbackObserver(int i, u8.b function) {
        this.kind = i;
        this.handler = function;
    }

    @Override // androidx.lifecycle.n0_2
    public final void a(Object p0) {
        u8.b handler = this.handler;
        // Every case passes p0 to handler unchanged and returns. The kind only selects which
        // fragment's requestCode is read, so all kinds behave the same.
        switch (this.kind) {
            case 0: {
                int i = BilledDataFragment.requestCode;
                handler.invoke(p0);
                return;
            }
            case 1: {
                int i = DownloadConsumerDataFragment.requestCode;
                handler.invoke(p0);
                return;
            }
            case 2: {
                int i = DownloadConsumerDataFragment.requestCode;
                handler.invoke(p0);
                return;
            }
            case 3: {
                int i = OfflineOtherOptFragment.requestCode;
                handler.invoke(p0);
                return;
            }
            case 4: {
                int i = OfflineOtherOptFragment.requestCode;
                handler.invoke(p0);
                return;
            }
            case 5: {
                int i = OfflineOtherOptFragment.requestCode;
                handler.invoke(p0);
                return;
            }
            // Any kind outside 0 to 5 lands here, including the 6 that UploadStatusFragment
            // registers with.
            default: {
                int i = UploadStatusFragment.requestCode;
                handler.invoke(p0);
                return;
            }
        }
    }
}
