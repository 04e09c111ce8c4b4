/*
 * Handles the result of a multiple-permission request. When ACCESS_FINE_LOCATION is granted, it
 * asks LocationUtils for a location, delivered to a BillingCallback built with action code 2.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import androidx.activity.result.ActivityResultCallback;

import com.syvoria.upcl.smartbilling.utility.LocationUtils;

import java.util.Map;

public final class LocationPermissionCallback implements ActivityResultCallback {
    public final OfflineBillingFragmentNew fragment;

    public LocationPermissionCallback(OfflineBillingFragmentNew fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Comparing with Boolean.TRUE treats a missing or null entry the same as a denial.
        if (java.util.Objects.equals(((Map) obj).get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE)) {
            LocationUtils.INSTANCE.getLocation(this.fragment.requireContext(), new com.syvoria.upcl.smartbilling.fragments.Billing.BillingCallback(this.fragment, 2));
        }
    }
}
