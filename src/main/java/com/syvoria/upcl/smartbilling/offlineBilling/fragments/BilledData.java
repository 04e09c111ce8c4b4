/*
 * Builds the billed-data search screen. onCreateView inflates the layout, checks each required
 * view, and wraps the views in Binding. It then sets up the header toolbar, the search field icons
 * and editor action, and reads stored session values. It also starts observing location and
 * creates two view models that share one ApiService, observing the offline model's messages.
 * searchBilledData enforces a minimum query length, switches the UI to a loading state and
 * launches PerformSearchKt.performSearch on the IO dispatcher. binding is valid only between
 * onCreateView and onDestroyView, which clears it again.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClientFactory;
import app.network.ApiService;

import com.billing.billingapp.Network.BillingVMOffline;
import com.billing.billingapp.Network.NetworkInfos;
import com.billing.billingapp.Network.ViewModelFactory;
import com.google.android.gms.internal.mlkit_common.r_2;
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

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BilledData extends Fragment {
    /**
     * Null before onCreateView and after onDestroyView; searchBilledData dereferences it without a
     * check, so it may only be called while the view exists.
     */
    public Binding binding;

    /**
     * The views of fragment_billed_data: a root, b message text, c header, d progress bar, e result
     * list, f search field, g search layout, h content layout.
     */
    public static final class Binding {
        public final View a;
        public final View b;
        /**
         * Typed as Object because it holds the header object built from the included header view
         * rather than a View; each use casts it back to r_2.
         */
        public final Object c;
        public final View d;
        public final View e;
        public final View f;
        public final View g;
        public final View h;

        Binding(View a, View b, Object c, View d, View e, View f, View g, View h) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.e = e;
            this.f = f;
            this.g = g;
            this.h = h;
        }

        // The Kotlin helpers name the views by their role.
        public TextView getMessageText() { return (TextView) b; }
        /**
         * Returns the same view as getMessageText; both names read field b.
         */
        public TextView getStatusText() { return (TextView) b; }
        public ProgressBar getProgressBar() { return (ProgressBar) d; }
        public RecyclerView getRecyclerView() { return (RecyclerView) e; }
        /**
         * Returns the same view as getRecyclerView; both names read field e.
         */
        public RecyclerView getSearchResults() { return (RecyclerView) e; }
        public TextInputEditText getSearchEditText() { return (TextInputEditText) f; }
    }
    public UploadBilledDataAdapter adapter;
    public List<com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity> searchResults = new ArrayList<>();
    public List<com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity> allItems = new ArrayList<>();
    public BillingViewModel billingViewModel;
    public BillingVMOffline networkViewModel;
    public String keyValue;
    public String userCode;
    public String loginId;
    public String imeiNumber = "";

    public double latitude;
    public double longitude;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would insert it twice.
        View inflate = inflater.inflate(R.layout.fragment_billed_data, container, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int id = R.id.emptyStateText;
        // Each lookup runs only if the previous one succeeded, so the first missing view decides
        // the message: if progressBar is absent, id was just set to R.id.progressBar and the
        // exception names that resource.
        TextView textView = (TextView) inflate.findViewById(R.id.emptyStateText);
        if (textView != null) {
            id = R.id.header;
            View headerView = inflate.findViewById(R.id.header);
            if (headerView != null) {
                r_2 header = r_2.d(headerView);
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
                if (progressBar != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
                    if (recyclerView != null) {
                        id = R.id.searchEditText;
                        TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.searchEditText);
                        if (textInputEditText != null) {
                            id = R.id.searchInputLayout;
                            TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.searchInputLayout);
                            if (textInputLayout != null) {
                                id = R.id.uploadPendingCL;
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.uploadPendingCL);
                                if (constraintLayout != null) {
                                    // The inflated root is cast to LinearLayout, so the layout's
                                    // root element must be a LinearLayout or this line throws
                                    // ClassCastException.
                                    Binding bVar = new Binding(
                                            (LinearLayout) inflate,
                                            textView,
                                            header,
                                            progressBar,
                                            recyclerView,
                                            textInputEditText,
                                            textInputLayout,
                                            constraintLayout
                                    );
                                    this.binding = bVar;

                                    // Fails early when the fragment is not attached to a context.
                                    ((RecyclerView) bVar.e)
                                            .setLayoutManager(new LinearLayoutManager(requireContext()));
                                    Toolbar toolbar = (Toolbar) ((r_2) this.binding.c).v;
                                    toolbar.setNavigationIcon(R.drawable.ic_back);
                                    ((TextView) ((r_2) this.binding.c).u).setText("Search Billed Data");
                                    ((TextView) ((r_2) this.binding.c).u).setTextSize(20.0f);
                                    // Code 2 is used for toolbar navigation, while codes 0 and 1
                                    // below go to the search field's end and start icons, so all
                                    // three share one listener class told apart by code.
                                    toolbar.setNavigationOnClickListener(new SearchBarClickListener(this, 2));
                                    SecurePreferences securePreferences = SecurePreferences.INSTANCE;
                                    securePreferences.getStringSubDiv("selectedSubDivision", "");
                                    // String.valueOf turns a null result into the four-character
                                    // text "null" rather than a null reference, so these fields
                                    // are never null after this point.
                                    this.keyValue = String.valueOf(securePreferences.getStringShared("keyValue", ""));
                                    this.userCode = String.valueOf(securePreferences.getStringShared("userCode", ""));
                                    this.loginId = String.valueOf(securePreferences.getStringShared("loginId", ""));
                                    this.imeiNumber = String.valueOf(securePreferences.getStringShared("imeiNumber", ""));
                                    AppPreferences.INSTANCE.getPreferences().getString("selectedSubDivision", null);

                                    ((TextInputLayout) this.binding.g).setHint("Search By Meter No, Account No, or SC No");
                                    ((TextInputLayout) this.binding.g).setEndIconOnClickListener(new SearchBarClickListener(this, 0));
                                    ((TextInputLayout) this.binding.g).setStartIconOnClickListener(new SearchBarClickListener(this, 1));
                                    ((TextInputEditText) this.binding.f).setOnEditorActionListener(new SearchEditorActionListener(this));
                                    Context context = requireContext();
                                    // Observing with the view lifecycle owner stops location
                                    // updates at onDestroyView, before binding is cleared, instead
                                    // of at the fragment's own destruction.
                                    new LocationLiveData(context).observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
                                    // One ApiService instance is shared: ApiUrls and NetworkInfos
                                    // both wrap it, so both view models send requests through the
                                    // same interceptor-equipped client.
                                    ApiService service = ApiClientFactory.createApiWithInterceptor();
                                    ApiUrls networkInfos = new ApiUrls(service);
                                    ViewModelFactory viewModelFactory = new ViewModelFactory(networkInfos);
                                    // ViewModelProvider scoped to this fragment returns the
                                    // existing BillingViewModel if one was already created for the
                                    // class key, so the factory is only used on first creation and
                                    // the model survives view re-creation.
                                    this.billingViewModel = new ViewModelProvider(this, viewModelFactory).get(BillingViewModel.class);

                                    NetworkInfos networkInfos2 = new NetworkInfos(service);
                                    ViewModelFactory viewModelFactory2 = new ViewModelFactory(networkInfos2);
                                    this.networkViewModel = new ViewModelProvider(this, viewModelFactory2).get(BillingVMOffline.class);

                                    MutableLiveData messageLiveData = this.networkViewModel.getMessageLiveData();
                                    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                                    SearchErrorListener function1 = new SearchErrorListener(this);
                                    // Messages posted by the offline view model reach
                                    // SearchErrorListener through CallbackObserver, and only while
                                    // the view lifecycle is at least started.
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
        // Reached only when one of the lookups above returned null; getResourceName turns the id
        // held in id into its package, type and entry name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(inflate.getResources().getResourceName(id))
        );
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view tree be freed; any later access to
        // binding throws NullPointerException until onCreateView runs again.
        this.binding = null;
    }

    /**
     * query must not be null, since its length is read first.
     */
    public final void searchBilledData(String query) {
        // Queries shorter than four characters only show an alert and start no work: "123" is
        // rejected, while "1234" goes on to the search.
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

        // The coroutine runs on the IO dispatcher inside the fragment's lifecycle scope, which is
        // cancelled when the fragment is destroyed, not when only its view is destroyed, so a
        // search may still be running after binding has been cleared.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> PerformSearchKt.performSearch(this, query, continuation));
    }
}
