/*
 * Looks up downloaded consumer records in the Room database by accMtrScNo, with sType choosing the
 * query. "accNo" and "mtrNo" are matched ignoring case, and any other value, empty included,
 * queries getConDetailByScNo.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.content.Context
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.utility.RoomDB

internal suspend fun fetchConsumerDetails(sType:String,ctx:Context,accMtrScNo:String): List<DownloadConDataEntity> {
    lateinit var data:List<DownloadConDataEntity>
    if (sType.equals("accNo", ignoreCase = true)) {
        data = RoomDB.myroomDb(ctx).userDao().getConDetailByAccNo(accMtrScNo)
    }else{
        if (sType.equals("mtrNo", ignoreCase = true)) {
            data = RoomDB.myroomDb(ctx).userDao().getConDetailByMtrNo(accMtrScNo)
        }else {
            data = RoomDB.myroomDb(ctx).userDao().getConDetailByScNo(accMtrScNo)
        }

    }
    return data
}
