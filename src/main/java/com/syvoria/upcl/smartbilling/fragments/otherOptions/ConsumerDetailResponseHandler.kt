/*
 * Handles the bill-count report response by hiding the progress dialog and splitting the bill
 * detail list by billMod into online ("ONL") and offline ("OFL") entries. Each part is passed to
 * ReportsFragment.showReportList with its own adapter and its count and empty views. Each card is
 * shown only when its part has entries. A null, failed or non-"success" response, or a null or
 * empty list, clears the reports instead.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import android.view.View

import com.syvoria.upcl.smartbilling.model.others.BillCountReportModel
import com.syvoria.upcl.smartbilling.utility.ProgressDialog

import retrofit2.Response

internal class ConsumerDetailResponseHandler(private val fragment: ReportsFragment) :
    (Response<BillCountReportModel>?) -> Unit {
    override fun invoke(p1: Response<BillCountReportModel>?) {

        ProgressDialog.hideLoading()

        // The status must equal the exact literal "success"; any other casing counts as a failure.
        if (p1 != null && p1.isSuccessful
            && p1.body()?.status == "success") {

            // body() cannot be null here, because its status just matched.
            val obj = p1.body()!!.onOfBillDtlList

            if (!obj.isNullOrEmpty()) {

                // Entries with any other billMod land in neither list: 5 entries with 3 "ONL", 1
                // "OFL" and 1 other give an online card of 3 and an offline card of 1.
                val findOnline = obj
                    .filter {
                        it.billMod == "ONL"
                    }

                val findOffline = obj
                    .filter {
                        it.billMod == "OFL"
                    }

                ReportsFragment.showReportList(
                    findOnline,
                    fragment.onlineAdapter,
                    fragment.binding!!.textOnlineTotalCount,
                    fragment.binding!!.textOnlineEmpty,
                )

                ReportsFragment.showReportList(
                    findOffline,
                    fragment.offlineAdapter,
                    fragment.binding!!.textOfflineTotalCount,
                    fragment.binding!!.textOfflineEmpty,
                )

                fragment.binding!!.cardOnline.visibility =
                    if (findOnline.isNotEmpty()) View.VISIBLE else View.GONE

                fragment.binding!!.cardOffline.visibility =
                    if (findOffline.isNotEmpty()) View.VISIBLE else View.GONE

                // Reached when every entry has some other mode; both cards are already hidden
                // above.
                if(findOnline.isEmpty() && findOffline.isEmpty()) {
                    fragment.clearReports()
                }
            } else {
                fragment.clearReports()
            }
        } else {
            fragment.clearReports()
        }
    }
}
