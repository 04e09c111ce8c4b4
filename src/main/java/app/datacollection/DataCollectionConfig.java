/*
 * Decides, once at construction, whether data collection is on for one app id and stores the
 * answer in an immutable flag. A value saved in that app id's shared preferences wins. Otherwise
 * the manifest meta-data entry with the same key is used. Any other case, including a missing
 * package manager or an unknown package, yields true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import contexts.ContextHolder;
import contexts.ContextProvider;

public final class DataCollectionConfig {
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String appId) {
        Object lock = ContextHolder.lock;
        Context appContext = ContextProvider.resolve(context);

        // Mode 0 opens a private file, and the app id suffix gives each app id its own preference
        // file.
        SharedPreferences prefs = appContext.getSharedPreferences("com.google.firebase.common.prefs:" + appId, 0);

        boolean enabled;
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager pm = appContext.getPackageManager();
                if (pm != null) {
                    ApplicationInfo ai = pm.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                    // No application info, no meta-data bundle or no such key all fall back to
                    // enabled.
                    if (ai == null || ai.metaData == null || !ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = true;
                    } else {
                        enabled = ai.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                } else {
                    enabled = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                enabled = true;
            }
        }

        this.dataCollectionEnabled = enabled;
    }
}
