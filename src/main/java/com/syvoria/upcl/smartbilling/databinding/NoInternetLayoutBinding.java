/*
 * Inflates no_internet_layout with no parent and exposes its root and OK button. bind can instead
 * wrap a view that is already inflated.
 */
package com.syvoria.upcl.smartbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.syvoria.upcl.smartbilling.R;

/**
 * View binding for layout/no_internet_layout.xml.
 */
public final class NoInternetLayoutBinding {
    private final View rootView;
    public final Button okButton;

    private NoInternetLayoutBinding(View rootView, Button okButton) {
        this.rootView = rootView;
        this.okButton = okButton;
    }

    public View getRoot() {
        return rootView;
    }

    public static NoInternetLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.no_internet_layout, null, false));
    }

    public static NoInternetLayoutBinding bind(View rootView) {
        // A missing ok_button leaves okButton null. A view of another type makes the cast throw.
        return new NoInternetLayoutBinding(rootView, (Button) rootView.findViewById(R.id.ok_button));
    }
}
