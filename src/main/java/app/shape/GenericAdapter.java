/*
 * Gathers unrelated helpers under one class that implements several interfaces. The int field type
 * picks the branch taken in apply and checkAvailability. The other methods are static utilities
 * for navigation entries, paths, strings and the main thread, or fixed pass-through and default
 * answers. Nothing is shared between calls except type and the navigator-name cache held in
 * NavigatorProvider.b_2.
 */
package app.shape;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Looper;
import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.datastore.preferences.protobuf.v_2;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavViewModelStoreProvider;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;
import androidx.work.Data;
import androidx.work.WorkInfo;

import app.crypto.mac.CipherFactory;

import checks.NullChecks;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.crypto.tink.shaded.protobuf.j0_2;

import mapping.Mapper;

import modules.ModulePolicy;
import modules.ModuleSelection;
import modules.ModuleVersions;

import workmodel.WorkInfoPojo;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

@SuppressWarnings("unchecked")
public class GenericAdapter implements Mapper, v_2, ModulePolicy, e1_2, j0_2, com.google.crypto.tink.shaded.protobuf.j_2, CipherFactory {
    /**
     * Read on every apply and checkAvailability call. Changing it later switches which branch
     * later calls take.
     */
    public int type;

    public GenericAdapter(Object ignored) {
        // Fixes type at 27, which neither apply nor checkAvailability matches, so both take their
        // default branches.
        this(27, null);
    }

    public GenericAdapter(int type) {
        this.type = type;
    }

    public GenericAdapter(int type, int $default) {
        this.type = type;
        // Values 7 through 14 are kept as given and anything else becomes 3: for example, 12 stays
        // 12 and 20 becomes 3. The second argument plays no part.
        this.type = switch (type) {
            case 7 -> 7;
            case 8 -> 8;
            case 9 -> 9;
            case 10 -> 10;
            case 11 -> 11;
            case 12 -> 12;
            case 13 -> 13;
            case 14 -> 14;
            default -> 3;
        };
    }

    public GenericAdapter(int type, Object ignored) {
        this.type = type;
    }

    public GenericAdapter(com.google.android.gms.internal.mlkit_vision_common.g ignored) {
        // Fixes type at 23, which also falls to the default branches.
        this.type = 23;
    }

    public static boolean isNonEmpty(String $this$isNonEmpty) {
        return $this$isNonEmpty != null && $this$isNonEmpty.length() > 0;
    }

    public static NavBackStackEntry createBackStackEntryWithId(final Context context,
          final NavDestination destination,
          final Bundle arguments,
          final Lifecycle.State hostLifecycleState,
          final NavViewModelStoreProvider navViewModelStoreProvider,
          final String id,
          final Bundle savedState) {
        NullChecks.checkParameterNotNull(hostLifecycleState, "hostLifecycleState");
        NullChecks.checkParameterNotNull(id, "id");
        return new NavBackStackEntry(context, destination, arguments, hostLifecycleState,
              navViewModelStoreProvider, id, savedState);
    }

    public static NavBackStackEntry createBackStackEntry(final Context context,
          final NavDestination destination,
          final Bundle arguments,
          final Lifecycle.State hostLifecycleState,
          final androidx.navigation.n_2 viewModel) {
        // Random id for the new entry
        final String id = UUID.randomUUID().toString();
        // The first call generates the id, and this check runs before it is handed on.
        NullChecks.checkExpressionNotNull(id, "randomUUID().toString()");
        // Passes null as savedState because a newly created entry has nothing to restore.
        return createBackStackEntryWithId(context, destination, arguments,
              hostLifecycleState, viewModel, id, null);
    }

    /**
     * Looks up the class in the shared map first. The annotation is only read on a miss, and the
     * name found is stored so later lookups skip reflection.
     */
    public static String getNavigatorName(final Class<?> klass) {
        final LinkedHashMap<Class<?>, String> map = NavigatorProvider.b_2;
        String name = map.get(klass);
        if (name == null) {
            final Navigator.Name annotation = (Navigator.Name) klass.getAnnotation(Navigator.Name.class);
            name = annotation == null ? null : annotation.value();
            // Throws IllegalArgumentException when the annotation is absent or its value is empty,
            // so a bad name is never cached.
            if (!isNonEmpty(name)) {
                final String s = NullChecks.joinWithPrefix(klass.getSimpleName(), "No @Navigator.Name annotation found for ");
                throw new IllegalArgumentException(s.toString());
            }
            map.put(klass, name);
        }
        NullChecks.checkNotNull(name);
        return name;
    }

    public static Path createLinePath(final float startX, final float startY, final float endX, final float endY) {
        final Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);

