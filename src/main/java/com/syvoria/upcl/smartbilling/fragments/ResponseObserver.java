/*
 * Observes two kinds of LiveData for fragments. Kind 0 passes a pending image count to the sync
 * screen. Any other kind handles a logout response on the settings screen, whatever the server
 * replied. It hides the loading dialog, removes the saved token, starts the login screen and
 * closes the current task's activities.
 */
package com.syvoria.upcl.smartbilling.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.syvoria.upcl.smartbilling.login.LoginActivity;
import com.syvoria.upcl.smartbilling.model.logout.LogoutModel;
import com.syvoria.upcl.smartbilling.utility.ProgressDialog;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import kotlin.text.StringsKt;

import retrofit2.Response;

public final class ResponseObserver implements Observer {
    public final int kind;
    public final Fragment owner;

    public ResponseObserver(Fragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }


    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int kind = this.kind;
        Fragment owner = this.owner;
        switch(kind) {
            case 0:
                // The value is cast to Long, so this kind must only observe Long data. A null
                // value is passed through unchanged.
                PenImageCountObserverKt.showPenImageCount((SyncFragment)owner, (Long)value);
                return;
            default: {
                Fragment settingsFragment = (SettingsFragment)owner;
                Response response = (Response)value;
                int i = SettingsFragment.REQUEST_CODE;
                LogoutModel logoutModel;
                String status;
                // A null response or an empty body leaves status null, which takes the second
                // branch.
                if(response != null && (logoutModel = (LogoutModel)response.body()) != null) {
                    status = logoutModel.getStatus();
                } else {
                    status = null;
                }
                // Both outcomes clear the token and return to login
                if(StringsKt.equals(status, "success", true)) {
                    ProgressDialog.INSTANCE.hideLoading();
                    SecurePreferences.INSTANCE.removeKeyShared("token");
                    Intent intent = new Intent(settingsFragment.getActivity(), LoginActivity.class);
                    Context context = settingsFragment.getActivity();
                    if(context != null) {
                        // The login screen is started before finishAffinity runs, so the app is
                        // left showing it rather than with no activity.
                        context.startActivity(intent);
                    }
                    Activity activity = settingsFragment.getActivity();
                    if(activity != null) {
                        // finishAffinity closes this activity and those below it in the task that
                        // share its affinity, so Back cannot return to the logged-in screens.
                        activity.finishAffinity();
                    }
                } else {
                    ProgressDialog.INSTANCE.hideLoading();
                    SecurePreferences.INSTANCE.removeKeyShared("token");
                    Intent intent = new Intent(settingsFragment.getActivity(), LoginActivity.class);
                    Context context = settingsFragment.getActivity();
                    if(context != null) {
                        context.startActivity(intent);
                    }
                    Activity activity = settingsFragment.getActivity();
                    if(activity != null) {
                        activity.finishAffinity();
                    }
                }
                return;
            }
        }
    }
}
