/*
 * Dispatches LiveData emissions for SolarBillingFragment by the type fixed at construction: type 0
 * copies a location's latitude and longitude into the fragment, type 2 handles the Retrofit
 * response of a consumer-detail lookup, and type 1 or any other value turns a list of strings into
 * the meter-status dropdown adapter. The response path writes straight into the owner's public
 * fields and view binding, so the binding must still exist when a value arrives. After a
 * successful lookup it compares the current day of month with the server's day gap and the
 * previous reading date. From that it either opens the reading form, stores previous readings and
 * posts meter-status options, or offers a bill reprint. Failures end in alert dialogs or toasts
 * that hide the spinner and put the search icon back on the account field.
 */
package com.syvoria.upcl.smartbilling.Solar.Fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;


import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvoria.upcl.smartbilling.CancelDialogListener;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.Solar.Model.SolarConDetailModel;
import com.syvoria.upcl.smartbilling.utility.LocationLiveData;

import androidx.core.app.ActivityCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import databinding.FragmentSolarBillingBinding;
import kotlin.jvm.internal.Intrinsics;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

// Observes location updates, meter status lists and consumer detail responses for SolarBillingFragment.
public final class SolarObserver implements Observer {

    /**
     * Selects the branch of onChanged: 0 for a location, 2 for the consumer-detail response, and 1
     * or any other value for an options list, so one class can observe several LiveData sources.
     */
    public final int type;
    /**
     * The fragment whose public fields, binding and helper methods every branch reads and writes;
     * the observer keeps no other state besides this and the type.
     */
    public final SolarBillingFragment owner;

    /**
     * Both fields are final, so an instance handles one kind of emission for its whole life; each
     * LiveData needs its own instance with the matching type.
     */
    public SolarObserver(SolarBillingFragment solarBillingFragment, int type) {
        this.type = type;
        this.owner = solarBillingFragment;
    }

