/*
 * Builds the other-options screen: onCreateView inflates the layout, checks that each listed child
 * view exists, wraps the collected views in a FragmentBinding, sets up the header toolbar and
 * registers this fragment as click listener on the cards. onClick then maps the clicked view's id
 * to a new destination fragment and hands it to ReplaceFragment on the activity's support fragment
 * manager. The toolbar's back arrow instead pops the parent fragment manager's back stack.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import bindings.FragmentBinding;

import viewbinding.HeaderBinding;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.fragments.AbnormalActivitiesFragment;
import com.syvoria.upcl.smartbilling.fragments.MeterDetailFragment;
import com.syvoria.upcl.smartbilling.utility.ReplaceFragment;

/**
 * Screen listing the other options, each card opening its own fragment.
 */
public final class OtherOptionsFragment extends Fragment implements  View.OnClickListener{

    // Declare binding variable
    public FragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_others, container, false);

        // Each lookup throws through findRequiredView when its id is missing, so a layout edit
        // that drops or renames one of these views fails at inflation rather than at first use.
        CardView abnormalActCard = (CardView) findRequiredView(rootView, R.id.abnormalAct_CV);
        // The result is discarded; the call only makes inflation fail if this view is absent, and
        // the same holds for the other bare lookups below.
        findRequiredView(rootView, R.id.image_view20);
        findRequiredView(rootView, R.id.image_viewOb);
        ImageView onlinePendingImage = (ImageView) findRequiredView(rootView, R.id.image_viewOnlinePending);
        ImageView mobileNoImage = (ImageView) findRequiredView(rootView, R.id.image_viewmobNo);
        findRequiredView(rootView, R.id.image_viewmtrDetail);
        ConstraintLayout layout = (ConstraintLayout) findRequiredView(rootView, R.id.layout1);
        CardView meterDetailCard = (CardView) findRequiredView(rootView, R.id.meterDetail_CV);
        CardView mobileNoUpdateCard = (CardView) findRequiredView(rootView, R.id.mobileNoUpdate_CV);
        CardView networkInfoCard = (CardView) findRequiredView(rootView, R.id.networkInfo_cv);
        CardView onlinePendingCard = (CardView) findRequiredView(rootView, R.id.onlinePending_CV);
        TextView textView20 = (TextView) findRequiredView(rootView, R.id.textView20);
        findRequiredView(rootView, R.id.textView21);
        TextView textView22 = (TextView) findRequiredView(rootView, R.id.textView22);
        TextView mobileNoText = (TextView) findRequiredView(rootView, R.id.textView22_mobNo);
        findRequiredView(rootView, R.id.textView22_onPen);
        HeaderBinding header = HeaderBinding.bind(findRequiredView(rootView, R.id.top_heading));

        // Casting rootView requires the layout's root element to be a ScrollView; any other root
        // throws ClassCastException here.
        binding = new FragmentBinding((ScrollView) rootView, abnormalActCard, onlinePendingImage, mobileNoImage,
                layout, meterDetailCard, mobileNoUpdateCard, networkInfoCard, onlinePendingCard, textView20,
                textView22, mobileNoText, header);

        binding.header.toolBar.setNavigationIcon(R.drawable.ic_back);

        binding.header.toolbarTitle.setText("OTHER OPTIONS");

        // The int is read as scaled pixels, so the title is 20 sp and follows the user's font
        // scale.
        binding.header.toolbarTitle.setTextSize(20);
        binding.header.toolBar.setNavigationOnClickListener(view -> {
            // popBackStack is asynchronous, so the pop runs when the parent manager next executes
            // its pending transactions.
            getParentFragmentManager().popBackStack();
        });

        ((CardView) binding.meterDetailCV).setOnClickListener(this);
        ((CardView) binding.actionView).setOnClickListener(this);
        // All registered cards share one onClick, which tells them apart only by view id.
        binding.abnormalActCV.setOnClickListener(this);
        binding.mobileNoUpdateCV.setOnClickListener(this);
        ((CardView) binding.onlinePendingCV).setOnClickListener(this);

        return (ScrollView) binding.root;
    }

    // Looks up a child of the inflated layout, failing with the resource name when it is absent
    private static View findRequiredView(View root, int id) {
        View child = root.findViewById(id);
        // The resource name is looked up only on failure, so the message names exactly which view
        // the layout lacks.
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public void onClick(View v) {

        // A null view gives a null id, and an id matching no case falls through every branch, so
        // such clicks do nothing; equals boxes each R.id constant and compares values.
        Integer valueID = (v != null) ? v.getId() : null;

        if (valueID != null && valueID.equals(R.id.meterDetail_CV)) {

            ReplaceFragment.Companion companion = ReplaceFragment.Companion;

            // requireActivity throws IllegalStateException if the fragment is no longer attached;
            // the replacement runs on the activity-level manager, not the parent manager the back
            // arrow uses.
            FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();

            // A new destination instance is built on each click, so repeated taps never reuse an
            // earlier fragment.
            companion.replace(supportFragmentManager, new MeterDetailFragment());

        }
        else if (valueID !=null && valueID.equals(R.id.networkInfo_cv)) {

            ReplaceFragment.Companion companion = ReplaceFragment.Companion;

            FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();

            companion.replace(supportFragmentManager, new NetworkInformationFragment());

        }
        else if (valueID !=null && valueID.equals(R.id.abnormalAct_CV)) {

            ReplaceFragment.Companion companion = ReplaceFragment.Companion;

            FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();

            companion.replace(supportFragmentManager, new AbnormalActivitiesFragment());

        }
        else if (valueID !=null && valueID.equals(R.id.mobileNoUpdate_CV)) {

            ReplaceFragment.Companion companion = ReplaceFragment.Companion;

            FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();

            companion.replace(supportFragmentManager, new UpdateMobileNumberFragment());

        }
        else if (valueID !=null && valueID.equals(R.id.onlinePending_CV)) {

            ReplaceFragment.Companion companion = ReplaceFragment.Companion;

            FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();

            // Only these five ids lead anywhere; a new card needs both a listener registration in
            // onCreateView and a branch here.
            companion.replace(supportFragmentManager, new OnlinePendingFragment());

        }

    }

}
