/*
 * Room DAO over five tables: bill_table, consumerDetail, upload_ConData, MtrAdditionalInfoEntity
 * and master_sync. Consumer records are downloaded into consumerDetail and looked up there by
 * account, meter or service number. Billed results go into upload_ConData, and the billing columns
 * of both tables are set to 'Billed'. Upload progress is tracked with text flags (uploadStatus,
 * imgStatus, refStatus), and rows whose flag reaches 'Uploaded' are later deleted. bill_table
 * photo rows have at most three tries, counted in isSync. Methods returning LiveData are watched
 * by the UI, and insertIfNotBilled is the one place a read and a write run together in a
 * transaction.
 */
package com.syvoria.upcl.smartbilling.roomdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syvoria.upcl.smartbilling.download_data.DistinctGroupBook
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.FilteredModel
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.PendingConData
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.Consumer_detail_entity
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MasterSyncEntity
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MtrAdditionalInfoEntity
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity

@Dao
interface Bill_DAO {

    @Query("SELECT * FROM bill_table order by id desc")
    fun getAll(): LiveData<List<Bill_Entitiy>>

    @Query("SELECT * FROM bill_table WHERE uploadStatus='Uploaded'")
    fun getAllUploadedImage(): LiveData<List<Bill_Entitiy>>

    /**
     * Marks one row by id. The stored value is the literal written in the SQL.
     */
    @Query("UPDATE bill_table SET uploadStatus='Uploaded' where id =:id")
    suspend fun picStatusUpdate(status: String = "Uploaded", id: Long)
    /**
     * With IGNORE, a conflicting insert leaves the existing row in place, and Room returns -1
     * instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBill(bill: Bill_Entitiy):Long

    @Delete
    suspend fun deleteBill(bill: Bill_Entitiy)

    /**
     * The pattern has % on both sides, so this is a substring match: "45" matches "12345". SQLite
     * LIKE ignores ASCII case.
     */
    @Query("select * from consumerDetail where accountNo LIKE '%'|| :accountNo  || '%'")
    suspend fun filterByAccTest(accountNo:String):List<FilteredModel>

    @Query("select * from consumerDetail where accountNo=:accountNo")
    suspend fun filterByAccountNo(accountNo:String):List<FilteredModel>

    @Query("select accountNo AS accountNo,name AS name  from consumerDetail")
    suspend fun getAllAccountNoName():List<FilteredModel>

    @Query("select * from consumerDetail where meterNo=:mtrNo")
    suspend fun filterByMtrNo(mtrNo:String):List<FilteredModel>

    @Query("select * from consumerDetail where sCNo=:scNo")
    suspend fun filterByScNo(scNo:String):List<FilteredModel>


    // getting unsyncedrecords from biltable
    @Query("select * from bill_table where  isSync<3 and uploadStatus='Not Uploaded' limit 1")
    suspend fun getAllPendingImageListSync(): List<Bill_Entitiy>

    /**
     * Adds one try: IFNULL treats a null count as 0, so null becomes 1. Once isSync reaches 3, the
     * row drops out of every isSync<3 query.
     */
    @Query("UPDATE bill_table SET isSync =(select IFNULL(isSync,0)+1 from bill_table where id =:id) " +
            "where id =:id")
    suspend fun picUpdate(accountNumber: String = "", id: Long)

    /**
     * Counts photos still to upload: rows with attempts left that are not yet Uploaded.
     */
    @Query("select count(*) from bill_table where  isSync<3 and uploadStatus!='Uploaded'")
    fun getAllPenImageCount(): LiveData<Long>

    /**
     * Uses the same filter as getAllPenImageCount, so the list size and the count agree.
     */
    @Query("SELECT * FROM bill_table WHERE  isSync<3 and uploadStatus!='Uploaded'")
    fun getAllPendingImageList(): LiveData<List<Bill_Entitiy>>


