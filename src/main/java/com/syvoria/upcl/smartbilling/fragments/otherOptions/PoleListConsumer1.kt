/*
 * Applies a pole list response. On SUCCESS the body's dtrList is stored as poleListMain and the
 * pole spinner is populated. FAIL clears the pole field and shows the server message, while an
 * HTTP error or an exception clears it and shows the HTTP message or the exception text.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import android.widget.Toast
import com.syvoria.upcl.smartbilling.model.others.DtrXX
import com.syvoria.upcl.smartbilling.model.others.PoleDetailModel
import retrofit2.Response

internal class PoleListConsumer1(
    private val fragment: NetworkInformationFragment,
) : (Response<PoleDetailModel>?) -> Unit {
    override fun invoke(response: Response<PoleDetailModel>?) {
        try {
            // A null response or a null status throws at !! and ends in the catch block.
            if (response!!.isSuccessful && response.body()?.status?.equals("SUCCESS")!!) {

                fragment.poleListMain =
                    response.body()?.dtrList as ArrayList<DtrXX>
                fragment.populatePoleMainSpinner(fragment)
            } else if (response.isSuccessful && response.body()?.status?.equals("FAIL")!!) {
                fragment.clearPoleField()
                fragment.binding.autvPole.setText("")
                Toast.makeText(fragment.context, response.body()!!.statusMessage, Toast.LENGTH_SHORT)
                    .show()
            } else {
                fragment.clearPoleField()
                Toast.makeText(fragment.context, response.message(), Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fragment.clearPoleField()
            Toast.makeText(fragment.context, e.toString(), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
