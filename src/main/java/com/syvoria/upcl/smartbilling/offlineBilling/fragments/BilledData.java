package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.i1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClientFactory;
import app.network.ApiService;

import com.billing.billingapp.Network.BillingVMOffline;
import com.billing.billingapp.Network.NetworkInfos;
import com.billing.billingapp.Network.ViewModelFactory;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.mlkit_common.r_2;
import com.google.android.gms.internal.mlkit_vision_barcode.o6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.t9_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.fragments.Billing.ApiUrls;
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel;
import com.syvoria.upcl.smartbilling.offlineBilling.adapter.UploadBilledDataAdapter;
import com.syvoria.upcl.smartbilling.utility.Alerts;
import com.syvoria.upcl.smartbilling.utility.AppPreferences;
import com.syvoria.upcl.smartbilling.utility.LocationLiveData;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

/**
 * Screen for searching billed records. A search needs at least 4 characters, and results are shown
 * only after a search runs.
 */
public final class BilledData extends Fragment {
    public android.support.v4.media.b binding;
    public UploadBilledDataAdapter adapter;
    public List searchResults = new ArrayList<>();
    public List allItems = new ArrayList<>();
    public BillingViewModel billingViewModel;
    public BillingVMOffline networkViewModel;
    public String keyValue;
    public String userCode;
    public String loginId;
    /**
     * Empty until the view is created, when it is read from secure preferences.
     */
    public String imeiNumber = "";

