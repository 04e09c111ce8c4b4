/*
 * Copies each location update from LocationLiveData into the billing fragment's latitude and
 * longitude fields, so those fields hold the last fix delivered to this observer.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing;

import androidx.lifecycle.Observer;

import com.syvoria.upcl.smartbilling.utility.LocationLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class LocationObserver implements Observer<Object> {
    public final OfflineBillingFragmentTesting fragment;

    public LocationObserver(OfflineBillingFragmentTesting offlineBillingFragmentTesting) {
        this.fragment = offlineBillingFragmentTesting;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value is cast to LocationModel without a type check. Any other type emitted to this
        // observer throws ClassCastException, and a null value fails on getLatitude.
        LocationLiveData.Companion.LocationModel model = (LocationLiveData.Companion.LocationModel) obj;
        String[] permissions = OfflineBillingFragmentTesting.CAMERA_PERMISSIONS;
        OfflineBillingFragmentTesting offlineBillingFragmentTesting = this.fragment;
        Intrinsics.checkNotNullParameter(offlineBillingFragmentTesting, "this$0");
        String.valueOf(model.getLatitude());
        String.valueOf(model.getLongitude());
        offlineBillingFragmentTesting.latitude = model.getLatitude();
        offlineBillingFragmentTesting.longitude = model.getLongitude();
    }
}
