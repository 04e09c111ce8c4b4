/*
 * Exports upload records from Room, choosing the rows by status. "non_uploaded" (any case) selects
 * the non-uploaded rows, and any other value selects all upload data; the status also goes into
 * the file name. The records are encrypted with the same PBKDF2 and AES-CBC scheme and the same
 * salt, IV and ciphertext layout as the all-data export. There is no empty check, so an empty
 * result is still written to a file. On Android 10 and above the file goes to the public Downloads
 * directory through a plain File. Below that it goes to the app's own external Downloads
 * directory. An existing file is never overwritten.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport

import android.content.Context
import android.os.Build
import android.os.Environment
import android.widget.Toast
import com.google.gson.Gson
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.RoomDB
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportData(private val context: Context, private val userName: String, private val status: String) {

    private val secureRandom = SecureRandom()
    private val keyLength = 256
    private val iterationCount = 65536
    private val saltLength = 32
    private val ivLength = 16
    private val secretKey: String = Constants.INSTANCE.secretKey // Secret key for encryption

    suspend fun exportData() {
        val db = RoomDB.myroomDb(context)
        val yourDao = db.userDao()
        var data = listOf<UploadConDetailEntity>()
        data.size.toString()
        // The comparison ignores case, so "NON_UPLOADED" also selects the non-uploaded rows.
        data = if (!status.equals("non_uploaded", ignoreCase = true)) {
            yourDao.getAllUploadData()
        } else {
            yourDao.getNonUploadedData()
        }
        val gson = Gson()
        // An empty list becomes the 2-byte JSON "[]", which pads to one 16-byte block, so the file
        // is 32 + 16 + 16 = 64 bytes.
        val jsonData = gson.toJson(data)
        val dataBytes = jsonData.toByteArray(Charsets.UTF_8)

        val salt = ByteArray(saltLength)
        secureRandom.nextBytes(salt)

        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        // Uses the same secret, iteration count and key length as the all-data export, so one
        // import routine can derive keys for both file kinds.
        val keySpec = PBEKeySpec(secretKey.toCharArray(), salt, iterationCount, keyLength)
        val key = factory.generateSecret(keySpec).encoded
        val secretKeySpec = SecretKeySpec(key, "AES")

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val iv = ByteArray(ivLength)
        secureRandom.nextBytes(iv)
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(iv))

        val encryptedData = cipher.doFinal(dataBytes)

        // The offset moves 0 → 32 → 48, so the salt, IV and ciphertext sit at the same positions
        // as in the other export file.
        val finalData = ByteArray(salt.size + iv.size + encryptedData.size)
        var offset = 0
        System.arraycopy(salt, 0, finalData, offset, salt.size)
        offset += salt.size
        System.arraycopy(iv, 0, finalData, offset, iv.size)
        offset += iv.size
        System.arraycopy(encryptedData, 0, finalData, offset, encryptedData.size)

        // Save to Downloads folder
        val downloadsDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        } else {
            File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "")
        }

        // No Locale is given, so the timestamp is formatted with the device's default locale.
        val currentDate = SimpleDateFormat("ddMMyy_HHmmss").format(Date())
        val fileName = "${userName}_${currentDate}_${status}.json"
        val file = File(downloadsDir, fileName)

        // A clash happens only for the same user, status and second. In that case the method
        // returns with a toast and writes nothing.
        if (file.exists()) {
            showToast("File already exists.")
            return
        }

        try {
            // use closes the stream even if write fails, and the failure then shows the error
            // toast.
            FileOutputStream(file).use { fos ->
                fos.write(finalData)
            }
            showToast("Downloaded and encrypted successfully.")
        } catch (e: IOException) {
            e.toString()
            e.printStackTrace()
            showToast("Failed to export data.")
        }
    }

    /**
     * The toast is raised on Dispatchers.Main because Toast must be shown from the main thread.
     */
    private suspend fun showToast(message: String) {
        withContext(Dispatchers.Main) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
