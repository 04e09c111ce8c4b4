/*
 * Sends the meter details to the save endpoint on the caller's dispatcher, which is IO when
 * saveAdditionalInfo starts it, then switches to the main thread to report. A returned response,
 * whether successful or not, goes to showSubmitResult. Any thrown exception goes to
 * showSubmitError.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import app.network.ApiClientFactory
import com.google.android.material.button.MaterialButton
import com.syvoria.upcl.smartbilling.model.BillRePrint.BillPrintDetailResponse
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MtrAdditionalInfoEntity
import com.syvoria.upcl.smartbilling.utility.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

public suspend fun submitMtrData(
  mtrAdditionalInfoEntity: MtrAdditionalInfoEntity,
  progressBar: ProgressBar,
  btnSubmit: MaterialButton,
  billingFragment: BillingFragment,
  dialog: AlertDialog
): Unit {
  try {
    val response: Response<BillPrintDetailResponse> =
        ApiClientFactory.createAuthApi().saveMtrAdditionalInfo(Constants.INSTANCE.saveAdditionalMtrURL, mtrAdditionalInfoEntity)
    withContext(Dispatchers.Main) {
      showSubmitResult(progressBar, btnSubmit, response, billingFragment, dialog)
    }
  } catch (e: Exception) {
    withContext(Dispatchers.Main) {
      showSubmitError(progressBar, btnSubmit, billingFragment, e)
    }
  }

}
