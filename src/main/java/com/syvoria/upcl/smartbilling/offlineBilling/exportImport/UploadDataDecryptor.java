/*
 * Decrypts an imported file into text for ExportImportBillData's BILLED_CONSUMER imports. The
 * constructor takes the password from Constants and fixes the sizes. decrypt splits the input into
 * salt, IV and ciphertext, derives an AES key with PBKDF2WithHmacSHA256 and reverses AES/CBC with
 * PKCS5 padding.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport;

import androidx.fragment.app.FragmentActivity;

import com.syvoria.upcl.smartbilling.utility.Constants;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class UploadDataDecryptor {
    public final FragmentActivity activity;
    public final String secretKey;
    public final int keySizeBits;
    public final int iterationCount;
    public final int saltLength ;
    public final int ivLength;

    /**
     * These values must match the ones used to encrypt the file. A different iteration count, salt
     * length or key size derives another key, and decryption then fails.
     */
    public UploadDataDecryptor(FragmentActivity activity) {
        this.activity = activity;
        this.secretKey = Constants.INSTANCE.getSecretKey();
        this.keySizeBits = 256;
        this.iterationCount = 65536;
        this.saltLength =32;
        this.ivLength = 16;
    }

    // Input layout: salt, then IV, then the AES ciphertext
    public final String decrypt(String password, byte[] bytes) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // offset moves from 32 to 48, so bytes 0 to 31 are the salt, 32 to 47 the IV and the rest
        // the ciphertext. An input under 48 bytes makes copyOfRange throw
        // ArrayIndexOutOfBoundsException.
        byte[] salt = Arrays.copyOfRange(bytes, 0, this.saltLength);
        int offset = this.saltLength;
        byte[] iv = Arrays.copyOfRange(bytes, offset, offset + this.ivLength);
        offset += this.ivLength;
        byte[] encryptedBytes = Arrays.copyOfRange(bytes, offset, bytes.length);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        // PBKDF2 runs 65536 rounds of HMAC-SHA256 over the password and salt and yields 256 bits,
        // which is a 32-byte AES key.
        SecretKey derivedKey = factory.generateSecret(new PBEKeySpec(password.toCharArray(), salt, this.iterationCount, this.keySizeBits));
        byte[] encoded = derivedKey.getEncoded();
        SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, keySpec, ivSpec);
        // A wrong password usually shows up here as BadPaddingException. A ciphertext whose length
        // is not a multiple of 16 gives IllegalBlockSizeException.
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
        // On Android the default charset is UTF-8, so the decrypted bytes are read as UTF-8 text.
        Charset charset = Charset.defaultCharset();
        return new String(decryptedBytes, charset);
    }


}
