/*
 * Shows a billing report split into online and offline lists, with a count type chosen from a
 * Day/Month dropdown. onCreateView inflates and checks the layout and builds the binding;
 * onViewCreated warns when offline, sets up the toolbar, attaches one ReportAdapter per list,
 * fills the dropdown, routes its item clicks to BillingItemClickListener and obtains a
 * BillingVMOffline through a factory over the network client. loadReports clears both lists, shows
 * a loading dialog and observes the view model's count and message LiveData. loadReports and
 * clearReports rely on onViewCreated having run and on the view still existing.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClientFactory;
import app.network.ApiService;

import bindings.FragmentBinding;

import com.billing.billingapp.Network.BillingVMOffline;
import com.billing.billingapp.Network.NetworkInfos;
import com.billing.billingapp.Network.ViewModelFactory;

import androidx.lifecycle.ViewModelProvider;
import viewbinding.HeaderBinding;
import com.google.android.material.card.MaterialCardView;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.download_data.MultiCallbackObserver;
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingItemClickListener;
import com.syvoria.upcl.smartbilling.fragments.adapter.ReportAdapter;
import com.syvoria.upcl.smartbilling.model.others.OnOfBillDtl;
import com.syvoria.upcl.smartbilling.utility.IsOnlineKt;
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert;
import com.syvoria.upcl.smartbilling.utility.ProgressDialog;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ReportsFragment extends Fragment {

    // Declare binding variable
    public FragmentBinding binding;

    /**
     * Null until onViewCreated, so clearReports and loadReports must not run earlier.
     */
    public ReportAdapter onlineAdapter;

    public ReportAdapter offlineAdapter;

    /**
     * Scoped to this fragment through ViewModelProvider, so it outlives a view recreation while
     * the fragment itself stays.
     */
    public BillingVMOffline viewModel;

    /**
     * Fixed-size list from Arrays.asList; its order is the order the dropdown offers the entries.
     */
    public final List<String> countTypes = java.util.Arrays.asList("Day", "Month");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_reports, container, false);

        // Every lookup goes through findRequiredView, so a missing id fails inflation with the
        // resource name; the bare calls below keep only that check.
        AutoCompleteTextView countTypeView = (AutoCompleteTextView) findRequiredView(rootView, R.id.autoCompleteTextView);
        MaterialCardView cardOffline = (MaterialCardView) findRequiredView(rootView, R.id.cardOffline);
        MaterialCardView cardOnline = (MaterialCardView) findRequiredView(rootView, R.id.cardOnline);
        HeaderBinding header = HeaderBinding.bind(findRequiredView(rootView, R.id.header));
        LinearLayout headerLayoutOffline = (LinearLayout) findRequiredView(rootView, R.id.headerLayoutOffline);
        LinearLayout headerLayoutOnline = (LinearLayout) findRequiredView(rootView, R.id.headerLayoutOnline);
        findRequiredView(rootView, R.id.layoutOfflineTotal);
        findRequiredView(rootView, R.id.layoutOnlineTotal);
        RecyclerView recyclerViewOffline = (RecyclerView) findRequiredView(rootView, R.id.recyclerViewOffline);
        RecyclerView recyclerViewOnline = (RecyclerView) findRequiredView(rootView, R.id.recyclerViewOnline);
        findRequiredView(rootView, R.id.textInputLayout);
        TextView textOfflineEmpty = (TextView) findRequiredView(rootView, R.id.textOfflineEmpty);
        findRequiredView(rootView, R.id.textOfflineTitle);
        TextView textOfflineTotalCount = (TextView) findRequiredView(rootView, R.id.textOfflineTotalCount);
        TextView textOnlineEmpty = (TextView) findRequiredView(rootView, R.id.textOnlineEmpty);
        findRequiredView(rootView, R.id.textOnlineTitle);
        TextView textOnlineTotalCount = (TextView) findRequiredView(rootView, R.id.textOnlineTotalCount);

        // The cast requires the layout root to be a NestedScrollView, otherwise
        // ClassCastException.
        NestedScrollView scrollView = (NestedScrollView) rootView;
        binding = new FragmentBinding(scrollView, countTypeView, cardOffline, cardOnline, header,
                headerLayoutOffline, headerLayoutOnline, recyclerViewOffline, recyclerViewOnline, textOfflineEmpty,
                textOfflineTotalCount, textOnlineEmpty, textOnlineTotalCount);

        return scrollView;
    }

    // Looks up a child of the inflated layout, failing with the resource name when it is absent
    private static View findRequiredView(View root, int id) {
        View child = root.findViewById(id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Being offline only shows the alert; setup continues, and loadReports does not recheck
        // connectivity.
        if(!IsOnlineKt.isOnline(requireContext())){
            NoInternetAlert.INSTANCE.showFailedAlert(requireContext());
        }

        binding.header.toolBar.setNavigationIcon(R.drawable.ic_back);

        binding.header.toolbarTitle.setText("BILLING REPORT");

        binding.header.toolbarTitle.setTextSize(20);
        binding.header.toolBar.setNavigationOnClickListener(view1 -> getParentFragmentManager().popBackStack());

        // Fresh adapters are made on each view creation, so rows from an earlier view are not
        // carried over.
        onlineAdapter = new ReportAdapter();
        offlineAdapter = new ReportAdapter();

        ((RecyclerView) binding.recyclerViewOnline).setAdapter(onlineAdapter);
        ((RecyclerView) binding.recyclerViewOffline).setAdapter(offlineAdapter);

        ((RecyclerView) binding.recyclerViewOnline).setHasFixedSize(true);
        ((RecyclerView) binding.recyclerViewOffline).setHasFixedSize(true);

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(requireContext(), R.layout.support_simple_spinner_dropdown_item, countTypes);
        ((AutoCompleteTextView) binding.actionView).setAdapter(typeAdapter);

        ((AutoCompleteTextView) binding.actionView).setOnItemClickListener(new BillingItemClickListener(1, this));

        // ViewModelProvider uses the factory only when no BillingVMOffline exists yet for this
        // fragment, so a surviving instance keeps the service it was built with.
        ApiService Api = ApiClientFactory.createApiWithInterceptor();

        NetworkInfos apiService = new NetworkInfos(Api);

        ViewModelFactory factory = new ViewModelFactory(apiService);

        BillingVMOffline billingVM = (BillingVMOffline) new ViewModelProvider(this,factory).get(BillingVMOffline.class);
        viewModel = billingVM;
    }

    public void loadReports(String type){

        // Clearing first makes both totals read 0 and keeps both empty labels hidden while the
        // request is pending.
        clearReports();

        ProgressDialog.INSTANCE.displayLoading(requireContext(), true, "Loading...");

        HashMap<String, Object> conDetail = new HashMap<String, Object>();

        // Falls back to an empty string when no username is stored, and the request is still sent
        // with it.
        String userName = SecurePreferences.INSTANCE.getStringShared("meterReaderUsername", "");

        conDetail.put("mtrReaderId", userName);
        conDetail.put("countType", type);

        // Both observers are bound to the view lifecycle, so they stop receiving once the view is
        // destroyed. Each call adds a fresh count observer; the message observer is added once.
        viewModel.billCountInfo(conDetail).observe(getViewLifecycleOwner(), new MultiCallbackObserver(14, new ConsumerDetailResponseHandler(this)));
        if (!viewModel.getMessageLiveData().hasObservers()) {
            viewModel.getMessageLiveData().observe(getViewLifecycleOwner(), new MultiCallbackObserver(15, new ConsumerDetailErrorHandler(this)));
        }
    }


    /**
     * tv is the total-count text and nt the empty-message text. A non-empty list is submitted, the
     * empty label hidden and the bill counts summed, so rows with counts 3 and 5 show 8. An empty
     * list clears the adapter, shows the empty label and writes 0; a null list throws at isEmpty.
     */
    public static void showReportList(List<OnOfBillDtl> li, ReportAdapter rA, TextView tv, TextView nt){
        if(!li.isEmpty()){
            rA.submitList(li);
            nt.setVisibility(View.GONE);
            int count = 0;
            for(OnOfBillDtl bd : li){
                count += bd.getBillCount();
            }
            tv.setText(String.valueOf(count));
            int size = li.size();
        }else{
            rA.clear();
            nt.setVisibility(View.VISIBLE);
            tv.setText("0");
        }
    }

    /**
     * Needs the adapters from onViewCreated and a live binding, so calling it before setup or
     * after onDestroyView throws NullPointerException.
     */
    public void clearReports(){
        onlineAdapter.clear();
        offlineAdapter.clear();

        ((TextView) binding.textOnlineTotalCount).setText("0");
        binding.textOfflineTotalCount.setText("0");

        binding.textOnlineEmpty.setVisibility(View.GONE);
        binding.textOfflineEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // After the binding is dropped, any use of it, as in clearReports, fails until
        // onCreateView runs again.
        super.onDestroyView();
        // Release the view binding
        binding = null;
    }

    
}
