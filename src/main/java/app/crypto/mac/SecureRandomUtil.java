/*
 * Returns a fresh array of the requested length, filled by a SecureRandom taken from the shared
 * secureRandoms holder.
 */
package app.crypto.mac;

import java.security.SecureRandom;

public abstract class SecureRandomUtil {
    public static final androidx.camera.core.impl.utils.d_2 secureRandoms = new androidx.camera.core.impl.utils.d_2(10);

    public static byte[] randomBytes(int i) {
        // A negative length throws NegativeArraySizeException; zero gives an empty array.
        byte[] bArr = new byte[i];
        ((SecureRandom) secureRandoms.get()).nextBytes(bArr);
        return bArr;
    }
}
