/*
 * Runs when the reprint dialog's button is pressed. It fills the reprint fragment's arguments with
 * the account number, dmdVoilationFlag and the consumption deposit of the first downloaded record.
 * It then swaps that fragment into the activity's frag_container.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.print.OfflineBillPrintFragment;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity;

/**
 * Everything it needs is captured when the dialog is built. dialog and which are ignored, so any
 * button wired to this listener does the same thing.
 */
public final class BillRePrintClickListener implements DialogInterface.OnClickListener {
    public final OfflineBillingFragmentNew fragment;
    public final String accountNo;
    public final String dmdVoilationFlag;
    public final OfflineBillPrintFragment billRePrintFragment;

    public BillRePrintClickListener(OfflineBillingFragmentNew fragment, String accountNo, String dmdVoilationFlag, OfflineBillPrintFragment billRePrintFragment) {
        this.fragment = fragment;
        this.accountNo = accountNo;
        this.dmdVoilationFlag = dmdVoilationFlag;
        this.billRePrintFragment = billRePrintFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OfflineBillingFragmentNew fragment = this.fragment;
        String accountNo = this.accountNo;
        String dmdVoilationFlag = this.dmdVoilationFlag;
        Fragment billRePrintFragment = this.billRePrintFragment;
        FragmentActivity activity = fragment.requireActivity();
        Bundle bundle = new Bundle();
        bundle.putString("accountNo", accountNo);
        bundle.putString("dmdVoilationFlag", dmdVoilationFlag);
        // Relies on downloadedEntities holding at least one entry at click time, and on that entry
        // being a DownloadConDataEntity.
        bundle.putString("consumptionDeposit", ((DownloadConDataEntity) fragment.downloadedEntities.get(0)).getConsumptionDeposit());
        // Arguments are attached before the transaction so the print fragment can read all three
        // keys once it starts.
        billRePrintFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // replace the container content with the reprint fragment
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.frag_container, billRePrintFragment);
        // The transaction is not added to the back stack, so Back does not bring the billing
        // screen back through the fragment manager.
        transaction.commit();
    }
}
