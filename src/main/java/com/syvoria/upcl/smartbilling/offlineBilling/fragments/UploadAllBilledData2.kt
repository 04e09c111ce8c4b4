/*
 * Holds a suspend coroutine block that does nothing except hide the shared progress dialog.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import kotlinx.coroutines.CoroutineScope

internal var UploadAllBilledData2: suspend CoroutineScope.() -> Unit = {

    ProgressDialog.hideLoading()


}
