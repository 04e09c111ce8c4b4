/*
 * Reads every downloaded consumer record from the Room database, turns the list into JSON with
 * Gson, and encrypts it with AES-CBC. The key is derived by PBKDF2 from the constant secret and a
 * fresh random salt. It writes salt, IV and ciphertext as one file in the public Downloads folder.
 * exportData does the database and crypto work on the caller's dispatcher, and only the toasts
 * switch to Main. On Android 10 and above the bytes go through saveToMediaStore; on older versions
 * they are written straight to a File.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import com.google.gson.Gson
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.RoomDB
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportConsumerAllData(private val context: Context, private val userName: String) {

    /**
     * One generator fills both the salt and the IV on each export, so exporting the same records
     * twice still gives different file bytes.
     */
    private val secureRandom = SecureRandom()
    /**
     * Length in bits, so the derived AES key is 32 bytes.
     */
    private val keyLength = 256
    private val iterationCount = 65536
    /**
     * Salt and IV lengths are in bytes and fix the file layout: bytes 0–31 hold the salt, bytes
     * 32–47 the IV, and the ciphertext follows. A reader must split the file at these offsets.
     */
    private val saltLength = 32
    private val ivLength = 16
    private val secretKey: String = Constants.INSTANCE.secretKey // Secret key for encryption

    suspend fun exportData() {
        val db = RoomDB.myroomDb(context)
        val yourDao = db.userDao()
        val data = yourDao.getAllDownloadedData()
        data.size

        // An empty table ends the export here with only a toast, so no file is created.
        if (data.isEmpty()) {
            showToast("No records found to export.")
            return
        }

        val gson = Gson()
        val jsonData = gson.toJson(data)
        val dataBytes = jsonData.toByteArray(Charsets.UTF_8)

        val salt = ByteArray(saltLength)
        secureRandom.nextBytes(salt)

        val iv = ByteArray(ivLength)
        secureRandom.nextBytes(iv)

        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        // The salt is new on every call, so the key is derived again each time; the same secret
        // plus the salt stored in the file reproduces it.
        val keySpec = PBEKeySpec(secretKey.toCharArray(), salt, iterationCount, keyLength)
        val key = factory.generateSecret(keySpec).encoded
        val secretKeySpec = SecretKeySpec(key, "AES")

        // PKCS5 padding rounds up to the next 16-byte block, so 100 JSON bytes become 112
        // ciphertext bytes, and exactly 112 become 128.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(iv))

        val encryptedData = cipher.doFinal(dataBytes)

        // copyOf grows the 32-byte salt to 48 bytes with a zero tail, which the next line
        // overwrites with the IV at offset 32.
        val saltAndIv = Arrays.copyOf(salt, saltLength + ivLength)
        System.arraycopy(iv, 0, saltAndIv, saltLength, ivLength)

        // Total size is 48 plus the ciphertext length, for example 48 + 112 = 160 bytes.
        val finalData = Arrays.copyOf(saltAndIv, saltAndIv.size + encryptedData.size)
        System.arraycopy(encryptedData, 0, finalData, saltAndIv.size, encryptedData.size)

        // The name is only precise to the second, so two exports by the same user in one second
        // get the same name.
        val currentDate = SimpleDateFormat("ddMMyy_HHmmss", Locale.getDefault()).format(Date())
        // The name ends in .json, but the content is encrypted binary, not readable JSON.
        val fileName = "${userName}_${currentDate}_AllData.json"

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {  // Android 10 and above
                saveToMediaStore(fileName, finalData)
            } else {  // Android 9 and below
                // Creates the Downloads directory if it is missing before the file is opened.
                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!downloadsDir.exists()) {
                    downloadsDir.mkdirs()
                }
                val file = File(downloadsDir, fileName)
                // use closes the stream even when write throws, and that IOException reaches the
                // catch below.
                FileOutputStream(file).use { fos ->
                    fos.write(finalData)
                }
                val filePath = file.absolutePath
            }

            showToast("Data exported and encrypted successfully.")
        } catch (e: IOException) {
            e.toString()
            showToast("Failed to export data.")
        }
    }

    /**
     * Inserts the entry with IS_PENDING set to 1, which keeps other apps from seeing a
     * half-written file, then writes the bytes and sets IS_PENDING to 0 to publish it. If insert
     * returns null it throws IOException. If openOutputStream returns null, nothing is written but
     * the entry is still marked complete.
     */
    private fun saveToMediaStore(fileName: String, data: ByteArray) {
        // Use MediaStore API to save to the Downloads folder for Android 10+
        val contentResolver: ContentResolver = context.contentResolver
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Downloads.MIME_TYPE, "application/octet-stream")
        contentValues.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        contentValues.put(MediaStore.Downloads.IS_PENDING, 1)

        // Insert the new file into MediaStore
        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        uri?.let {
            contentResolver.openOutputStream(it)?.use { outputStream ->
                outputStream.write(data)
            }

            // Mark the file as complete
            contentValues.clear()
            // clear() drops the earlier name, type and path, so the update changes only the
            // pending flag.
            contentValues.put(MediaStore.Downloads.IS_PENDING, 0)
            contentResolver.update(it, contentValues, null, null)

            val filePath = it.toString()
        } ?: throw IOException("Unable to create file in MediaStore")
    }

    /**
     * Toast must be shown on the main thread, so the call hops to Dispatchers.Main whatever
     * dispatcher exportData runs on.
     */
    private suspend fun showToast(message: String) {
        withContext(Dispatchers.Main) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
