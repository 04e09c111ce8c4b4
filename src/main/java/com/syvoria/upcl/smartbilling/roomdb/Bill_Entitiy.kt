package com.syvoria.upcl.smartbilling.roomdb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign a new id on insert.
 */
@Entity(tableName = "bill_table")
class Bill_Entitiy(@PrimaryKey(autoGenerate = true) var id: Long = 0,val billDoneDate: String,val totalBill: String,val imageUploadStatus:String, val accountNumber: String, val billCategory: String, val imageBitmap: String)
