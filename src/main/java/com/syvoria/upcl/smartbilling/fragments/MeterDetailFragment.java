/*
 * Runs a meter-reading screen where the user finds a consumer by one of five search keys, picks a
 * meter status, enters readings and remarks, photographs the meter, and uploads the photos with
 * reader metadata. onCreateView binds the views, loads the stored reader credentials into fields,
 * builds the BillingViewModel, and wires the clicks to onClick or to helper listeners.
 * searchConsumer sends the credentials, the location and the search text to the view model and
 * observes the reply. captureImage and onActivityResult drive the camera. onClick checks
 * connectivity, validateInputs and the captured flags, in that order, before submitMeterDetails
 * builds the multipart parts. State lives in public fields (binding, the image files, the captured
 * flags, meterStatus, consumerAccountNo, latitude and longitude), and several helper listeners and
 * functions are given the fragment itself.
 */
package com.syvoria.upcl.smartbilling.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.ui.billprint.ConfirmDialogBinding;
import app.ui.billprint.MeterDetailBinding;

import viewbinding.HeaderBinding;

import com.billing.billingapp.Network.ViewModelFactory;
import com.github.ybq.android.spinkit.SpinKitView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.download_data.DialogClickListener;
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
import com.syvoria.upcl.smartbilling.utility.Validator;

import app.network.ApiClientFactory;
import app.network.ApiService;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphTextView;

/**
 * The fragment is its own View.OnClickListener, so a single onClick handles the four camera icons
 * and the submit button, telling them apart by view ID.
 */
