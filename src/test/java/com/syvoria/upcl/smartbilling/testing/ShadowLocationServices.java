package com.syvoria.upcl.smartbilling.testing;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's GPS as Google's fused location provider hands it to the app, a device service these machines lack
 * (Play services): the last fix is the one the test gave LocationManager's GPS provider, and the location settings
 * are always satisfied. robolectric.properties names this shadow and instruments com.google.android.gms.location.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return fake(FusedLocationProviderClient.class, context);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return fake(SettingsClient.class, context);
    }

    /** Each call that answers with a Task succeeds at once: getLastLocation with the GPS fix, the others empty. */
    private static <T> T fake(Class<T> type, Context context) {
        LocationManager gps = context.getSystemService(LocationManager.class);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
                method.getName().equals("getLastLocation") ? Tasks.forResult(gps.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                        : method.getReturnType() == Task.class ? Tasks.forResult(null)
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                        : method.getName().equals("equals") ? proxy == args[0] : null));
    }
}
