/*
 * Saves a new bill row through the Room DAO and passes the insertBill result back through
 * rowNumber, where updateBillPicture later reads it.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.roomdb.Bill_Entitiy
import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlin.jvm.internal.Ref

public suspend fun insertBillRecord(
  rowNumber: Ref.LongRef,
  billingFragment: BillingFragment,
  billDate: Ref.ObjectRef<String>
): Unit {
  // Throws if binding or photoFile is null. The row starts with the status "Not Uploaded" and an
  // empty third field.
  rowNumber.element = RoomDB.myroomDb(billingFragment.getAppContext() as Welcome).userDao().insertBill(Bill_Entitiy(0L,
      billDate.element, "", "Not Uploaded", billingFragment.getBillAccNum(),
      billingFragment.binding!!.languageSelector.getText().toString(),
      billingFragment.photoFile!!.getPath()))
}