    /**
     * The status read and the insert run in one transaction, so no other write can slip between
     * them. A missing row gives a null status, which counts as not billed. The insert uses IGNORE,
     * so true means an insert was attempted, not that a row was added.
     */
    @Transaction
    suspend fun insertIfNotBilled(billDetail: DownloadConDataEntity): Boolean {
        val status = getBillingStatusByAccount(billDetail.accountNo)
        return if (status != "Billed") {
            insertConDataDownloadINC(billDetail)
            true
        } else {
            false
        }
    }


    /**
     * Returns null when the account has no row, and at most one value even if the account is
     * duplicated.
     */
    @Query("SELECT billingStatus FROM consumerDetail WHERE accountNo = :accountNo LIMIT 1")
    suspend fun getBillingStatusByAccount(accountNo: String): String?



    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConDataDownload(billDetail: DownloadConDataEntity): Long

    /**
     * Unlike the REPLACE insert above, this keeps an existing row with the same key untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertConDataDownloadINC(billDetail: DownloadConDataEntity)


    @Query("select * from consumerDetail")
    suspend fun getAllDownloadedData(): List<DownloadConDataEntity>

    /**
     * REPLACE deletes the conflicting row and inserts the new one, returning the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConDataUpload(uploadDetail: UploadConDetailEntity):Long

    @Query("select * from upload_ConData")
    suspend fun getAllUploadData(): List<UploadConDetailEntity>


    @Query("select * from upload_ConData where acNo=:accNo")
    suspend fun getRePrintDetailByAcNo(accNo: String): List<UploadConDetailEntity>

    /**
     * Rows whose imgStatus is NULL are not returned, because NULL != 'Uploaded' is not true in
     * SQL.
     */
    @Query("select * from upload_ConData where imgStatus!='Uploaded'")
    suspend fun getNonUploadedData(): List<UploadConDetailEntity>

    /**
     * Every upload_ConData row with this acNo is marked, not just one.
     */
    @Query("UPDATE upload_ConData SET imgStatus='Uploaded' where acNo=:accountNo")
    suspend fun picStatusUpdateNew(status: String = "Uploaded", accountNo: String)

    /**
     * Returns null when no consumer has this account number.
     */
    @Query("SELECT * from consumerDetail where accountNo=:accno")
    suspend fun getConsumerByAccountNo(accno:String):DownloadConDataEntity?
    @Query("SELECT * FROM consumerDetail where accountNo=:accno OR meterNo=:accno OR sCNo=:accno")
    suspend fun getConDetailByAccNo(accno:String):List<DownloadConDataEntity>
    @Query("select * from consumerDetail where meterNo=:accno")
    suspend fun getConDetailByMtrNo(accno:String):List<DownloadConDataEntity>
    @Query("select * from consumerDetail where sCNo=:accno")
    suspend fun getConDetailByScNo(accno:String):List<DownloadConDataEntity>

    /**
     * REPLACE is applied row by row, so duplicates in the list keep only the last one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllDownData(list: List<UploadConDetailEntity>)
    @Query("delete from billingAdditionalInfo")
    suspend fun clearAdditionalData()

    /**
     * Updates every upload_ConData row for the account: billingStatus becomes 'Billed', and the
     * total and date are overwritten.
     */
    @Query("UPDATE upload_ConData SET billingStatus='Billed', totalBill=:totalBill, billDoneDate=:billDoneDate WHERE acNo=:accountNo")
    suspend fun updateBilledData(accountNo: String, totalBill: String, billDoneDate: String)

    /**
     * Emits every upload_ConData row, newest first, and re-emits whenever the table changes.
     */
    @Query("SELECT * FROM upload_ConData ORDER BY id DESC")
    fun getAllBilledCount(officeId: String): LiveData<List<UploadConDetailEntity>>

