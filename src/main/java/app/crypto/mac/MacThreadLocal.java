/*
 * Gives each thread its own javax.crypto.Mac, created and initialised from the shared KeyParams,
 * because a Mac keeps state between calls.
 */
package app.crypto.mac;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal {
    public final KeyParams params;

    public MacThreadLocal(KeyParams keyParams) {
        this.params = keyParams;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        KeyParams keyParams = this.params;
        try {
            Mac mac = (Mac) MacRegistry.factory.getInstance(keyParams.algorithm);
            mac.init(keyParams.key);
            return mac;
        } catch (GeneralSecurityException e) {
            // Checked lookup or init failures become unchecked and surface from the ThreadLocal's
            // get.
            throw new IllegalStateException(e);
        }
    }
}
