/*
 * Implements a screen where a user finds a consumer by one of five criteria and then sends a new
 * mobile number and email for that consumer. onCreateView binds the layout, loads office, login
 * and device values from SecurePreferences, builds a fragment-scoped BillingViewModel for lookups,
 * starts location observation when permission is held, and wires the search options, search icon
 * and submit button to numbered OtherOptionsClickListener instances. searchUser sends a
 * consumer-detail request whose search key depends on searchBy, and hands the reply and any
 * message to callback observers. showConfirmDialog asks before an update, and mobileNumberUpdate
 * posts the entered values with the stored office, device and coordinate fields through a
 * separately based API client and an activity-scoped view model. The public fields form the shared
 * state, and binding is non-null only between onCreateView and onDestroyView, so any method that
 * reads it must run inside that window.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import app.ui.billprint.ConfirmDialogBinding;
import app.ui.billprint.FragmentUpdateMobileNumberBinding;
import app.network.ApiClientFactory;
import app.network.ApiService;
import viewbinding.HeaderBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.billing.billingapp.Network.ViewModelFactory;
import com.example.billinglogics.common.DialogClickListener;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.CancelDialogListener;
import com.syvoria.upcl.smartbilling.download_data.MultiCallbackObserver;
import com.syvoria.upcl.smartbilling.fragments.SearchTextWatcher;
import com.syvoria.upcl.smartbilling.fragments.Billing.ApiUrls;
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel;
import com.syvoria.upcl.smartbilling.utility.Constants;
import com.syvoria.upcl.smartbilling.utility.HideKeyboard;
import com.syvoria.upcl.smartbilling.utility.IsOnlineKt;
import com.syvoria.upcl.smartbilling.utility.LocationLiveData;
import com.syvoria.upcl.smartbilling.utility.MyPermission;
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert;
import com.syvoria.upcl.smartbilling.utility.ProgressDialog;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphTextView;

public final class UpdateMobileNumberFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_INT = 0;
    /**
     * Created in onCreateView with this fragment as its ViewModelStoreOwner and used only by
     * searchUser; mobileNumberUpdate gets a separate activity-scoped instance instead of using
     * this one.
     */
    public BillingViewModel viewModel;
    /**
     * Doubles default to 0.0, so requests built before anything assigns a fix send "0.0" for both
     * coordinates.
     */
    public double latitude;
    public double longitude;
    /**
     * Holds the views kept from the layout; non-null from the end of onCreateView until
     * onDestroyView clears it, and any read outside that span throws a NullPointerException.
     */
    public FragmentUpdateMobileNumberBinding binding;
    /**
     * Selects which request key carries the search text in searchUser; it must equal one of that
     * switch's five labels exactly, and any other value sends every search key empty.
     */
    public String searchBy;
    /**
     * Overwritten from SecurePreferences each time onCreateView runs; the empty strings set in the
     * constructor matter only before the first view is created.
     */
    public String officeId, meterReaderCode, appUserName, appServiceKey, imei;
    /**
     * Sent as "scno" by mobileNumberUpdate; this class sets it to empty in the constructor and
     * never changes it afterwards, so it carries whatever other code assigns.
     */
    public String scNo;
    /**
     * Sent as "accountNo" by mobileNumberUpdate; like scNo it starts empty and this class does not
     * change it after construction.
     */
    public String accountNo;

    /**
     * Starts every string field as non-null so the toString calls in mobileNumberUpdate and the
     * map puts in searchUser never see null, and starts the search on account number.
     */
    public UpdateMobileNumberFragment() {
        this.searchBy = "Account No";
        this.officeId = "";
        this.meterReaderCode = "";
        this.appUserName = "";
        this.appServiceKey = "";
        this.imei = "";
        this.scNo = "";
        this.accountNo = "";
    }

    /**
     * Sends the mobile number and email typed into the form for the consumer in accountNo and
     * scNo, then dismisses the dialog it was given. Static and given the fragment explicitly; it
     * reads binding and requireContext, so it must run while the fragment is attached and its view
     * exists. The request's outcome goes to MobileNumberUpdateCallback; this method returns as
     * soon as the request is started.
     */
    public static void mobileNumberUpdate(UpdateMobileNumberFragment updateMobileNumberFragment, DialogInterface dialogInterface) {
        ProgressDialog.INSTANCE.displayLoading(updateMobileNumberFragment.requireContext(), false, "Loading...");
        HashMap hashMap = new HashMap<>();
        FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding = updateMobileNumberFragment.binding;
        // String.valueOf turns a null Editable into the text "null" rather than throwing, so an
        // absent text is sent as that word, not as an empty value.
        String valueOf = String.valueOf(fragmentUpdateMobileNumberBinding.etEmail.getText());
        // Reads loginId from preferences afresh, the same key onCreateView stores in appUserName,
        // so a login change after the view was built is still picked up here.
        hashMap.put("userId", String.valueOf(SecurePreferences.INSTANCE.getStringShared("loginId", "")));
        // Coordinates go through String.valueOf, so with no fix yet both are sent as "0.0".
        hashMap.put("latitude", String.valueOf(updateMobileNumberFragment.latitude));
        hashMap.put("longitude", String.valueOf(updateMobileNumberFragment.longitude));
        // Calling toString on these String fields returns the same text; it depends on each field
        // being non-null, which the constructor and onCreateView's String.valueOf assignments
        // ensure.
        hashMap.put("userOffId", updateMobileNumberFragment.officeId.toString());
        hashMap.put("userimei", updateMobileNumberFragment.imei.toString());
        hashMap.put("accountNo", updateMobileNumberFragment.accountNo.toString());
        hashMap.put("emailId", valueOf);
        hashMap.put("scno", updateMobileNumberFragment.scNo.toString());
        FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding2 = updateMobileNumberFragment.binding;
        // The mobile number is read from its own field, separate from etAccNum, which holds the
        // search text rather than the new number.
        hashMap.put("mobileNo", String.valueOf(fragmentUpdateMobileNumberBinding2.etMobileNo.getText()));
        // HashMap keys are case-sensitive, so "UserId" is a separate entry from the "userId" put
        // above; both go into the request and this one is always "1".
        hashMap.put("UserId", "1");
        // The update service uses its own base URL; its API client is built once and cached.
        if (ApiClientFactory.famApi == null) {
            // The builder uses a base URL from Constants that differs from the one behind
            // ApiClientFactory.createApiWithInterceptor used for searches.
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(Constants.INSTANCE.getBase_url_infi_prod_fam());
            // Builds a client from the shared ApiClientFactory.httpClient builder, so its settings
            // are the ones configured on that builder when this runs.
            OkHttpClient httpClient = ApiClientFactory.httpClient.build();
            retrofitBuilder.client(httpClient);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // A default Gson instance handles the conversion of request and reply bodies.
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            ApiClientFactory.famApi = retrofitBuilder.build().create(ApiService.class);
        }
        // Reads the cached field after the null check, so later calls reuse the client built on
        // the first call.
        ApiService apiService = ApiClientFactory.famApi;
        // ViewModelProvider hands back a BillingViewModel the activity already holds, if there is
        // one; only when none exists does the factory create one around this repository.
        ApiUrls apiRepository = new ApiUrls(apiService);
        ((BillingViewModel) new ViewModelProvider(updateMobileNumberFragment.requireActivity(), new ViewModelFactory(apiRepository)).get(BillingViewModel.class)).mobileNumberUpdate(hashMap).observe(updateMobileNumberFragment.requireActivity(), new MultiCallbackObserver(19, new MobileNumberUpdateCallback(updateMobileNumberFragment)));
        // Dismisses the confirmation right after starting the request, before any reply. The
        // observer above uses the activity as lifecycle owner, so the reply is still delivered
        // after this fragment's view is gone.
        dialogInterface.dismiss();
    }

    /**
     * Shows text in a custom layout inside a non-cancelable dialog; back press and outside touches
     * do not close it, so it stays open until its button's listener acts. Both the inflater and
     * the builder take getContext(), so it must be called while the fragment is attached.
     */
    public static final void showMessageDialog(UpdateMobileNumberFragment updateMobileNumberFragment, String str) {
        ConfirmDialogBinding dialogBinding = ConfirmDialogBinding.inflate(LayoutInflater.from(updateMobileNumberFragment.getContext()));
        AlertDialog.Builder view = new AlertDialog.Builder(updateMobileNumberFragment.getContext()).setView(dialogBinding.root);
        view.setCancelable(false);
        // The message is set before show(), so the dialog appears with its text already in place.
        dialogBinding.message.setText(str);
        // show() both displays and returns the dialog; that instance is passed to the button
        // listener below so the listener can refer to the dialog that is open.
        AlertDialog alertDialog = view.show();
        dialogBinding.button.setOnClickListener(new com.syvoria.upcl.smartbilling.download_data.DialogClickListener(alertDialog, updateMobileNumberFragment, 4));
    }

    /**
     * Asks for confirmation before a mobile-number update; the dialog cannot be cancelled, so the
     * user must pick No or Yes. The Yes listener is handed this fragment, and the context comes
     * from the caller rather than requireContext.
     */
    public final void showConfirmDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Are You Sure You Want to Update Mobile Number?");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Alert..!!");
        // The No listener and the Yes listener come from different classes, each built with its
        // own numeric argument.
        alertDialogBuilder.setNegativeButton("No", new CancelDialogListener(16));
        alertDialogBuilder.setPositiveButton("Yes", new DialogClickListener(4, this));
        alertDialogBuilder.show();
    }

    /**
     * Looks up a consumer using the text in etAccNum and the current searchBy. It hides the
     * keyboard first and rejects an empty entry with an error on the input layout; otherwise it
     * shows a loading dialog, builds the request map and observes both the consumer-detail result
     * and the view model's message stream for as long as the fragment's view lives.
     */
    public final void searchUser() {
        HideKeyboard hideKeyboard = HideKeyboard.INSTANCE;
        FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding = this.binding;
        TextInputLayout textInputLayout = fragmentUpdateMobileNumberBinding.etAccNumL;
        // The keyboard is hidden before validation, so it closes whether or not the search goes
        // ahead.
        hideKeyboard.hideKeyboard(textInputLayout, requireContext());
        FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding2 = this.binding;
        CharSequence text = fragmentUpdateMobileNumberBinding2.etAccNum.getText();
        // An empty field sets the layout's error message and returns without a request or a
        // loading dialog.
        if (text != null && text.length() == 0) {
            FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding3 = this.binding;
            fragmentUpdateMobileNumberBinding3.etAccNumL.setError("This field Cannot be empty");
        } else {
            FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding3 = this.binding;
            CharSequence currentText = fragmentUpdateMobileNumberBinding3.etAccNum.getText();
            Integer num;
            if (currentText != null) {
                num = Integer.valueOf(currentText.length());
            } else {
                num = null;
            }
            if (num.intValue() > 0) {
                // The loading dialog opened here is hidden by this method only in the catch block
                // below; on the normal path it stays open after the method returns.
                ProgressDialog.INSTANCE.displayLoading(requireContext(), false, "Loading...");
                HashMap hashMap = new HashMap<>();
                hashMap.clear();
                // Each of the five search keys is put with an empty value first, so the request
                // always carries all of them and the switch overwrites just one. With searchBy
                // "Meter No" and the text "12345", mtrNo becomes "12345" while accountNumber,
                // scNo, userName and mobileNo stay "".
                hashMap.put("accountNumber", "");
                // appServiceKey, meterReaderCode, userimei, appUserName and readerOfficeId come
                // from the fields onCreateView loaded from preferences.
                hashMap.put("appServiceKey", this.appServiceKey);
                hashMap.put("meterReaderCode", this.meterReaderCode);
                hashMap.put("userimei", this.imei);
                hashMap.put("scNo", "");
                hashMap.put("mtrNo", "");
                hashMap.put("userName", "");
                hashMap.put("mobileNo", "");
                hashMap.put("appUserName", this.appUserName);
                // The release identifier comes from Constants, not from the stored login values.
                hashMap.put("appReleaseId", Constants.INSTANCE.getReleaseId());
                hashMap.put("latitude", String.valueOf(this.longitude));
                hashMap.put("longitude", String.valueOf(this.latitude));
                hashMap.put("readerOfficeId", this.officeId);
                // The entered text is sent under the key that matches the selected search option.
                switch (this.searchBy) {
                    // Strings in a switch are compared with equals, so spacing and case must match
                    // exactly; a value such as "Account no" matches no case.
                    case "Mobile No":
                        hashMap.put("mobileNo", String.valueOf(this.binding.etAccNum.getText()));
                        break;
                    case "Meter No":
                        hashMap.put("mtrNo", String.valueOf(this.binding.etAccNum.getText()));
                        break;
                    case "Name":
                        hashMap.put("userName", String.valueOf(this.binding.etAccNum.getText()));
                        break;
                    case "Sc No":
                        hashMap.put("scNo", String.valueOf(this.binding.etAccNum.getText()));
                        break;
                    case "Account No":
                        hashMap.put("accountNumber", String.valueOf(this.binding.etAccNum.getText()));
                        break;
                    // An unmatched searchBy leaves all five search keys empty and the request is
                    // still sent.
                    default:
                        break;
                }
                // Any exception thrown while starting the request or registering the observers
                // lands in the catch below, which hides the loading dialog and shows the exception
                // text.
                try {
                    BillingViewModel billingViewModel = this.viewModel;
                    // Observing with getViewLifecycleOwner stops delivery to UserSearchCallback
                    // once the view is destroyed; getViewLifecycleOwner itself throws if called
                    // when no view exists.
                    billingViewModel.getConsumerDetail(hashMap).observe(getViewLifecycleOwner(), new MultiCallbackObserver(16, new UserSearchCallback(this)));
                    BillingViewModel billingViewModel2 = this.viewModel;
                    // Messages arrive on messageLiveData, separate from the detail result, and go
                    // to UserSearchMessageCallback through its own observer.
                    billingViewModel2.messageLiveData.observe(getViewLifecycleOwner(), new MultiCallbackObserver(17, new UserSearchMessageCallback(this)));
                } catch (Exception e) {
                    ProgressDialog.INSTANCE.hideLoading();
                    e.printStackTrace();
                    // A duration of 0 is Toast.LENGTH_SHORT; the text shown is the exception's
                    // class name followed by its message.
                    Toast.makeText(requireContext(), e.toString(), 0).show();
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Acts only for a view whose id is btn_submitDetailsMtrDetails; a null view or any other id
     * returns at once. When the device is offline it shows the failed-connection alert, and when
     * online this method takes no further step.
     */
    @Override
    public final void onClick(View view) {
        Integer num;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        // Comparing with intValue avoids unboxing a null Integer, because the null check runs
        // first in the condition.
        if (num == null || num.intValue() != R.id.btn_submitDetailsMtrDetails) {
            return;
        }
        if (!IsOnlineKt.isOnline(requireContext())) {
            NoInternetAlert.INSTANCE.showFailedAlert(requireContext());
        }
    }

    /**
     * Inflates fragment_update_mobile_number without attaching it, checks each expected view, and
     * builds the binding from the views it keeps. It then sets the header title, loads stored
     * login values, creates the search view model, resets the search field, starts location
     * observation or asks for permission, and attaches listeners before returning the ScrollView
     * root. If a view is missing, it throws and nothing after the lookups runs.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_update_mobile_number, viewGroup, false);
        // Every view of the layout is looked up; the last id tried is reported if one is missing.
        int i = R.id.account_detail_card;
        // Views that are only checked, such as the cards, guidelines, row layouts, spinners and
        // static labels, are dropped after the check; only the views passed to the binding
        // constructor can be reached later.
        if (((NeumorphCardView) inflate.findViewById(R.id.account_detail_card)) != null) {
            // i is reassigned before each lookup, so when a lookup returns null the id still in i
            // is exactly the one that failed; the order of these steps is what makes the error
            // name correct.
            i = R.id.billingTv_accNo;
            TextView textView = (TextView) inflate.findViewById(R.id.billingTv_accNo);
            if (textView != null) {
                i = R.id.billingTv_address;
                TextView textView2 = (TextView) inflate.findViewById(R.id.billingTv_address);
                if (textView2 != null) {
                    i = R.id.billingTv_meterSNum;
                    TextView textView3 = (TextView) inflate.findViewById(R.id.billingTv_meterSNum);
                    if (textView3 != null) {
                        i = R.id.billingTv_scNo;
                        TextView textView4 = (TextView) inflate.findViewById(R.id.billingTv_scNo);
                        if (textView4 != null) {
                            i = R.id.billingTv_subDiv;
                            TextView textView5 = (TextView) inflate.findViewById(R.id.billingTv_subDiv);
                            if (textView5 != null) {
                                i = R.id.billingTv_supplytype;
                                TextView textView6 = (TextView) inflate.findViewById(R.id.billingTv_supplytype);
                                if (textView6 != null) {
                                    i = R.id.btnLocation;
                                    ImageView imageView = (ImageView) inflate.findViewById(R.id.btnLocation);
                                    if (imageView != null) {
                                        i = R.id.btn_submitDetailsMtrDetails;
                                        Button button = (Button) inflate.findViewById(R.id.btn_submitDetailsMtrDetails);
                                        if (button != null) {
                                            i = R.id.edittext_card;
                                            if (((NeumorphCardView) inflate.findViewById(R.id.edittext_card)) != null) {
                                                i = R.id.et_accNum;
                                                TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.et_accNum);
                                                if (textInputEditText != null) {
                                                    i = R.id.et_accNumL;
                                                    TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.et_accNumL);
                                                    if (textInputLayout != null) {
                                                        i = R.id.et_email;
                                                        TextInputEditText textInputEditText2 = (TextInputEditText) inflate.findViewById(R.id.et_email);
                                                        if (textInputEditText2 != null) {
                                                            i = R.id.et_emailIL;
                                                            if (((TextInputLayout) inflate.findViewById(R.id.et_emailIL)) != null) {
                                                                i = R.id.et_mobileNo;
                                                                TextInputEditText textInputEditText3 = (TextInputEditText) inflate.findViewById(R.id.et_mobileNo);
                                                                if (textInputEditText3 != null) {
                                                                    i = R.id.et_mobileNumIL;
                                                                    if (((TextInputLayout) inflate.findViewById(R.id.et_mobileNumIL)) != null) {
                                                                        i = R.id.guideline;
                                                                        if (((Guideline) inflate.findViewById(R.id.guideline)) != null) {
                                                                            i = R.id.guidelineEnd;
                                                                            if (((Guideline) inflate.findViewById(R.id.guidelineEnd)) != null) {
                                                                                i = R.id.guidelineStart;
                                                                                if (((Guideline) inflate.findViewById(R.id.guidelineStart)) != null) {
                                                                                    i = R.id.guidelineTop;
                                                                                    if (((Guideline) inflate.findViewById(R.id.guidelineTop)) != null) {
                                                                                        i = R.id.layout1;
                                                                                        View layout1View = inflate.findViewById(R.id.layout1);
                                                                                        if (layout1View != null) {
                                                                                            // The included header is bound through
                                                                                            // HeaderBinding.bind, and its title is set once the
                                                                                            // main binding exists.
                                                                                            HeaderBinding headerBinding = HeaderBinding.bind(layout1View);
                                                                                            i = R.id.layout3;
                                                                                            if (((ConstraintLayout) inflate.findViewById(R.id.layout3)) != null) {
                                                                                                i = R.id.ll_email;
                                                                                                if (((LinearLayout) inflate.findViewById(R.id.ll_email)) != null) {
                                                                                                    i = R.id.ll_mobile;
                                                                                                    if (((LinearLayout) inflate.findViewById(R.id.ll_mobile)) != null) {
                                                                                                        i = R.id.ll_row1;
                                                                                                        if (((LinearLayout) inflate.findViewById(R.id.ll_row1)) != null) {
                                                                                                            i = R.id.ll_row2;
                                                                                                            if (((LinearLayout) inflate.findViewById(R.id.ll_row2)) != null) {
                                                                                                                i = R.id.ll_row3;
                                                                                                                if (((LinearLayout) inflate.findViewById(R.id.ll_row3)) != null) {
                                                                                                                    i = R.id.ll_row4;
                                                                                                                    if (((LinearLayout) inflate.findViewById(R.id.ll_row4)) != null) {
                                                                                                                        i = R.id.ll_row5;
                                                                                                                        if (((LinearLayout) inflate.findViewById(R.id.ll_row5)) != null) {
                                                                                                                            i = R.id.ll_row6;
                                                                                                                            if (((LinearLayout) inflate.findViewById(R.id.ll_row6)) != null) {
                                                                                                                                i = R.id.ll_rowAccNo;
                                                                                                                                if (((LinearLayout) inflate.findViewById(R.id.ll_rowAccNo)) != null) {
                                                                                                                                    i = R.id.ll_search;
                                                                                                                                    if (((LinearLayout) inflate.findViewById(R.id.ll_search)) != null) {
                                                                                                                                        i = R.id.ll_searchOther;
                                                                                                                                        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_searchOther);
                                                                                                                                        if (linearLayout != null) {
                                                                                                                                            i = R.id.rb_accNo;
                                                                                                                                            MaterialRadioButton materialRadioButton = (MaterialRadioButton) inflate.findViewById(R.id.rb_accNo);
                                                                                                                                            if (materialRadioButton != null) {
                                                                                                                                                i = R.id.rb_mobileNo;
                                                                                                                                                MaterialRadioButton materialRadioButton2 = (MaterialRadioButton) inflate.findViewById(R.id.rb_mobileNo);
                                                                                                                                                if (materialRadioButton2 != null) {
                                                                                                                                                    i = R.id.rb_mtrNo;
                                                                                                                                                    MaterialRadioButton materialRadioButton3 = (MaterialRadioButton) inflate.findViewById(R.id.rb_mtrNo);
                                                                                                                                                    if (materialRadioButton3 != null) {
                                                                                                                                                        i = R.id.rb_name;
                                                                                                                                                        MaterialRadioButton materialRadioButton4 = (MaterialRadioButton) inflate.findViewById(R.id.rb_name);
                                                                                                                                                        if (materialRadioButton4 != null) {
                                                                                                                                                            i = R.id.rb_ScNo;
                                                                                                                                                            MaterialRadioButton materialRadioButton5 = (MaterialRadioButton) inflate.findViewById(R.id.rb_ScNo);
                                                                                                                                                            if (materialRadioButton5 != null) {
                                                                                                                                                                i = R.id.show_icon;
                                                                                                                                                                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.show_icon);
                                                                                                                                                                if (imageView2 != null) {
                                                                                                                                                                    i = R.id.spin_kit;
                                                                                                                                                                    if (((SpinKitView) inflate.findViewById(R.id.spin_kit)) != null) {
                                                                                                                                                                        i = R.id.spin_kit_bill;
                                                                                                                                                                        if (((SpinKitView) inflate.findViewById(R.id.spin_kit_bill)) != null) {
                                                                                                                                                                            i = R.id.textView_searchBy;
                                                                                                                                                                            if (((TextView) inflate.findViewById(R.id.textView_searchBy)) != null) {
                                                                                                                                                                                i = R.id.tv_consumerName;
                                                                                                                                                                                TextView textView7 = (TextView) inflate.findViewById(R.id.tv_consumerName);
                                                                                                                                                                                if (textView7 != null) {
                                                                                                                                                                                    i = R.id.tv_info;
                                                                                                                                                                                    TextView textView8 = (TextView) inflate.findViewById(R.id.tv_info);
                                                                                                                                                                                    if (textView8 != null) {
                                                                                                                                                                                        i = R.id.txtAccNo;
                                                                                                                                                                                        if (((TextView) inflate.findViewById(R.id.txtAccNo)) != null) {
                                                                                                                                                                                            i = R.id.txtAddress;
                                                                                                                                                                                            if (((TextView) inflate.findViewById(R.id.txtAddress)) != null) {
                                                                                                                                                                                                i = R.id.txtSupplyType;
                                                                                                                                                                                                if (((TextView) inflate.findViewById(R.id.txtSupplyType)) != null) {
                                                                                                                                                                                                    i = R.id.txtconsumername;
                                                                                                                                                                                                    if (((TextView) inflate.findViewById(R.id.txtconsumername)) != null) {
                                                                                                                                                                                                        i = R.id.txtmeterSnum;
                                                                                                                                                                                                        if (((TextView) inflate.findViewById(R.id.txtmeterSnum)) != null) {
                                                                                                                                                                                                            i = R.id.txtscNo;
                                                                                                                                                                                                            if (((TextView) inflate.findViewById(R.id.txtscNo)) != null) {
                                                                                                                                                                                                                i = R.id.txtsubDiv;
                                                                                                                                                                                                                if (((TextView) inflate.findViewById(R.id.txtsubDiv)) != null) {
                                                                                                                                                                                                                    // The arguments must follow the binding
                                                                                                                                                                                                                    // constructor's parameter order; the root is cast to
                                                                                                                                                                                                                    // ScrollView, so a layout whose root is any other
                                                                                                                                                                                                                    // type throws ClassCastException here.
                                                                                                                                                                                                                    this.binding = new FragmentUpdateMobileNumberBinding((ScrollView) inflate, textView, textView2, textView3, textView4, textView5, textView6, button, textInputEditText, textInputLayout, textInputEditText2, textInputEditText3, headerBinding, linearLayout, materialRadioButton, materialRadioButton2, materialRadioButton3, materialRadioButton4, materialRadioButton5, imageView2, textView7, textView8);
                                                                                                                                                                                                                    ((NeumorphTextView) headerBinding.title).setText("Mobile No. Update");
                                                                                                                                                                                                                    FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding = this.binding;
                                                                                                                                                                                                                    // The submit button is handled by
                                                                                                                                                                                                                    // OtherOptionsClickListener with code 7, not by this
                                                                                                                                                                                                                    // fragment's onClick.
                                                                                                                                                                                                                    fragmentUpdateMobileNumberBinding.btnSubmitDetailsMtrDetails.setOnClickListener(new OtherOptionsClickListener(this, 7));
                                                                                                                                                                                                                    SecurePreferences securePreferences = SecurePreferences.INSTANCE;
                                                                                                                                                                                                                    // The office id is read with getStringSubDiv and the
                                                                                                                                                                                                                    // other values with getStringShared; String.valueOf
                                                                                                                                                                                                                    // turns a null return into the text "null", so these
                                                                                                                                                                                                                    // fields never hold null.
                                                                                                                                                                                                                    this.officeId = String.valueOf(securePreferences.getStringSubDiv("selectedSubDivision", ""));
                                                                                                                                                                                                                    this.appServiceKey = String.valueOf(securePreferences.getStringShared("keyValue", ""));
                                                                                                                                                                                                                    this.meterReaderCode = String.valueOf(securePreferences.getStringShared("userCode", ""));
                                                                                                                                                                                                                    this.appUserName = String.valueOf(securePreferences.getStringShared("loginId", ""));
                                                                                                                                                                                                                    this.imei = String.valueOf(securePreferences.getStringShared("imeiNumber", ""));
                                                                                                                                                                                                                    // Searches use the API built with an interceptor,
                                                                                                                                                                                                                    // unlike mobileNumberUpdate, which uses the
                                                                                                                                                                                                                    // separately based client cached in famApi.
                                                                                                                                                                                                                    ApiService createApiWithInterceptor = ApiClientFactory.createApiWithInterceptor();
                                                                                                                                                                                                                    ApiUrls apiRepository = new ApiUrls(createApiWithInterceptor);
                                                                                                                                                                                                                    // Scoped to this fragment, so the instance lasts for
                                                                                                                                                                                                                    // the fragment's lifetime and is distinct from the
                                                                                                                                                                                                                    // activity-scoped one the update path obtains.
                                                                                                                                                                                                                    this.viewModel = (BillingViewModel) new ViewModelProvider(this, new ViewModelFactory(apiRepository)).get(BillingViewModel.class);
                                                                                                                                                                                                                    FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding2 = this.binding;
                                                                                                                                                                                                                    // The search field starts empty and with no error
                                                                                                                                                                                                                    // shown each time the view is created.
                                                                                                                                                                                                                    fragmentUpdateMobileNumberBinding2.etAccNum.setText("");
                                                                                                                                                                                                                    FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding3 = this.binding;
                                                                                                                                                                                                                    fragmentUpdateMobileNumberBinding3.etAccNumL.setError((CharSequence) null);
                                                                                                                                                                                                                    FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding4 = this.binding;
                                                                                                                                                                                                                    Drawable drawable = requireContext().getDrawable(R.drawable.ic_search);
                                                                                                                                                                                                                    // Gives the search field's layout a search icon at
                                                                                                                                                                                                                    // its end; the icon's click listener is set further
                                                                                                                                                                                                                    // down.
                                                                                                                                                                                                                    fragmentUpdateMobileNumberBinding4.etAccNumL.setEndIconDrawable(drawable);
                                                                                                                                                                                                                    FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding5 = this.binding;
                                                                                                                                                                                                                    TextView textView9 = fragmentUpdateMobileNumberBinding5.etAccNum;
                                                                                                                                                                                                                    // The watcher receives both the layout and the
                                                                                                                                                                                                                    // context, so it can act on the layout as the text
                                                                                                                                                                                                                    // changes.
                                                                                                                                                                                                                    textView9.addTextChangedListener(new SearchTextWatcher(fragmentUpdateMobileNumberBinding5.etAccNumL, requireContext()));
                                                                                                                                                                                                                    MyPermission myPermission = MyPermission.INSTANCE;
                                                                                                                                                                                                                    // Location is observed only when permissionCheck
                                                                                                                                                                                                                    // passes; the observer is tied to the view lifecycle
                                                                                                                                                                                                                    // and hands updates to StartLocationUpdateCallback.
                                                                                                                                                                                                                    if (myPermission.permissionCheck(requireContext())) {
                                                                                                                                                                                                                        new LocationLiveData(requireContext()).observe(getViewLifecycleOwner(), new MultiCallbackObserver(18, new StartLocationUpdateCallback(this)));
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        // Without permission it is requested, and no
                                                                                                                                                                                                                        // location observation starts during this call, so
                                                                                                                                                                                                                        // the coordinate fields keep whatever values they
                                                                                                                                                                                                                        // held.
                                                                                                                                                                                                                        myPermission.permissionRequest(requireContext());
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding6 = this.binding;
                                                                                                                                                                                                                    // The show icon uses code 0; the five search-option
                                                                                                                                                                                                                    // radio buttons below use codes 1 to 5 in the order
                                                                                                                                                                                                                    // account, meter, sc, mobile number and name.
                                                                                                                                                                                                                    fragmentUpdateMobileNumberBinding6.showIcon.setOnClickListener(new OtherOptionsClickListener(this, 0));
                                                                                                                                                                                                                    FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding7 = this.binding;
                                                                                                                                                                                                                    fragmentUpdateMobileNumberBinding7.rbAccNo.setOnClickListener(new OtherOptionsClickListener(this, 1));
                                                                                                                                                                                                                    FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding8 = this.binding;
                                                                                                                                                                                                                    fragmentUpdateMobileNumberBinding8.rbMtrNo.setOnClickListener(new OtherOptionsClickListener(this, 2));
                                                                                                                                                                                                                    FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding9 = this.binding;
                                                                                                                                                                                                                    fragmentUpdateMobileNumberBinding9.rbScNo.setOnClickListener(new OtherOptionsClickListener(this, 3));
                                                                                                                                                                                                                    FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding10 = this.binding;
                                                                                                                                                                                                                    fragmentUpdateMobileNumberBinding10.rbMobileNo.setOnClickListener(new OtherOptionsClickListener(this, 4));
                                                                                                                                                                                                                    FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding11 = this.binding;
                                                                                                                                                                                                                    fragmentUpdateMobileNumberBinding11.rbName.setOnClickListener(new OtherOptionsClickListener(this, 5));
                                                                                                                                                                                                                    FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding12 = this.binding;
                                                                                                                                                                                                                    // The search icon at the end of the input layout
                                                                                                                                                                                                                    // uses code 6.
                                                                                                                                                                                                                    fragmentUpdateMobileNumberBinding12.etAccNumL.setEndIconOnClickListener(new OtherOptionsClickListener(this, 6));
                                                                                                                                                                                                                    FragmentUpdateMobileNumberBinding fragmentUpdateMobileNumberBinding13 = this.binding;
                                                                                                                                                                                                                    // The root is the same view that was inflated at the
                                                                                                                                                                                                                    // start, now typed as ScrollView by the binding.
                                                                                                                                                                                                                    ScrollView scrollView = fragmentUpdateMobileNumberBinding13.rootView;
                                                                                                                                                                                                                    return scrollView;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the failing id in i
        // into its full package:type/name form for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        // Throwing here means onCreateView never returns a partly built view; binding keeps its
        // previous value, which is null when no view was built before.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clears binding after the superclass teardown so the destroyed view hierarchy is not held by
     * the fragment; from this point any code that reads binding, including mobileNumberUpdate and
     * searchUser, fails with a NullPointerException until onCreateView runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
