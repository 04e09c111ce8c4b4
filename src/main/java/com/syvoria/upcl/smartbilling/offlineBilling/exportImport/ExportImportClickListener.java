/*
 * Handles clicks for every button on the export/import screen, picking the action from the index
 * each ExportImportBillData card passes in. Export actions check the write-storage permission and
 * start coroutines on the fragment's lifecycle scope. Import actions record the expected file type
 * in ImportState and open the system document picker through the fragment's launcher. The picker's
 * result is handled in ExportImportBillData.handleFilePickResult.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ExportImportClickListener implements View.OnClickListener {
    // Selects which button of the export/import screen this listener serves
    public final int actionIndex;
    /**
     * The fragment whose activity, context, launcher and lifecycle scope every action uses.
     */
    public final ExportImportBillData fragment;

    public ExportImportClickListener(ExportImportBillData exportImportBillData, int i) {
        this.actionIndex = i;
        this.fragment = exportImportBillData;
    }

    @Override
    public final void onClick(View view) {
        ExportImportBillData exportImportBillData;

        switch (this.actionIndex) {

            case 0:
                exportImportBillData = this.fragment;
                int DEFAULT_INDEX1 = ExportImportBillData.DEFAULT_INDEX;
                // Index 0 passes the click to the activity's back handling.
                exportImportBillData.requireActivity().onBackPressed();
                return;

            case 1:
                exportImportBillData = this.fragment;
                int DEFAULT_INDEX = ExportImportBillData.DEFAULT_INDEX;

                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held,
                // so any other value means write access is missing.
                if (ContextCompat.checkSelfPermission(exportImportBillData.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0)  {
                    // The request uses the fragment's shared request code, so a grant later runs
                    // exportEncryptedData through onRequestPermissionsResult. The
                    // NonUploadedExportOne coroutine below starts at once, without waiting for the
                    // answer.
                    ActivityCompat.requestPermissions(exportImportBillData.requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, exportImportBillData.storagePermissionRequestCode);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(exportImportBillData), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new NonUploadedExportOne(fragment).run(continuation));
                } else {
                    // When the permission is already held, NonUploadedExportTwo runs instead.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(exportImportBillData), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new NonUploadedExportTwo(fragment).run(continuation));
                }

                return;

            case 2:
                exportImportBillData = this.fragment;
                int DEFAULT_INDEX3 = ExportImportBillData.DEFAULT_INDEX;

                if (ContextCompat.checkSelfPermission(exportImportBillData.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    // Follows the same pattern as index 1: AllExportOne runs when the permission
                    // is missing and AllExportTwo when it is held.
                    ActivityCompat.requestPermissions(exportImportBillData.requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, exportImportBillData.storagePermissionRequestCode);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(exportImportBillData), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new AllExportOne(fragment).run(continuation));
                } else {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(exportImportBillData), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new AllExportTwo(fragment).run(continuation));
                }

                return;

            case 3:
                exportImportBillData = this.fragment;
                int DEFAULT_INDEX2 = ExportImportBillData.DEFAULT_INDEX;
                // Must be set before the picker launches, because the result handler reads it to
                // choose UploadDataDecryptor and UploadConDetailEntity rows.
                ImportState.pendingImportType = ImportType.BILLED_CONSUMER;
                // OPEN_DOCUMENT with the OPENABLE category offers only documents that can be
                // opened as a stream, filtered to application/json. The LOCAL_ONLY extra asks for
                // data that is already on the device.
                Intent intent1 = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent1.addCategory("android.intent.category.OPENABLE");
                intent1.setType("application/json");
                intent1.putExtra("android.intent.extra.LOCAL_ONLY", true);
                ActivityResultLauncher e2 = exportImportBillData.filePickerLauncher;
                e2.launch(intent1);
                return;

            case 4:
                exportImportBillData = this.fragment;
                int DEFAULT_INDEX4 = ExportImportBillData.DEFAULT_INDEX;
                // Marks the next picked file as ALL_CONSUMER data, to be read with
                // DownloadDataDecryptor.
                ImportState.pendingImportType = ImportType.ALL_CONSUMER;
                Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent2.addCategory("android.intent.category.OPENABLE");
                intent2.setType("application/json");
                intent2.putExtra("android.intent.extra.LOCAL_ONLY", true);
                ActivityResultLauncher e4 = exportImportBillData.filePickerLauncher;
                e4.launch(intent2);
                return;

            // Index 5 and any unknown index run the encrypted export.
            default:
                exportImportBillData = this.fragment;
                int DEFAULT_INDEX5 = ExportImportBillData.DEFAULT_INDEX;

                // Below API 29 the write permission must be granted first, and the export then
                // starts only from onRequestPermissionsResult after a grant. From API 29 on, the
                // export starts at once without a permission check.
                if (Build.VERSION.SDK_INT < 29) {
                    if (ContextCompat.checkSelfPermission(exportImportBillData.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        ActivityCompat.requestPermissions(exportImportBillData.requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, exportImportBillData.storagePermissionRequestCode);
                    } else {
                        exportImportBillData.exportEncryptedData();
                    }
                } else {
                    exportImportBillData.exportEncryptedData();
                }

                return;
        }
    }
}
