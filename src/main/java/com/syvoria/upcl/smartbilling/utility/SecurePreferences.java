/*
 * Opens two encrypted preference files under one AES-256-GCM master key and exposes static getters
 * and setters over them. Every accessor dereferences its field directly, so calling one before
 * init throws a NullPointerException. A failure while building the key or opening a file is
 * rethrown as an IllegalStateException that names the failing step.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

/**
 * Encrypted stores for the signed-in reader's details and settings (sharedPreferences) and for the
 * subdivision list and choice (subDivPreferences). Both stay null until init runs, which
 * CoreApplication does before any activity reads them.
 */
public final class SecurePreferences {
    /**
     * init is an instance method, so callers reach it through this single instance, while the
     * other accessors are static.
     */
    public static final SecurePreferences INSTANCE = new SecurePreferences();
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences subDivPreferences;

    private SecurePreferences() {
    }

    public final void init(Context context) {
        // The same key serves both files and is built once per init call.
        MasterKey.Builder spec = new MasterKey.Builder(context);
        spec.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        MasterKey masterKey;
        try {
            masterKey = spec.build();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create the master key", e);
        }
        // If opening SB_SubDiv fails after SB_Secure has opened, sharedPreferences stays set while
        // subDivPreferences remains null.
        sharedPreferences = create(context, "SB_Secure", masterKey);
        subDivPreferences = create(context, "SB_SubDiv", masterKey);
    }

    private static SharedPreferences create(Context context, String name, MasterKey masterKey) {
        try {
            // Key names are encrypted with AES-256-SIV, which is deterministic, so the same key
            // name always maps to the same stored entry; values are encrypted with AES-256-GCM.
            return EncryptedSharedPreferences.create(context, name, masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot open " + name, e);
        }
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public static SharedPreferences getSubDivPreferences() {
        return subDivPreferences;
    }

    public static String getStringShared(String key) {
        // Returns null when the key is absent.
        return getStringShared(key, null);
    }

    public static String getStringShared(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public static void putStringShared(String key, String value) {
        // apply returns before the write reaches disk, but a later read in the same process
        // already sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static boolean getBooleanShared(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static void putBooleanShared(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static void removeKeyShared(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    public static String getStringSubDiv(String key, String defaultValue) {
        return subDivPreferences.getString(key, defaultValue);
    }

    public static void putStringSubDiv(String key, String value) {
        subDivPreferences.edit().putString(key, value).apply();
    }
}
