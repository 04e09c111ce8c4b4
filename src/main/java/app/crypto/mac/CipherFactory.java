/*
 * Lets callers obtain an algorithm engine by name and provider, returned as Object for them to
 * cast.
 */
package app.crypto.mac;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {
    public Object createInstance(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