        return path;
    }

    public static final boolean isMainThread() {
        // On a thread with no Looper, myLooper returns null, which never matches the main looper,
        // so the result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public final byte[] a(byte[] bytes, int offset, int size) {
        // Copies size bytes starting at offset: offset 2 and size 3 give bytes[2..4]. An end past
        // the array length pads the copy with zeros, and an offset past the length throws.
        return Arrays.copyOfRange(bytes, offset, size + offset);
    }

    public void addSegment(final float startX, final float startY, final float endX, final ShapePath shapePath) {
        shapePath.lineTo(startX, 0f);
    }

    public KeyListener filterKeyListener(final KeyListener keyListener) {
        return keyListener;
    }

    /**
     * Type 2 returns the input unchanged. Every other type expects a list of work rows.
     */
    @Override
    public final Object apply(final Object input) {
        switch (type) {
            case 2 -> {
                return input;
            }

            default -> {
                // Turns the stored work rows into WorkInfo objects.
                final List<WorkInfoPojo> workInfoPojos = (List<WorkInfoPojo>) input;
                // A null list gives null rather than an empty list, so callers can tell the two
                // apart.
                if (workInfoPojos == null) {
                    return null;
                } else {
                    final List<WorkInfo> workInfoList = new ArrayList<WorkInfo>(workInfoPojos.size());
                    for (final WorkInfoPojo workInfoPojo : workInfoPojos) {
                        final List<Data> progress = workInfoPojo.progress;
                        // Data.b is used when a row has no progress entries. Otherwise only the
                        // first progress entry is kept.
                        Data progressData = Data.b;
                        if (progress != null && !progress.isEmpty()) {
                            progressData = progress.get(0);
                        }
                        final WorkInfo workInfo = new WorkInfo(
                              UUID.fromString(workInfoPojo.id),
                              workInfoPojo.state, workInfoPojo.output,
                              workInfoPojo.tags, progressData,
                              workInfoPojo.runAttemptCount);
                        workInfoList.add(workInfo);
                    }
                    return workInfoList;
                }
            }
        }
    }

    /**
     * In both branches, a version of 0 counts as absent, 1 selects remote and -1 selects local.
     */
    @Override
    public final ModuleSelection checkAvailability(final Context context, final String moduleId, final ModuleVersions versions) {
        switch (type) {
            case 18 -> {
                // Prefers the local version when there is one.
                final ModuleSelection result = new ModuleSelection();
                result.localVersion = versions.getLocalVersion(context, moduleId);
                if (result.localVersion == 0) {
                    // The remote version is only queried when no local version exists. A local
                    // version of 3 therefore gives -1 without any remote lookup.
                    result.remoteVersion = versions.getRemoteVersion(context, true, moduleId);
                    if (result.remoteVersion != 0) {
                        result.selection = 1;
                    }
                } else {
                    // In this branch, selection is only set to 1 or -1. When both versions are 0
                    // it keeps whatever ModuleSelection starts with.
                    result.selection = -1;
                }
                return result;
            }

            default -> {
                // Picks the newer of the local and remote versions.
                final ModuleSelection result = new ModuleSelection();
                result.localVersion = versions.getLocalVersion(context, moduleId);
                result.remoteVersion = versions.getRemoteVersion(context, true, moduleId);
                if (result.localVersion != 0 || result.remoteVersion != 0) {
                    // Ties go to remote: local 5 with remote 5 gives 1, local 3 with remote 5
                    // gives 1, and local 6 with remote 0 gives -1.
                    if (result.remoteVersion >= result.localVersion) {
                        result.selection = 1;
                    } else {
                        result.selection = -1;
                    }
                } else {
                    // Both versions are 0 here, so nothing is available.
                    result.selection = 0;
                }
                return result;
            }
        }
    }

    @Override
    public final Object createInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the platform's provider search. Either path throws
        // NoSuchAlgorithmException for an unknown algorithm.
        return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
    }

    public InputConnection wrapInputConnection(final InputConnection inputConnection, final EditorInfo outAttrs) {
            return inputConnection;
        }

    public ProviderInfo getProviderInfo(final ResolveInfo item ) {
        // Every call throws, so callers must not reach this method.
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    public List queryReceivers(final PackageManager pm, final Intent intent) {
        // The returned list is the shared immutable empty list, so adding to it throws.
        return Collections.emptyList();
    }

    public Signature[] getSignatures(final PackageManager pm, final String providerPackage)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package is not installed.
        return pm.getPackageInfo(providerPackage, PackageManager.GET_SIGNATURES).signatures;
    }

    public void onEnabledChanged(final boolean isEnabled) {

    }
}
