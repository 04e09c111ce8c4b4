package com.syvoria.upcl.smartbilling.utility;

import tasks.OnSuccessListener;

import callback.ItemClickCallback;

/**
 * LocationSuccessListener
 *
 * <p>Success listener that forwards results to LocationLiveData or LocationUtils; mode selects the target.
 */
public final class LocationSuccessListener implements OnSuccessListener {

    public final int mode;
    public final ItemClickCallback target;

    public LocationSuccessListener(int mode, ItemClickCallback target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.mode;
        ItemClickCallback callback = this.target;
        // 0 goes to the last-location handler and 1 to the settings handler. Any other mode goes
        // to LocationUtils, and the result object is passed on unchanged.
        switch (i) {
            case 0:
                LocationLiveData.invokeLastLocationSuccess(callback, obj);
                break;
            case 1:
                LocationLiveData.invokeSettingsSuccess(callback, obj);
                break;
            default:
                LocationUtils.forwardLocationResult(callback, obj);
                break;
        }
    }
}