    /**
     * Matches the exact text 'NotUploaded' with no space, which differs from the 'Not Uploaded'
     * value used in bill_table.
     */
    @Query("SELECT * FROM upload_ConData where imgStatus=='NotUploaded' ORDER BY id DESC")
    suspend fun getAllPendingBillList(): List<UploadConDetailEntity>

    @Query("SELECT * FROM upload_ConData  ORDER BY id DESC")
    suspend fun getAllPendBillBackgroundList(): List<UploadConDetailEntity>

    /**
     * Same query as getAllPendingBillList, but observable, so callers use its size as a live
     * count.
     */
    @Query("SELECT * FROM upload_ConData where imgStatus=='NotUploaded' ORDER BY id DESC")
    fun getAllPendingBillCount(): LiveData<List<UploadConDetailEntity>>


    /**
     * Writes the literal 'Billed' into both status columns. After this, insertIfNotBilled refuses
     * to re-add the account, and getBookWisePending leaves it out.
     */
    @Query("UPDATE consumerDetail SET prvStatus ='Billed',billingStatus='Billed', totalBill=:totalBill, billDoneDate=:billDoneDate WHERE accountNo=:accountNo")
    suspend fun updateDateAndStatus(accountNo: String, billDoneDate: String,status:String,totalBill: String)


    @Query("UPDATE MtrAdditionalInfoEntity SET uploadStatus=:status WHERE accountNo=:accNo")
    suspend fun updateStatus(accNo:String,status:String)

    @Query("select * from upload_ConData where imgStatus=:imgStatus")
    suspend fun getPendingBillListByDate(imgStatus: String):List<UploadConDetailEntity>


    /**
     * Rows with a NULL billingStatus are not counted, since the comparison with NULL is not true.
     */
    @Query("select count(accountNo) from consumerDetail where billingStatus!='Billed'")
    suspend fun getUnBilledCount():Long?

    @Query("select count(accountNo) from consumerDetail where billingStatus!=0")
    suspend fun getBilledCount():Long?

    @Query("select count(accountNo) from consumerDetail where strftime('%m',syncIn)=strftime('%m','now')")
    suspend fun getCurrentMonthDataCount(today:String):Long?

    @Query("select count(accountNo) from upload_ConData where strftime('%m',syncOn)=strftime('%m','now')")
    suspend fun getRefreshCount(today:String):Long?

    @Query("select count(accountNo) from upload_ConData where substr(billDoneDate,1,10)=:today and imgStatus=='NotUploaded' ")
    suspend fun getUnBillUploadCount(today:String):Long?

    @Query("select count(accountNo) from upload_ConData where substr(billDoneDate,1,10)<>:today and imgStatus=='NotUploaded' ")
    suspend fun prevDaysDataCount(today:String):Int?
    @Query("DELETE from upload_ConData where substr(billDoneDate,1,10)<>:today and imgStatus=='NotUploaded' ")
    suspend fun deletePrevDaysData(today:String):Int

    /**
     * This method is not suspend, so the caller must run it off the main thread; Room rejects
     * main-thread queries by default.
     */
    @Query("SELECT DISTINCT groupcode, bookno, officeID, syncInDate FROM consumerDetail")
    fun getDistinctGroupAndBook(): List<DistinctGroupBook>

    @Query("SELECT DISTINCT bookno FROM consumerDetail ORDER BY bookno ASC")
    suspend fun getDownloadedBookCList(): List<String>

    @Query("SELECT count(accountNo) FROM consumerDetail")
    suspend fun getDownloadedCount(): Long

    @Query("SELECT count(accountNo) FROM consumerDetail where bookno=:bookNo")
    suspend fun getBookWiseTotalCount(bookNo: String): Long

    @Query("SELECT count(accountNo) FROM upload_ConData WHERE BillMonth = :month")
    suspend fun getConBilledCount(month: String): Long

