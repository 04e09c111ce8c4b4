package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.i1_2;
import androidx.fragment.app.x_2;
import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billing.billingapp.Network.BillingVMOffline;
import com.billing.billingapp.Network.NetworkInfos;
import com.billing.billingapp.Network.ViewModelFactory;
import com.google.android.gms.internal.mlkit_vision_barcode.o6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.t9_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.fragments.Billing.ApiUrls;
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel;
import com.syvoria.upcl.smartbilling.offlineBilling.adapter.UploadPendingAdapter;
import com.syvoria.upcl.smartbilling.utility.AppPreferences;
import com.syvoria.upcl.smartbilling.utility.LocationLiveData;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClientFactory;
import app.network.ApiService;

/**
 * Lists pending uploads. Creating the view binds the views, reads stored credentials, starts
 * location updates, wires both view models and starts the load.
 */
public final class UploadStatusFragment extends x_2 {
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public UploadPendingAdapter uploadPendingAdapter;

    public BillingViewModel billingViewModel;
    public static final int requestCode = 0;
    public double latitude;
    public double longitude;

    public BillingVMOffline networkViewModel;
    public String keyValue;

    public String loginId;
    public String userCode;
    public final ArrayList items = new ArrayList<>();
    public p6.b binding;
    public List pendingList = new ArrayList();
    public String imeiNumber = "";

    @Override
    public final void y() {
        this.r0 = true;
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_upload_status, viewGroup, false);
        int i = R.id.header;
        View headerView = t9_2.f(view, R.id.header);
        if (headerView != null) {
            com.google.android.gms.internal.mlkit_common.r_2 deviceBinding = com.google.android.gms.internal.mlkit_common.r_2.d(headerView);
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) t9_2.f(view, R.id.progressBar);
            if (progressBar != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) t9_2.f(view, R.id.recyclerView);
                if (recyclerView != null) {
                    i = R.id.uploadPendingCL;
                    ConstraintLayout uploadPendingCL = (ConstraintLayout) t9_2.f(view, R.id.uploadPendingCL);
                    if (uploadPendingCL != null) {
                        // The binding is built only after all four views were found.
                        this.binding = new p6.b((ScrollView) view, deviceBinding, progressBar, recyclerView, uploadPendingCL);

                        ProgressBar progressBarView = (ProgressBar) this.binding.u;
                        this.progressBar = progressBarView;

                        p6.b binding2 = this.binding;
                        j6.b.d(binding2);
                        ConstraintLayout uploadPendingCL2 = (ConstraintLayout) binding2.w;

                        p6.b binding3 = this.binding;
                        j6.b.d(binding3);
                        RecyclerView recyclerViewView = (RecyclerView) binding3.v;
                        this.recyclerView = recyclerViewView;
                        S();
                        recyclerViewView.setLayoutManager(new LinearLayoutManager(1));

                        p6.b binding4 = this.binding;
                        j6.b.d(binding4);
                        ((TextView) ((com.google.android.gms.internal.mlkit_common.r_2) binding4.e).u).setText(m(R.string.upload_pending_status));

                        SecurePreferences securePreferences = SecurePreferences.INSTANCE;
                        securePreferences.getStringSubDiv("selectedSubDivision", "");
                        // String.valueOf turns a null stored value into the text "null", so these
                        // fields are never null after this point.
                        this.keyValue = String.valueOf(securePreferences.getStringShared("keyValue", ""));
                        this.userCode = String.valueOf(securePreferences.getStringShared("userCode", ""));
                        this.loginId = String.valueOf(securePreferences.getStringShared("loginId", ""));
                        this.imeiNumber = String.valueOf(securePreferences.getStringShared("imeiNumber", ""));

                        AppPreferences appPreferences2 = AppPreferences.INSTANCE;
                        appPreferences2.getPreferences().getString("selectedSubDivision", null);

                        // Kind 3 routes each location to FragmentObserver's default branch, which
                        // stores latitude and longitude on this fragment.
                        new LocationLiveData(S()).observe(n(), new FragmentObserver(this, 3));

                        ApiService.Companion.getClass();
                        // Both view models below are built on this one service instance.
                        ApiService service = ApiClientFactory.createApiWithInterceptor();
                        ApiUrls repository = new ApiUrls(service);
                        ViewModelFactory networkFactory = new ViewModelFactory(repository);
                        BillingViewModel billingViewModel = (BillingViewModel) new h3_2(this, networkFactory).k(BillingViewModel.class);

                        this.billingViewModel = billingViewModel;
                        NetworkInfos repositoryN = new NetworkInfos(service);
                        ViewModelFactory networkFactoryN = new ViewModelFactory(repositoryN);
                        BillingVMOffline networkViewModel = (BillingVMOffline) new h3_2(this, networkFactoryN).k(BillingVMOffline.class);
                        this.networkViewModel = networkViewModel;

                        g0_2 messageLiveData = networkViewModel.messageLiveData;
                        i1_2 owner = n();
                        // Kind 6 goes to CallbackObserver's default branch, which passes each
                        // message straight to the setupObservers callback.
                        messageLiveData.observe(owner, new CallbackObserver(6, new UploadStatusFragment$setupObservers$1(this)));

                        ProgressBar progress = this.progressBar;
                        if (progress == null) {
                            j6.b.A("progressBar");
                            throw null;
                        }
                        // The spinner is shown before loading starts. Nothing in this method hides
                        // it again.
                        progress.setVisibility(0);
                        // The list is cleared before the load, so each view creation starts from
                        // an empty pending list.
                        this.pendingList.clear();
                        o6_2.f(androidx.camera.core.d_2.c(this), kotlinx.coroutines.g0_2.b, null, new UploadStatusFragment$loadDataByDate$1(this, null), 2);
                        p6.b binding5 = this.binding;
                        j6.b.d(binding5);
                        return (ScrollView) binding5.c;
                    }
                }
            }
        }
        // Reached when any required view is missing. i holds the id of the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
