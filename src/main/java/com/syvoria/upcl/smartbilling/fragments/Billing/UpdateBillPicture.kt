/*
 * Replaces the stored photo path on the bill row named by rowNumber, the value insertBillRecord
 * wrote there. It throws if photoFile is null.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlin.jvm.internal.Ref

public suspend fun updateBillPicture(rowNumber: Ref.LongRef, billingFragment: BillingFragment):
    Unit {
  RoomDB.myroomDb(billingFragment.getAppContext() as Welcome).userDao().picUpdate(billingFragment.photoFile!!.getPath(), rowNumber.element)
}
