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
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import activity.HostActivity;

import app.ui.billprint.DashboardBinding;

import com.google.android.gms.internal.mlkit_common.r_2;
import com.google.android.gms.internal.mlkit_vision_barcode.l6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.o6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.t9_2;
import com.google.gson.Gson;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity;
import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO;
import com.syvoria.upcl.smartbilling.utility.RoomDB;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import contracts.ResultContract;

import java.io.InputStream;
import java.util.List;

import kotlin.collections.l_2;

import kotlinx.coroutines.Dispatchers;

public final class ExportImportBillData extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == this.storagePermissionRequestCode && !(grantResults.length == 0) && grantResults[0] == 0) {
            // Permission granted, perform file operations
            exportEncryptedData();
        } else {
            // Permission denied, show a message
            Toast.makeText(requireContext(), "Storage permission denied", Toast.LENGTH_SHORT).show();
        }
    }


    public DashboardBinding binding;
    public final int storagePermissionRequestCode =101;
    public String loggedInId = "";
    public ActivityResultLauncher filePickerLauncher;

    public final void exportEncryptedData() {
        o6_2.f(androidx.camera.core.d_2.c(this),
                null, null,
                new ExportImportBillData$exportEncryptedData$1(this, null), 3
                );
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_export_bill_data, container, false);
        int viewId = R.id.exportAllDataCV;
        CardView exportAllDataCard = (CardView) t9_2.f(rootView, viewId);
        if (exportAllDataCard != null) {
            viewId = R.id.exportDataCV;
            CardView exportDataCard = (CardView) t9_2.f(rootView, viewId);
            if (exportDataCard != null) {
                viewId = R.id.exportDownloadedDataCV;
                CardView exportDownloadedDataCard = (CardView) t9_2.f(rootView, viewId);
                if (exportDownloadedDataCard != null) {
                    viewId = R.id.header;
                    View headerView = t9_2.f(rootView, viewId);
                    if (headerView != null) {
                        r_2 header = r_2.d(headerView);
                        viewId = R.id.image_downloaded;
                        if ((ImageView) t9_2.f(rootView, viewId) != null) {
                            viewId = R.id.image_export;
                            if ((ImageView) t9_2.f(rootView, viewId) != null) {
                                viewId = R.id.image_export_all;
                                if ((ImageView) t9_2.f(rootView, viewId) != null) {
                                    viewId = R.id.image_export_downall;
                                    if ((ImageView) t9_2.f(rootView, viewId) != null) {
                                        viewId = R.id.image_import;
                                        if ((ImageView) t9_2.f(rootView, viewId) != null) {
                                            viewId = R.id.import_data_CV;
                                            CardView importDataCard = (CardView) t9_2.f(rootView, viewId);
                                            if (importDataCard != null) {
                                                viewId = R.id.import_downloaded_CV;
                                                CardView importDownloadedCard = (CardView) t9_2.f(rootView, viewId);
                                                if (importDownloadedCard != null) {
                                                    viewId = R.id.textView;
                                                    if ((TextView) t9_2.f(rootView, viewId) != null) {
                                                        viewId = R.id.textView24;
                                                        if ((TextView) t9_2.f(rootView, viewId) != null) {
                                                            viewId = R.id.textViewIall;
                                                            if ((TextView) t9_2.f(rootView, viewId) != null) {
                                                                viewId = R.id.textVieweA;
                                                                if ((TextView) t9_2.f(rootView, viewId) != null) {
                                                                    viewId = R.id.textVieweDow;
                                                                    if ((TextView) t9_2.f(rootView, viewId) != null) {
                                                                        Toolbar toolbar;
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
                                                                        this.loggedInId = String.valueOf(SecurePreferences.INSTANCE.getStringShared("loginId", null));
                                                                        currentBinding = this.binding;
                                                                        currentBinding.cardTwo.setOnClickListener(
                                                                                new ExportImportClickListener(this, 1)
                                                                        );
                                                                        currentBinding = this.binding;
                                                                        currentBinding.cardOne.setOnClickListener(
                                                                                new ExportImportClickListener(this, 2)
                                                                        );

                                                                        filePickerLauncher = registerForActivityResult(
                                                                                new ResultContract(2),
                                                                                result -> ExportImportBillData.handleFilePickResult(ExportImportBillData.this, (ActivityResult) result)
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

        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static void handleFilePickResult(ExportImportBillData exportImportBillData, ActivityResult activityResult) {
        Intent intent=null;
        if (activityResult.c ==-1 && (intent=activityResult.e)!=null) {
            Uri uri=intent.getData();
            if (uri!=null){
                if (ImportState.pendingImportType==ImportType.BILLED_CONSUMER) {
                    String.valueOf(ImportState.pendingImportType);
                    HostActivity requireActivity = (HostActivity) exportImportBillData.requireActivity();
                    UploadDataDecryptor uploadDataDecryptor = new UploadDataDecryptor(requireActivity);

                    byte[] encryptedBytes = null;
                    try {
                        InputStream inputStream=requireActivity.getContentResolver().openInputStream(uri);
                        encryptedBytes = new byte[inputStream != null ? inputStream.available() : 0];
                        if (inputStream != null) {
                            inputStream.read(encryptedBytes);
                        }
                        if(inputStream!=null){
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        encryptedBytes = null;
                    }
                    if (encryptedBytes != null) {
                        try {
                            // Decrypt the file content

                            String base64Data = uploadDataDecryptor.decrypt(uploadDataDecryptor.secretKey, encryptedBytes);

                            // Parse JSON data
                            UploadConDetailEntity[] userArray = (UploadConDetailEntity[]) new Gson().b(UploadConDetailEntity[].class, base64Data);

                            // Insert data into the database

                            List<UploadConDetailEntity> userList = l_2.n(userArray);
                            Bill_DAO db_dao = RoomDB.Companion.myroomDb(requireActivity).userDao();
                            o6_2.f(l6_2.b(Dispatchers.b),
                                    null,
                                    null,
                                    new ImportData$insertDataIntoDatabase$1(db_dao, userList, uploadDataDecryptor, null),
                                    3);
                        } catch (Exception e) {
                            Toast.makeText(uploadDataDecryptor.activity, "Something went wrong.Error reading data from file", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Handle file opening error

                        Toast.makeText(uploadDataDecryptor.activity, "Error reading data from file", Toast.LENGTH_SHORT).show();
                    }
                }else if (ImportState.pendingImportType==ImportType.ALL_CONSUMER) {
                    String.valueOf(ImportState.pendingImportType);

                    HostActivity requireActivity = (HostActivity) exportImportBillData.requireActivity();
                    DownloadDataDecryptor downloadDataDecryptor = new DownloadDataDecryptor(requireActivity);

                    byte[] encryptedBytes = null;
                    try {
                        InputStream inputStream=requireActivity.getContentResolver().openInputStream(uri);
                        encryptedBytes = new byte[inputStream != null ? inputStream.available() : 0];
                        if (inputStream != null) {
                            inputStream.read(encryptedBytes);
                        }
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
                            DownloadConDataEntity[] userArray = (DownloadConDataEntity[]) new Gson().b(DownloadConDataEntity[].class, base64Data);

                            // Insert data into the database

                            List<DownloadConDataEntity> userList = l_2.n(userArray);

                            Bill_DAO db_dao = RoomDB.Companion.myroomDb(requireActivity).userDao();
                            o6_2.f(l6_2.b(Dispatchers.b),
                                    null,
                                    null,
                                    new ImportDownloadedData$insertDataIntoDatabase$1(db_dao, userList, downloadDataDecryptor, null),
                                    3);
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
