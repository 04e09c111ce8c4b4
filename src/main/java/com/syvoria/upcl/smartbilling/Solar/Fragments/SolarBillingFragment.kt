package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.network.ApiClientFactory

import com.google.android.material.button.MaterialButton
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MtrAdditionalInfoEntity
import com.syvoria.upcl.smartbilling.roomdb.Bill_Entitiy
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.RoomDB

import id.zelory.compressor.Compressor

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import dialog.AlertDialog2

class SolarBillingFragment : Fragment() {


    /*
     * Compress the captured image; returns null if compression fails
     * */
    private suspend fun compressImage(): File? {
        // Any failure, including a missing file or a fragment that is no longer attached, yields
        // null, so callers must check for null instead of catching.
        return try {
            val imageFile = File(cameraImagePath)
            Compressor.compress(requireContext(), imageFile, compressionPatch = CompressSettings)
        } catch (e: Exception) {
            e.toString()
            null
        }
    }

    /*
    * Insert Bill in local data base with status "Not Uploaded"
    * */
    private suspend fun insertBillFirst(currentDateTime: String): Long {
        // The fragment must be hosted by Welcome, or the cast throws. imageDirectoryPath must also
        // be set before this runs.
        val roomdb = RoomDB.myroomDb(requireActivity() as Welcome)
        val user = roomdb.userDao().insertBill(
            Bill_Entitiy(
                0L,
                currentDateTime,
                "",
                "Not Uploaded",
                billAccNum,
                (binding.billIssueDateText as AutoCompleteTextView).text.toString(),
                imageDirectoryPath!!.path
            )
        )
        return user
    }

    /*
    * Insert Bill in local data base with status "Not Uploaded"
    * */
    private suspend fun insertBillSecond(currentDateTime: String): Long {
        val roomdb = RoomDB.myroomDb(requireActivity() as Welcome)
        val user = roomdb.userDao().insertBill(
            Bill_Entitiy(
                0L,
                currentDateTime,
                "",
                "Not Uploaded",
                billAccNum,
                (binding.billIssueDateText as AutoCompleteTextView).text.toString(),
                imageDirectoryPath!!.path
            )
        )
        return user
    }



    /**
     * Save Additional MTR Info
     */
    private fun saveAdditionalInfo(
        remarks: String, mtrPhase: String?,
        mtrType: String?, mtrStandard: String?,
        mtrDownload: String?, mtrOpticalPart: String?,
        mtrMgd: String?, mtrMsb: String?,
        mLocation: String?, mtrLength: String?,
        mSuspActivity: String?, mtrCableCut: String?,
        dialog: AlertDialog2,
        progressBar: ProgressBar,
        btnSubmit: MaterialButton
    ) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val formattedDate = dateFormat.format((Calendar.getInstance().time))

        val calendar = Calendar.getInstance()
        // The parse round-trip keeps year and month consistent with formattedDate at whole-second
        // precision.
        calendar.time = dateFormat.parse(formattedDate)!!

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1  // Months start from 0

        // Null meter fields are stored as the text "null" because toString() is called on them.
        // The office value always gets the "100-" prefix.
        val additionalEntity = MtrAdditionalInfoEntity(
            username,
            "100-$readerOfficeId",
            billAccNum,
            pendingString,
            pendingString2,
            month,
            year,
            formattedDate,
            remarks,
            mtrPhase.toString(),
            mtrType.toString(),
            mtrStandard.toString(),
            mtrDownload.toString(),
            mtrOpticalPart.toString(),
            mtrMgd.toString(),
            mtrMsb.toString(),
            mLocation.toString(),
            mtrLength.toString(),
            mSuspActivity.toString(),
            mtrCableCut.toString(),
            ""
        )

        // The request runs on IO. All view and Toast updates switch back to Main in submitMtrData.
        lifecycleScope.launch(Dispatchers.IO) {
            submitMtrData(additionalEntity, progressBar, btnSubmit, dialog)
        }
    }


    /**
     * Submit MTR Additional Data to API and show the result
     */
    private suspend fun submitMtrData(
        mtrAdditionalInfoEntity: MtrAdditionalInfoEntity,
        progressBar: ProgressBar,
        btnSubmit: MaterialButton,
        dialog: AlertDialog2
    ) {
        try {
            val retrofit = ApiClientFactory.createApiWithInterceptor()
            val response = retrofit.saveMtrAdditionalInfo(
                Constants.saveAdditionalMtrURL,
                mtrAdditionalInfoEntity
            )

            withContext(Dispatchers.Main) {
                // The progress bar is hidden and the button re-enabled on every outcome: success,
                // error response or exception.
                progressBar.visibility = View.GONE
                btnSubmit.isEnabled = true

                if (response.isSuccessful()) {
                    val bodyTT = response.body()
                    // Falls back to the default text when the body or its statusmsg is null.
                    val message = bodyTT?.statusmsg ?: "Saved successfully"
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                } else {
                    val errorBody = response.errorBody()?.string()
                    val statusCode: Int? = try {
                        // An empty or non-JSON error body throws here and gives null. optInt
                        // returns 0 for a missing key, so only an explicit 400 shows the duplicate
                        // message.
                        val json = JSONObject(errorBody ?: "")
                        json.optInt("status")
                    } catch (e: Exception) {
                        null
                    }

                    val errorMessage = try {
                        val json = JSONObject(errorBody ?: "")
                        // optString returns an empty string for a missing key. The fallback text
                        // therefore appears only when the body can't be parsed.
                        json.optString("statusmsg")
                    } catch (e: Exception) {
                        null
                    }

                    if (statusCode != null && statusCode == 400) {
                        Toast.makeText(requireContext(), "Data Already Submitted.", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            errorMessage ?: "Something went wrong..",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } catch (e: Exception) {
            // Covers failures building the client or making the call. A null exception message is
            // shown as "null".
            withContext(Dispatchers.Main) {
                progressBar.visibility = View.GONE
                btnSubmit.isEnabled = true
                Toast.makeText(
                    requireContext(),
                    "Network Error: ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


}
