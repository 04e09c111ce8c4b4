/*
 * Decrypts the bytes of an imported file into text, and ExportImportBillData uses it for
 * ALL_CONSUMER imports. The constructor takes the password from Constants and sets the key size.
 * decrypt then splits the input into salt, IV and ciphertext, derives an AES key with
 * PBKDF2WithHmacSHA256 and reverses AES/CBC with PKCS5 padding.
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

public final class DownloadDataDecryptor {
    public final FragmentActivity activity;
    public final String secretKey;
    public final int keySizeBits;
    /**
     * Iteration count, salt length and key size must equal the values used when the file was
     * encrypted. If any of them differs, PBKDF2 derives another key and decryption fails, most
     * often with BadPaddingException.
     */
    public final int iterationCount=65536;
    public final int saltLength =32;
    public final int ivLength = 16;


    public DownloadDataDecryptor(FragmentActivity activity) {
        this.activity = activity;
        this.secretKey = Constants.INSTANCE.getSecretKey();
        // A 256-bit size makes PBKDF2 return a 32-byte key, so the cipher runs as AES-256.
        this.keySizeBits=256;
    }

    // Input layout: salt, then IV, then the AES ciphertext
    public final String decrypt(String secretKey, byte[] bytes) throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        // Bytes 0 to 31 are the salt, 32 to 47 the IV and 48 onward the ciphertext. An input under
        // 48 bytes makes a later copyOfRange start past the end, which throws
        // ArrayIndexOutOfBoundsException.
        byte[] salt=Arrays.copyOfRange(bytes,0, saltLength);
        byte[] iv=Arrays.copyOfRange(bytes,saltLength,saltLength+ivLength);
        byte[] encryptedBytes=Arrays.copyOfRange(bytes,saltLength+ivLength,bytes.length);
        SecretKeyFactory secretKeyFactory= SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        // The password is this parameter, which shadows the field of the same name; the caller
        // passes the field.
        char[] passwordChar=secretKey.toCharArray();
        PBEKeySpec pbeKeySpec=new PBEKeySpec(passwordChar,salt,iterationCount,keySizeBits);
        SecretKey secretKeyNew=secretKeyFactory.generateSecret(pbeKeySpec);
        byte[] encoded=secretKeyNew.getEncoded();
        SecretKeySpec secretKeySpec=new SecretKeySpec(encoded, "AES");
        Cipher cipher=Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivParameterSpec=new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE,secretKeySpec,ivParameterSpec);
        // doFinal removes the PKCS5 padding. A ciphertext whose length is not a multiple of 16
        // throws IllegalBlockSizeException here.
        byte[] decryptedBytes=cipher.doFinal(encryptedBytes);
        // On Android the default charset is UTF-8, so the plaintext is read as UTF-8 text.
        return new String(decryptedBytes, Charset.defaultCharset());
    }
}
