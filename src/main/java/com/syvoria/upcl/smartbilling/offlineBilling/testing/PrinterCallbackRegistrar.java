/*
 * A Runnable that registers the fragment's BillingViewModel as the printer callback by calling
 * initPrinter on the fragment's printer service. When no service is set, it only prints a message
 * to standard output. A RemoteException from the remote call is caught and its stack trace
 * printed.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing;

import android.os.RemoteException;

import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel;

import devices.PrinterService;
import devices.PrinterServiceProxy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PrinterCallbackRegistrar implements Runnable {
    public final OfflineBillPrintFragmentTesting fragment;

    public PrinterCallbackRegistrar(OfflineBillPrintFragmentTesting offlineBillPrintFragmentTesting) {
        this.fragment = offlineBillPrintFragmentTesting;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int defaultCode = OfflineBillPrintFragmentTesting.defaultCode;
        OfflineBillPrintFragmentTesting offlineBillPrintFragmentTesting = this.fragment;
        Intrinsics.checkNotNullParameter(offlineBillPrintFragmentTesting, "this$0");
        try {
            PrinterService printerService = offlineBillPrintFragmentTesting.printerService;
            Unit result;
            if (printerService != null) {
                // The service field is cast to PrinterServiceProxy. A PrinterService of another
                // class throws ClassCastException, which the RemoteException catch does not
                // handle.
                BillingViewModel printerCallback = offlineBillPrintFragmentTesting.getBillingModel();
                ((PrinterServiceProxy) printerService).initPrinter(printerCallback);
                // result only records whether initPrinter was reached: Unit after the call, or
                // null when the service is missing.
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            if (result == null) {
                System.out.println((Object) "Printer service is not available.");
            }
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
    }
}
