package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.content.Context
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.utility.RoomDB

 /**
  * Matching ignores case; any other type, including an empty string, falls back to the
  * service-number lookup.
  */
 suspend fun searchConsumerDetail(sType: String, ctx : Context, accMtrScNo : String): MutableList<DownloadConDataEntity?> =
     if (sType.equals("accNo", ignoreCase = true)) {
        val myDao = RoomDB.myroomDb(ctx).userDao()
        myDao.getConDetailByAccNo(accMtrScNo)
    } else if (sType.equals("mtrNo", ignoreCase = true)) {
        val myDao = RoomDB.myroomDb(ctx).userDao()
        myDao.getConDetailByMtrNo(accMtrScNo)
    } else {
        val myDao = RoomDB.myroomDb(ctx).userDao()
        myDao.getConDetailByScNo(accMtrScNo)
    }
