/*
 * Gathers the meter detail answers from a dialog into one MtrAdditionalInfoEntity, tagged with the
 * reader, account, consumer and the current month and year. It then starts submitMtrData on an IO
 * coroutine, which reports back through the dialog's progress bar and submit button.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MtrAdditionalInfoEntity
import app.ui.billprint.DialogMeterDetailsBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun saveAdditionalInfo(
  remarks: String,
  mtrPhase: String?,
  mtrType: String?,
  mtrStandard: String?,
  mtrDownload: String?,
  mtrOpticalPart: String?,
  mtrMgd: String?,
  mtrMsb: String?,
  mLocation: String?,
  mtrLength: String?,
  mSuspActivity: String?,
  mtrCableCut: String?,
  dialog: AlertDialog,
  dialogBinding: DialogMeterDetailsBinding,
  billingFragment: BillingFragment
): Unit {
  val progressBar: ProgressBar = dialogBinding.progressBar
  val btnSubmit: MaterialButton = dialogBinding.btnSubmit
  val inputFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
  val formattedDate: String = inputFormat.format(Date())
  // Parsing the just-formatted text back gives a Date cut to whole seconds, so the year and month
  // match the stored timestamp string.
  val date: Date? = inputFormat.parse(formattedDate)
  val c: Calendar = Calendar.getInstance()
  c.setTime(date!!)
  val year: Int = c.get(1)
  // Calendar counts months from zero, so March reads as 2 here and is stored as 3.
  val month: Int = c.get(2) + 1
  // Any null detail argument becomes the text "null" through toString, not an empty field.
  val mtrAdditionalInfoEntity: MtrAdditionalInfoEntity = MtrAdditionalInfoEntity(billingFragment.getUsername(),
      "100-" + billingFragment.readerOfficeId, billingFragment.getBillAccNum(),
      billingFragment.serviceNumber, billingFragment.consumerName, month, year,
      formattedDate, remarks, mtrPhase.toString(), mtrType.toString(), mtrStandard.toString(),
      mtrDownload.toString(), mtrOpticalPart.toString(), mtrMgd.toString(), mtrMsb.toString(),
      mLocation.toString(), mtrLength.toString(), mSuspActivity.toString(), mtrCableCut.toString(),
      "")
  // Because it runs in lifecycleScope, the request is cancelled if the fragment's lifecycle ends
  // before it finishes.
  billingFragment.lifecycleScope.launch(Dispatchers.IO) {
    submitMtrData(mtrAdditionalInfoEntity, progressBar, btnSubmit, billingFragment, dialog)
  }
}
