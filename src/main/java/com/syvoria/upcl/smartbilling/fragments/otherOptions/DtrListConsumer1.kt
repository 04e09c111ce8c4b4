/*
 * Applies a DTR list response to the fragment. On SUCCESS it clears the pole text, stores the list
 * as dtrListMain and populates the DTR spinner. On FAIL, an HTTP error or an exception, it clears
 * the DTR and pole fields and shows a Toast with the server message, the HTTP message or the
 * exception text.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import android.widget.Toast
import com.syvoria.upcl.smartbilling.model.others.DtrDetailModel
import com.syvoria.upcl.smartbilling.model.others.DtrX
import retrofit2.Response

internal class DtrListConsumer1(
    private val fragment: NetworkInformationFragment,
) : (Response<DtrDetailModel>?) -> Unit {
    override fun invoke(response: Response<DtrDetailModel>?) {
        try {
            // A null response, or a null status in the body, throws at !! and is handled by the
            // catch block.
            if (response!!.isSuccessful && response.body()?.status?.equals("SUCCESS")!!) {
                fragment.binding.autvPole.setText("")

               fragment.dtrListMain =
                    response.body()?.dtrList as ArrayList<DtrX>
                fragment.populateDtrMainSpinner(fragment)
            } else if (response.isSuccessful && response.body()?.status?.equals("FAIL")!!) {
                fragment.clearDtrAndPoleFields()
                fragment.clearPoleField()
                fragment.binding.autvDtr.setText("")
                Toast.makeText(fragment.context, response.body()!!.statusMessage, Toast.LENGTH_SHORT)
                    .show()
            } else {
                // An unsuccessful call, or any other non-null status, ends here and shows the HTTP
                // status message.
                fragment.clearDtrAndPoleFields()
                fragment.clearPoleField()
                Toast.makeText(fragment.context, response.message(), Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fragment.clearDtrAndPoleFields()
            fragment.clearPoleField()
            Toast.makeText(fragment.context, e.toString(), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
