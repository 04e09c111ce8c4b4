/*
 * Lets a field user look up a consumer, fill in a premise and a remark, photograph the site and
 * send the photo as a multipart upload. onCreateView first checks that every layout view is
 * present and builds the binding. It then creates the BillingViewModel, starts location updates
 * when permission is already held and, when online, requests the observation list through LiveData
 * observers. The radio buttons, show icon and end icon get SearchClickListener instances with
 * distinct codes, and searchConsumer sends the entered text under the key chosen by searchBy.
 * Tapping the image starts the camera into a new file, and onActivityResult stamps it and sets
 * photoCaptured. That flag, together with three field checks, gates the upload in onClick.
 */
package com.syvoria.upcl.smartbilling.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.github.ybq.android.spinkit.SpinKitView;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvoria.upcl.smartbilling.R;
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

import app.ui.billprint.AbnormalActivitiesBinding;
import app.network.ApiClientFactory;
import app.network.ApiService;
import viewbinding.HeaderBinding;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphTextView;

/**
 * Fragment that is its own click listener for the submit button and the photo image, with onClick
 * telling the two apart by view id. Its fields are public and hold per-screen state that helper
 * classes read and write through the fragment instance passed to them.
 */
public final class AbnormalActivitiesFragment extends Fragment implements View.OnClickListener {
    /**
     * Set true only after the camera returns RESULT_OK for imageCaptureRequestCode; onClick sends
     * nothing while it is false.
     */
    public boolean photoCaptured;
    /**
     * Sent with every search as text through String.valueOf, so a value that was never assigned
     * goes out as "0.0"; longitude works the same way.
     */
    public double latitude;
    public double longitude;
    /**
     * Camera target file, created in onClick before the camera starts. On submit its name supplies
     * both the multipart file name and the guessed content type, and its contents form the body.
     */
    public File imageToUpload;
    /**
     * Passed to startActivityForResult and matched in onActivityResult, so both places must use
     * this one field.
     */
    public final int imageCaptureRequestCode = 1;
    public AbnormalActivitiesBinding binding;
    /**
     * Chooses which request key in searchConsumer receives the entered text. It must equal one of
     * the five case labels exactly; any other value leaves every search key empty.
     */
    public String searchBy = "Account No";
    public BillingViewModel viewModel;
    /**
     * Cleared in onCreateView just before the observation list is requested, so entries from an
     * earlier view are not kept.
     */
    public final ArrayList<String> observationList = new ArrayList<>();
    /**
     * Filled from SecurePreferences in onCreateView and sent with every search; it stays empty
     * until then, and the next three fields work the same way.
     */
    public String readerOfficeId = "";
    public String meterReaderCode = "";
    public String appUserName = "";
    public String appServiceKey = "";
    public static final int DEFAULT_CODE = 0;
    public String imeiNumber = "";
    public String pendingRemarks = "";
    /**
     * Must be non-empty before the camera can open, and it forms the start of the photo file name.
     */
    public String consumerAccountNo = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the returned root is attached later by the fragment
        // manager. The root is cast to ConstraintLayout for the binding, so the layout's top view
        // must be one.
        View root = inflater.inflate(R.layout.fragment_abnormal_activities, container, false);
        // Every view of the layout must be present; the first missing id is reported below.
        int id = R.id.abnormalActivitiesCamera_CV;
        // Each failed lookup breaks out of this labeled block while id still holds that view's id,
        // and the code after the block turns that id into the exception message.
        lookup:
        {
            // A view that is only tested here proves the layout contains it, while a view kept in
            // a local is passed on to the binding constructor.
            if ((NeumorphCardView) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.abnormalActivities_IV;
            ImageView abnormalActivitiesIV = (ImageView) root.findViewById(id);
            if (abnormalActivitiesIV == null) {
                break lookup;
            }
            id = R.id.account_detail_card;
            if ((NeumorphCardView) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.autv_premise;
            AutoCompleteTextView autvPremise = (AutoCompleteTextView) root.findViewById(id);
            if (autvPremise == null) {
                break lookup;
            }
            id = R.id.billingContentLayout;
            if ((LinearLayout) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.billingTv_accNo;
            TextView billingTvAccNo = (TextView) root.findViewById(id);
            if (billingTvAccNo == null) {
                break lookup;
            }
            id = R.id.billingTv_address;
            TextView billingTvAddress = (TextView) root.findViewById(id);
            if (billingTvAddress == null) {
                break lookup;
            }
            id = R.id.billingTv_meterSNum;
            TextView billingTvMeterSNum = (TextView) root.findViewById(id);
            if (billingTvMeterSNum == null) {
                break lookup;
            }
            id = R.id.billingTv_scNo;
            TextView billingTvScNo = (TextView) root.findViewById(id);
            if (billingTvScNo == null) {
                break lookup;
            }
            id = R.id.billingTv_subDiv;
            TextView billingTvSubDiv = (TextView) root.findViewById(id);
            if (billingTvSubDiv == null) {
                break lookup;
            }
            id = R.id.billingTv_supplytype;
            TextView billingTvSupplytype = (TextView) root.findViewById(id);
            if (billingTvSupplytype == null) {
                break lookup;
            }
            id = R.id.btnLocation;
            if ((ImageView) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.btn_submitDetails;
            NeumorphButton btnSubmitDetails = (NeumorphButton) root.findViewById(id);
            if (btnSubmitDetails == null) {
                break lookup;
            }
            id = R.id.edittext_card;
            if ((NeumorphCardView) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.et_accNum;
            TextInputEditText etAccNum = (TextInputEditText) root.findViewById(id);
            if (etAccNum == null) {
                break lookup;
            }
            id = R.id.et_accNumL;
            TextInputLayout etAccNumL = (TextInputLayout) root.findViewById(id);
            if (etAccNumL == null) {
                break lookup;
            }
            id = R.id.et_remarks;
            TextInputEditText etRemarks = (TextInputEditText) root.findViewById(id);
            if (etRemarks == null) {
                break lookup;
            }
            id = R.id.guideline;
            if ((Guideline) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.guidelineEnd;
            if ((Guideline) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.guidelineStart;
            if ((Guideline) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.guidelineTop;
            if ((Guideline) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.layout1;
            View layout1View = root.findViewById(id);
            if (layout1View == null) {
                break lookup;
            }
            // The included header gets its own binding; its title text is set further down.
            HeaderBinding layout1 = HeaderBinding.bind(layout1View);
            id = R.id.layout3;
            if ((ConstraintLayout) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.ll_row1;
            if ((LinearLayout) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.ll_row2;
            if ((LinearLayout) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.ll_row3;
            if ((LinearLayout) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.ll_row4;
            if ((LinearLayout) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.ll_row5;
            if ((LinearLayout) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.ll_row6;
            if ((LinearLayout) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.ll_rowAccNo;
            if ((LinearLayout) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.ll_search;
            if ((LinearLayout) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.ll_searchOther;
            LinearLayout llSearchOther = (LinearLayout) root.findViewById(id);
            if (llSearchOther == null) {
                break lookup;
            }
            id = R.id.mainCL_observation;
            ConstraintLayout mainCLObservation = (ConstraintLayout) root.findViewById(id);
            if (mainCLObservation == null) {
                break lookup;
            }
            id = R.id.progressBar_observation;
            ProgressBar progressBarObservation = (ProgressBar) root.findViewById(id);
            if (progressBarObservation == null) {
                break lookup;
            }
            id = R.id.rb_accNo;
            MaterialRadioButton rbAccNo = (MaterialRadioButton) root.findViewById(id);
            if (rbAccNo == null) {
                break lookup;
            }
            id = R.id.rb_mobileNo;
            MaterialRadioButton rbMobileNo = (MaterialRadioButton) root.findViewById(id);
            if (rbMobileNo == null) {
                break lookup;
            }
            id = R.id.rb_mtrNo;
            MaterialRadioButton rbMtrNo = (MaterialRadioButton) root.findViewById(id);
            if (rbMtrNo == null) {
                break lookup;
            }
            id = R.id.rb_name;
            MaterialRadioButton rbName = (MaterialRadioButton) root.findViewById(id);
            if (rbName == null) {
                break lookup;
            }
            id = R.id.rb_ScNo;
            MaterialRadioButton rbScNo = (MaterialRadioButton) root.findViewById(id);
            if (rbScNo == null) {
                break lookup;
            }
            id = R.id.show_icon;
            ImageView showIcon = (ImageView) root.findViewById(id);
            if (showIcon == null) {
                break lookup;
            }
            id = R.id.spin_kit;
            if ((SpinKitView) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.spin_kit_bill;
            if ((SpinKitView) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.textField_remarks;
            if ((TextInputLayout) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.textIL_premise;
            if ((TextInputLayout) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.textView_searchBy;
            if ((TextView) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.tv_consumerName;
            TextView tvConsumerName = (TextView) root.findViewById(id);
            if (tvConsumerName == null) {
                break lookup;
            }
            id = R.id.txtAccNo;
            if ((TextView) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.txtAddress;
            if ((TextView) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.txtSupplyType;
            if ((TextView) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.txtconsumername;
            if ((TextView) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.txtmeterSnum;
            if ((TextView) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.txtscNo;
            if ((TextView) root.findViewById(id) == null) {
                break lookup;
            }
            id = R.id.txtsubDiv;
            if ((TextView) root.findViewById(id) == null) {
                break lookup;
            }
            // Arguments are matched by position, so their order must follow the
            // AbnormalActivitiesBinding constructor; swapping two views of the same type would
            // still compile.
            binding = new AbnormalActivitiesBinding((ConstraintLayout) root, abnormalActivitiesIV,
                    autvPremise, billingTvAccNo, billingTvAddress, billingTvMeterSNum, billingTvScNo,
                    billingTvSubDiv, billingTvSupplytype, btnSubmitDetails, etAccNum, etAccNumL,
                    etRemarks, layout1, llSearchOther, mainCLObservation, progressBarObservation,
                    rbAccNo, rbMobileNo, rbMtrNo, rbName, rbScNo, showIcon, tvConsumerName);

            // The factory wraps an ApiService in ApiUrls. ViewModelProvider(this, ...) scopes the
            // view model to this fragment and calls the factory only when no instance exists yet.
            ApiService apiService = ApiClientFactory.createApiWithInterceptor();
            ApiUrls retrofitService = new ApiUrls(apiService);
            viewModel = (BillingViewModel) new ViewModelProvider(this, new com.billing.billingapp.Network.ViewModelFactory(retrofitService)).get(BillingViewModel.class);

            AbnormalActivitiesBinding abnormalActivitiesBinding = binding;
            // Submit clicks reach onClick, which matches them on btn_submitDetails.
            abnormalActivitiesBinding.btnSubmitDetails.setOnClickListener(this);

            // Location updates start only when permission is already held. When a permission
            // request is made instead, this call attaches no observer, and latitude and longitude
            // keep their current values.
            if (MyPermission.INSTANCE.permissionCheck(requireContext())) {
                new LocationLiveData(requireContext()).observe(getViewLifecycleOwner(), new ObserverCallback(4, new LocationUpdateHandler(this)));
            } else {
                MyPermission.INSTANCE.permissionRequest(requireContext());
            }

            AbnormalActivitiesBinding abnormalActivitiesBinding1 = binding;
            ((NeumorphTextView) abnormalActivitiesBinding1.layout1.title).setText(getString(R.string.meter_observation));

            SecurePreferences securePreferences = SecurePreferences.INSTANCE;
            // Each preference read falls back to an empty string, and String.valueOf yields a
            // plain String for the request map in searchConsumer.
            readerOfficeId = String.valueOf(securePreferences.getStringSubDiv("selectedSubDivision", ""));
            appServiceKey = String.valueOf(securePreferences.getStringShared("keyValue", ""));
            meterReaderCode = String.valueOf(securePreferences.getStringShared("userCode", ""));
            appUserName = String.valueOf(securePreferences.getStringShared("loginId", ""));
            imeiNumber = String.valueOf(securePreferences.getStringShared("imeiNumber", ""));

            AbnormalActivitiesBinding abnormalActivitiesBinding2 = binding;
            // A TextInputLayout holds one end-icon listener, so this one is replaced by the later
            // call that passes code 6.
            abnormalActivitiesBinding2.etAccNumL.setEndIconOnClickListener(new SearchClickListener(this, 7));

            // The observers are tied to getViewLifecycleOwner, so they stop when the view is
            // destroyed. The progress bar is shown here, and nothing in this method hides it again
            // on the online path.
            if (IsOnlineKt.isOnline(requireContext())) {
                observationList.clear();

                AbnormalActivitiesBinding abnormalActivitiesBinding3 = binding;
                abnormalActivitiesBinding3.progressBarObservation.setVisibility(View.VISIBLE);

                viewModel.getObservationList().observe(getViewLifecycleOwner(), new ObserverCallback(2, new ObservationListLoaded(this)));
                viewModel.messageLiveData.observe(getViewLifecycleOwner(), new ObserverCallback(3, new ObservationListError(this)));
            } else {
                // Offline: the progress bar is hidden, an alert is shown, no list is requested,
                // and observationList keeps its contents.
                AbnormalActivitiesBinding abnormalActivitiesBinding5 = binding;
                abnormalActivitiesBinding5.progressBarObservation.setVisibility(View.GONE);
                NoInternetAlert.INSTANCE.showFailedAlert(requireContext());
            }

            AbnormalActivitiesBinding abnormalActivitiesBinding6 = binding;
            // The search starts with an empty field, no error message and the search drawable as
            // its end icon.
            abnormalActivitiesBinding6.etAccNum.setText("");

            AbnormalActivitiesBinding abnormalActivitiesBinding7 = binding;
            abnormalActivitiesBinding7.etAccNumL.setError(null);

            AbnormalActivitiesBinding abnormalActivitiesBinding8 = binding;
            abnormalActivitiesBinding8.etAccNumL.setEndIconDrawable(requireContext().getDrawable(R.drawable.ic_search));

            AbnormalActivitiesBinding abnormalActivitiesBinding9 = binding;
            abnormalActivitiesBinding9.etAccNum.addTextChangedListener(new SearchTextWatcher(abnormalActivitiesBinding9.etAccNumL, requireContext()));

            AbnormalActivitiesBinding abnormalActivitiesBinding10 = binding;
            // The show icon and the five radio buttons share SearchClickListener and are told
            // apart only by the integer passed with this fragment.
            abnormalActivitiesBinding10.showIcon.setOnClickListener(new SearchClickListener(this, 0));

            AbnormalActivitiesBinding abnormalActivitiesBinding11 = binding;
            abnormalActivitiesBinding11.rbAccNo.setOnClickListener(new SearchClickListener(this, 1));

            AbnormalActivitiesBinding abnormalActivitiesBinding12 = binding;
            abnormalActivitiesBinding12.rbMtrNo.setOnClickListener(new SearchClickListener(this, 2));

            AbnormalActivitiesBinding abnormalActivitiesBinding13 = binding;
            abnormalActivitiesBinding13.rbScNo.setOnClickListener(new SearchClickListener(this, 3));

            AbnormalActivitiesBinding abnormalActivitiesBinding14 = binding;
            abnormalActivitiesBinding14.rbMobileNo.setOnClickListener(new SearchClickListener(this, 4));

            AbnormalActivitiesBinding abnormalActivitiesBinding15 = binding;
            abnormalActivitiesBinding15.rbName.setOnClickListener(new SearchClickListener(this, 5));

            AbnormalActivitiesBinding abnormalActivitiesBinding16 = binding;
            abnormalActivitiesBinding16.etAccNumL.setEndIconOnClickListener(new SearchClickListener(this, 6));

            AbnormalActivitiesBinding abnormalActivitiesBinding17 = binding;
            // Taps on the photo image go to the abnormalActivities_IV branch of onClick.
            abnormalActivitiesBinding17.abnormalActivitiesIV.setOnClickListener(this);

            AbnormalActivitiesBinding abnormalActivitiesBinding18 = binding;
            return abnormalActivitiesBinding18.rootView;
        }
        // Reached only through a break, with id naming the first view that was not found.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled or failed capture, or any other request code,
        // leaves photoCaptured as it was.
        if (requestCode == imageCaptureRequestCode && resultCode == -1) {
            // Stamping runs before the flag is set, so if stampImage throws, photoCaptured is not
            // set by this call.
            ImageStampKt.stampImage(this);
            photoCaptured = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references after the view hierarchy is destroyed; the next
        // onCreateView assigns a new binding.
        binding = null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        try {
            // The id is boxed so that a null view gives null, which matches neither branch.
            Integer valueOf = v != null ? v.getId() : null;
            if (valueOf != null && valueOf.intValue() == R.id.btn_submitDetails) {
                // Connectivity is checked before any field, and offline taps only show the alert.
                if (IsOnlineKt.isOnline(requireContext())) {
                    // The checks run in order: account field, premise, then remarks. The first one
                    // that nullCheck reports true shows a single long toast (duration 1 is
                    // LENGTH_LONG) and skips the rest, leaving fieldsValid false.
                    boolean fieldsValid = false;

                    Validator.Companion companion = Validator.Companion;
                    AbnormalActivitiesBinding abnormalActivitiesBinding = binding;
                    TextInputEditText editTextNullCheck = abnormalActivitiesBinding.etAccNum;
                    if (companion.nullCheck(editTextNullCheck, "Please select premise")) {
                        Toast.makeText(requireContext(), getString(R.string.enter_all_entries), 1).show();
                    } else {
                        AbnormalActivitiesBinding abnormalActivitiesBinding2 = binding;
                        AutoCompleteTextView editTextNullCheck1 = abnormalActivitiesBinding2.autvPremise;
                        if (companion.nullCheck(editTextNullCheck1, "Please select premise")) {
                            Toast.makeText(requireContext(), getString(R.string.enter_all_entries), 1).show();
                        } else {
                            AbnormalActivitiesBinding abnormalActivitiesBinding3 = binding;
                            TextInputEditText editTextNullCheck2 = abnormalActivitiesBinding3.etRemarks;
                            if (companion.nullCheck(editTextNullCheck2, "Please enter remark")) {
                                Toast.makeText(requireContext(), getString(R.string.enter_all_entries), 1).show();
                            } else {
                                fieldsValid = true;
                            }
                        }
                    }
                    // Both conditions must hold; with valid fields but no photo, nothing is sent
                    // and no message appears.
                    if (fieldsValid && photoCaptured) {
                        ProgressDialog.INSTANCE.displayLoading(requireContext(), false, "Processing...");
                        String saveObservationUrl = Constants.INSTANCE.getSaveObservation();
                        try {
                            // The content type is guessed from the file name, so a ".jpg" temp
                            // file gives "image/jpeg", and the whole file becomes the body.
                            RequestBody requestBody = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(imageToUpload.getName())), imageToUpload);
                            // The photo is sent under the form field "file" with the temp file's
                            // own name.
                            MultipartBody.Part multipart = MultipartBody.Part.createFormData("file", imageToUpload.getName(), requestBody);

                            SaveObservationKt.sendObservation(this, saveObservationUrl, multipart);
                        } catch (Exception e) {
                            ProgressDialog.INSTANCE.hideLoading();
                            e.toString();
                            Toast.makeText(requireContext(), e.toString(), 1).show();
                        }
                    }
                } else {
                    NoInternetAlert.INSTANCE.showFailedAlert(requireContext());
                }
            } else if (valueOf != null && valueOf.intValue() == R.id.abnormalActivities_IV) {
                // A consumer must be known first because its account number starts the file name.
                if (consumerAccountNo.length() > 0) {
                    // This action is MediaStore.ACTION_IMAGE_CAPTURE. When resolveActivity finds
                    // no camera app, the tap does nothing.
                    Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    if (takePictureIntent.resolveActivity(requireContext().getPackageManager()) != null) {
                        // This date pattern uses the default locale; only the date, not the time,
                        // goes into the file name.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String currentDateAndTime = simpleDateFormat.format(new Date());
                        Date time = Calendar.getInstance().getTime();
                        new SimpleDateFormat("h:mm a", Locale.US).format(time);
                        StringBuilder sb = new StringBuilder();
                        sb.append(consumerAccountNo);
                        sb.append("_");
                        // Removing the hyphens turns dd-MM-yyyy into eight digits, so account
                        // "12345" gives the prefix "12345_" followed by those digits. That is
                        // always at least the three characters createTempFile requires.
                        String replace$default = currentDateAndTime.toString().replace("-", "");
                        sb.append(replace$default);
                        String sb2 = sb.toString();
                        // The subfolder SMARTBILLING/Observation sits under Pictures in the
                        // app-specific external files directory.
                        String str = Environment.DIRECTORY_PICTURES + File.separator + "SMARTBILLING/Observation";
                        File storageDir = new File(requireContext().getExternalFilesDir(str), "");

                        // A directory that cannot be created raises IOException, which the outer
                        // catch rethrows unchanged.
                        if (!storageDir.exists() && !storageDir.mkdirs()) {
                            throw new IOException("Failed to create directory");
                        }
                        // createTempFile puts a random number between the prefix and ".jpg", so
                        // repeated captures for the same account on the same day get distinct
                        // files.
                        File createTempFile = File.createTempFile(sb2, ".jpg", storageDir);
                        imageToUpload = createTempFile;
                        imageToUpload.getAbsolutePath();
                        // The authority is the package name plus ".provider". FileProvider throws
                        // IllegalArgumentException unless a provider with that authority has a
                        // path covering this directory.
                        Uri photoURI = FileProvider.getUriForFile(
                                requireContext(), requireContext().getPackageName() + ".provider",
                                imageToUpload
                        );
                        // "output" is MediaStore.EXTRA_OUTPUT, so the camera writes the full image
                        // to this URI instead of returning a thumbnail.
                        takePictureIntent.putExtra("output", photoURI);
                        startActivityForResult(takePictureIntent, imageCaptureRequestCode, null);

                    }
                } else {
                    Toast.makeText(requireContext(), "Please search consumer details first.", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Throwable thrown) {
            // The catch also covers checked exceptions such as IOException from createTempFile.
            // sneakyThrow rethrows the same object unwrapped, so onClick needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clears the premise, the remark and the consumer detail views. It leaves the search text,
     * consumerAccountNo, photoCaptured and imageToUpload unchanged.
     */
    public final void clearFields() {
        AbnormalActivitiesBinding abnormalActivitiesBinding = binding;
        abnormalActivitiesBinding.autvPremise.setText("");

        AbnormalActivitiesBinding abnormalActivitiesBinding2 = binding;
        abnormalActivitiesBinding2.etRemarks.setText("");

        AbnormalActivitiesBinding abnormalActivitiesBinding3 = binding;
        abnormalActivitiesBinding3.tvConsumerName.setText("");

        AbnormalActivitiesBinding abnormalActivitiesBinding4 = binding;
        abnormalActivitiesBinding4.billingTvAddress.setText("");

        AbnormalActivitiesBinding abnormalActivitiesBinding5 = binding;
        abnormalActivitiesBinding5.billingTvSupplytype.setText("");

        AbnormalActivitiesBinding abnormalActivitiesBinding6 = binding;
        abnormalActivitiesBinding6.billingTvMeterSNum.setText("");

        AbnormalActivitiesBinding abnormalActivitiesBinding7 = binding;
        abnormalActivitiesBinding7.billingTvScNo.setText("");

        AbnormalActivitiesBinding abnormalActivitiesBinding8 = binding;
        abnormalActivitiesBinding8.billingTvSubDiv.setText("");

        AbnormalActivitiesBinding abnormalActivitiesBinding9 = binding;
        abnormalActivitiesBinding9.billingTvAccNo.setText("");
    }

    public final void searchConsumer() {
        HideKeyboard hideKeyboard = HideKeyboard.INSTANCE;
        AbnormalActivitiesBinding abnormalActivitiesBinding = binding;
        TextInputLayout textInputLayout = abnormalActivitiesBinding.etAccNumL;
        // The keyboard is hidden before validation, so it closes even when the field turns out to
        // be empty.
        hideKeyboard.hideKeyboard(textInputLayout, requireContext());

        AbnormalActivitiesBinding abnormalActivitiesBinding2 = binding;
        CharSequence enteredText = abnormalActivitiesBinding2.etAccNum.getText();
        // This is true only when the text exists and has length zero; only that case sets the
        // field error.
        boolean isEmpty = enteredText != null && enteredText.length() == 0;
        if (isEmpty) {
            AbnormalActivitiesBinding abnormalActivitiesBinding3 = binding;
            abnormalActivitiesBinding3.etAccNumL.setError("This field Cannot be empty");
        } else {
            AbnormalActivitiesBinding abnormalActivitiesBinding4 = binding;
            CharSequence text = abnormalActivitiesBinding4.etAccNum.getText();
            Integer valueOf = text != null ? Integer.valueOf(text.length()) : null;
            if (valueOf.intValue() > 0) {
                // The loading dialog is hidden in this method only if attaching the observers
                // throws.
                ProgressDialog.INSTANCE.displayLoading(requireContext(), false, "Loading...");
                HashMap map = new HashMap();
                map.clear();
                // All thirteen keys are put first, so every request carries the same key set; the
                // switch below then overwrites just one search key.
                map.put("accountNumber", "");
                map.put("appServiceKey", appServiceKey);
                map.put("meterReaderCode", meterReaderCode);
                map.put("userimei", imeiNumber);
                map.put("scNo", "");
                map.put("mtrNo", "");
                map.put("userName", "");
                map.put("mobileNo", "");
                map.put("appUserName", appUserName);
                map.put("appReleaseId", Constants.INSTANCE.getReleaseId());
                map.put("latitude", String.valueOf(latitude));
                map.put("longitude", String.valueOf(longitude));
                map.put("readerOfficeId", readerOfficeId);
                // Put the entered text under the key of the chosen search type.
                switch (searchBy) {
                    case "Account No": {
                        AbnormalActivitiesBinding abnormalActivitiesBinding5 = binding;
                        map.put("accountNumber", String.valueOf(abnormalActivitiesBinding5.etAccNum.getText()));
                        break;
                    }
                    // For example, searchBy "Meter No" with text "M42" sends mtrNo "M42", while
                    // accountNumber, scNo, userName and mobileNo stay empty.
                    case "Meter No": {
                        AbnormalActivitiesBinding abnormalActivitiesBinding6 = binding;
                        map.put("mtrNo", String.valueOf(abnormalActivitiesBinding6.etAccNum.getText()));
                        break;
                    }
                    case "Sc No": {
                        AbnormalActivitiesBinding abnormalActivitiesBinding7 = binding;
                        map.put("scNo", String.valueOf(abnormalActivitiesBinding7.etAccNum.getText()));
                        break;
                    }
                    case "Name": {
                        AbnormalActivitiesBinding abnormalActivitiesBinding8 = binding;
                        map.put("userName", String.valueOf(abnormalActivitiesBinding8.etAccNum.getText()));
                        break;
                    }
                    case "Mobile No": {
                        AbnormalActivitiesBinding abnormalActivitiesBinding9 = binding;
                        map.put("mobileNo", String.valueOf(abnormalActivitiesBinding9.etAccNum.getText()));
                        break;
                    }
                    // With an unrecognized searchBy, all five search keys are sent empty.
                    default:
                        break;
                }
                try {
                    // Each call attaches a new result observer and a new message observer to the
                    // view lifecycle owner, both wrapping this fragment.
                    viewModel.getConsumerDetail(map).observe(getViewLifecycleOwner(), new ObserverCallback(0, new UserSearchResult(this)));
                    viewModel.messageLiveData.observe(getViewLifecycleOwner(), new ObserverCallback(1, new UserSearchError(this)));
                } catch (Exception e) {
                    ProgressDialog.INSTANCE.hideLoading();
                    e.printStackTrace();
                    Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_SHORT).show();
                    e.getMessage();
                }
            }
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable propagates as
        // is. The RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
