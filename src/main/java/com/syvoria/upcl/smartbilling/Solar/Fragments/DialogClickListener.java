/*
 * Handles the two buttons of a solar billing dialog, with the branch fixed by the action code
 * given at construction. Action 0 turns the fragment's pending date into a bill month and year and
 * sends them with the account, credential and office values in a Bundle. That Bundle goes to a new
 * BillPrintFragment, which replaces the frag_container content and is pushed on the back stack.
 * Any other action resets the account search and starts watching the fragment's location LiveData.
 * Checked exceptions thrown on the way, such as a failed date parse, leave onClick unchecked.
 */
package com.syvoria.upcl.smartbilling.Solar.Fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.ybq.android.spinkit.SpinKitView;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.Welcome;
import com.syvoria.upcl.smartbilling.utility.Constants;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 opens bill printing; every other value takes the search-and-location branch.
     */
    public final int action;
    public final SolarBillingFragment fragment;

    public DialogClickListener(SolarBillingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        try {
            switch (this.action) {
                case 0:
                    ((SpinKitView) this.fragment.getBinding().spinKit).setVisibility(View.VISIBLE);
                    // Locale.US makes the abbreviated month text parse the same on every device
                    // locale, so a March value gives month "03" and a four-digit year.
                    DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                    // A pendingValue not in dd-MMM-yyyy form makes parse throw ParseException,
                    // which sneakyThrow passes out of onClick before any Bundle is built.
                    Date date = dateFormat.parse(this.fragment.pendingValue);
                    String prvMonth = new SimpleDateFormat("MM", Locale.US).format(date);
                    String prvYear = new SimpleDateFormat("yyyy", Locale.US).format(date);
                    Bundle bundle = new Bundle();
                    bundle.putString("accountNumber", this.fragment.getBillAccNum());
                    bundle.putString("billYear", String.valueOf(prvYear));
                    bundle.putString("billMonth", String.valueOf(prvMonth));
                    bundle.putString("appServiceKey", this.fragment.getKeyValue());
                    bundle.putString("meterReaderCode", this.fragment.getUserCode());
                    bundle.putString("userimei", this.fragment.imeiNumber);
                    bundle.putString("appUserName", this.fragment.getUsername());
                    bundle.putString("appReleaseId", Constants.INSTANCE.getReleaseId());
                    bundle.putString("selectedSubDivision", this.fragment.readerOfficeId);
                    bundle.putString("isSmartMeterFlag", "");
                    BillPrintFragment billFragment = new BillPrintFragment();
                    billFragment.setArguments(bundle);
                    FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                    FragmentTransaction transaction;
                    // Without a fragment manager the transaction stays null and replace, back
                    // stack and commit are all skipped, so only the spinner change takes effect.
                    if (fragmentManager != null) {
                        transaction = fragmentManager.beginTransaction();
                    } else {
                        transaction = null;
                    }

                    if (transaction != null) {
                        transaction.replace(R.id.frag_container, billFragment);
                    }
                    if (transaction != null) {
                        // Adding to the back stack lets Back return from the bill print screen to
                        // this billing fragment.
                        transaction.addToBackStack(null);
                    }
                    if (transaction != null) {
                        transaction.commit();
                    }

                    break;
                default:
                    this.fragment.setupAccountSearch();

                    // The observer is scoped to the Welcome activity's lifecycle; a context2 that
                    // is not a Welcome throws ClassCastException here.
                    this.fragment.locationLiveData.observe((Welcome) this.fragment.context2, new SolarObserver(this.fragment, 3));

                    break;
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as it is, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable leaves unchanged; the method
        // never returns, and its RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }

}
