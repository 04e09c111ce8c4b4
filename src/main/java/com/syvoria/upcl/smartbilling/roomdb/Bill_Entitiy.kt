package com.syvoria.upcl.smartbilling.roomdb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign a new id on insert. The DAO reads imageUploadStatus as column
 * uploadStatus, and counts upload attempts in isSync.
 */
@Entity(tableName = "bill_table")
class Bill_Entitiy(@PrimaryKey(autoGenerate = true) var id: Long = 0,val billDoneDate: String,val totalBill: String,@ColumnInfo(name = "uploadStatus") val imageUploadStatus:String, val accountNumber: String, val billCategory: String, val imageBitmap: String, var isSync: Int = 0)
