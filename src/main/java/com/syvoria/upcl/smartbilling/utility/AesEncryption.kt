/*
 * Encrypts text with AES in two independent ways. encrypt(plainText) draws a random salt and IV,
 * derives a key from a passphrase with PBKDF2-HMAC-SHA1, and encrypts in CBC mode with PKCS5
 * padding. It returns the hex salt, the hex IV and the Base64 ciphertext joined in one string.
 * encrypt12 and decrypt12 use ECB, take the bytes of a given key string as the AES key, and
 * exchange Base64 text. Key size, iteration count and the cipher live in the companion and are
 * shared by all callers. The AESEncryptorService overloads reset them, while doFinal builds its
 * own cipher, so encryption works without calling them first.
 */
package com.syvoria.upcl.smartbilling.utility

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class AesEncryption
{
    companion object
    {
        // PBKDF2 iteration count passed to generateKey; the two-argument AESEncryptorService
        // overwrites it.
        private var iterationCount = 1989
        // Key length in bits: it sets the derived key size and, divided by 8, the random salt
        // length, so 256 gives a 32-byte AES-256 key and a 32-byte salt.
        private var keySize = 256

        // Set to keySize / 4 by AESEncryptorService; for 256 that is 64, the number of hex
        // characters in a salt of keySize / 8 bytes.
        var saltLength: Int = 0
        // IV length in bits; 128 / 8 gives the 16 bytes that AES-CBC needs.
        private val IV_SIZE = 128

        private val CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding"
        private val SECRET_KEY_ALGORITHM = "PBKDF2WithHmacSHA1"
        private val KEY_ALGORITHM = "AES"

        // Data representation type: Base64 or Hex.
        enum class DataType
        {
            HEX,
            BASE64
        }

        private val dataType = DataType.BASE64
        // Replaced by every doFinal call and by each AESEncryptorService overload.
        private var cipher: Cipher? = null

        // PassPhrase used for key derivation
        private val passPhrase = "CHANGE_ME_PASSPHRASE"


        fun AESEncryptorService() {
            try {
                cipher = Cipher.getInstance(CIPHER_ALGORITHM)
                saltLength = keySize / 4
            }
            catch (e: NoSuchPaddingException) {
                println(e.message)
            }
            catch (e: NoSuchAlgorithmException) {
                println(e.message)
            }
        }

        // Derives the key from the hex salt, encrypts the UTF-8 bytes under the hex IV and encodes
        // the result; any exception along the way, such as a null passphrase reaching generateKey,
        // makes it return null.
        fun encrypt(salt: String, iv: String, passPhrase: String?, plainText: String): String? {
            var result: String? = null
            try
            {
                val key = generateKey(salt, passPhrase)
                val keyToString = key.toString()

                val encrypted: ByteArray? = doFinal(Cipher.ENCRYPT_MODE, key, iv, plainText.toByteArray(StandardCharsets.UTF_8))

                // dataType is fixed to BASE64, so the ciphertext comes out as Base64 text, which
                // with Base64.DEFAULT is line-wrapped and ends in a newline.
                if (dataType == DataType.HEX)
                    result = toHex(encrypted)
                else
                    result = toBase64(encrypted)
                result.toString()
            }
            catch (e: Exception)
            {
                result = null
            }
            return result
        }

        // Changes key size and iteration count for all later calls, which also changes the salt
        // length that encrypt generates and the value of saltLength; for example, 128 gives a
        // 16-byte salt and a saltLength of 32.
        fun AESEncryptorService(newKeySize: Int, newIterationCount: Int) {
            keySize = newKeySize
            iterationCount = newIterationCount
            try {
                cipher = Cipher.getInstance(CIPHER_ALGORITHM)
                saltLength = keySize / 4
            }
            catch (e: NoSuchPaddingException) {
                println(e.message)
            }
            catch (e: NoSuchAlgorithmException) {
                println(e.message)
            }
        }

        // The layout of the output follows keySize: with 256, the first 64 characters are the hex
        // salt, the next 32 are the hex IV, and the rest is the Base64 ciphertext, which is how a
        // reader must split it to recover the salt and IV.
        fun encrypt(plainText: String): String? {
            var rawData: String? = null
            try
            {
                val salt: String = toHex(generateRandom(keySize / 8))
                salt.toString()
                val iv: String = toHex(generateRandom(IV_SIZE / 8))
                iv.toString()
                var cipher: String? = encrypt(salt, iv, passPhrase, plainText)
                rawData = salt + iv + cipher
            }
            catch (ex: Exception) {
            }
            return rawData
        }

        // Builds a fresh cipher on each call and initialises it with the key and the IV decoded
        // from hex; an IV that does not decode to 16 bytes, a bad key, or a padding or block-size
        // error is caught and yields null instead of throwing.
        @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
        private fun doFinal(mode: Int, key: SecretKey?, iv: String, bytes: ByteArray): ByteArray?
        {
            try {
                cipher = Cipher.getInstance(CIPHER_ALGORITHM)
                cipher!!.init(mode, key, IvParameterSpec(fromHex(iv)))
                return cipher!!.doFinal(bytes)
            }
            catch (e: InvalidAlgorithmParameterException) {
                e.message
            }
            catch (e: IllegalBlockSizeException) {
                e.message
                println(e.message)
            }
            catch (e: BadPaddingException) {
                e.message
                println(e.message)
            }
            catch (e: InvalidKeyException) {
                println(e.message)
                e.message
            }
            return null
        }

        // Turns each pair of hex digits into one byte, so "0AFF" gives 10 and -1 (255 as a signed
        // byte); an odd trailing character is dropped, and a non-hex pair throws
        // NumberFormatException.
        private fun fromHex(hex: String): ByteArray {
            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val index = i * 2
                val value = hex.substring(index, index + 2).toInt(16)
                result[i] = value.toByte()
            }
            return result
        }

        // The PBEKeySpec length is in bits, so a keySize of 256 yields 32 derived bytes wrapped as
        // an AES key; a missing algorithm or a rejected spec is printed and gives null, while a
        // null passPhrase throws from the !! and reaches the caller's catch.
        private fun generateKey(salt: String, passPhrase: String?): SecretKey?
        {
            return try {
                val factory: SecretKeyFactory = SecretKeyFactory.getInstance(SECRET_KEY_ALGORITHM)
                val spec = PBEKeySpec(
                    passPhrase!!.toCharArray(),
                    fromHex(salt),
                    iterationCount,
                    keySize
                )
                val key: SecretKey = SecretKeySpec(factory.generateSecret(spec).encoded, KEY_ALGORITHM)
                key
            }
            catch (e: NoSuchAlgorithmException) {
                println(e.message)
                null
            }
            catch (e: InvalidKeySpecException) {
                println(e.message)
                null
            }
        }

        // A new SecureRandom fills the buffer on each call, giving a fresh salt or IV every time.
        private fun generateRandom(length: Int): ByteArray {
            val random = SecureRandom()
            val bytes = ByteArray(length)
            random.nextBytes(bytes)
            return bytes
        }

        private fun toBase64(bytes: ByteArray?): String {
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        }

        // Writes the high nibble and then the low nibble of each byte as uppercase hex; masking
        // with 0x0F undoes sign extension, so the byte 0xAB (-85) becomes "AB". A null array gives
        // an empty string.
        private fun toHex(bytes: ByteArray?): String {
            val sb = StringBuilder(if (bytes != null) bytes.size * 2 else 0)
            if (bytes != null) for (b in bytes) sb.append("0123456789ABCDEF"[b.toInt() shr 4 and 0x0F]).append("0123456789ABCDEF"[b.toInt() and 0x0F])
            return sb.toString()
        }

        // Decodes Base64 input, line breaks included, and decrypts it with ECB under the key
        // string's UTF-8 bytes, which must be 16, 24 or 32 bytes long; any failure is printed and
        // returns an empty string.
        fun decrypt12(input: String, key: String): String {
            try {
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(key.toByteArray(), "AES")
                )
                val plainText: ByteArray = cipher.doFinal(Base64.decode(input, Base64.DEFAULT))
                return String(plainText)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        // Counterpart of decrypt12 with the same key rule; the Base64.DEFAULT output is
        // line-wrapped and newline-terminated, which decrypt12 accepts, and any failure returns an
        // empty string.
        fun encrypt12(input: String, key: String): String {
            try {
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    SecretKeySpec(key.toByteArray(), "AES")
                )
                val cipherText: ByteArray = cipher.doFinal(input.toByteArray())
                return Base64.encodeToString(cipherText, Base64.DEFAULT)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
    }
}
