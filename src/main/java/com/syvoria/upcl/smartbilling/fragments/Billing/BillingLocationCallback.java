/*
 * Turns LocationUtils' success and error callbacks into one call on the reprint fragment: a
 * Location on success, null on error.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import android.location.Location;

import com.syvoria.upcl.smartbilling.utility.LocationUtils;

/**
 * The reprint screen's location lookup (kind 0): hands the fix, or null when none came, to
 * BillRePrintFragment.onLocationResult.
 */
public final class BillingLocationCallback implements LocationUtils.LocationCallback {
    public final int kind;
    public final BillRePrintFragment owner;

    public BillingLocationCallback(BillRePrintFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onLocationReceived(double latitude, double longitude) {
        // Only latitude and longitude are filled in; accuracy and time keep Location's defaults.
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        owner.onLocationResult(location);
    }

    @Override
    public void onLocationError(String error) {
        // The error text is dropped, so the fragment cannot tell failure reasons apart.
        owner.onLocationResult(null);
    }
}
