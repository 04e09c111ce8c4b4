package com.syvoria.upcl.smartbilling.login;

/**
 * Runnable posted by LoginActivity; the mode selects what it does.
 */
public final class LoginTask implements Runnable {

    public final int mode;
    public final LoginActivity activity;

    public LoginTask(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Every mode other than 0 takes the default branch and finishes this activity together
        // with the ones below it in the task that share its affinity.
        switch (mode) {
            case 0:
                // Reset the back-press flag
                int i1 = LoginActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.backPressedOnce = false;
                break;
            default:
                // Close all activities of the app
                int i2 = LoginActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finishAffinity();
                break;
        }
    }
}
