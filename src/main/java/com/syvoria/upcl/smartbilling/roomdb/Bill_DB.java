/*
 * Abstract Room database whose userDao method returns the Bill_DAO data access object.
 */
package com.syvoria.upcl.smartbilling.roomdb;

import androidx.room.RoomDatabase;

public abstract class Bill_DB extends RoomDatabase {
    public abstract Bill_DAO userDao();
}
