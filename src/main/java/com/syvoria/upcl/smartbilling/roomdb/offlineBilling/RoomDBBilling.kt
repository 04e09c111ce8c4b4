/*
 * Holds one lazily built Room database, stored in the file upcl_offlineBilling.db, in the
 * companion and returns it from myroomDb.
 */
package com.syvoria.upcl.smartbilling.roomdb.offlineBilling

import android.content.Context
import androidx.room.Room

class RoomDBBilling
{
    companion object
    {
        @Volatile
        private var db: Bill_DB_Billing? = null

        fun myroomDb(context: Context): Bill_DB_Billing {
            if (db == null) {
                synchronized(this) {
                    // With destructive fallback, a schema version change that has no migration
                    // drops and recreates the tables, losing their rows.
                    db = Room.databaseBuilder(context, Bill_DB_Billing::class.java, "upcl_offlineBilling.db")
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            return db!!
        }

    }

}
