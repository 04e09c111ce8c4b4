/*
 * Handles button presses on the billing screen's dialogs. The action is picked by
 * switch_condition, which the creator fixes: 0 checks optionA again, 1 opens the bill print screen
 * for the current account and bill period, 2 hides the sync spinner, and any other value runs the
 * consumer search again and then watches meter status. The button pressed (which) is never looked
 * at; only switch_condition decides what happens.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.Welcome;
import com.syvoria.upcl.smartbilling.utility.Constants;

import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

public final class BillingDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor and read only by onClick to choose its branch.
     */
    public final int switch_condition;
    public final BillingFragment fragment;
    public BillingDialogClickListener(BillingFragment fragment, int switch_condition) {
        this.switch_condition = switch_condition;
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (switch_condition) {
            case 0:
                fragment.binding.optionA.setChecked(true);
                break;
            case 1:
                fragment.binding.syncSpinner.setVisibility(View.VISIBLE);
                HashMap<String, String> data;
                data = new HashMap<>();
                data.clear();

                // Extracting the date components
                List<String> dateParts = StringsKt.split(fragment.monthYear, new String[]{"/"}, false, 0);
                // The split keeps every "/" piece, so the text before the first slash is the month
                // and the text after it is the year; any further pieces are ignored. If monthYear
                // has no slash, only one piece comes back and get(1) throws
                // IndexOutOfBoundsException before anything is opened.
                String month = dateParts.get(0);
                String year = dateParts.get(1);
                BillPrintFragment fragmentBillPrint = new BillPrintFragment();
                // The bundle carries the account number, bill period, login details, device IMEI,
                // release id, selected sub-division and smart meter flag, all read from the
                // fragment at the moment of the click.
                Bundle bundle = new Bundle();
                bundle.putString("accountNumber", fragment.getBillAccNum());
                bundle.putString("billYear", year);
                bundle.putString("billMonth", month);
                bundle.putString("appServiceKey", fragment.getKeyValue());
                bundle.putString("meterReaderCode", fragment.getUserCode());
                bundle.putString("userimei", fragment.imeiNumber);
                bundle.putString("appUserName", fragment.getUsername());
                bundle.putString("appReleaseId", Constants.INSTANCE.getReleaseId());
                bundle.putString("selectedSubDivision", fragment.readerOfficeId);
                bundle.putString("isSmartMeterFlag", fragment.smartMeterFlag);
                fragmentBillPrint.setArguments(bundle);

                // The print screen replaces what is in frag_container and is added to the back
                // stack, so Back returns to the billing screen. If no transaction can be started,
                // each step is skipped and nothing is shown.
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;
                if (fragmentTransaction != null) {
                    fragmentTransaction.replace(R.id.frag_container, fragmentBillPrint);
                }
                if (fragmentTransaction != null) {
                    fragmentTransaction.addToBackStack(null);
                }
                if (fragmentTransaction != null) {
                    fragmentTransaction.commit();
                }
                break;
            case 2:
                fragment.binding.syncSpinner.setVisibility(View.GONE);
                break;
            default:
                fragment.searchConsumer();
                // The Welcome cast requires getAppContext to return the Welcome activity, which is
                // then the lifecycle owner. BillingObserver with condition 4 takes its default
                // branch, which fills the meter status dropdown from the list it receives.
                fragment.meterStatusLiveData.observe(((Welcome) fragment.getAppContext()), new BillingObserver(fragment, 4));
                break;
        }
    }
}