    /**
     * Pending means billingStatus is not 'Billed'. Rows with a NULL billingStatus are left out for
     * the same SQL reason as the counts.
     */
    @Query("SELECT * FROM consumerDetail WHERE bookNo = :bookNo AND billingStatus != 'Billed'")
    suspend fun getBookWisePending(bookNo: String, month: String): List<PendingConData>


    /**
     * Uploaded rows are removed; the others stay pending below.
     */
    @Query("delete from MtrAdditionalInfoEntity where uploadStatus=='Uploaded'")
    suspend fun deleteAddInfoData():Int
    /**
     * Uses the same filter as getPendingInfo, so this live count matches the list that is waiting
     * to upload.
     */
    @Query("select count(accountNo) from MtrAdditionalInfoEntity where uploadStatus<>'Uploaded'")
    fun getAllAddInfoCount():LiveData<Int>
    /**
     * A row stays pending until it is marked Uploaded.
     */
    @Query("select * from MtrAdditionalInfoEntity where uploadStatus<>'Uploaded'")
    suspend fun getPendingInfo():List<MtrAdditionalInfoEntity>


    /**
     * Keeps only rows for the given month; rows with a NULL BillMonth also survive. Returns the
     * number of rows deleted.
     */
    @Query("delete from upload_ConData where BillMonth<>:month")
    suspend fun deleteOldBilledData(month:String):Int?

    @Query("select * from upload_ConData where billingStatus==:billingStatus")
    suspend fun getRePrintData(billingStatus: String):List<UploadConDetailEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMtrAdditionalInfo(mtrAdditionalInfoEntity: MtrAdditionalInfoEntity):Long




    //Uploading Status ....

    @Query("UPDATE upload_ConData SET refStatus=:status where acNo=:accNo")
    suspend fun updateUploadedStatus(status: String, accNo: String)


    /**
     * A row must both carry imgStatus 'NotUploaded' and have refStatus equal to the argument.
     */
    @Query("select * from upload_ConData where (imgStatus=='NotUploaded' and  refStatus==:refstatus)")
    suspend fun getAllUploadPendingList(refstatus:String) : List<UploadConDetailEntity>


    @Query("select * from consumerDetail")
    suspend fun getAllConsumerData():List<DownloadConDataEntity>?
    /*
    -----mark upload_ConData as inprogress so no other process picks it again-----
*/
    @Query("UPDATE upload_ConData SET refStatus = :status WHERE acNo = :accountNo")
    suspend fun markUploadInProgress(accountNo: String, status: String)



    /**
     * Matches on accountNo and writes it back unchanged. syncInDate goes into column syncIn, and
     * remarks into column serialno.
     */
    @Query("update consumerDetail set accountNo=:accountNo,name=:name,address=:address," +
            "meterNo=:meterNo,sCNo=:scNo," +
            "groupCode=:groupCode,bookNo=:bookNo," +
            "officeId=:officeId,syncIn=:syncInDate,billingStatus=:status,serialno=:remarks   where accountNo=:accountNo")
    suspend fun updateConData(accountNo: String,name: String, address: String, meterNo: String, scNo: String,
                              groupCode: String, bookNo: String, officeId: String, syncInDate: String,
                                status:String,remarks:String)

    // ---------------------------------------
    // Image refStatus helpers
    // ---------------------------------------
    @Query("SELECT COUNT(*) FROM upload_ConData WHERE refStatus = 'NotUploaded'")
    suspend fun getAllPendingImageCount(): Long?

    @Query("DELETE FROM upload_ConData WHERE refStatus = 'Uploaded'")
    suspend fun deleteUploadedImg(): Int

    /**
     * Emits only this office's rows still flagged 'NotUploaded'; the list is empty, not null, when
     * there are none.
     */
    @Query("select * from upload_ConData where imgStatus=='NotUploaded' And officeId=:officeId")
    fun getTodaysBills(officeId: String): LiveData<List<UploadConDetailEntity>?>


