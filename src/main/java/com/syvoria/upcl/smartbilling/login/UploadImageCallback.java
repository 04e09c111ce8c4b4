package com.syvoria.upcl.smartbilling.login;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.internal.mlkit_vision_common.g;
import com.syvoria.upcl.smartbilling.Welcome;
import com.syvoria.upcl.smartbilling.model.login.UploadMrImageModel;
import com.syvoria.upcl.smartbilling.utility.ProgressDialog;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import java.io.File;
import java.text.SimpleDateFormat;

import kotlin.text.r_2;
import kotlin.text.s_2;

import p.k_2;

import retrofit2.o0_2;

/**
 * Retrofit callback for the image upload started from the login screen.
 */
public final class UploadImageCallback implements retrofit2.f_2 {

    public final LoginActivity activity;
    public final File file;
    public final k_2 dialog;

    public UploadImageCallback(LoginActivity activity, File file, k_2 dialog) {
        this.activity = activity;
        this.file = file;
        this.dialog = dialog;
    }

    /**
     * Only the loading indicator is hidden here. No message is shown and the dialog stays open.
     */
    @Override
    public void onFailure(retrofit2.c_2 call, Throwable t) {
        j6.b.g(call, "call");
        j6.b.g(t, "t");
        ProgressDialog.INSTANCE.hideLoading();
        t.toString();
    }

    /**
     * An HTTP success alone does not complete the upload. Only the "Success" check, or the "ERROR"
     * check with a message about an existing document, reaches showDateResponseToast. Any other
     * body gets the retry toast.
     */
    @Override
    public void onResponse(retrofit2.c_2 call, o0_2 response) {
        j6.b.g(call, "call");
        j6.b.g(response, "response");
        Object body = response.b;
        String.valueOf(body);
        String.valueOf(response.c);
        UploadMrImageModel model = (UploadMrImageModel) body;

        if (model != null) {
            model.getStatus();
        }
        // String.valueOf turns a missing body or message into the text "null", and that text is
        // what the error toast shows.
        String statusMsg = String.valueOf(model != null ? model.getStatusmsg() : null);
        boolean isSuccessful = response.c();
        Context appContext = activity;
        if (isSuccessful) {
            ProgressDialog.INSTANCE.hideLoading();
            boolean isSuccess = r_2.p(
                    model != null ? model.getStatus() : null, "Success", true);
            if (isSuccess) {
                showDateResponseToast(model);
                return;
            }
            String statusStr = model != null ? model.getStatus() : null;
            boolean hasError = r_2.p(statusStr, "ERROR", true);
            if (hasError) {
                String existingDateMsg = model != null ? model.getStatusmsg() : null;
                j6.b.d(existingDateMsg);
                boolean alreadyExisted = s_2.w(existingDateMsg,
                        "document already exists", true);
                if (alreadyExisted) {
                    showDateResponseToast(model);
                    return;
                }
            }
            Toast.makeText(appContext, (CharSequence) "Please try again!", 0).show();
        } else {
            Toast.makeText(appContext, (CharSequence) statusMsg, 0).show();
        }
    }

    // Stores today's date, shows the server message, deletes the file and opens the welcome screen
    private void showDateResponseToast(UploadMrImageModel model) {
        Context appContext = activity;
        // Day, month and four-digit year joined by hyphens. Whatever reads loginImageDate must
        // parse that same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String todayDate = g.e(sdf);
        SecurePreferences.INSTANCE.putStringShared("loginImageDate", todayDate.toString());
        Toast.makeText(appContext, (CharSequence)
                (model != null ? model.getStatusmsg() : null),
                0).show();
        // The file is deleted only on one of the two accepted outcomes, so a failed or rejected
        // upload keeps it for another attempt.
        file.delete();
        activity.startActivity(new Intent(appContext, Welcome.class));
        dialog.dismiss();
    }
}