    /**
     * The emitted Object is cast without checks to what the branch expects, so an instance
     * attached to the wrong LiveData fails with ClassCastException on its first emission.
     */
    @Override
    public final void onChanged(Object obj) {
        Drawable drawable = null;

        switch (this.type) {
            case 0:
                // Only the coordinates are kept; each new fix overwrites the previous one on the
                // owner, so the fragment reads whichever location arrived last.
                LocationLiveData.Companion.LocationModel location = (LocationLiveData.Companion.LocationModel) obj;
                String[] strArr = SolarBillingFragment.cameraPermissions;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                String.valueOf(location.getLatitude());
                String.valueOf(location.getLongitude());
                this.owner.latitude = location.getLatitude();
                this.owner.longitude = location.getLongitude();
                return;
            case 1:
                ArrayList options = (ArrayList) obj;
                String[] strArr2 = SolarBillingFragment.cameraPermissions;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // A fresh adapter is built over each emitted list and set on the meter-status
                // field, so the dropdown shows the latest list rather than merging it with earlier
                // ones.
                this.owner.optionsAdapter = new ArrayAdapter<String>(this.owner.requireContext(), android.R.layout.simple_dropdown_item_1line, (List) options);
                AutoCompleteTextView meterStatusView = this.owner.autoTv_meterStatus;
                ArrayAdapter adapter = this.owner.optionsAdapter;
                if (adapter != null) {
                    meterStatusView.setAdapter(adapter);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("meterAdapter");
                    throw null;
                }
            case 2:
                Response response = (Response) obj;
                String[] strArr3 = SolarBillingFragment.cameraPermissions;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // These calls sit outside the try, so a null binding throws out of onChanged
                // instead of reaching the catch blocks; hiding the spinner here (8 is View.GONE)
                // covers every branch that follows.
                FragmentSolarBillingBinding billPrintOfflineBinding = this.owner.getBinding();
                Intrinsics.checkNotNull(billPrintOfflineBinding);
                ((SpinKitView) billPrintOfflineBinding.spinKit).setVisibility(8);

                try {
                    // A null response throws here and lands in the generic catch at the end, which
                    // shows the Server Error dialog.
                    Intrinsics.checkNotNull(response);
                    boolean c = response.isSuccessful();

                    SolarConDetailModel solarConDetailModel = (SolarConDetailModel) response.body();
                    // Both conditions must hold: an HTTP success and a body whose status is
                    // exactly "success"; an unsuccessful Retrofit response normally has a null
                    // body, so it falls through to the checks further down.
                    if (c && Intrinsics.areEqual(solarConDetailModel != null ? solarConDetailModel.getStatus() : null, "success")) {
                        SolarConDetailModel solarConDetailModel2 = (SolarConDetailModel) response.body();
                        // String.valueOf turns a missing date into the text "null" rather than
                        // null, so pendingValue is non-null from here on and the
                        // uninitialized-property checks that read it later do not throw.
                        this.owner.pendingValue = String.valueOf(solarConDetailModel2 != null ? solarConDetailModel2.getPreviousMeterReadingDate() : null);
                        String.valueOf(response.body());

                        FragmentSolarBillingBinding billPrintOfflineBinding2 = this.owner.getBinding();
                        Intrinsics.checkNotNull(billPrintOfflineBinding2);
                        TextInputLayout textInputLayout = (TextInputLayout) billPrintOfflineBinding2.etAccNumTL;
                        Context context = this.owner.getContext();
                        // Sets the search icon as the account field's end icon; the other outcomes
                        // below repeat this call, and a detached fragment with no context passes
                        // null.
                        textInputLayout.setEndIconDrawable(context != null ? context.getDrawable(R.drawable.ic_search) : null);
                        FragmentSolarBillingBinding billPrintOfflineBinding3 = this.owner.getBinding();
                        Intrinsics.checkNotNull(billPrintOfflineBinding3);
                        ((TextInputEditText) billPrintOfflineBinding3.etAccNum).setError(null);

                        // Day of the current month
                        String format = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
                        Intrinsics.checkNotNullExpressionValue(format, "currentDate");
                        String upperCase = format.toUpperCase();
                        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                        // The formatted date splits on '-' into day, month and year, and element 0
                        // is the day: a first part of "07" gives 7. Upper-casing only changes the
                        // month letters, so it does not affect this number.
                        int parseInt = Integer.parseInt((String) StringsKt.split(upperCase, new char[]{'-'}, false, 0).get(0));
                        SolarConDetailModel solarConDetailModel3 = (SolarConDetailModel) response.body();
                        if (solarConDetailModel3 != null) {
                            solarConDetailModel3.getNoOfDifferenceDays();
                        }

                        try {
                            SolarConDetailModel solarConDetailModel7 = (SolarConDetailModel) response.body();
                            // noOfDifferenceDays arrives as a string; a null value fails the
                            // checkNotNull below and a non-numeric one fails parseInt, and either
                            // exception goes to the inner catch, which shows the Server Error
                            // toast.
                            String noOfDifferenceDays = solarConDetailModel7 != null ? solarConDetailModel7.getNoOfDifferenceDays() : null;
                            Integer differenceDays = noOfDifferenceDays != null ? Integer.valueOf(Integer.parseInt(noOfDifferenceDays)) : null;
                            Intrinsics.checkNotNull(differenceDays);
                            // The form opens only if all three tests pass: a gap of more than 15
                            // days, a current day of month not larger than that gap, and a
                            // previous reading date outside the current month and year. Any failed
                            // test drops out of these blocks to the reprint path.
                            if (differenceDays.intValue() > 15) {
                                SolarConDetailModel solarConDetailModel8 = (SolarConDetailModel) response.body();
                                String noOfDifferenceDays2 = solarConDetailModel8 != null ? solarConDetailModel8.getNoOfDifferenceDays() : null;
                                Integer differenceDays2 = noOfDifferenceDays2 != null ? Integer.valueOf(Integer.parseInt(noOfDifferenceDays2)) : null;
                                Intrinsics.checkNotNull(differenceDays2);
                                // Example: on day 10 with a gap of 20, 10 - 20 = -10 passes; on
                                // day 20 with a gap of 16, 20 - 16 = 4 fails and leads to the
                                // reprint offer.
                                if (parseInt - differenceDays2.intValue() <= 0) {
                                    String previousDate = this.owner.pendingValue;
                                    if (previousDate == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("previousMeterReadingDate");
                                        throw null;
                                    }
                                    // When the owner's isSameMonthAndYear returns true for the
                                    // stored previous date, control leaves these blocks and
                                    // reaches the reprint path instead of the form.
                                    if (!this.owner.isSameMonthAndYear(previousDate)) {
                                        // Each consumer that reaches the form starts with
                                        // readingStep at 0, whatever value an earlier lookup left
                                        // there.
                                        this.owner.readingStep = 0;
                                        // Failures while filling the header views or requesting
                                        // permissions are swallowed by the catch below, and the
                                        // previous readings after it are still stored and shown.
                                        try {
                                            FragmentSolarBillingBinding billPrintOfflineBinding4 = this.owner.getBinding();
                                            Intrinsics.checkNotNull(billPrintOfflineBinding4);
                                            // 0 is View.VISIBLE, revealing layout3 before its text
                                            // views are filled.
                                            billPrintOfflineBinding4.layout3.setVisibility(0);
                                            FragmentSolarBillingBinding billPrintOfflineBinding5 = this.owner.getBinding();
                                            Intrinsics.checkNotNull(billPrintOfflineBinding5);
                                            TextView consumerNameText = billPrintOfflineBinding5.tvConsumerName;
                                            SolarConDetailModel detailModel1 = (SolarConDetailModel) response.body();
                                            consumerNameText.setText(detailModel1 != null ? detailModel1.getConsumerName() : null);
                                            FragmentSolarBillingBinding billPrintOfflineBinding6 = this.owner.getBinding();
                                            Intrinsics.checkNotNull(billPrintOfflineBinding6);
                                            TextView accountNoText = billPrintOfflineBinding6.tvAccountNumber;
                                            SolarConDetailModel detailModel2 = (SolarConDetailModel) response.body();
                                            accountNoText.setText(detailModel2 != null ? detailModel2.getAccounno() : null);
                                            FragmentSolarBillingBinding billPrintOfflineBinding7 = this.owner.getBinding();
                                            Intrinsics.checkNotNull(billPrintOfflineBinding7);
                                            TextView addressText = billPrintOfflineBinding7.billingTvAddress;
                                            SolarConDetailModel detailModel3 = (SolarConDetailModel) response.body();
                                            addressText.setText(detailModel3 != null ? detailModel3.getAddress() : null);
                                            FragmentSolarBillingBinding billPrintOfflineBinding8 = this.owner.getBinding();
                                            Intrinsics.checkNotNull(billPrintOfflineBinding8);
                                            TextView meterNoText = billPrintOfflineBinding8.billingTvMeterSNum;
                                            SolarConDetailModel detailModel4 = (SolarConDetailModel) response.body();
                                            meterNoText.setText(detailModel4 != null ? detailModel4.getMeterNo() : null);
                                            FragmentSolarBillingBinding billPrintOfflineBinding9 = this.owner.getBinding();
                                            Intrinsics.checkNotNull(billPrintOfflineBinding9);
                                            TextView supplyTypeText = billPrintOfflineBinding9.billingTvSupplytype;
                                            SolarConDetailModel detailModel5 = (SolarConDetailModel) response.body();
                                            supplyTypeText.setText(detailModel5 != null ? detailModel5.getSupplyType() : null);
                                            SolarConDetailModel detailModel6 = (SolarConDetailModel) response.body();
                                            // billAccNum, serviceNumber and consumerName get
                                            // String.valueOf copies, so a missing field is stored
                                            // as the text "null"; billAccNum is overwritten below
                                            // with the raw account number when one is present.
                                            this.owner.billAccNum = String.valueOf(detailModel6 != null ? detailModel6.getAccounno() : null);
                                            SolarConDetailModel detailModel7 = (SolarConDetailModel) response.body();
                                            this.owner.serviceNumber = String.valueOf(detailModel7 != null ? detailModel7.getServiceNumber() : null);
                                            SolarConDetailModel detailModel8 = (SolarConDetailModel) response.body();
                                            this.owner.consumerName = String.valueOf(detailModel8 != null ? detailModel8.getConsumerName() : null);
                                            // Asks for external storage read and write with
                                            // request code 1; the answer comes later through the
                                            // activity's permission callback and does not hold up
                                            // the rest of this method.
                                            ActivityCompat.requestPermissions(this.owner.requireActivity(),
                                                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                                            SolarConDetailModel detailModel9 = (SolarConDetailModel) response.body();
                                            Intrinsics.checkNotNull(detailModel9);
                                            String accounno = detailModel9.getAccounno();
                                            // A null account number throws here, and the catch
                                            // below then leaves the "null" text assigned to
                                            // billAccNum above.
                                            Intrinsics.checkNotNullParameter(accounno, "<set-?>");
                                            this.owner.billAccNum = accounno;
                                        } catch (Exception e) {
                                            e.getMessage();
                                        }
                                        // The four previous readings and the meter change flag go
                                        // through String.valueOf, so absent values become "null"
                                        // and the uninitialized checks before each helper text
                                        // never fire for them.
                                        SolarConDetailModel readingModel1 = (SolarConDetailModel) response.body();
                                        this.owner.importPreviousRdgkwh = String.valueOf(readingModel1 != null ? readingModel1.getImportPreviousRdgkwh() : null);
                                        SolarConDetailModel readingModel2 = (SolarConDetailModel) response.body();
                                        this.owner.importPreviousRdgkvah = String.valueOf(readingModel2 != null ? readingModel2.getImportPreviousRdgkvah() : null);
                                        SolarConDetailModel readingModel3 = (SolarConDetailModel) response.body();
                                        this.owner.exportPrevRdgKwh = String.valueOf(readingModel3 != null ? readingModel3.getExportPrevRdgKwh() : null);
                                        SolarConDetailModel readingModel4 = (SolarConDetailModel) response.body();
                                        this.owner.exportPrevRdgKvah = String.valueOf(readingModel4 != null ? readingModel4.getExportPrevRdgKvah() : null);
                                        SolarConDetailModel readingModel5 = (SolarConDetailModel) response.body();
                                        this.owner.meterChangeFlag = String.valueOf(readingModel5 != null ? readingModel5.getMeterChangeFlag() : null);
                                        FragmentSolarBillingBinding billPrintOfflineBinding10 = this.owner.getBinding();
                                        Intrinsics.checkNotNull(billPrintOfflineBinding10);
                                        TextView supplyTypeText2 = billPrintOfflineBinding10.billingTvSupplytype;
                                        SolarConDetailModel readingModel6 = (SolarConDetailModel) response.body();
                                        supplyTypeText2.setText(readingModel6 != null ? readingModel6.getSupplyType() : null);

                                        // Show the previous readings as helper text
                                        FragmentSolarBillingBinding billPrintOfflineBinding11 = this.owner.getBinding();
                                        Intrinsics.checkNotNull(billPrintOfflineBinding11);
                                        // Import and export readings are shown in kWh and kVAh
                                        // pairs under their input fields, so a missing reading
                                        // appears literally as "null".
                                        TextInputLayout importKwhLayout = (TextInputLayout) billPrintOfflineBinding11.etImportKwhTL;
                                        String importKwh = this.owner.importPreviousRdgkwh;
                                        if (importKwh == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("importPreviousRdgkwh");
                                            throw null;
                                        }
                                        importKwhLayout.setHelperText(importKwh);
                                        FragmentSolarBillingBinding billPrintOfflineBinding12 = this.owner.getBinding();
                                        Intrinsics.checkNotNull(billPrintOfflineBinding12);
                                        TextInputLayout exportKwhLayout = (TextInputLayout) billPrintOfflineBinding12.etExportKwhTL;
                                        String exportKwh = this.owner.exportPrevRdgKwh;
                                        if (exportKwh == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("exportPrevRdgKwh");
                                            throw null;
                                        }
                                        exportKwhLayout.setHelperText(exportKwh);
                                        FragmentSolarBillingBinding billPrintOfflineBinding13 = this.owner.getBinding();
                                        Intrinsics.checkNotNull(billPrintOfflineBinding13);
                                        TextInputLayout importKvahLayout = (TextInputLayout) billPrintOfflineBinding13.etImportKvahTL;
                                        String importKvah = this.owner.importPreviousRdgkvah;
                                        if (importKvah == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("importPreviousRdgkvah");
                                            throw null;
                                        }
                                        importKvahLayout.setHelperText(importKvah);
                                        FragmentSolarBillingBinding billPrintOfflineBinding14 = this.owner.getBinding();
                                        Intrinsics.checkNotNull(billPrintOfflineBinding14);
                                        TextInputLayout exportKvahLayout = (TextInputLayout) billPrintOfflineBinding14.etExportKvahTL;
                                        String exportKvah = this.owner.exportPrevRdgKvah;
                                        if (exportKvah == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("exportPrevRdgKvah");
                                            throw null;
                                        }
                                        exportKvahLayout.setHelperText(exportKvah);

                                        // Offer the meter status that fits the meter change flag
                                        ArrayList list = this.owner.optionsList;
                                        list.clear();
                                        SolarConDetailModel flagModel = (SolarConDetailModel) response.body();
                                        // Matching is exact and case-sensitive because ignoreCase
                                        // is false; a null flag matches neither "N" nor "Y", so no
                                        // option is offered.
                                        boolean unchangedMeter = StringsKt.equals(flagModel != null ? flagModel.getMeterChangeFlag() : null, "N", false);
                                        // The options are published through
                                        // owner.locationLiveData, the MutableLiveData this branch
                                        // posts the list to.
                                        MutableLiveData optionsLiveData = this.owner.locationLiveData;
                                        if (unchangedMeter) {
                                            SolarConDetailModel statusModel = (SolarConDetailModel) response.body();
                                            // With flag N, only a previous status of MU or MC
                                            // leads to offering MU; any other previous status
                                            // returns at once with the list left empty and nothing
                                            // posted.
                                            if (!StringsKt.equals(statusModel != null ? statusModel.getPreviousMeterStatus() : null, "MU", false)) {
                                                SolarConDetailModel statusModel2 = (SolarConDetailModel) response.body();
                                                if (!StringsKt.equals(statusModel2 != null ? statusModel2.getPreviousMeterStatus() : null, "MC", false)) {
                                                    return;
                                                }
                                            }
                                            list.clear();
                                            list.add("MU");
                                            // postValue hands the list to the main thread at a
                                            // later point, where observers of that LiveData
                                            // receive it; the adapter built on the next line is
                                            // only stored on the owner, not set on a view here.
                                            optionsLiveData.postValue(list);
                                            this.owner.optionsAdapter = new ArrayAdapter<String>(this.owner.requireContext(), android.R.layout.simple_dropdown_item_1line, (List) list);
                                            return;
                                        }
                                        SolarConDetailModel changeModel = (SolarConDetailModel) response.body();
                                        // With flag Y the only option is MC; a flag other than N
                                        // or Y posts nothing and returns with the list empty.
                                        if (StringsKt.equals(changeModel != null ? changeModel.getMeterChangeFlag() : null, "Y", false)) {
                                            list.clear();
                                            list.add("MC");
                                            optionsLiveData.postValue(list);
                                            this.owner.optionsAdapter = new ArrayAdapter<String>(this.owner.requireContext(), android.R.layout.simple_dropdown_item_1line, (List) list);
                                        }
                                        return;
                                    }
                                }
                            }

                            // The account was billed recently: offer a reprint instead
                            SolarConDetailModel solarConDetailModel9 = (SolarConDetailModel) response.body();
                            Intrinsics.checkNotNull(solarConDetailModel9);
                            // Reached when the gap is 15 days or less, when the day-of-month test
                            // fails, or when the previous reading falls in the current month; a
                            // null account number throws here and ends in the Server Error toast.
                            String accountNumber = solarConDetailModel9.getAccounno();
                            Intrinsics.checkNotNullParameter(accountNumber, "<set-?>");
                            owner.billAccNum = accountNumber;
                            FragmentSolarBillingBinding binding6 = owner.getBinding();
                            Intrinsics.checkNotNull(binding6);
                            TextInputLayout accountNo = (TextInputLayout) binding6.etAccNumTL;
                            Context context6 = owner.getContext();
                            accountNo.setEndIconDrawable(context6 != null ? context6.getDrawable(R.drawable.ic_search) : null);
                            FragmentSolarBillingBinding binding7 = owner.getBinding();
                            Intrinsics.checkNotNull(binding7);
                            ((SpinKitView) binding7.spinKit).setVisibility(8);

                            // The message appends pendingValue, the previous reading date stored
                            // at the start of this branch, and owner.showMessageDialog presents
                            // it.
                            StringBuilder sb = new StringBuilder("Bill has been generated recently for this account on ");
                            String str = this.owner.pendingValue;
                            if (str == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("previousMeterReadingDate");
                                throw null;
                            }
                            this.owner.showMessageDialog(sb.append(str).append(", do you want to reprint the bill?").toString());
                            FragmentSolarBillingBinding binding8 = this.owner.getBinding();
                            Intrinsics.checkNotNull(binding8);
                            ((TextInputLayout) binding8.etAccNumTL).setError(null);
                            return;
                        } catch (Exception unused) {
                            // Exceptions on the success path that the inner form catch does not
                            // absorb end here with a toast rather than a dialog, after the search
                            // icon is restored and the spinner hidden.
                            Toast.makeText(this.owner.getContext(), "Server Error, please try again", Toast.LENGTH_LONG).show();
                            FragmentSolarBillingBinding billPrintOfflineBinding15 = this.owner.getBinding();
                            Intrinsics.checkNotNull(billPrintOfflineBinding15);
                            TextInputLayout textInputLayout2 = (TextInputLayout) billPrintOfflineBinding15.etAccNumTL;
                            Context context8 = this.owner.getContext();
                            textInputLayout2.setEndIconDrawable(context8 != null ? context8.getDrawable(R.drawable.ic_search) : null);
                            FragmentSolarBillingBinding billPrintOfflineBinding16 = this.owner.getBinding();
                            Intrinsics.checkNotNull(billPrintOfflineBinding16);
                            ((SpinKitView) billPrintOfflineBinding16.spinKit).setVisibility(8);
                            return;
                        }
                    }
                    SolarConDetailModel solarConDetailModel4 = (SolarConDetailModel) response.body();
                    // FAILED is compared exactly; the dialog shows statusmsg, and a null statusmsg
                    // throws on toString and is handled by the generic catch below.
                    if (Intrinsics.areEqual(solarConDetailModel4 != null ? solarConDetailModel4.getStatus() : null, "FAILED")) {

                        FragmentSolarBillingBinding binding = this.owner.getBinding();
                        Intrinsics.checkNotNull(binding);
                        TextInputLayout endIconMode = (TextInputLayout) binding.etAccNumTL;
                        Context context = this.owner.getContext();
                        endIconMode.setEndIconDrawable(context != null ? context.getDrawable(R.drawable.ic_search) : null);


                        // owner.context2 is the dialog context here and in the error branches
                        // below, while toasts and drawables use getContext().
                        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(owner.context2);
                        alertDialogBuilder.setTitle("Alert");
                        SolarConDetailModel data = (SolarConDetailModel) response.body();
                        Intrinsics.checkNotNull(data);
                        alertDialogBuilder.setMessage(data.getStatusmsg().toString());

                        String string = "Ok";
                        alertDialogBuilder.setPositiveButton(string, new CancelDialogListener(3));
                        alertDialogBuilder.show();
                        FragmentSolarBillingBinding binding3 = owner.getBinding();
                        Intrinsics.checkNotNull(binding3);
                        ((SpinKitView) binding3.spinKit).setVisibility(8);
                        SolarConDetailModel data1 = (SolarConDetailModel) response.body();
                        Intrinsics.checkNotNull(data1);
                        String statusmsg = data1.getStatusmsg();
                        statusmsg.toString();
                        return;
                    }

                    // An HTTP failure carries its details in the error body, which is parsed as
                    // JSON for its statusmsg key.
                    if (!response.isSuccessful()) {
                        FragmentSolarBillingBinding binding2 = owner.getBinding();
                        Intrinsics.checkNotNull(binding2);
                        TextInputLayout endIconMode2 = (TextInputLayout) binding2.etAccNumTL;
                        Context context2 = owner.getContext();
                        endIconMode2.setEndIconDrawable(context2 != null ? context2.getDrawable(R.drawable.ic_search) : null);
                        FragmentSolarBillingBinding binding3 = owner.getBinding();
                        Intrinsics.checkNotNull(binding3);
                        ((SpinKitView) binding3.spinKit).setVisibility(8);

                        ResponseBody responseBody = response.errorBody();
                        // errorBody().string() consumes the body; non-JSON text or a missing
                        // statusmsg key throws JSONException, and the generic catch then shows the
                        // Server Error dialog instead.
                        JSONObject jSONObject = new JSONObject((responseBody != null) ? responseBody.string() : null);


                        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(owner.context2);
                        alertDialogBuilder.setTitle("Alert");
                        alertDialogBuilder.setMessage(jSONObject.getString("statusmsg"));
                        String string = "Ok";
                        alertDialogBuilder.setPositiveButton(string, new CancelDialogListener(4));
                        alertDialogBuilder.show();
                        return;
                    }
                    // A successful response whose status is neither success nor FAILED only gets a
                    // toast of statusmsg, shown as "null" when absent; the spinner was already
                    // hidden before the try.
                    FragmentSolarBillingBinding billPrintOfflineBinding6 = this.owner.getBinding();
                    Intrinsics.checkNotNull(billPrintOfflineBinding6);
                    TextInputLayout textInputLayout3 = (TextInputLayout) billPrintOfflineBinding6.etAccNumTL;
                    Context context3 = this.owner.getContext();
                    textInputLayout3.setEndIconDrawable(context3 != null ? context3.getDrawable(R.drawable.ic_search) : null);
                    Context context4 = this.owner.getContext();
                    SolarConDetailModel solarConDetailModel6 = (SolarConDetailModel) response.body();
                    Toast.makeText(context4, String.valueOf(solarConDetailModel6 != null ? solarConDetailModel6.getStatusmsg() : null), Toast.LENGTH_LONG).show();
                    return;
                } catch (SocketTimeoutException unused) {

                    // A socket timeout raised inside the try, for instance while reading the error
                    // body, gets its own Try Again dialog ahead of the generic handler.
                    MaterialAlertDialogBuilder alertDialogBuilder2 = new MaterialAlertDialogBuilder(owner.context2);
                    alertDialogBuilder2.setTitle("Alert");
                    alertDialogBuilder2.setMessage("Connection Time out, please try again");
                    String string3 = "Try Again";
                    alertDialogBuilder2.setPositiveButton(string3, new CancelDialogListener(5));
                    alertDialogBuilder2.show();
                    FragmentSolarBillingBinding binding4 = owner.getBinding();
                    Intrinsics.checkNotNull(binding4);
                    TextInputLayout endIconMode4 = (TextInputLayout) binding4.etAccNumTL;
                    Context context5 = owner.getContext();
                    if (context5 != null) {
                        drawable = context5.getDrawable(R.drawable.ic_search);
                    }
                    endIconMode4.setEndIconDrawable(drawable);
                    FragmentSolarBillingBinding binding5 = owner.getBinding();
                    Intrinsics.checkNotNull(binding5);
                    ((SpinKitView) binding5.spinKit).setVisibility(8);
                    return;
                } catch (Exception unused2) {
                    // Every other exception, including the null and JSON failures noted above,
                    // shows a dialog whose Try Again button is wired to DialogClickListener with
                    // the owner and whose Cancel button is wired to CancelDialogListener.
                    MaterialAlertDialogBuilder alertDialogBuilder5 = new MaterialAlertDialogBuilder(owner.context2);
                    alertDialogBuilder5.setTitle("Alert");
                    alertDialogBuilder5.setMessage("Server Error, please try again");
                    String string9 = "Try Again";
                    alertDialogBuilder5.setPositiveButton(string9, new DialogClickListener(this.owner, 1));
                    String string10 = "Cancel";
                    alertDialogBuilder5.setNegativeButton(string10, new CancelDialogListener(6));
                    alertDialogBuilder5.show();
                    FragmentSolarBillingBinding billPrintOfflineBinding14 = this.owner.getBinding();
                    Intrinsics.checkNotNull(billPrintOfflineBinding14);
                    TextInputLayout endIconMode6 = (TextInputLayout) billPrintOfflineBinding14.etAccNumTL;
                    Context context7 = this.owner.getContext();
                    // drawable is still null on this path, so a missing context leaves the field
                    // with no end icon.
                    endIconMode6.setEndIconDrawable(context7 != null ? context7.getDrawable(R.drawable.ic_search) : drawable);
                    FragmentSolarBillingBinding billPrintOfflineBinding15 = this.owner.getBinding();
                    Intrinsics.checkNotNull(billPrintOfflineBinding15);
                    ((SpinKitView) billPrintOfflineBinding15.spinKit).setVisibility(8);
                    return;
                }
            // Same handling as case 1: any type other than 0, 1 and 2 treats the value as a list
            // of meter-status strings.
            default:
                ArrayList options4 = (ArrayList) obj;
                String[] strArr6 = SolarBillingFragment.cameraPermissions;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.optionsAdapter = new ArrayAdapter<String>(this.owner.requireContext(), android.R.layout.simple_dropdown_item_1line, (List) options4);
                AutoCompleteTextView meterStatusView3 = this.owner.autoTv_meterStatus;
                ArrayAdapter adapter3 = this.owner.optionsAdapter;
                if (adapter3 != null) {
                    meterStatusView3.setAdapter(adapter3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("meterAdapter");
                    throw null;
                }
        }
    }
}
