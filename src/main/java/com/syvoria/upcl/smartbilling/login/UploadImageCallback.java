/*
 * Handles the server reply to an image upload made from the login screen. Retrofit calls
 * onResponse or onFailure, and both hide the shared progress loader first. A successful HTTP reply
 * whose status is "Success", or whose status is "ERROR" with a message saying the document already
 * exists, goes through showDateResponseToast. That method records today's date, deletes the
 * uploaded file, opens Welcome and closes the dialog. Every other outcome only shows a toast and
 * leaves the file and the dialog as they are.
 */
package com.syvoria.upcl.smartbilling.login;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.syvoria.upcl.smartbilling.Welcome;
import com.syvoria.upcl.smartbilling.model.login.UploadMrImageModel;
import com.syvoria.upcl.smartbilling.utility.ProgressDialog;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the image upload started from the login screen.
 */
public final class UploadImageCallback implements Callback<UploadMrImageModel> {

    /**
     * The activity is the Context for the toasts and for starting Welcome.
     */
    public final LoginActivity activity;
    /**
     * The local image file is deleted only after the server accepts it or reports it as already
     * stored.
     */
    public final File file;
    /**
     * The dialog is dismissed only on those same accepted paths.
     */
    public final AlertDialog dialog;

    public UploadImageCallback(LoginActivity activity, File file, AlertDialog dialog) {
        this.activity = activity;
        this.file = file;
        this.dialog = dialog;
    }

    /**
     * On a network or conversion failure only the loader is hidden: no message is shown, and the
     * file and dialog are kept.
     */
    @Override
    public void onFailure(Call<UploadMrImageModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        ProgressDialog.hideLoading();
        t.toString();
    }

    @Override
    public void onResponse(Call<UploadMrImageModel> call, Response<UploadMrImageModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Object body = response.body();
        String.valueOf(body);
        String.valueOf(response.message());
        UploadMrImageModel model = (UploadMrImageModel) body;

        if (model != null) {
            model.getStatus();
        }
        // statusMsg is never null: when there is no body or no message, String.valueOf turns the
        // null into the text "null".
        String statusMsg = String.valueOf(model != null ? model.getStatusmsg() : null);
        boolean isSuccessful = response.isSuccessful();
        Context appContext = activity;
        if (isSuccessful) {
            ProgressDialog.hideLoading();
            // The match ignores case, so "SUCCESS" also counts; a null status never matches.
            boolean isSuccess = StringsKt.equals(
                    model != null ? model.getStatus() : null, "Success", true);
            if (isSuccess) {
                showDateResponseToast(model);
                return;
            }
            String statusStr = model != null ? model.getStatus() : null;
            // An "ERROR" status counts as done only when its message contains "document already
            // exists", in any case. Any other ERROR falls through to the "Please try again!"
            // toast.
            boolean hasError = StringsKt.equals(statusStr, "ERROR", true);
            if (hasError) {
                String existingDateMsg = model != null && model.getStatusmsg() != null
                        ? model.getStatusmsg() : "";
                Intrinsics.checkNotNull(existingDateMsg);
                boolean alreadyExisted = StringsKt.contains(existingDateMsg,
                        "document already exists", true);
                if (alreadyExisted) {
                    showDateResponseToast(model);
                    return;
                }
            }
            Toast.makeText(appContext, (CharSequence) "Please try again!", 0).show();
        } else {
            ProgressDialog.hideLoading();
            // Retrofit gives no parsed body for a non-2xx reply, so statusMsg here is built from a
            // null body.
            Toast.makeText(appContext, (CharSequence) statusMsg, 0).show();
        }
    }

    // Stores today's date, shows the server message, deletes the file and opens the welcome screen
    private void showDateResponseToast(UploadMrImageModel model) {
        Context appContext = activity;
        // The pattern gives a two-digit day and month and a four-digit year joined by hyphens, in
        // the device's default time zone. The result is stored under loginImageDate.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String todayDate = sdf.format(new Date());
        SecurePreferences.putStringShared("loginImageDate", todayDate.toString());
        Toast.makeText(appContext, (CharSequence)
                (model != null ? model.getStatusmsg() : null),
                0).show();
        file.delete();
        activity.startActivity(new Intent(appContext, Welcome.class));
        dialog.dismiss();
    }
}
