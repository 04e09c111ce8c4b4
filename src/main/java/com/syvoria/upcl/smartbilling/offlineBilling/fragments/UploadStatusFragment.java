/*
 * Builds the upload-pending status screen: onCreateView inflates and checks the layout, reads
 * stored user identity values, starts location tracking, creates two view models over one API
 * service and launches a background load of pending records. Location updates reach latitude and
 * longitude through FragmentObserver kind 3, and error messages from the offline view model go to
 * SetupObserversErrorHandler. All set-up happens in onCreateView, so fields such as progressBar,
 * billingViewModel and networkViewModel stay null until it has run.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billing.billingapp.Network.BillingVMOffline;
import com.billing.billingapp.Network.NetworkInfos;
import com.billing.billingapp.Network.ViewModelFactory;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.fragments.Billing.ApiUrls;
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel;
import com.syvoria.upcl.smartbilling.offlineBilling.adapter.UploadPendingAdapter;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity;
import com.syvoria.upcl.smartbilling.utility.AppPreferences;
import com.syvoria.upcl.smartbilling.utility.LocationLiveData;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.network.ApiClientFactory;
import app.network.ApiService;

public final class UploadStatusFragment extends Fragment {
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public UploadPendingAdapter uploadPendingAdapter;

    public BillingViewModel billingViewModel;
    public static final int requestCode = 0;
    /**
     * Written by FragmentObserver kind 3 each time a location arrives; stays 0.0 until the first
     * update.
     */
    public double latitude;
    public double longitude;

    public BillingVMOffline networkViewModel;
    public String keyValue;

    public String loginId;
    public String userCode;
    public final ArrayList items = new ArrayList<>();
    public Binding binding;
    /**
     * Cleared in onCreateView just before the background load starts.
     */
    public List<UploadConDetailEntity> pendingList = new ArrayList<>();
    /**
     * Replaced in onCreateView by the stored value; String.valueOf there turns a null result into
     * the text "null".
     */
    public String imeiNumber = "";

    /** The views of fragment_upload_status: c root, e header, u progress bar, v list, w layout. */
    public static final class Binding {
        public final ScrollView c;
        public final Object e;
        public final View u;
        public final View v;
        public final View w;

        Binding(ScrollView c, Object e, View u, View v, View w) {
            this.c = c;
            this.e = e;
            this.u = u;
            this.v = v;
            this.w = w;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_upload_status, viewGroup, false);
        // i holds the ID currently being checked, so the exception at the end names the first view
        // that was not found.
        int i = R.id.header;
        View headerView = view.findViewById(R.id.header);
        if (headerView != null) {
            com.google.android.gms.internal.mlkit_common.r_2 deviceBinding = com.google.android.gms.internal.mlkit_common.r_2.d(headerView);
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            if (progressBar != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                if (recyclerView != null) {
                    i = R.id.uploadPendingCL;
                    ConstraintLayout uploadPendingCL = (ConstraintLayout) view.findViewById(R.id.uploadPendingCL);
                    if (uploadPendingCL != null) {
                        // The layout's root must be a ScrollView, or this cast throws
                        // ClassCastException.
                        this.binding = new Binding((ScrollView) view, deviceBinding, progressBar, recyclerView, uploadPendingCL);

                        ProgressBar progressBarView = (ProgressBar) this.binding.u;
                        this.progressBar = progressBarView;

                        Binding binding2 = this.binding;
                        java.util.Objects.requireNonNull(binding2);
                        ConstraintLayout uploadPendingCL2 = (ConstraintLayout) binding2.w;

                        Binding binding3 = this.binding;
                        java.util.Objects.requireNonNull(binding3);
                        RecyclerView recyclerViewView = (RecyclerView) binding3.v;
                        this.recyclerView = recyclerViewView;
                        // The RecyclerView shows no items without a layout manager;
                        // LinearLayoutManager lays them out as a vertical list.
                        recyclerViewView.setLayoutManager(new LinearLayoutManager(requireContext()));

                        Binding binding4 = this.binding;
                        java.util.Objects.requireNonNull(binding4);
                        ((TextView) ((com.google.android.gms.internal.mlkit_common.r_2) binding4.e).u).setText(getString(R.string.upload_pending_status));

                        SecurePreferences securePreferences = SecurePreferences.INSTANCE;
                        securePreferences.getStringSubDiv("selectedSubDivision", "");
                        // Each value is read with "" as default and passed through String.valueOf,
                        // so a null result is stored as "null".
                        this.keyValue = String.valueOf(securePreferences.getStringShared("keyValue", ""));
                        this.userCode = String.valueOf(securePreferences.getStringShared("userCode", ""));
                        this.loginId = String.valueOf(securePreferences.getStringShared("loginId", ""));
                        this.imeiNumber = String.valueOf(securePreferences.getStringShared("imeiNumber", ""));

                        AppPreferences appPreferences2 = AppPreferences.INSTANCE;
                        appPreferences2.getPreferences().getString("selectedSubDivision", null);

                        // Location updates stop when the view is destroyed; each one is written to
                        // latitude and longitude by FragmentObserver kind 3.
                        new LocationLiveData(requireContext()).observe(getViewLifecycleOwner(), new FragmentObserver(this, 3));

                        ApiService.Companion.getClass();
                        // One service instance backs both the ApiUrls and NetworkInfos
                        // repositories below.
                        ApiService service = ApiClientFactory.createApiWithInterceptor();
                        ApiUrls repository = new ApiUrls(service);
                        ViewModelFactory networkFactory = new ViewModelFactory(repository);
                        // A ViewModelProvider scoped to this fragment returns the same
                        // BillingViewModel instance for as long as the fragment lives, including
                        // across configuration changes.
                        BillingViewModel billingViewModel = new ViewModelProvider(this, networkFactory).get(BillingViewModel.class);

                        this.billingViewModel = billingViewModel;
                        NetworkInfos repositoryN = new NetworkInfos(service);
                        ViewModelFactory networkFactoryN = new ViewModelFactory(repositoryN);
                        BillingVMOffline networkViewModel = new ViewModelProvider(this, networkFactoryN).get(BillingVMOffline.class);
                        this.networkViewModel = networkViewModel;

                        MutableLiveData messageLiveData = networkViewModel.getMessageLiveData();
                        LifecycleOwner owner = getViewLifecycleOwner();
                        // Kind 6 falls into CallbackObserver's default branch, which passes each
                        // message to the handler unchanged.
                        messageLiveData.observe(owner, new CallbackObserver(6, new SetupObserversErrorHandler(this)));

                        ProgressBar progress = this.progressBar;
                        // progressBar was assigned a few lines above, so this check passes on this
                        // path.
                        if (progress == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                            throw null;
                        }
                        // 0 is View.VISIBLE; the bar is shown before the load begins.
                        progress.setVisibility(0);
                        this.pendingList.clear();
                        // The load runs on the IO dispatcher in the fragment's lifecycle scope, so
                        // it is cancelled only when the fragment itself is destroyed, not merely
                        // its view.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                (scope, continuation) -> new LoadDataByDateTask(this).run(continuation));
                        Binding binding5 = this.binding;
                        java.util.Objects.requireNonNull(binding5);
                        return (ScrollView) binding5.c;
                    }
                }
            }
        }
        // Reached when any required view is missing; getResourceName gives the full resource name
        // of the ID held in i, e.g. the progress bar's ID if that lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
