package com.syvoria.upcl.smartbilling.offlineBilling.testing

import com.syvoria.upcl.smartbilling.roomdb.Bill_Entitiy
import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlin.jvm.internal.Ref

internal suspend fun OfflineBillingFragmentTesting.insertBillRecord(
    rowNumber: Ref.LongRef,
    currentDate: String
) {
    // insertBill's return lands in rowNumber; the record starts "Not Uploaded", and a null
    // imageFile throws here.
    rowNumber.element = RoomDB.myroomDb(requireContext()).userDao().insertBill(
        Bill_Entitiy(
            0L,
            currentDate,
            "",
            "Not Uploaded",
            consumerDataList[0].accountNo,
            binding.billInput.text.toString(),
            imageFile!!.path
        )
    )
}
