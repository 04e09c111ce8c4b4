/*
 * Room data-access interface for four tariff tables: each insert writes one entity and replaces
 * any row with the same primary key, and deleteAllTables empties all four tables inside one
 * transaction.
 */
package com.syvoria.upcl.smartbilling.roomdb.offlineBilling

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_CALC_MAST
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_MAS
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_SWITCH
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_TYPE

@Dao
interface Bill_DAO_Billing
{
    // REPLACE deletes the row whose key clashes and then inserts the new one; the returned Long is
    // the row id of the inserted row.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserttrfType(trfType: TRF_TYPE?): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserttrfMas(trfMas: TRF_MAS?): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCalcMast(calcMast: TRF_CALC_MAST?): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserttrfSwich(trfSwitch: TRF_SWITCH?): Long

    // delete table queries
    @Query("Delete  FROM trf_cal_mast")
    suspend fun deleteTariffCalData()

    @Query("Delete  FROM TRF_MAS")
    suspend fun deleteTrfMasTableData()

    @Query("Delete  FROM TRF_SWITCH")
    suspend fun deleteTariffSwitchData()

    @Query("Delete  FROM TRF_TYPE")
    suspend fun deleteTrfTypeTableData()



    // Runs the four deletes as one transaction, so if one of them throws, no table is left cleared
    // on its own.
    @Transaction
    suspend fun deleteAllTables() {
        deleteTariffCalData()

        deleteTrfMasTableData()

        deleteTariffSwitchData()

        deleteTrfTypeTableData()
    }
}
