/*
 * Stand-in for SpinKitView of the SpinKit library (package com.github.ybq.android.spinkit), which
 * no registry serves: a plain indeterminate ProgressBar.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
