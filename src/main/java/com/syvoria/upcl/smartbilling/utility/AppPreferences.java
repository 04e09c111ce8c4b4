/*
 * Opens an encrypted SharedPreferences file named SB_Token and keeps it in a static field that the
 * static helpers read. init must run before getPreferences or setConsumerDetail, because until
 * then the field is null and getPreferences throws. Keys are encrypted with AES256-SIV and values
 * with AES256-GCM, under a master key held by the Android Keystore.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppPreferences {
    public static final AppPreferences INSTANCE = new AppPreferences();
    public static SharedPreferences preferences;

    private AppPreferences() {
    }

    /**
     * Applies the caller's changes to one editor and commits them with apply, which writes to disk
     * in the background and returns at once.
     */
    public final void edit(SharedPreferences sharedPreferences, Function1<? super SharedPreferences.Editor, Unit> operation) {
        SharedPreferences.Editor editEditor = sharedPreferences.edit();
        operation.invoke(editEditor);
        editEditor.apply();
    }

    public static SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        throw new UninitializedPropertyAccessException("lateinit property preferences has not been initialized");
    }

    public final void init(Context context) {
        try {
            MasterKey.Builder spec = new MasterKey.Builder(context);
            spec.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            setPreferences(EncryptedSharedPreferences.create(context, "SB_Token", spec.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM));
        } catch (Exception e) {
            // Key or file failures surface as an unchecked exception, so a failed init stops the
            // caller instead of leaving the field null.
            throw new IllegalStateException("Cannot open SB_Token", e);
        }
    }

    public final void setPreferences(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    // Keeps the searched consumer's detail, as JSON, for the billing screen.
    public static void setConsumerDetail(com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel model) {
        // Overwrites any earlier value under the same key.
        getPreferences().edit().putString("consumerDetail", new com.google.gson.Gson().toJson(model)).apply();
    }
}