public final class MeterDetailFragment extends Fragment implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Set in onCreateView and reset to null in onDestroyView, so any use of it outside the view's
     * lifetime throws NullPointerException.
     */
    public MeterDetailBinding binding;
    /**
     * onActivityResult compares the returned request code against this value, so it must match the
     * code passed to startActivityForResult in captureImage.
     */
    public final int imageCaptureRequestCode = 1;

    public BillingViewModel viewModel;

    /**
     * The default matches the first case of the switch in searchConsumer. Any value that matches
     * none of the five case labels sends the request with every search key empty.
     */
    public String searchBy = "Account No";
    /**
     * captureImage makes a new temp file and stores it here on each capture. The four per-reading
     * files below are the ones submitMeterDetails actually uploads.
     */
    public File imageToUpload;
    public File imageToUpload_KW;
    public File imageToUpload_KWH;
    public File imageToUpload_KVAH;
    public File imageToUpload_AVG;
    public String meterStatus = "";

    /**
     * "MU" is the one status that switches validation and upload to the three-reading path (KWH,
     * KW, KVAH). Every other option uses the single AVG image.
     */
    public final String[] meterStatusOptions = new String[]{"MU", "NA", "NR", "IDF","RDF"};

    /**
     * onClick reads these flags: for "MU" it needs the first three to be true, and for any other
     * status it needs only AVGImageCaptured. This class never sets them.
     */
    public boolean KWHImageCaptured, KWImageCaptured, KVAHImageCaptured, AVGImageCaptured;

    public MeterDetailFragment() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without attaching it to container; the fragment framework
        // attaches the returned root.
        View view = inflater.inflate(R.layout.meter_detail_fragment, container, false);
        // Look up the layout's views; the first missing one ends in the exception below
        int id;
        // Each lookup stores its resource ID in id before the null check. A break therefore leaves
        // id holding the ID of the first missing view, which the code after the block turns into a
        // resource name for the exception. Some views are only checked for presence and are not
        // passed to the binding.
        bindViews:
        {
            id = R.id.account_detail_card;
            if ((NeumorphCardView) view.findViewById(id) == null) break bindViews;
            id = R.id.billingTv_accNo;
            TextView billingTvAccNo = (TextView) view.findViewById(id);
            if (billingTvAccNo == null) break bindViews;
            id = R.id.billingTv_address;
            TextView billingTvAddress = (TextView) view.findViewById(id);
            if (billingTvAddress == null) break bindViews;
            id = R.id.billingTv_meterSNum;
            TextView billingTvMeterSNum = (TextView) view.findViewById(id);
            if (billingTvMeterSNum == null) break bindViews;
            id = R.id.billingTv_scNo;
            TextView billingTvScNo = (TextView) view.findViewById(id);
            if (billingTvScNo == null) break bindViews;
            id = R.id.billingTv_subDiv;
            TextView billingTvSubDiv = (TextView) view.findViewById(id);
            if (billingTvSubDiv == null) break bindViews;
            id = R.id.billingTv_supplytype;
            TextView billingTvSupplytype = (TextView) view.findViewById(id);
            if (billingTvSupplytype == null) break bindViews;
            id = R.id.btnLocation;
            if ((ImageView) view.findViewById(id) == null) break bindViews;
            id = R.id.btn_submitDetailsMtrDetails;
            NeumorphButton btnSubmit = (NeumorphButton) view.findViewById(id);
            if (btnSubmit == null) break bindViews;
            id = R.id.edittext_card;
            if ((NeumorphCardView) view.findViewById(id) == null) break bindViews;
            id = R.id.et_accNum;
            TextInputEditText etAccNum = (TextInputEditText) view.findViewById(id);
            if (etAccNum == null) break bindViews;
            id = R.id.et_accNumL;
            TextInputLayout etAccNumL = (TextInputLayout) view.findViewById(id);
            if (etAccNumL == null) break bindViews;
            id = R.id.et_remarks;
            TextInputEditText etRemarks = (TextInputEditText) view.findViewById(id);
            if (etRemarks == null) break bindViews;
            id = R.id.guideline;
            if ((Guideline) view.findViewById(id) == null) break bindViews;
            id = R.id.guidelineEnd;
            if ((Guideline) view.findViewById(id) == null) break bindViews;
            id = R.id.guidelineStart;
            if ((Guideline) view.findViewById(id) == null) break bindViews;
            id = R.id.guidelineTop;
            if ((Guideline) view.findViewById(id) == null) break bindViews;
            id = R.id.layout1;
            View layout1View = view.findViewById(id);
            if (layout1View == null) break bindViews;
            // The included header layout gets its own binding, and its title is set to the screen
            // name once the main binding exists.
            HeaderBinding layout1 = HeaderBinding.bind(layout1View);
            id = R.id.layout3;
            if ((ConstraintLayout) view.findViewById(id) == null) break bindViews;
            id = R.id.ll_row1;
            if ((LinearLayout) view.findViewById(id) == null) break bindViews;
            id = R.id.ll_row2;
            if ((LinearLayout) view.findViewById(id) == null) break bindViews;
            id = R.id.ll_row3;
            if ((LinearLayout) view.findViewById(id) == null) break bindViews;
            id = R.id.ll_row4;
            if ((LinearLayout) view.findViewById(id) == null) break bindViews;
            id = R.id.ll_row5;
            if ((LinearLayout) view.findViewById(id) == null) break bindViews;
            id = R.id.ll_row6;
            if ((LinearLayout) view.findViewById(id) == null) break bindViews;
            id = R.id.ll_rowAccNo;
            if ((LinearLayout) view.findViewById(id) == null) break bindViews;
            id = R.id.ll_search;
            if ((LinearLayout) view.findViewById(id) == null) break bindViews;
            id = R.id.ll_searchOther;
            LinearLayout llSearchOther = (LinearLayout) view.findViewById(id);
            if (llSearchOther == null) break bindViews;
            id = R.id.meterDetails_AVG;
            ImageView meterDetailsAvg = (ImageView) view.findViewById(id);
            if (meterDetailsAvg == null) break bindViews;
            id = R.id.meterDetailsCamera_CV;
            if ((NeumorphCardView) view.findViewById(id) == null) break bindViews;
            id = R.id.meterDetailsCamera_CV_AVG;
            NeumorphCardView meterDetailsCameraCvAvg = (NeumorphCardView) view.findViewById(id);
            if (meterDetailsCameraCvAvg == null) break bindViews;
            id = R.id.meterDetailsCamera_KVAH_CV;
            if ((NeumorphCardView) view.findViewById(id) == null) break bindViews;
            id = R.id.meterDetailsCamera_KW_CV;
            if ((NeumorphCardView) view.findViewById(id) == null) break bindViews;
            id = R.id.meterDetails_et_kvah;
            TextInputEditText meterDetailsEtKvah = (TextInputEditText) view.findViewById(id);
            if (meterDetailsEtKvah == null) break bindViews;
            id = R.id.meterDetails_et_kw;
            TextInputEditText meterDetailsEtKw = (TextInputEditText) view.findViewById(id);
            if (meterDetailsEtKw == null) break bindViews;
            id = R.id.meterDetails_et_kwh;
            TextInputEditText meterDetailsEtKwh = (TextInputEditText) view.findViewById(id);
            if (meterDetailsEtKwh == null) break bindViews;
            id = R.id.meterDetails_IV;
            ImageView meterDetailsIv = (ImageView) view.findViewById(id);
            if (meterDetailsIv == null) break bindViews;
            id = R.id.meterDetails_KVAH_IV;
            ImageView meterDetailsKvahIv = (ImageView) view.findViewById(id);
            if (meterDetailsKvahIv == null) break bindViews;
            id = R.id.meterDetails_KW_IV;
            ImageView meterDetailsKwIv = (ImageView) view.findViewById(id);
            if (meterDetailsKwIv == null) break bindViews;
            id = R.id.meterDetails_kvahlabel;
            if ((TextInputLayout) view.findViewById(id) == null) break bindViews;
            id = R.id.meterDetails_kw_card;
            if ((NeumorphCardView) view.findViewById(id) == null) break bindViews;
            id = R.id.meterDetails_kw_cardlabel;
            if ((TextInputLayout) view.findViewById(id) == null) break bindViews;
            id = R.id.meterDetails_kwhlabel;
            if ((TextInputLayout) view.findViewById(id) == null) break bindViews;
            id = R.id.meterDetails_status;
            AutoCompleteTextView meterDetailsStatus = (AutoCompleteTextView) view.findViewById(id);
            if (meterDetailsStatus == null) break bindViews;
            id = R.id.meterDeteails_kvah_card;
            if ((NeumorphCardView) view.findViewById(id) == null) break bindViews;
            id = R.id.meterDeteails_kwh_card;
            if ((NeumorphCardView) view.findViewById(id) == null) break bindViews;
            id = R.id.meterStarusCard;
            if ((NeumorphCardView) view.findViewById(id) == null) break bindViews;
            id = R.id.rb_accNo;
            MaterialRadioButton rbAccNo = (MaterialRadioButton) view.findViewById(id);
            if (rbAccNo == null) break bindViews;
            id = R.id.rb_mobileNo;
            MaterialRadioButton rbMobileNo = (MaterialRadioButton) view.findViewById(id);
            if (rbMobileNo == null) break bindViews;
            id = R.id.rb_mtrNo;
            MaterialRadioButton rbMtrNo = (MaterialRadioButton) view.findViewById(id);
            if (rbMtrNo == null) break bindViews;
            id = R.id.rb_name;
            MaterialRadioButton rbName = (MaterialRadioButton) view.findViewById(id);
            if (rbName == null) break bindViews;
            id = R.id.rb_ScNo;
            MaterialRadioButton rbScNo = (MaterialRadioButton) view.findViewById(id);
            if (rbScNo == null) break bindViews;
            id = R.id.reading_cl;
            ConstraintLayout readingCl = (ConstraintLayout) view.findViewById(id);
            if (readingCl == null) break bindViews;
            id = R.id.reading_layout;
            ConstraintLayout readingLayout = (ConstraintLayout) view.findViewById(id);
            if (readingLayout == null) break bindViews;
            id = R.id.show_icon;
            ImageView showIcon = (ImageView) view.findViewById(id);
            if (showIcon == null) break bindViews;
            id = R.id.spin_kit;
            if ((SpinKitView) view.findViewById(id) == null) break bindViews;
            id = R.id.spin_kit_bill;
            if ((SpinKitView) view.findViewById(id) == null) break bindViews;
            id = R.id.textField_remarks;
            if ((TextInputLayout) view.findViewById(id) == null) break bindViews;
            id = R.id.textView_searchBy;
            if ((TextView) view.findViewById(id) == null) break bindViews;
            id = R.id.tv_consumerName;
            TextView tvConsumerName = (TextView) view.findViewById(id);
            if (tvConsumerName == null) break bindViews;
            id = R.id.txtAccNo;
            if ((TextView) view.findViewById(id) == null) break bindViews;
            id = R.id.txtAddress;
            if ((TextView) view.findViewById(id) == null) break bindViews;
            id = R.id.txtSupplyType;
            if ((TextView) view.findViewById(id) == null) break bindViews;
            id = R.id.txtconsumername;
            if ((TextView) view.findViewById(id) == null) break bindViews;
            id = R.id.txtmeterSnum;
            if ((TextView) view.findViewById(id) == null) break bindViews;
            id = R.id.txtscNo;
            if ((TextView) view.findViewById(id) == null) break bindViews;
            id = R.id.txtsubDiv;
            if ((TextView) view.findViewById(id) == null) break bindViews;

            // The block only gets here if every lookup above succeeded. The root is cast to
            // ScrollView, so the layout's top-level element must be a ScrollView.
            binding = new MeterDetailBinding((ScrollView) view, billingTvAccNo, billingTvAddress,
                    billingTvMeterSNum, billingTvScNo, billingTvSubDiv, billingTvSupplytype, btnSubmit,
                    etAccNum, etAccNumL, etRemarks, layout1, llSearchOther, meterDetailsAvg,
                    meterDetailsCameraCvAvg, meterDetailsEtKvah, meterDetailsEtKw, meterDetailsEtKwh,
                    meterDetailsIv, meterDetailsKvahIv, meterDetailsKwIv, meterDetailsStatus, rbAccNo,
                    rbMobileNo, rbMtrNo, rbName, rbScNo, readingCl, readingLayout, showIcon,
                    tvConsumerName);
            ((NeumorphTextView) layout1.title).setText(getString(R.string.meter_details));
            // These credential values are read once when the view is created and reused in every
            // searchConsumer request. Changes to the stored values show up only after the view is
            // created again.
            readerOfficeId = String.valueOf(SecurePreferences.INSTANCE.getStringSubDiv("selectedSubDivision", ""));
            appServiceKey = String.valueOf(SecurePreferences.INSTANCE.getStringShared("keyValue", ""));
            meterReaderCode = String.valueOf(SecurePreferences.INSTANCE.getStringShared("userCode", ""));
            appUserName = String.valueOf(SecurePreferences.INSTANCE.getStringShared("loginId", ""));
            userImei = String.valueOf(SecurePreferences.INSTANCE.getStringShared("imeiNumber", ""));

            //set adapter for meterstatus spinner
            ArrayAdapter<String> shiftAdapter = new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, meterStatusOptions);
            // The dropdown list is filled from meterStatusOptions. Picking an item goes to
            // ItemClickListener, which is given the fragment.
            shiftAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.meterDetailsStatus.setAdapter(shiftAdapter);

            binding.meterDetailsStatus.setOnItemClickListener(new ItemClickListener(this, 1));

            ApiService apiService = ApiClientFactory.createApiWithInterceptor();
            ApiUrls apiUrls = new ApiUrls(apiService);
            // The view model is scoped to this fragment, and the factory is handed the ApiUrls
            // built from an interceptor-enabled ApiService.
            viewModel = (BillingViewModel) new ViewModelProvider(this, new ViewModelFactory(apiUrls)).get(BillingViewModel.class);

            binding.btnSubmit.setOnClickListener(this);

            // The search field starts empty and its error is cleared, so an error left over from
            // an earlier view does not show. The end icon is set to a search icon, and its click
            // is handled by SearchFormClickListener.
            binding.etAccNum.setText("");

            binding.etAccNumL.setError(null);
            Drawable drawable = requireContext().getDrawable(R.drawable.ic_search);
            binding.etAccNumL.setEndIconDrawable(drawable);

            binding.etAccNum.addTextChangedListener(new SearchTextWatcher(binding.etAccNumL, requireContext()));

            // Location is observed only if permission is already granted, and the observer is tied
            // to the view lifecycle. If permission is only requested here, nothing is observed
            // during this view's life, so latitude and longitude stay at 0.0 and searches send
            // "0.0".
            if(MyPermission.INSTANCE.permissionCheck(requireContext())) {
                LocationLiveData locationData = new LocationLiveData(requireContext());
                locationData.observe(getViewLifecycleOwner(), new ObserverCallback(7, new LocationUpdateCallback(this)));
            } else{
                MyPermission.INSTANCE.permissionRequest(requireContext());
            }

            binding.meterDetailsIv.setOnClickListener(this);
            binding.meterDetailsKwIv.setOnClickListener(this);
            binding.meterDetailsKvahIv.setOnClickListener(this);
            binding.meterDetailsAvg.setOnClickListener(this);
            binding.btnSubmit.setOnClickListener(this);

            // The show icon, the five search-type radio buttons and the end icon all share one
            // listener class. Each gets a different int from 0 to 6 to tell them apart.
            binding.showIcon.setOnClickListener(new SearchFormClickListener(this, 0));
            binding.rbAccNo.setOnClickListener(new SearchFormClickListener(this, 1));
            binding.rbMtrNo.setOnClickListener(new SearchFormClickListener(this, 2));
            binding.rbScNo.setOnClickListener(new SearchFormClickListener(this, 3));
            binding.rbMobileNo.setOnClickListener(new SearchFormClickListener(this, 4));
            binding.rbName.setOnClickListener(new SearchFormClickListener(this, 5));
            binding.etAccNumL.setEndIconOnClickListener(new SearchFormClickListener(this, 6));
            return binding.root;
        }
        // This point is reached only after a break. getResourceName turns the failing ID into its
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The method does nothing if no activity can handle ACTION_IMAGE_CAPTURE, and no file is
     * created in that case. It only sets imageToUpload. It does not touch the per-reading files or
     * the captured flags.
     */
    public final void captureImage(String type) {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (cameraIntent.resolveActivity(requireContext().getPackageManager()) != null) {
                File storageDir;
                String dateFormat = "dd-MM-yyyy";
                // The date pattern "dd-MM-yyyy" loses its dashes below, so the name ends in eight
                // digits, ddMMyyyy.
                final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

                String current_date = sdf.format(new java.util.Date());
                // The name is made of the account number, the capture type, and the formatted date
                // with every "-" removed. Because consumerAccountNo can be empty
                // here, the name may start with "_".
                String imageFileName = consumerAccountNo + "_" + type + "_" + current_date.toString().replace("-", "");
                // The pictures path is built inside the app-specific external files directory,
                // under a SMARTBILLING/MeterReaderImg subfolder.
                storageDir = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES + File.separator + "SMARTBILLING/MeterReaderImg"), "");

                // If the directory is missing and cannot be created, an IOException is thrown. The
                // catch rethrows it unchanged through sneakyThrow, so it reaches the caller as a
                // checked exception that is not declared.
                if (!storageDir.exists()) {
                    if (!storageDir.mkdirs()) {
                        throw new IOException("Failed to create directory");
                    }
                }
                // createTempFile inserts random characters between the prefix and ".jpg", so
                // repeated captures of the same type on the same day do not overwrite each other.
                // For example, account "A1" and type "KWH" give the prefix "A1_KWH_" plus eight
                // date digits.
                imageToUpload = File.createTempFile(imageFileName, ".jpg", storageDir);

                // The authority is the package name plus ".provider", and it must match the
                // FileProvider declared for the app, or getUriForFile throws
                // IllegalArgumentException. Passing this content URI as EXTRA_OUTPUT makes the
                // camera write the full-size photo into imageToUpload.
                Uri photoURI = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", imageToUpload);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, imageCaptureRequestCode, null);

            }
        } catch (Throwable e) {
            // sneakyThrow always throws. The "throw" here only tells the compiler that this path
            // does not complete normally.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so a cancelled or failed capture is ignored and the captured
        // flags stay as they were.
        if (requestCode == imageCaptureRequestCode && resultCode == -1) {
            // Processing runs as a coroutine in the fragment's lifecycleScope. It is cancelled if
            // the fragment's lifecycle is destroyed before it finishes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ProcessCapturedImageKt.processCapturedImage(this, continuation));
        }
    }

    public final boolean validateInputs() {

        Validator.Companion Validator = com.syvoria.upcl.smartbilling.utility.Validator.Companion;

        Boolean result = false;

        // Each nullCheck has to return false for the check to go on. The && chain stops at the
        // first field that fails, and the common toast covers all three common fields.
        if (!Validator.nullCheck(binding.etAccNum, "Please enter account number") &&
                !Validator.nullCheck(binding.meterDetailsStatus, "Please select meter status") &&
                !Validator.nullCheck(binding.etRemarks, "Please enter remarks")) {

                // This reads the status text shown in the dropdown, while onClick branches on the
                // meterStatus field. The two have to agree for the right validation path to run.
                if (binding.meterDetailsStatus.getText().toString().equals("MU")) {
                    //kwh
                    if (!Validator.nullCheck(binding.meterDetailsEtKwh, "Please enter KWH")) {
                        //kw
                        if (!Validator.nullCheck(binding.meterDetailsEtKw, "Please enter KW")) {
                            //kvah
                            if (!Validator.nullCheck(binding.meterDetailsEtKvah, "Please enter KVAH")) {
                               // For "MU", all three readings must pass nullCheck. If one fails,
                               // result stays false and no toast is shown here, so onClick's own
                               // "mandatory details" toast is the one the user sees.
                               result = true;
                            }
                        }
                    }
                }else{
                        // Any status other than "MU" needs no reading fields, so the three common
                        // fields alone decide the result.
                        result = true;
                    }
            } else {
                Toast.makeText(requireContext(), getString(R.string.enter_all_entries), Toast.LENGTH_LONG).show();
            }

        // For example, status "NR" with account number and remarks filled returns true, while "MU"
        // with KW blank returns false.
        return result;

    }

    /**
     * This relies on onClick having checked the captured flags first. The "MU" branch reads the
     * KWH, KW and KVAH files, and the other branch reads the AVG file, so a null file there throws
     * NullPointerException.
     */
    public final void submitMeterDetails(){
        String URL = Constants.INSTANCE.getUploadImageAndDetails();

        String dateFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

        RequestBody imageFile_KWBody, imageFile_KVAHBody, imageFile_KWHBody, imageFile_AVGBody;

        // The upload date uses the same dd-MM-yyyy pattern as the image names, but keeps the
        // dashes.
        String uploadDate = sdf.format(new java.util.Date());
        String subDiv = String.valueOf(SecurePreferences.INSTANCE.getStringSubDiv("selectedSubDivision", ""));
        String userId = String.valueOf(SecurePreferences.INSTANCE.getStringShared("loginId",""));
        String IMEINum = String.valueOf(SecurePreferences.INSTANCE.getStringShared("imeiNumber", ""));

        MultipartBody.Part imageFileBody_KWH = null,  imageFileBody_KW = null, imageFileBody_KVAH = null, imageFileBody_AVG = null;

        // This branches on meterStatus, the same field onClick used to choose which flags to
        // check, so the files read here match the flags checked there.
        if(Objects.equals(meterStatus, "MU")){
            // The part's media type is guessed from the file name extension. The KWH, KW and KVAH
            // images go out as form parts file1, file2 and file3, in that order.
            imageFile_KWHBody= RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(imageToUpload_KWH.getName())), imageToUpload_KWH);
            imageFileBody_KWH = MultipartBody.Part.createFormData("file1", imageToUpload_KWH.getName(), imageFile_KWHBody); //key for 1st image

            imageFile_KWBody= RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(imageToUpload_KW.getName())), imageToUpload_KW);
            imageFileBody_KW = MultipartBody.Part.createFormData("file2", imageToUpload_KW.getName(), imageFile_KWBody); //key for 2nd image

            imageFile_KVAHBody= RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(imageToUpload_KVAH.getName())), imageToUpload_KVAH);
            imageFileBody_KVAH = MultipartBody.Part.createFormData("file3", imageToUpload_KVAH.getName(), imageFile_KVAHBody); //key for 3rd image

            SubmitMeterDetailsAllKt.submitMeterDetailsAll(this, URL, userId, uploadDate, subDiv, IMEINum, imageFileBody_KWH, imageFileBody_KW, imageFileBody_KVAH);

        }else{
            // For a non-"MU" status, the AVG image takes the file1 key.
            imageFile_AVGBody= RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(imageToUpload_AVG.getName())), imageToUpload_AVG);
            imageFileBody_AVG = MultipartBody.Part.createFormData("file1", imageToUpload_AVG.getName(), imageFile_AVGBody); //key for 1st image

            // the 2nd and 3rd image keys are sent empty
            MultipartBody.Part emptyImage2 = MultipartBody.Part.createFormData("file2", "", RequestBody.create(MultipartBody.FORM, ""));
            // Both empty parts use the form media type with an empty body and an empty file name,
            // so the request still carries file2 and file3.
            MultipartBody.Part emptyImage3 = MultipartBody.Part.createFormData("file3", "", RequestBody.create(MultipartBody.FORM, ""));

            SubmitMeterDetailsBlankFieldsKt.submitMeterDetailsBlankFields(this, URL, userId, uploadDate, subDiv, IMEINum, imageFileBody_AVG, emptyImage2, emptyImage3);

        }
    }

    public double longitude, latitude;

    public String readerOfficeId = "", meterReaderCode = "", appUserName ="", appServiceKey = "", userImei = "";


    public String placeholderText = "", consumerAccountNo = "";
    /**
     * Hides the keyboard and shows the reading layout before checking input, so both happen even
     * when the field is empty and no request is sent.
     */
    public final void searchConsumer() {
        HideKeyboard.INSTANCE.hideKeyboard(binding.etAccNumL, requireContext());
        binding.readingLayout.setVisibility(View.VISIBLE);
        // An empty field puts an error on the input layout and returns without showing the loading
        // dialog.
        if (Objects.requireNonNull(binding.etAccNum.getText()).length() == 0) {
            binding.etAccNumL.setError("This field Cannot be empty");
        } else if (binding.etAccNum.getText().length() > 0) {
            // The loading dialog shown here is hidden in the catch block below if setting up the
            // observers fails.
            ProgressDialog.INSTANCE.displayLoading(requireContext(), false, "Loading...");
            HashMap<String, String> consumerDetailsRequest = new HashMap<>();
            // All five search keys start as "", so every request carries the full set of keys. The
            // switch then overwrites only the key named by searchBy.
            consumerDetailsRequest.clear();
            consumerDetailsRequest.put("accountNumber", "");
            consumerDetailsRequest.put("appServiceKey", appServiceKey);
            consumerDetailsRequest.put("meterReaderCode", meterReaderCode);
            consumerDetailsRequest.put("userimei", userImei);
            consumerDetailsRequest.put("scNo", "");
            consumerDetailsRequest.put("mtrNo", "");
            consumerDetailsRequest.put("userName", "");
            consumerDetailsRequest.put("mobileNo", "");
            consumerDetailsRequest.put("appUserName", appUserName);
            consumerDetailsRequest.put("appReleaseId", Constants.INSTANCE.getReleaseId());
            // Location goes out as the double's string form. It is "0.0" until a location update
            // sets the fields.
            consumerDetailsRequest.put("latitude", String.valueOf(latitude));
            consumerDetailsRequest.put("longitude", String.valueOf(longitude));
            consumerDetailsRequest.put("readerOfficeId", readerOfficeId);

            // For example, searchBy "Sc No" with text "12345" sends scNo "12345", and
            // accountNumber, mtrNo, userName and mobileNo stay "".
            switch (searchBy) {
                case "Account No":
                    consumerDetailsRequest.put("accountNumber", String.valueOf(binding.etAccNum.getText()));
                    break;
                case "Sc No":
                    consumerDetailsRequest.put("scNo", String.valueOf(binding.etAccNum.getText()));
                    break;
                case "Name":
                    consumerDetailsRequest.put("userName", String.valueOf(binding.etAccNum.getText()));
                    break;
                case "Meter No":
                    consumerDetailsRequest.put("mtrNo", String.valueOf(binding.etAccNum.getText()));
                    break;
                case "Mobile No":
                    consumerDetailsRequest.put("mobileNo", String.valueOf(binding.etAccNum.getText()));
                    break;
            }
            try {
                // Both observers are tied to the view lifecycle. Each call adds new observers, one
                // to the LiveData returned for this request and one to the shared messageLiveData.
                viewModel.getConsumerDetail(consumerDetailsRequest).observe(getViewLifecycleOwner(), new ObserverCallback(5, new ConsumerDetailCallback(this)));
                viewModel.messageLiveData.observe(getViewLifecycleOwner(), new ObserverCallback(6, new SearchMessageCallback(this)));

            } catch (Exception e) {
                ProgressDialog.INSTANCE.hideLoading();
                e.printStackTrace();
                // The toast shows the exception's toString, which is its class name and message.
                Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * This is static and takes the fragment, so callers outside the instance can show it. It reads
     * fragment.binding, so it must run while the view exists.
     */
    public static void showConfirmDialog(MeterDetailFragment fragment, String title){

        ConfirmDialogBinding dialogBinding = ConfirmDialogBinding.inflate(LayoutInflater.from(fragment.getContext()));
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext()).setView(dialogBinding.root);
        // The dialog cannot be cancelled, so it closes only through its button, which
        // DialogClickListener handles with the dialog and the int 2.
        builder.setCancelable(false);

        // The title shows the current text of the search field, not consumerAccountNo.
        String accNo = " Account No. : "+fragment.binding.etAccNum.getText();

        dialogBinding.title.setText(accNo);
        dialogBinding.message.setText(title);

        AlertDialog dialog = builder.show();

        dialogBinding.button.setOnClickListener(new DialogClickListener(fragment, dialog, 2));
    }

    @Override
    public final void onClick(View v) {
        // v.getId() is boxed so that a null view gives null. A null view then matches no branch
        // and does nothing.
        Integer valueOf = v != null ? v.getId() : null;

        if (valueOf != null && valueOf==R.id.meterDetails_IV) {
            // Only the KWH capture checks for a searched consumer. consumerAccountNo also starts
            // the image file name in captureImage.
            if(consumerAccountNo.length()>0)
            {
                captureImage("KWH");
            }else{
                Toast.makeText(requireContext(), "Please search consumer details first.", Toast.LENGTH_SHORT).show();
            }
        } else if (valueOf != null && valueOf==R.id.meterDetails_KW_IV) {
            captureImage("NEW_KW");
        }else if(valueOf != null && valueOf==R.id.meterDetails_KVAH_IV){
            captureImage("KVAH");
        }else if(valueOf != null && valueOf==R.id.meterDetails_AVG){
            captureImage("AVG");
        }
        else if (valueOf != null && valueOf==R.id.btn_submitDetailsMtrDetails) {

                // Offline, none of the checks below run, and the failed-connection alert is shown.
                if (IsOnlineKt.isOnline(requireContext())) {

                    // The two paths check in opposite orders. For "MU", inputs are validated
                    // before the image flags. Otherwise the AVG flag is checked first, so a
                    // missing image is reported before any missing field.
                    if (Objects.equals(meterStatus, "MU")) {

                        if (validateInputs()) {
                            if (KWHImageCaptured && KWImageCaptured && KVAHImageCaptured) {
                                // The loading dialog is shown just before submitMeterDetails
                                // starts the upload. The blocking flag here is true, while the
                                // search passes false.
                                ProgressDialog.INSTANCE.displayLoading(requireContext(), true, "Processing...");
                                submitMeterDetails();
                            } else {
                                Toast.makeText(requireContext(), "Please click Image.", Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            Toast.makeText(requireContext(), "Please enter all the mandatory details.", Toast.LENGTH_SHORT).show();
                        }

                        } else {

                            if (AVGImageCaptured) {

                                if (validateInputs()) {
                                    ProgressDialog.INSTANCE.displayLoading(requireContext(), true, "Processing...");
                                    submitMeterDetails();
                                }else{
                                    Toast.makeText(requireContext(), "Please enter all the mandatory details.", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(requireContext(), "Please click Image.", Toast.LENGTH_SHORT).show();
                            }
                        }

                } else {
                    NoInternetAlert.INSTANCE.showFailedAlert(requireContext());
                }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view tree while it
        // waits on the back stack. Code that touches binding after this throws
        // NullPointerException.
        binding = null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable is thrown
        // unchanged, whether checked or not. The RuntimeException return type only lets callers
        // write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

}
