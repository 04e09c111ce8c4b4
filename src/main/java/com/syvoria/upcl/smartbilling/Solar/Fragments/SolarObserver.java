package com.syvoria.upcl.smartbilling.Solar.Fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import alert.AlertBuilderParams;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvoria.upcl.smartbilling.CancelDialogListener;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.Solar.Model.SolarConDetailModel;
import com.syvoria.upcl.smartbilling.utility.LocationLiveData;

import compat.PermissionHelper;
import app.ui.billprint.BillPrintOfflineBinding;
import dialog.AlertDialogBuilder;
import intrinsics.NullChecks;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.text.r_2;
import kotlin.text.s_2;

import okhttp3.i0_2;

import org.json.JSONObject;

import retrofit2.o0_2;

// Observes location updates, meter status lists and consumer detail responses for SolarBillingFragment.
public final class SolarObserver implements Observer {

    /**
     * type is fixed per instance and picks the handler in onChanged: 0 takes a location update, 2
     * takes a consumer detail response, and 1 or any other value takes a meter status list.
     */
    public final int type;
    public final SolarBillingFragment owner;

    public SolarObserver(SolarBillingFragment solarBillingFragment, int type) {
        this.type = type;
        this.owner = solarBillingFragment;
    }

    /**
     * obj is cast without a check to the type that this.type expects. Registering an observer on a
     * stream of another type ends in a ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        // Nothing assigns this on the generic-exception path. There it means no end icon when i()
        // returns null.
        Drawable drawable = null;

        switch (this.type) {
            case 0:
                LocationLiveData.Companion.LocationModel location = (LocationLiveData.Companion.LocationModel) obj;
                String[] strArr = SolarBillingFragment.cameraPermissions;
                NullChecks.checkNotNullParameter(this.owner, "this$0");
                // These String.valueOf results are discarded. Only the two assignments below
                // change state.
                String.valueOf(location.getLatitude());
                String.valueOf(location.getLongitude());
                // Both fields are overwritten on every update, so they always hold the last
                // location delivered.
                this.owner.latitude = location.getLatitude();
                this.owner.longitude = location.getLongitude();
                return;
            case 1:
                ArrayList options = (ArrayList) obj;
                String[] strArr2 = SolarBillingFragment.cameraPermissions;
                NullChecks.checkNotNullParameter(this.owner, "this$0");
                // A fresh adapter replaces the previous one on every emission, so the dropdown
                // always reflects the most recent list.
                this.owner.optionsAdapter = new ArrayAdapter<String>(this.owner.S(), android.R.layout.simple_dropdown_item_1line, (List) options);
                AutoCompleteTextView meterStatusView = this.owner.getMeterStatusView();
                ArrayAdapter adapter = this.owner.optionsAdapter;
                if (adapter != null) {
                    meterStatusView.setAdapter(adapter);
                    return;
                } else {
                    NullChecks.throwUninitializedPropertyAccessException("meterAdapter");
                    throw null;
                }
            case 2:
                o0_2 response = (o0_2) obj;
                String[] strArr3 = SolarBillingFragment.cameraPermissions;
                NullChecks.checkNotNullParameter(this.owner, "this$0");
                // The progress bar is hidden before anything else so that it is gone whichever
                // branch below returns or throws.
                BillPrintOfflineBinding billPrintOfflineBinding = this.owner.binding;
                NullChecks.checkNotNull(billPrintOfflineBinding);
                ((SpinKitView) billPrintOfflineBinding.progressBar).setVisibility(8);

                try {
                    NullChecks.checkNotNull(response);
                    // The new-reading flow needs both c() to be true and a status of exactly
                    // "success". The comparison is case-sensitive, so "SUCCESS" falls through to
                    // the checks further down.
                    boolean c = response.c();

                    SolarConDetailModel solarConDetailModel = (SolarConDetailModel) response.b;
                    if (c && NullChecks.areEqual(solarConDetailModel != null ? solarConDetailModel.getStatus() : null, "success")) {
                        SolarConDetailModel solarConDetailModel2 = (SolarConDetailModel) response.b;
                        // A missing date is stored as the text "null" through String.valueOf.
                        // pendingValue is therefore never null after this point, and the
                        // uninitialized checks on it below do not fire on this path.
                        this.owner.pendingValue = String.valueOf(solarConDetailModel2 != null ? solarConDetailModel2.getPreviousMeterReadingDate() : null);
                        String.valueOf(response.b);

                        BillPrintOfflineBinding billPrintOfflineBinding2 = this.owner.binding;
                        NullChecks.checkNotNull(billPrintOfflineBinding2);
                        TextInputLayout textInputLayout = (TextInputLayout) billPrintOfflineBinding2.accountNoLayout;
                        Context context = this.owner.i();
                        // Every outcome of this response puts the search icon back on the account
                        // field. The same reset is repeated in each branch and handler.
                        textInputLayout.setEndIconDrawable(context != null ? context.getDrawable(R.drawable.ic_search) : null);
                        BillPrintOfflineBinding billPrintOfflineBinding3 = this.owner.binding;
                        NullChecks.checkNotNull(billPrintOfflineBinding3);
                        ((TextInputEditText) billPrintOfflineBinding3.accountNoInput).setError(null);

                        // Day of the current month
                        String format = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
                        NullChecks.checkNotNullExpressionValue(format, "currentDate");
                        String upperCase = format.toUpperCase();
                        NullChecks.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                        // Splitting the upper-cased date on '-' and taking the first part yields
                        // the day number: a first part of "07" parses to 7.
                        int parseInt = Integer.parseInt((String) s_2.J(upperCase, new char[]{'-'}).get(0));
                        SolarConDetailModel solarConDetailModel3 = (SolarConDetailModel) response.b;
                        if (solarConDetailModel3 != null) {
                            solarConDetailModel3.getNoOfDifferenceDays();
                        }

                        try {
                            SolarConDetailModel solarConDetailModel7 = (SolarConDetailModel) response.b;
                            String noOfDifferenceDays = solarConDetailModel7 != null ? solarConDetailModel7.getNoOfDifferenceDays() : null;
                            // The day count arrives as text. A non-numeric value throws here and
                            // ends in the "Server Error" toast of the catch below, not in the
                            // outer handlers.
                            Integer differenceDays = noOfDifferenceDays != null ? Integer.valueOf(Integer.parseInt(noOfDifferenceDays)) : null;
                            NullChecks.checkNotNull(differenceDays);
                            // The new-reading flow needs three things: more than 15 days since the
                            // last reading, today's day of month not exceeding that count, and
                            // isRecentReading returning false. Failing any one falls out to the
                            // reprint prompt.
                            if (differenceDays.intValue() > 15) {
                                SolarConDetailModel solarConDetailModel8 = (SolarConDetailModel) response.b;
                                String noOfDifferenceDays2 = solarConDetailModel8 != null ? solarConDetailModel8.getNoOfDifferenceDays() : null;
                                Integer differenceDays2 = noOfDifferenceDays2 != null ? Integer.valueOf(Integer.parseInt(noOfDifferenceDays2)) : null;
                                NullChecks.checkNotNull(differenceDays2);
                                // Example: day 10 with 20 days passes (10 - 20 = -10). Day 20 with
                                // 18 days does not (20 - 18 = 2). A count of exactly 15 never
                                // reaches this test.
                                if (parseInt - differenceDays2.intValue() <= 0) {
                                    String previousDate = this.owner.pendingValue;
                                    if (previousDate == null) {
                                        NullChecks.throwUninitializedPropertyAccessException("previousMeterReadingDate");
                                        throw null;
                                    }
                                    if (!this.owner.isRecentReading(previousDate)) {
                                        // readingStep is reset to 0 before a new set of readings
                                        // is shown.
                                        this.owner.readingStep = 0;
                                        // Failures while filling the consumer fields are swallowed
                                        // here, so the previous readings and meter options below
                                        // are still set.
                                        try {
                                            BillPrintOfflineBinding billPrintOfflineBinding4 = this.owner.binding;
                                            NullChecks.checkNotNull(billPrintOfflineBinding4);
                                            billPrintOfflineBinding4.consumerDetailsLayout.setVisibility(0);
                                            BillPrintOfflineBinding billPrintOfflineBinding5 = this.owner.binding;
                                            NullChecks.checkNotNull(billPrintOfflineBinding5);
                                            TextView consumerNameText = billPrintOfflineBinding5.consumerNameText;
                                            SolarConDetailModel detailModel1 = (SolarConDetailModel) response.b;
                                            consumerNameText.setText(detailModel1 != null ? detailModel1.getConsumerName() : null);
                                            BillPrintOfflineBinding billPrintOfflineBinding6 = this.owner.binding;
                                            NullChecks.checkNotNull(billPrintOfflineBinding6);
                                            TextView accountNoText = billPrintOfflineBinding6.accountNoText;
                                            SolarConDetailModel detailModel2 = (SolarConDetailModel) response.b;
                                            accountNoText.setText(detailModel2 != null ? detailModel2.getAccounno() : null);
                                            BillPrintOfflineBinding billPrintOfflineBinding7 = this.owner.binding;
                                            NullChecks.checkNotNull(billPrintOfflineBinding7);
                                            TextView addressText = billPrintOfflineBinding7.addressText;
                                            SolarConDetailModel detailModel3 = (SolarConDetailModel) response.b;
                                            addressText.setText(detailModel3 != null ? detailModel3.getAddress() : null);
                                            BillPrintOfflineBinding billPrintOfflineBinding8 = this.owner.binding;
                                            NullChecks.checkNotNull(billPrintOfflineBinding8);
                                            TextView meterNoText = billPrintOfflineBinding8.meterNoText;
                                            SolarConDetailModel detailModel4 = (SolarConDetailModel) response.b;
                                            meterNoText.setText(detailModel4 != null ? detailModel4.getMeterNo() : null);
                                            BillPrintOfflineBinding billPrintOfflineBinding9 = this.owner.binding;
                                            NullChecks.checkNotNull(billPrintOfflineBinding9);
                                            TextView supplyTypeText = billPrintOfflineBinding9.supplyTypeText;
                                            SolarConDetailModel detailModel5 = (SolarConDetailModel) response.b;
                                            supplyTypeText.setText(detailModel5 != null ? detailModel5.getSupplyType() : null);
                                            SolarConDetailModel detailModel6 = (SolarConDetailModel) response.b;
                                            // billAccNum first gets the text form, which is "null"
                                            // if the account is missing. It is overwritten at the
                                            // end of this block with the account number itself.
                                            this.owner.billAccNum = String.valueOf(detailModel6 != null ? detailModel6.getAccounno() : null);
                                            SolarConDetailModel detailModel7 = (SolarConDetailModel) response.b;
                                            this.owner.serviceNumber = String.valueOf(detailModel7 != null ? detailModel7.getServiceNumber() : null);
                                            SolarConDetailModel detailModel8 = (SolarConDetailModel) response.b;
                                            this.owner.consumerName = String.valueOf(detailModel8 != null ? detailModel8.getConsumerName() : null);
                                            // Storage read and write are requested with request
                                            // code 1 each time a consumer qualifies for a new
                                            // reading.
                                            PermissionHelper.requestPermissions(this.owner.R(),
                                                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                                            SolarConDetailModel detailModel9 = (SolarConDetailModel) response.b;
                                            NullChecks.checkNotNull(detailModel9);
                                            String accounno = detailModel9.getAccounno();
                                            NullChecks.checkNotNullParameter(accounno, "<set-?>");
                                            this.owner.billAccNum = accounno;
                                        } catch (Exception e) {
                                            e.getMessage();
                                        }
                                        SolarConDetailModel readingModel1 = (SolarConDetailModel) response.b;
                                        // Previous readings go through String.valueOf, so a
                                        // missing value becomes "null" and is shown as that text
                                        // in the helper texts below. The uninitialized checks
                                        // there never fire on this path.
                                        this.owner.importPreviousRdgkwh = String.valueOf(readingModel1 != null ? readingModel1.getImportPreviousRdgkwh() : null);
                                        SolarConDetailModel readingModel2 = (SolarConDetailModel) response.b;
                                        this.owner.importPreviousRdgkvah = String.valueOf(readingModel2 != null ? readingModel2.getImportPreviousRdgkvah() : null);
                                        SolarConDetailModel readingModel3 = (SolarConDetailModel) response.b;
                                        this.owner.exportPrevRdgKwh = String.valueOf(readingModel3 != null ? readingModel3.getExportPrevRdgKwh() : null);
                                        SolarConDetailModel readingModel4 = (SolarConDetailModel) response.b;
                                        this.owner.exportPrevRdgKvah = String.valueOf(readingModel4 != null ? readingModel4.getExportPrevRdgKvah() : null);
                                        SolarConDetailModel readingModel5 = (SolarConDetailModel) response.b;
                                        this.owner.meterChangeFlag = String.valueOf(readingModel5 != null ? readingModel5.getMeterChangeFlag() : null);
                                        BillPrintOfflineBinding billPrintOfflineBinding10 = this.owner.binding;
                                        NullChecks.checkNotNull(billPrintOfflineBinding10);
                                        TextView supplyTypeText2 = billPrintOfflineBinding10.supplyTypeText;
                                        SolarConDetailModel readingModel6 = (SolarConDetailModel) response.b;
                                        supplyTypeText2.setText(readingModel6 != null ? readingModel6.getSupplyType() : null);

                                        // Show the previous readings as helper text
                                        BillPrintOfflineBinding billPrintOfflineBinding11 = this.owner.binding;
                                        NullChecks.checkNotNull(billPrintOfflineBinding11);
                                        TextInputLayout importKwhLayout = (TextInputLayout) billPrintOfflineBinding11.importKwhLayout;
                                        String importKwh = this.owner.importPreviousRdgkwh;
                                        if (importKwh == null) {
                                            NullChecks.throwUninitializedPropertyAccessException("importPreviousRdgkwh");
                                            throw null;
                                        }
                                        importKwhLayout.setHelperText(importKwh);
                                        BillPrintOfflineBinding billPrintOfflineBinding12 = this.owner.binding;
                                        NullChecks.checkNotNull(billPrintOfflineBinding12);
                                        TextInputLayout exportKwhLayout = (TextInputLayout) billPrintOfflineBinding12.exportKwhLayout;
                                        String exportKwh = this.owner.exportPrevRdgKwh;
                                        if (exportKwh == null) {
                                            NullChecks.throwUninitializedPropertyAccessException("exportPrevRdgKwh");
                                            throw null;
                                        }
                                        exportKwhLayout.setHelperText(exportKwh);
                                        BillPrintOfflineBinding billPrintOfflineBinding13 = this.owner.binding;
                                        NullChecks.checkNotNull(billPrintOfflineBinding13);
                                        TextInputLayout importKvahLayout = (TextInputLayout) billPrintOfflineBinding13.importKvahLayout;
                                        String importKvah = this.owner.importPreviousRdgkvah;
                                        if (importKvah == null) {
                                            NullChecks.throwUninitializedPropertyAccessException("importPreviousRdgkvah");
                                            throw null;
                                        }
                                        importKvahLayout.setHelperText(importKvah);
                                        BillPrintOfflineBinding billPrintOfflineBinding14 = this.owner.binding;
                                        NullChecks.checkNotNull(billPrintOfflineBinding14);
                                        TextInputLayout exportKvahLayout = (TextInputLayout) billPrintOfflineBinding14.exportKvahLayout;
                                        String exportKvah = this.owner.exportPrevRdgKvah;
                                        if (exportKvah == null) {
                                            NullChecks.throwUninitializedPropertyAccessException("exportPrevRdgKvah");
                                            throw null;
                                        }
                                        exportKvahLayout.setHelperText(exportKvah);

                                        // Offer the meter status that fits the meter change flag
                                        ArrayList list = this.owner.optionsList;
                                        // optionsList is emptied before the flag checks. Branches
                                        // that add nothing return with it empty and without
                                        // posting it.
                                        list.clear();
                                        SolarConDetailModel flagModel = (SolarConDetailModel) response.b;
                                        // Meter change flag "N" with a previous status of "MU" or
                                        // "MC" offers only "MU". "N" with any other previous
                                        // status returns right away.
                                        boolean unchangedMeter = r_2.p(flagModel != null ? flagModel.getMeterChangeFlag() : null, "N", false);
                                        MutableLiveData optionsLiveData = this.owner.locationLiveData;
                                        if (unchangedMeter) {
                                            SolarConDetailModel statusModel = (SolarConDetailModel) response.b;
                                            if (!r_2.p(statusModel != null ? statusModel.getPreviousMeterStatus() : null, "MU", false)) {
                                                SolarConDetailModel statusModel2 = (SolarConDetailModel) response.b;
                                                if (!r_2.p(statusModel2 != null ? statusModel2.getPreviousMeterStatus() : null, "MC", false)) {
                                                    return;
                                                }
                                            }
                                            list.clear();
                                            list.add("MU");
                                            // postValue delivers the list later on the main
                                            // thread. Until that delivery reaches its observers,
                                            // the adapter created on the next line is the one in
                                            // place.
                                            optionsLiveData.postValue(list);
                                            this.owner.optionsAdapter = new ArrayAdapter<String>(this.owner.S(), android.R.layout.simple_dropdown_item_1line, (List) list);
                                            return;
                                        }
                                        SolarConDetailModel changeModel = (SolarConDetailModel) response.b;
                                        // Flag "Y" offers only "MC". A flag other than "N" or "Y"
                                        // leaves the list empty and posts nothing.
                                        if (r_2.p(changeModel != null ? changeModel.getMeterChangeFlag() : null, "Y", false)) {
                                            list.clear();
                                            list.add("MC");
                                            optionsLiveData.postValue(list);
                                            this.owner.optionsAdapter = new ArrayAdapter<String>(this.owner.S(), android.R.layout.simple_dropdown_item_1line, (List) list);
                                        }
                                        return;
                                    }
                                }
                            }

                            // The account was billed recently: offer a reprint instead
                            SolarConDetailModel solarConDetailModel9 = (SolarConDetailModel) response.b;
                            NullChecks.checkNotNull(solarConDetailModel9);
                            String accountNumber = solarConDetailModel9.getAccounno();
                            NullChecks.checkNotNullParameter(accountNumber, "<set-?>");
                            owner.billAccNum = accountNumber;
                            BillPrintOfflineBinding binding6 = owner.binding;
                            NullChecks.checkNotNull(binding6);
                            TextInputLayout accountNo = (TextInputLayout) binding6.accountNoLayout;
                            Context context6 = owner.i();
                            accountNo.setEndIconDrawable(context6 != null ? context6.getDrawable(R.drawable.ic_search) : null);
                            BillPrintOfflineBinding binding7 = owner.binding;
                            NullChecks.checkNotNull(binding7);
                            ((SpinKitView) binding7.progressBar).setVisibility(8);

                            // The prompt quotes pendingValue, which reads "null" when the response
                            // carried no previous reading date.
                            StringBuilder sb = new StringBuilder("Bill has been generated recently for this account on ");
                            String str = this.owner.pendingValue;
                            if (str == null) {
                                NullChecks.throwUninitializedPropertyAccessException("previousMeterReadingDate");
                                throw null;
                            }
                            this.owner.showReprintDialog(sb.append(str).append(", do you want to reprint the bill?").toString());
                            BillPrintOfflineBinding binding8 = this.owner.binding;
                            NullChecks.checkNotNull(binding8);
                            ((TextInputLayout) binding8.accountNoLayout).setError(null);
                            return;
                        } catch (Exception unused) {
                            Toast.makeText(this.owner.i(), "Server Error, please try again", Toast.LENGTH_LONG).show();
                            BillPrintOfflineBinding billPrintOfflineBinding15 = this.owner.binding;
                            NullChecks.checkNotNull(billPrintOfflineBinding15);
                            TextInputLayout textInputLayout2 = (TextInputLayout) billPrintOfflineBinding15.accountNoLayout;
                            Context context8 = this.owner.i();
                            textInputLayout2.setEndIconDrawable(context8 != null ? context8.getDrawable(R.drawable.ic_search) : null);
                            BillPrintOfflineBinding billPrintOfflineBinding16 = this.owner.binding;
                            NullChecks.checkNotNull(billPrintOfflineBinding16);
                            ((SpinKitView) billPrintOfflineBinding16.progressBar).setVisibility(8);
                            return;
                        }
                    }
                    SolarConDetailModel solarConDetailModel4 = (SolarConDetailModel) response.b;
                    // Reached when c() is false or the status is not "success". "FAILED" is
                    // matched exactly.
                    if (NullChecks.areEqual(solarConDetailModel4 != null ? solarConDetailModel4.getStatus() : null, "FAILED")) {

                        BillPrintOfflineBinding binding = this.owner.binding;
                        NullChecks.checkNotNull(binding);
                        TextInputLayout endIconMode = (TextInputLayout) binding.accountNoLayout;
                        Context context = this.owner.i();
                        endIconMode.setEndIconDrawable(context != null ? context.getDrawable(R.drawable.ic_search) : null);


                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(owner.getAppContext(), 0);
                        AlertBuilderParams alertBuilderParams = alertDialogBuilder.params;
                        alertBuilderParams.title = "Alert";
                        SolarConDetailModel data = (SolarConDetailModel) response.b;
                        NullChecks.checkNotNull(data);
                        // A null status message throws at toString. That ends in the generic
                        // "Server Error" dialog instead of this alert.
                        alertBuilderParams.message = data.getStatusmsg().toString();

                        String string = "Ok";
                        alertDialogBuilder.setPositiveButton(string, new CancelDialogListener(3));
                        alertDialogBuilder.show();
                        BillPrintOfflineBinding binding3 = owner.binding;
                        NullChecks.checkNotNull(binding3);
                        ((SpinKitView) binding3.progressBar).setVisibility(8);
                        SolarConDetailModel data1 = (SolarConDetailModel) response.b;
                        NullChecks.checkNotNull(data1);
                        String statusmsg = data1.getStatusmsg();
                        statusmsg.toString();
                        return;
                    }

                    // With c() false, the message comes from the JSON in response.c instead of the
                    // model. A body without "statusmsg" makes getString throw JSONException, which
                    // ends in the generic "Server Error" dialog.
                    if (!response.c()) {
                        BillPrintOfflineBinding binding2 = owner.binding;
                        NullChecks.checkNotNull(binding2);
                        TextInputLayout endIconMode2 = (TextInputLayout) binding2.accountNoLayout;
                        Context context2 = owner.i();
                        endIconMode2.setEndIconDrawable(context2 != null ? context2.getDrawable(R.drawable.ic_search) : null);
                        BillPrintOfflineBinding binding3 = owner.binding;
                        NullChecks.checkNotNull(binding3);
                        ((SpinKitView) binding3.progressBar).setVisibility(8);

                        i0_2 responseBody = response.c;
                        JSONObject jSONObject = new JSONObject((responseBody != null) ? responseBody.h() : null);


                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(owner.getAppContext(), 0);
                        AlertBuilderParams alertBuilderParams = alertDialogBuilder.params;
                        alertBuilderParams.title = "Alert";
                        alertBuilderParams.message = jSONObject.getString("statusmsg");
                        String string = "Ok";
                        alertDialogBuilder.setPositiveButton(string, new CancelDialogListener(4));
                        alertDialogBuilder.show();
                        return;
                    }
                    // Here c() is true but the status is neither "success" nor "FAILED". The
                    // status message is toasted, as "null" if absent. The progress bar was already
                    // hidden at the top.
                    BillPrintOfflineBinding billPrintOfflineBinding6 = this.owner.binding;
                    NullChecks.checkNotNull(billPrintOfflineBinding6);
                    TextInputLayout textInputLayout3 = (TextInputLayout) billPrintOfflineBinding6.accountNoLayout;
                    Context context3 = this.owner.i();
                    textInputLayout3.setEndIconDrawable(context3 != null ? context3.getDrawable(R.drawable.ic_search) : null);
                    Context context4 = this.owner.i();
                    SolarConDetailModel solarConDetailModel6 = (SolarConDetailModel) response.b;
                    Toast.makeText(context4, String.valueOf(solarConDetailModel6 != null ? solarConDetailModel6.getStatusmsg() : null), Toast.LENGTH_LONG).show();
                    return;
                } catch (SocketTimeoutException unused) {

                    // SocketTimeoutException has to be caught before Exception, which would
                    // otherwise take it. A timeout offers only "Try Again", through a
                    // CancelDialogListener.
                    AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(owner.getAppContext(), 0);
                    AlertBuilderParams alertBuilderParams2 = alertDialogBuilder2.params;
                    alertBuilderParams2.title = "Alert";
                    alertBuilderParams2.message = "Connection Time out, please try again";
                    String string3 = "Try Again";
                    alertDialogBuilder2.setPositiveButton(string3, new CancelDialogListener(5));
                    alertDialogBuilder2.show();
                    BillPrintOfflineBinding binding4 = owner.binding;
                    NullChecks.checkNotNull(binding4);
                    TextInputLayout endIconMode4 = (TextInputLayout) binding4.accountNoLayout;
                    Context context5 = owner.i();
                    if (context5 != null) {
                        drawable = context5.getDrawable(R.drawable.ic_search);
                    }
                    endIconMode4.setEndIconDrawable(drawable);
                    BillPrintOfflineBinding binding5 = owner.binding;
                    NullChecks.checkNotNull(binding5);
                    ((SpinKitView) binding5.progressBar).setVisibility(8);
                    return;
                } catch (Exception unused2) {
                    // Any other failure ends here. Unlike the timeout handler, "Try Again" goes to
                    // DialogClickListener on the owner, and a "Cancel" button is added.
                    AlertDialogBuilder alertDialogBuilder5 = new AlertDialogBuilder(owner.getAppContext(), 0);
                    AlertBuilderParams alertBuilderParams5 = alertDialogBuilder5.params;
                    alertBuilderParams5.title = "Alert";
                    alertBuilderParams5.message = "Server Error, please try again";
                    String string9 = "Try Again";
                    alertDialogBuilder5.setPositiveButton(string9, new DialogClickListener(this.owner, 1));
                    String string10 = "Cancel";
                    alertDialogBuilder5.setNegativeButton(string10, new CancelDialogListener(6));
                    alertDialogBuilder5.show();
                    BillPrintOfflineBinding billPrintOfflineBinding14 = this.owner.binding;
                    NullChecks.checkNotNull(billPrintOfflineBinding14);
                    TextInputLayout endIconMode6 = (TextInputLayout) billPrintOfflineBinding14.accountNoLayout;
                    Context context7 = this.owner.i();
                    endIconMode6.setEndIconDrawable(context7 != null ? context7.getDrawable(R.drawable.ic_search) : drawable);
                    BillPrintOfflineBinding billPrintOfflineBinding15 = this.owner.binding;
                    NullChecks.checkNotNull(billPrintOfflineBinding15);
                    ((SpinKitView) billPrintOfflineBinding15.progressBar).setVisibility(8);
                    return;
                }
            // Same handling as case 1, for every type value other than 0, 1 and 2.
            default:
                ArrayList options4 = (ArrayList) obj;
                String[] strArr6 = SolarBillingFragment.cameraPermissions;
                NullChecks.checkNotNullParameter(this.owner, "this$0");
                this.owner.optionsAdapter = new ArrayAdapter<String>(this.owner.S(), android.R.layout.simple_dropdown_item_1line, (List) options4);
                AutoCompleteTextView meterStatusView3 = this.owner.getMeterStatusView();
                ArrayAdapter adapter3 = this.owner.optionsAdapter;
                if (adapter3 != null) {
                    meterStatusView3.setAdapter(adapter3);
                    return;
                } else {
                    NullChecks.throwUninitializedPropertyAccessException("meterAdapter");
                    throw null;
                }
        }
    }
}
