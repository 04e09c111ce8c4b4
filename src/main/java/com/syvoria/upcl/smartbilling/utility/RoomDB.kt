package com.syvoria.upcl.smartbilling.utility

import android.content.Context
import androidx.room.Room
import com.syvoria.upcl.smartbilling.roomdb.Bill_DB
import com.syvoria.upcl.smartbilling.roomdb.BillDatabase

/**
 * The app's billing database (bills, downloaded consumers, offline bills waiting for upload, meter
 * info), built once per process like RoomDBBilling.
 */
class RoomDB
{
    companion object
    {
        @Volatile
        private var db: Bill_DB? = null

        fun myroomDb(context: Context): Bill_DB {
            if (db == null) {
                synchronized(this) {
                    db = Room.databaseBuilder(context, BillDatabase::class.java, "upcl_billing.db")
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            return db!!
        }

    }

}