    public double latitude;
    public double longitude;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_billed_data, container, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int id = R.id.emptyStateText;
        TextView textView = (TextView) t9_2.f(inflate, R.id.emptyStateText);
        if (textView != null) {
            id = R.id.header;
            View headerView = t9_2.f(inflate, R.id.header);
            if (headerView != null) {
                r_2 header = r_2.d(headerView);
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) t9_2.f(inflate, R.id.progressBar);
                if (progressBar != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) t9_2.f(inflate, R.id.recyclerView);
                    if (recyclerView != null) {
                        id = R.id.searchEditText;
                        TextInputEditText textInputEditText = (TextInputEditText) t9_2.f(inflate, R.id.searchEditText);
                        if (textInputEditText != null) {
                            id = R.id.searchInputLayout;
                            TextInputLayout textInputLayout = (TextInputLayout) t9_2.f(inflate, R.id.searchInputLayout);
                            if (textInputLayout != null) {
                                id = R.id.uploadPendingCL;
                                ConstraintLayout constraintLayout = (ConstraintLayout) t9_2.f(inflate, R.id.uploadPendingCL);
                                if (constraintLayout != null) {
                                    android.support.v4.media.b bVar = new android.support.v4.media.b(
                                            (LinearLayout) inflate,
                                            textView,
                                            header,
                                            progressBar,
                                            recyclerView,
                                            textInputEditText,
                                            textInputLayout,
                                            constraintLayout
                                    );
                                    // Assigned before the listeners and observers below are
                                    // attached, because their callbacks reach views through this
                                    // field.
                                    this.binding = bVar;

                                    // Fails early when the fragment is not attached to a context.
                                    requireContext();
                                    ((RecyclerView) bVar.e)
                                            .setLayoutManager(new LinearLayoutManager(1));
                                    Toolbar toolbar = (Toolbar) ((r_2) this.binding.c).v;
                                    toolbar.setNavigationIcon(R.drawable.ic_back);
                                    ((TextView) ((r_2) this.binding.c).u).setText("Search Billed Data");
                                    ((TextView) ((r_2) this.binding.c).u).setTextSize(20.0f);
                                    toolbar.setNavigationOnClickListener(new ClickActionListener(this, 2));
                                    SecurePreferences securePreferences = SecurePreferences.INSTANCE;
                                    securePreferences.getStringSubDiv("selectedSubDivision", "");
                                    // These values are read once per view creation. Later changes
                                    // to the stored preferences are not seen until the view is
                                    // built again.
                                    this.keyValue = String.valueOf(securePreferences.getStringShared("keyValue", ""));
                                    this.userCode = String.valueOf(securePreferences.getStringShared("userCode", ""));
                                    this.loginId = String.valueOf(securePreferences.getStringShared("loginId", ""));
                                    this.imeiNumber = String.valueOf(securePreferences.getStringShared("imeiNumber", ""));
                                    AppPreferences.INSTANCE.getPreferences().getString("selectedSubDivision", null);

                                    ((TextInputLayout) this.binding.g).setHint("Search By Meter No, Account No, or SC No");
                                    ((TextInputLayout) this.binding.g).setEndIconOnClickListener(new ClickActionListener(this, 0));
                                    ((TextInputLayout) this.binding.g).setStartIconOnClickListener(new ClickActionListener(this, 1));
                                    ((TextInputEditText) this.binding.f).setOnEditorActionListener(new SearchEditorActionListener(this));
                                    Context context = requireContext();
                                    // Tied to the view lifecycle, so location updates stop when
                                    // the view is destroyed and binding becomes null.
                                    new LocationLiveData(context).observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
                                    ApiService service = ApiClientFactory.createApiWithInterceptor();
                                    ApiUrls networkInfos = new ApiUrls(service);
                                    // Billing and offline view models each get their own factory
                                    // and repository, though both share the same API service
                                    // instance.
                                    ViewModelFactory viewModelFactory = new ViewModelFactory(networkInfos);
                                    h3_2 viewModelStore = new h3_2(this, viewModelFactory);
                                    this.billingViewModel = (BillingViewModel) viewModelStore.k(BillingViewModel.class);

                                    NetworkInfos networkInfos2 = new NetworkInfos(service);
                                    ViewModelFactory viewModelFactory2 = new ViewModelFactory(networkInfos2);
                                    h3_2 viewModelStore2 = new h3_2(this, viewModelFactory2);
                                    this.networkViewModel = (BillingVMOffline) viewModelStore2.k(BillingVMOffline.class);

                                    androidx.lifecycle.g0_2 messageLiveData = this.networkViewModel.messageLiveData;
                                    i1_2 viewLifecycleOwner = this.getViewLifecycleOwner();
                                    BilledData$setupObservers$1 function1 = new BilledData$setupObservers$1(this);
                                    // Observed with the view lifecycle owner, so no message
                                    // callback arrives after onDestroyView has cleared binding.
                                    messageLiveData.observe(viewLifecycleOwner, new CallbackObserver(0, function1));

                                    ((RecyclerView) this.binding.e).setVisibility(View.GONE);
                                    LinearLayout linearLayout = (LinearLayout) this.binding.a;
                                    return linearLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null. id holds that view's id because
        // it is updated before each lookup.
        throw new NullPointerException("Missing required view with ID: "
                .concat(inflate.getResources().getResourceName(id))
        );
    }

    @Override
    public final void onDestroyView() {
        // The fragment manager checks this flag after onDestroyView and throws if it is still
        // false.
        mCalled = true;
        // Released so the destroyed view hierarchy is not kept alive. Code that uses binding must
        // run only while the view exists.
        this.binding = null;
    }

    /**
     * query must not be null, since its length is read at once. binding must be non-null for any
     * query of 4 or more characters.
     */
    public final void searchBilledData(String query) {
        // "abc" shows the alert and leaves every view as it was. "abcd" goes on to the search.
        if (query.length() < 4) {
            Alerts.INSTANCE.showAlertMessage(
                    "Please enter at least 4 characters to search",
                    requireContext()
            );
            return;
        }

        ((ProgressBar) binding.d).setVisibility(View.VISIBLE);
        ((TextView) binding.b).setVisibility(View.GONE);
        ((RecyclerView) binding.e).setVisibility(View.GONE);

        o6_2.f(androidx.camera.core.d_2.c(this), Dispatchers.b, null, new BilledData$performSearch$1(this, query, null), 2);
    }
}
