/*
 * Abstract Room database whose userDao method returns the Bill_DAO_Billing tariff operations.
 */
package com.syvoria.upcl.smartbilling.roomdb.offlineBilling;

import androidx.room.RoomDatabase;

public abstract class Bill_DB_Billing extends RoomDatabase {
    public abstract Bill_DAO_Billing userDao();
}
