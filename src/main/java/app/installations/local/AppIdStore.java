/*
 * Works out a sender-style id when constructed, and can derive a short id from an RSA public key
 * kept in shared preferences. The constructor reads the app's options once and stores the result
 * in the final fid field, along with the preferences handle. The sender id is used if set;
 * otherwise a value is taken from the application id. getStoredFid reads the same preferences
 * under a lock on that handle, rebuilds the key and hashes it; it does not use fid.
 */
package app.installations.local;

import android.content.SharedPreferences;
import android.util.Base64;

import core.AppInstance;
import core.AppOptions;

import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class AppIdStore {
    public static final String[] SCOPES = new String[]{"*", "FCM", "GCM", ""};
    public final String fid;
    public final SharedPreferences prefs;

    public AppIdStore(AppInstance firebaseApp) {
        firebaseApp.checkState();
        // Mode 0 is Context.MODE_PRIVATE. The handle is kept because getStoredFid both reads from
        // it and synchronizes on it.
        this.prefs = firebaseApp.context.getSharedPreferences("com.google.android.gms.appid", 0);
        firebaseApp.checkState();
        AppOptions options = firebaseApp.options;
        String string = options.senderId;
        if (string == null) {
            firebaseApp.checkState();
            String string2 = options.applicationId;
            // An id starting with "1:" or "2:" must split into exactly four colon-separated parts
            // and yields the second part, so "1:123:android:abc" gives "123". A wrong part count
            // or an empty second part gives null, and any other id is used whole.
            if (!string2.startsWith("1:")) {
                if (!string2.startsWith("2:")) {
                    string = string2;
                } else {
                    String[] split = string2.split(":");
                    if (split.length != 4) {
                        string = null;
                    } else {
                        string = split[1];
                        if (string.isEmpty()) {
                            string = null;
                        }
                    }
                }
            } else {
                String[] split2 = string2.split(":");
                if (split2.length != 4) {
                    string = null;
                } else {
                    string = split2[1];
                    if (string.isEmpty()) {
                        string = null;
                    }
                }
            }
        }
        this.fid = string;
    }

    // Derives the id from the SHA-1 digest of the stored public key.
    public final String getStoredFid() {
        synchronized (this.prefs) {
            String string = prefs.getString("|S||P|", null);
            if (string == null) {
                return null;
            }
            Key key = null;
            try {
                // Flag 8 selects URL-safe decoding. A malformed string or key spec is swallowed
                // and leads to a null return below.
                key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(string, 8)));
            } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException e) {
                e.toString();
            }
            if (key == null) {
                return null;
            }
            byte[] keyBytes = key.getEncoded();
            String fid = null;
            try {
                MessageDigest sha = MessageDigest.getInstance("SHA1");
                byte[] publicKey = sha.digest(keyBytes);
                // Keeps the low four bits of the first byte and sets the high four to 0111, so
                // 0xA3 becomes 0x73.
                publicKey[0] = (byte) (((publicKey[0] & 0x0F) + 0x70) & 0xFF);
                // Only the first 8 of the 20 digest bytes are encoded. Flags 11 mean URL-safe, no
                // wrap and no padding, so the result is 11 characters.
                fid = Base64.encodeToString(publicKey, 0, 8, 11);
            } catch (NoSuchAlgorithmException ignored) {
            }
            return fid;
        }
    }
}
