package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.roomdb.Bill_Entitiy
import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlin.jvm.internal.Ref

suspend fun OfflineBillingFragmentNew.saveImageToDB(rowNumber: Ref.LongRef, currentDate: String){
    val myDao = RoomDB.myroomDb(requireContext()).userDao()
    myDao.insertBill(
        Bill_Entitiy(
            0L,
            Image_Date = currentDate,
            Image_Location_Lat = "",
            Image_Value = "Not Uploaded",
            Scno = downloadedEntities.get(0).accountNo,
            Sub_Mode = binding!!.modeSelector.text.toString(),
            ImagePath = imageDirectoryPath!!.path
        )
    ).also {
        // The function returns Unit, so the new row id from the insert reaches the caller through
        // this reference.
        rowNumber.element = it
    }

}
