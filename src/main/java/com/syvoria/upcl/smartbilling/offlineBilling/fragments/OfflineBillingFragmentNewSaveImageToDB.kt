/*
 * Inserts a bill row for the first downloaded consumer that stores the captured photo's file path
 * with upload status "Not Uploaded", and hands the value insertBill returns back to the caller
 * through a Ref.LongRef.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.roomdb.Bill_Entitiy
import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlin.jvm.internal.Ref

/**
 * This needs binding and photoFile to be non-null and downloadedEntities to hold at least one
 * entity. Otherwise the !! or the index lookup throws before anything is inserted.
 */
suspend fun OfflineBillingFragmentNew.saveImageToDB(rowNumber: Ref.LongRef, currentDate: String){
    val myDao = RoomDB.myroomDb(requireContext()).userDao()
    myDao.insertBill(
        Bill_Entitiy(
            0L,
            billDoneDate = currentDate,
            totalBill = "",
            imageUploadStatus = "Not Uploaded",
            accountNumber = downloadedEntities.get(0).accountNo,
            billCategory = binding!!.modeSelector.text.toString(),
            imageBitmap = photoFile!!.path
        )
    ).also {
        // The caller reads rowNumber.element after this returns to learn which row was written.
        rowNumber.element = it
    }

}
