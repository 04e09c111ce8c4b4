/*
 * Routes the results of asynchronous work back into the fragment that asked for it. That work is a
 * Retrofit upload call or a location lookup from LocationUtils. The integer kind chooses the
 * branch in every callback method. For Retrofit callbacks, kinds 0 and 1 serve MeterDetailFragment
 * and any other value serves AbnormalActivitiesFragment. For location callbacks, kind 0 serves
 * BillPrintFragment, 1 serves BillingFragment and any other value serves
 * OfflineBillingFragmentNew. Each instance must therefore be built with the fragment type that
 * matches both its kind and the callback path it is registered on, or the casts inside fail.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.ui.billprint.ConfirmDialogBinding;

import com.syvoria.upcl.smartbilling.download_data.DialogClickListener;
import com.syvoria.upcl.smartbilling.fragments.AbnormalActivitiesFragment;
import com.syvoria.upcl.smartbilling.fragments.MeterDetailFragment;
import com.syvoria.upcl.smartbilling.model.MtrImageResponse.UploadMtrImageResponse;
import com.syvoria.upcl.smartbilling.model.observations.ObservationResponse;
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.OfflineBillingFragmentNew;
import com.syvoria.upcl.smartbilling.utility.LocationUtils;
import com.syvoria.upcl.smartbilling.utility.ProgressDialog;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BillingCallback implements LocationUtils.LocationCallback, Callback {

    // Selects which fragment and which request this callback serves.
    public final int kind;
    /**
     * Stored as a plain Fragment and cast in each branch, so a mismatch with kind shows up only as
     * a ClassCastException when a callback fires.
     */
    public final Fragment fragment;

    /**
     * Nothing is validated here; any int is accepted, and every value other than 0 or 1 falls into
     * the default branches.
     */
    public BillingCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On a network or conversion failure every branch hides the shared loading dialog first,
        // so it never stays up, and then shows the throwable's text as a short toast.
        switch (kind) {
            case 0: {
                ProgressDialog.INSTANCE.hideLoading();

                Toast.makeText(((MeterDetailFragment) fragment).requireContext(), t.toString(), Toast.LENGTH_SHORT).show();
                t.toString();
                break;
            }
            case 1: {
                ProgressDialog.INSTANCE.hideLoading();

                Toast.makeText(((MeterDetailFragment) fragment).requireContext(), t.toString(), Toast.LENGTH_SHORT).show();
                t.toString();
                break;
            }
            default: {
                ProgressDialog.INSTANCE.hideLoading();

                Toast.makeText(((AbnormalActivitiesFragment) fragment).requireContext(), t.toString(), Toast.LENGTH_SHORT).show();
                t.toString();
                break;
            }
        }
    }

    @Override
    public void onLocationError(String message) {
        // Location errors are ignored.
    }

    @Override
    public void onLocationReceived(double latitude, double longitude) {
        // Pushes the coordinates straight into fields of the target fragment; nothing is returned,
        // so the fragment must read those fields after this has run.
        switch (kind) {
            case 0: {
                // For kind 0 the latitude lands in amountValue and the longitude in balanceValue
                // of BillPrintFragment.
                BillPrintFragment billPrintFragment = (BillPrintFragment) fragment;
                billPrintFragment.amountValue = latitude;
                billPrintFragment.balanceValue = longitude;
                break;
            }
            case 1: {
                BillingFragment billingFragment = (BillingFragment) fragment;
                billingFragment.latitude = latitude;
                billingFragment.longitude = longitude;
                break;
            }
            // Kind 2, or any other value, uses setters on OfflineBillingFragmentNew rather than
            // direct field writes.
            default: {
                OfflineBillingFragmentNew offlineBillingFragment = (OfflineBillingFragmentNew) fragment;
                offlineBillingFragment.setLatitude(latitude);
                offlineBillingFragment.setLongitude(longitude);
                break;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Each branch reads status and statusmsg from the typed body, then picks one of three
        // outcomes: a confirm dialog plus cleanup of local image files, a duplicate notice on HTTP
        // 417, or a toast of the server message.
        switch (kind) {
            case 0: {
                Object body = response.body();

                // String.valueOf turns a missing body into the text "null" rather than a null
                // reference, so status.equals below cannot throw on an empty response.
                String status = String.valueOf(((UploadMtrImageResponse) body) != null ? ((UploadMtrImageResponse) body).getStatus() : null);
                String statusmsg = (UploadMtrImageResponse) body != null ? ((UploadMtrImageResponse) body).getStatusmsg() : null;

                // Success needs both a 2xx HTTP code and a status of exactly "success"
                // (case-sensitive). A 200 reply carrying any other status falls through to the 417
                // check and then to the error toast.
                if (response.isSuccessful() && status.equals("success")) {

                    ProgressDialog.INSTANCE.hideLoading();

                    MeterDetailFragment activeFragment = (MeterDetailFragment) fragment;
                    MeterDetailFragment.showConfirmDialog(activeFragment, statusmsg);

                    // After a confirmed upload, the three captured images (KWH, KW, KVAH) are
                    // removed from disk. A null field here would throw before the later files are
                    // deleted.
                    File file = activeFragment.imageToUpload_KWH;
                    file.delete();

                    file = activeFragment.imageToUpload_KW;
                    file.delete();

                    file = activeFragment.imageToUpload_KVAH;
                    file.delete();

                } else if (response.raw().code() == 417) {
                    // HTTP 417 is treated as the server already holding this document.
                    ProgressDialog.INSTANCE.hideLoading();
                    Toast.makeText(((MeterDetailFragment) fragment).requireContext(), "Document already exists !", Toast.LENGTH_SHORT).show();
                } else {
                    // With no parsed body, statusmsg is null and the toast shows the text "null".
                    ProgressDialog.INSTANCE.hideLoading();
                    response.toString();
                    String.valueOf(body);
                    String.valueOf(response.errorBody());
                    Toast.makeText(((MeterDetailFragment) fragment).requireContext(), String.valueOf(statusmsg), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                Object body = response.body();

                // Kind 1 parses the same UploadMtrImageResponse type as kind 0 and differs only in
                // which file it deletes.
                String status = String.valueOf(((UploadMtrImageResponse) body) != null ? ((UploadMtrImageResponse) body).getStatus() : null);
                String statusmsg = (UploadMtrImageResponse) body != null ? ((UploadMtrImageResponse) body).getStatusmsg() : null;


                if (response.isSuccessful() && status.equals("success")) {

                    ProgressDialog.INSTANCE.hideLoading();

                    MeterDetailFragment activeFragment = (MeterDetailFragment) fragment;
                    MeterDetailFragment.showConfirmDialog(activeFragment, statusmsg);

                    // Only the AVG image belongs to this upload, so only it is deleted.
                    File file = activeFragment.imageToUpload_AVG;
                    file.delete();

                } else if (response.raw().code() == 417) {
                    ProgressDialog.INSTANCE.hideLoading();
                    Toast.makeText(((MeterDetailFragment) fragment).requireContext(), "Document already exists !", Toast.LENGTH_SHORT).show();
                } else {
                    ProgressDialog.INSTANCE.hideLoading();
                    response.toString();
                    String.valueOf(body);
                    String.valueOf(response.errorBody());
                    Toast.makeText(((MeterDetailFragment) fragment).requireContext(), String.valueOf(statusmsg), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // Here the body is read as an ObservationResponse, which carries the same status
                // and statusmsg pair.
                Object body = response.body();

                String status = String.valueOf(((ObservationResponse) body) != null ? ((ObservationResponse) body).getStatus() : null);
                String statusmsg = (ObservationResponse) body != null ? ((ObservationResponse) body).getStatusmsg() : null;

                if (response.isSuccessful() && status.equals("success")) {

                    ProgressDialog.INSTANCE.hideLoading();

                    AbnormalActivitiesFragment activeFragment = (AbnormalActivitiesFragment) fragment;

                    // Unlike the meter branches, the confirm dialog is built inline from
                    // ConfirmDialogBinding and titled with the account number taken from the
                    // fragment's view.
                    ConfirmDialogBinding dialogBinding = ConfirmDialogBinding.inflate(LayoutInflater.from(activeFragment.getContext()));

                    AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(activeFragment.getContext())
                            .setView(dialogBinding.root);

                    // The dialog cannot be dismissed by back press or outside touch, so the button
                    // listener below is the only way out.
                    confirmDialogBuilder.setCancelable(false);

                    String str = " Account No. : " + activeFragment.binding.billingTvAccNo.getText();
                    dialogBinding.title.setText(str);
                    dialogBinding.message.setText(statusmsg);

                    AlertDialog dialog = confirmDialogBuilder.show();

                    // The listener gets both the fragment and the shown dialog, so it can close
                    // that dialog; 1 is the kind passed to DialogClickListener.
                    dialogBinding.button.setOnClickListener(new DialogClickListener(activeFragment, dialog, 1));

                    // The uploaded observation image is deleted only after the dialog is shown.
                    File file = activeFragment.imageToUpload;
                    file.delete();

                } else if (response.raw().code() == 417) {
                    ProgressDialog.INSTANCE.hideLoading();
                    Toast.makeText(((AbnormalActivitiesFragment) this.fragment).requireContext(), "Document already exists !", Toast.LENGTH_SHORT).show();
                } else {
                    ProgressDialog.INSTANCE.hideLoading();
                    response.toString();
                    String.valueOf(body);
                    String.valueOf(response.errorBody());
                    // The failure path mirrors the meter branches but takes its context from
                    // AbnormalActivitiesFragment.
                    Toast.makeText(((AbnormalActivitiesFragment) fragment).requireContext(), String.valueOf(statusmsg), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