    /**
     * count returns a single row, so the ORDER BY has no effect on the result.
     */
    @Query("SELECT count(id) from upload_ConData where imgStatus='Uploaded' And officeId=:officeId  ORDER BY id DESC")
    fun getAllUploadedCount(officeId: String): LiveData<Int>


    @Query("SELECT count(id) from upload_ConData where officeId=:officeId  ORDER BY id DESC")
    suspend fun getAllCount(officeId: String) : Long

    /**
     * NOT EXISTS gives 1 when the office has no row left to upload, which Room maps to true. For
     * example, zero rows gives true. Rows with a NULL imgStatus do not block it.
     */
    @Query("SELECT NOT EXISTS(SELECT 1 FROM upload_ConData WHERE imgStatus <> 'Uploaded' And officeId=:officeId LIMIT 1)")
    suspend fun isAllDataSynced(officeId: String): Boolean?


    @Query("DELETE FROM upload_ConData WHERE imgStatus = 'Uploaded'")
    suspend fun clearUploadedImgData()


    //DownloadCondata...

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConsumerData(Consumer_data: Consumer_detail_entity)

    /**
     * With no conflict strategy, Room aborts on a duplicate key and throws. Room runs the list
     * insert in one transaction, so none of the rows are kept.
     */
    @Insert
    suspend fun insertAllConData(Consumer_detail: List<DownloadConDataEntity>)

    /**
     * Empties consumerDetail completely.
     */
    @Query("delete from consumerDetail")
    suspend fun clearDownloadData()


    /**
     * Rows are matched on accountNo alone.
     */
    @Query("delete from consumerDetail where accountNo=:acno")
    suspend fun deleteNonBilled(acno: String,bookNo: String,officeId: String)

    //insert condata in refresh data.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun refreshConData(data: DownloadConDataEntity):Long


    /**
     * Deletes consumer rows of any month other than the one given, and returns how many were
     * removed.
     */
    @Query("delete from consumerDetail where BillMonth<>:month")
    suspend fun deleteOldConData(month: String):Int

    /**
     * Updates every consumer row in this book and group, not a single account.
     */
    @Query("UPDATE consumerDetail SET syncInDate=:syncInDate, isRefreshed=:isRefreshed WHERE bookNo=:bookNo AND groupCode=:groupCode")
    suspend fun updateBookRefreshStatus(bookNo: String, groupCode: String, officeId: String, syncInDate: String, isRefreshed: String)

    @Query("UPDATE consumerDetail SET syncInDate=:syncInDate WHERE bookNo=:bookNo AND groupCode=:groupCode")
    suspend fun updateBookRefreshDate(syncInDate: String, bookNo: String, groupCode: String)

    @Query("select count(accountNo) from consumerDetail where syncInDate<>:date")
    fun allDownloadDatePending(date: String): LiveData<Int>

    /**
     * This has no WHERE clause, so every master_sync row gets the same month.
     */
    @Query("UPDATE master_sync SET month=:month")
    fun updateMonthData(month: Int)

    @Query("SELECT count(*) FROM master_sync WHERE sync_status<>'Synced'")
    fun countMasterDataMismatch(): Int

    /**
     * Callers step i from 0 up to countMasterDataMismatch() - 1. There is no ORDER BY, so the row
     * order is whatever SQLite returns.
     */
    @Query("SELECT * FROM master_sync WHERE sync_status<>'Synced' LIMIT 1 OFFSET :i")
    fun getMasterDataMismatch(i: Int): MasterSyncEntity

    /**
     * A row becomes synced only when both the master name and the category code match.
     */
    @Query("UPDATE master_sync SET sync_status='Synced' WHERE master_download=:master_download AND category_code=:category_code")
    fun updateMastersAsSynced(master_download: String, category_code: String)

    @Query("UPDATE master_sync SET sync_status=:status WHERE master_download=:name")
    fun setSyncStatus(name: String, status: String)

    /**
     * REPLACE overwrites any existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMasterSync(row: MasterSyncEntity)
}
