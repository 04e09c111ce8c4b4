/*
 * Shows the screen for exporting and importing offline billing data and performs the import
 * itself. onCreateView checks that each expected view exists and builds the binding. It gives each
 * card an ExportImportClickListener whose index picks the action, and it registers
 * filePickerLauncher. When the document picker returns, handleFilePickResult reads the chosen file
 * and decrypts it with the decryptor that ImportState.pendingImportType selects. It then parses
 * the JSON rows with Gson and hands them to a database insert. Answers to storage permission
 * requests come back through onRequestPermissionsResult, which starts the encrypted export when
 * the permission is granted.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.billprint.DashboardBinding;

import com.google.android.gms.internal.mlkit_common.r_2;
import com.google.gson.Gson;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity;
import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO;
import com.syvoria.upcl.smartbilling.utility.RoomDB;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import android.os.Bundle;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ExportImportBillData extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The export starts only for request code 101 with a non-empty result array whose first
        // entry is 0, which is PackageManager.PERMISSION_GRANTED. An empty array, a denial or any
        // other request code shows the denial toast instead. Android delivers an empty array when
        // the permission dialog is interrupted.
        if (requestCode == this.storagePermissionRequestCode && !(grantResults.length == 0) && grantResults[0] == 0) {
            // Permission granted, perform file operations
            exportEncryptedData();
        } else {
            // Permission denied, show a message
            Toast.makeText(requireContext(), "Storage permission denied", Toast.LENGTH_SHORT).show();
        }
    }


    public DashboardBinding binding;
    /**
     * Every storage permission request made from ExportImportClickListener uses this code, so any
     * grant ends up in the same export path in onRequestPermissionsResult.
     */
    public final int storagePermissionRequestCode =101;
    public String loggedInId = "";
    /**
     * Assigned in onCreateView, so the picker can only be launched once the view has been created.
     */
    public ActivityResultLauncher filePickerLauncher;

    public final void exportEncryptedData() {
        // ExportImportBillDataExportEncryptedData runs on the fragment's lifecycle scope, so the
        // coroutine is cancelled when the fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ExportImportBillDataExportEncryptedData(this).run(continuation)
                );
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        View rootView = inflater.inflate(R.layout.fragment_export_bill_data, container, false);
        // Each required view is looked up in turn, and viewId is updated before every lookup. If a
        // lookup returns null, the nested ifs fall through to the throw below with viewId still
        // naming the missing view.
        int viewId = R.id.exportAllDataCV;
        CardView exportAllDataCard = (CardView) rootView.findViewById(viewId);
        if (exportAllDataCard != null) {
            viewId = R.id.exportDataCV;
            CardView exportDataCard = (CardView) rootView.findViewById(viewId);
            if (exportDataCard != null) {
                viewId = R.id.exportDownloadedDataCV;
                CardView exportDownloadedDataCard = (CardView) rootView.findViewById(viewId);
                if (exportDownloadedDataCard != null) {
                    viewId = R.id.header;
                    View headerView = rootView.findViewById(viewId);
                    if (headerView != null) {
                        r_2 header = r_2.d(headerView);
                        viewId = R.id.image_downloaded;
                        if ((ImageView) rootView.findViewById(viewId) != null) {
                            viewId = R.id.image_export;
                            if ((ImageView) rootView.findViewById(viewId) != null) {
                                viewId = R.id.image_export_all;
                                if ((ImageView) rootView.findViewById(viewId) != null) {
                                    viewId = R.id.image_export_downall;
                                    if ((ImageView) rootView.findViewById(viewId) != null) {
                                        viewId = R.id.image_import;
                                        if ((ImageView) rootView.findViewById(viewId) != null) {
                                            viewId = R.id.import_data_CV;
                                            CardView importDataCard = (CardView) rootView.findViewById(viewId);
                                            if (importDataCard != null) {
                                                viewId = R.id.import_downloaded_CV;
                                                CardView importDownloadedCard = (CardView) rootView.findViewById(viewId);
                                                if (importDownloadedCard != null) {
                                                    viewId = R.id.textView;
                                                    if ((TextView) rootView.findViewById(viewId) != null) {
                                                        viewId = R.id.textView24;
                                                        if ((TextView) rootView.findViewById(viewId) != null) {
                                                            viewId = R.id.textViewIall;
                                                            if ((TextView) rootView.findViewById(viewId) != null) {
                                                                viewId = R.id.textVieweA;
                                                                if ((TextView) rootView.findViewById(viewId) != null) {
                                                                    viewId = R.id.textVieweDow;
                                                                    if ((TextView) rootView.findViewById(viewId) != null) {
                                                                        Toolbar toolbar;
                                                                        // The binding keeps the root layout, the five cards
                                                                        // and the wrapped header. The cast requires the
                                                                        // layout's root element to be a ConstraintLayout.
                                                                        this.binding = new DashboardBinding(
                                                                                (ConstraintLayout) rootView, exportAllDataCard, exportDataCard, exportDownloadedDataCard, header,
                                                                                importDataCard, importDownloadedCard
                                                                        );
                                                                        toolbar = (Toolbar) header.v;
                                                                        toolbar.setNavigationIcon(R.drawable.ic_back);
                                                                        DashboardBinding currentBinding = this.binding;
                                                                        ((TextView) currentBinding.actionView.u).setText(this.getString(R.string.download_non_uploaded_bill_data));
                                                                        currentBinding = this.binding;
                                                                        ((TextView) currentBinding.actionView.u).setTextSize(18.0F);
                                                                        currentBinding = this.binding;
                                                                        ((Toolbar) currentBinding.actionView.v).setNavigationOnClickListener(
                                                                                new ExportImportClickListener(this, 0)
                                                                        );
                                                                        // If the stored value is null, String.valueOf turns
                                                                        // it into the four-letter text "null", so loggedInId
                                                                        // is never null after this line.
                                                                        this.loggedInId = String.valueOf(SecurePreferences.INSTANCE.getStringShared("loginId", null));
                                                                        currentBinding = this.binding;
                                                                        // Each index selects a case in
                                                                        // ExportImportClickListener.onClick. Indexes 1 and 2
                                                                        // start the two exports that check the write
                                                                        // permission, 3 and 4 open the picker for the two
                                                                        // import types, and 5 runs the encrypted export.
                                                                        currentBinding.cardTwo.setOnClickListener(
                                                                                new ExportImportClickListener(this, 1)
                                                                        );
                                                                        currentBinding = this.binding;
                                                                        currentBinding.cardOne.setOnClickListener(
                                                                                new ExportImportClickListener(this, 2)
                                                                        );

                                                                        // Registering here happens before the fragment is
                                                                        // started, as the Activity Result API requires;
                                                                        // registering after onStart throws
                                                                        // IllegalStateException. Each new view creation
                                                                        // registers a fresh launcher and replaces the field.
                                                                        filePickerLauncher = registerForActivityResult(
                                                                                new ActivityResultContracts.StartActivityForResult(),
                                                                                result -> ExportImportBillData.handleFilePickResult(ExportImportBillData.this, result)
                                                                        );


                                                                        currentBinding = this.binding;
                                                                        currentBinding.cardFour.setOnClickListener(
                                                                                new ExportImportClickListener(this, 3)
                                                                        );
                                                                        currentBinding = this.binding;
                                                                        currentBinding.cardFive.setOnClickListener(
                                                                                new ExportImportClickListener(this, 4)
                                                                        );
                                                                        currentBinding = this.binding;
                                                                        currentBinding.cardThree.setOnClickListener(
                                                                                new ExportImportClickListener(this, 5)
                                                                        );
                                                                        currentBinding = this.binding;
                                                                        return currentBinding.rootLayout;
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

        // Reached only when a lookup returned null. getResourceName returns "package:id/name", so
        // a missing image_export gives "Missing required view with ID: " followed by the app
        // package and ":id/image_export".
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called from the launcher callback with the fragment and the picker result. It goes on only
     * for result code -1 (Activity.RESULT_OK) with a data Intent and a Uri; a cancelled pick
     * returns without any message. ImportState.pendingImportType, set by the click listener just
     * before launching, chooses the branch, and if it is null neither branch runs.
     */
    public static void handleFilePickResult(ExportImportBillData exportImportBillData, ActivityResult activityResult) {
        Intent intent=null;
        if (activityResult.getResultCode() ==-1 && (intent=activityResult.getData())!=null) {
            Uri uri=intent.getData();
            if (uri!=null){
                if (ImportState.pendingImportType==ImportType.BILLED_CONSUMER) {
                    String.valueOf(ImportState.pendingImportType);
                    FragmentActivity requireActivity = exportImportBillData.requireActivity();
                    // The decryptor brings the password from Constants and the activity that the
                    // toasts below are shown on.
                    UploadDataDecryptor uploadDataDecryptor = new UploadDataDecryptor(requireActivity);

                    byte[] encryptedBytes = null;
                    try {
                        // The ContentResolver opens the document Uri that the picker returned. A
                        // null stream gives an empty array, which then fails inside decrypt and
                        // leads to the "Something went wrong" toast.
                        InputStream inputStream=requireActivity.getContentResolver().openInputStream(uri);
                        encryptedBytes = inputStream != null ? ByteStreamsKt.readBytes(inputStream) : new byte[0];
                        if(inputStream!=null){
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        // Any failure while opening or reading clears the bytes, so the else
                        // branch shows the read-error toast.
                        encryptedBytes = null;
                    }
                    if (encryptedBytes != null) {
                        try {
                            // Decrypt the file content

                            String base64Data = uploadDataDecryptor.decrypt(uploadDataDecryptor.secretKey, encryptedBytes);

                            // Parse JSON data
                            UploadConDetailEntity[] userArray = (UploadConDetailEntity[]) new Gson().fromJson(base64Data, UploadConDetailEntity[].class);

                            // Insert data into the database

                            List<UploadConDetailEntity> userList = Arrays.asList(userArray);
                            Bill_DAO db_dao = RoomDB.Companion.myroomDb(requireActivity).userDao();
                            // The insert runs on Dispatchers.IO in a new scope that is not tied to
                            // the fragment, so it can go on after the screen closes. Exceptions
                            // thrown inside the coroutine happen after this try block has finished
                            // and are not caught by it.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                                    EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT,
                                    (scope, continuation) -> new InsertDataIntoDatabase(db_dao, userList, uploadDataDecryptor.activity).run(continuation));
                        } catch (Exception e) {
                            // Parse errors, decryption errors and errors from launching the insert
                            // all end here with the same toast.
                            Toast.makeText(uploadDataDecryptor.activity, "Something went wrong.Error reading data from file", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Handle file opening error

                        Toast.makeText(uploadDataDecryptor.activity, "Error reading data from file", Toast.LENGTH_SHORT).show();
                    }
                }else if (ImportState.pendingImportType==ImportType.ALL_CONSUMER) {
                    String.valueOf(ImportState.pendingImportType);

                    FragmentActivity requireActivity = exportImportBillData.requireActivity();
                    // Follows the same read, decrypt and parse steps as the billed branch, using
                    // DownloadDataDecryptor and DownloadConDataEntity rows.
                    DownloadDataDecryptor downloadDataDecryptor = new DownloadDataDecryptor(requireActivity);

                    byte[] encryptedBytes = null;
                    try {
                        InputStream inputStream=requireActivity.getContentResolver().openInputStream(uri);
                        encryptedBytes = inputStream != null ? ByteStreamsKt.readBytes(inputStream) : new byte[0];
                        if(inputStream!=null){
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        encryptedBytes = null;
                    }
                    if (encryptedBytes != null) {
                        try {
                            // Decrypt the file content

                            String base64Data = downloadDataDecryptor.decrypt(downloadDataDecryptor.secretKey, encryptedBytes);

                            // Parse JSON data
                            DownloadConDataEntity[] userArray = (DownloadConDataEntity[]) new Gson().fromJson(base64Data, DownloadConDataEntity[].class);

                            // Insert data into the database

                            List<DownloadConDataEntity> userList = Arrays.asList(userArray);

                            Bill_DAO db_dao = RoomDB.Companion.myroomDb(requireActivity).userDao();
                            // Unlike the billed branch, this insert is called directly on the main
                            // thread, which delivers activity results. Any exception it throws
                            // therefore reaches the catch below.
                            new ImportDownloadedData(downloadDataDecryptor.activity).insertDataIntoDatabase(db_dao, userList);
                        } catch (Exception e) {
                            Toast.makeText(downloadDataDecryptor.activity, "Something went wrong.Error reading data from file", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Handle file opening error

                        Toast.makeText(downloadDataDecryptor.activity, "Error reading data from file", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }
    }
}
