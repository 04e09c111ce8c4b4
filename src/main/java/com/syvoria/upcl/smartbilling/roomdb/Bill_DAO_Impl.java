/*
 * Carries out Bill_DAO against the database it is given: entity inserts and deletes go through
 * adapters built once in the constructor, and every other operation compiles its own SQL. Most
 * suspending writes run in CoroutinesRoom.execute inside a transaction that commits only if the
 * statement finishes without throwing; suspending reads run there with a cancellation signal and
 * release their pooled statement as soon as the cursor is read. LiveData reads hand a Callable to
 * the invalidation tracker, which reruns it whenever a listed table changes and releases the
 * statement only when the Callable is collected. The private __read helpers turn one cursor row
 * into a model by looking each column up by name, so a column missing from the result becomes null
 * or 0 instead of an error, while the master_sync methods and getDistinctGroupAndBook block the
 * calling thread.
 */
package com.syvoria.upcl.smartbilling.roomdb;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvoria.upcl.smartbilling.download_data.DistinctGroupBook;
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.FilteredModel;
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.PendingConData;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.Consumer_detail_entity;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MasterSyncEntity;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MtrAdditionalInfoEntity;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Bill_DAO over BillDatabase, written the way Room generates it: each query runs the DAO's own SQL
 * and reads the columns it returns by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Bill_DAO_Impl implements Bill_DAO {
    // userDao in BillDatabase_Impl passes its own instance here, so every statement runs on that
    // database's connections and transactions.
    private final RoomDatabase __db;
    // Backs insertBill: OR IGNORE means a bill whose non-zero id already exists is skipped without
    // an error, and the caller sees it only through the -1 returned by insertAndReturnId.
    private final EntityInsertionAdapter<Bill_Entitiy> __insAdapterBill_Entitiy_IGNORE;
    // Backs deleteBill and matches on id alone, so an entity whose other fields are stale still
    // removes the current row, and an unknown id removes nothing.
    private final EntityDeletionOrUpdateAdapter<Bill_Entitiy> __delAdapterBill_Entitiy;
    // These three consumerDetail adapters share one binding and differ in how a clash on AccountNo
    // ends: REPLACE deletes the old row and inserts the new one, IGNORE keeps the old row, ABORT
    // throws and undoes the statement.
    private final EntityInsertionAdapter<DownloadConDataEntity> __insAdapterDownloadConDataEntity_REPLACE;
    private final EntityInsertionAdapter<DownloadConDataEntity> __insAdapterDownloadConDataEntity_IGNORE;
    // Backs insertConDataUpload and insertAllDownData; a second bill with the same AccountNo
    // replaces the first row completely.
    private final EntityInsertionAdapter<UploadConDetailEntity> __insAdapterUploadConDetailEntity_REPLACE;
    // Backs insertMtrAdditionalInfo; with accountNo as the key, one row per account is kept.
    private final EntityInsertionAdapter<MtrAdditionalInfoEntity> __insAdapterMtrAdditionalInfoEntity_REPLACE;
    // Backs insertConsumerData, replacing any Consumer_detail_entity row with the same ACCOUNTNO.
    private final EntityInsertionAdapter<Consumer_detail_entity> __insAdapterConsumer_detail_entity_REPLACE;
    private final EntityInsertionAdapter<DownloadConDataEntity> __insAdapterDownloadConDataEntity_ABORT;

    // Only creates adapter objects; no SQL runs here. Each adapter compiles its statement on first
    // use and reuses it afterwards, so keeping one DAO keeps those compiled statements.
    public Bill_DAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insAdapterBill_Entitiy_IGNORE = new EntityInsertionAdapter<Bill_Entitiy>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 gets a
                // fresh AUTOINCREMENT id, while any other id is inserted as given and skipped if
                // taken. Example: inserting two bills with id 0 stores two rows; inserting two
                // with id 7 stores one.
                return "INSERT OR IGNORE INTO `bill_table` (`id`,`billDoneDate`,`totalBill`,`uploadStatus`,`accountNumber`,`billCategory`,`imageBitmap`,`isSync`) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Bill_Entitiy entity) {
                // Position 1 is the value nullif tests; it is bound as a long, never as NULL, so
                // only 0 produces a generated id.
                statement.bindLong(1, entity.getId());
                if (entity.getBillDoneDate() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getBillDoneDate()); }
                if (entity.getTotalBill() == null) { statement.bindNull(3); } else { statement.bindString(3, entity.getTotalBill()); }
                // The entity's image upload status lands in uploadStatus, the column that
                // getAllUploadedImage, picStatusUpdate and the pending-image queries use.
                if (entity.getImageUploadStatus() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getImageUploadStatus()); }
                if (entity.getAccountNumber() == null) { statement.bindNull(5); } else { statement.bindString(5, entity.getAccountNumber()); }
                if (entity.getBillCategory() == null) { statement.bindNull(6); } else { statement.bindString(6, entity.getBillCategory()); }
                if (entity.getImageBitmap() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getImageBitmap()); }
                // isSync is a plain counter: picUpdate raises it and the pending-image queries
                // drop a row once it reaches 3, so a bill inserted with isSync of 3 or more never
                // appears in them.
                statement.bindLong(8, entity.isSync());
            }
        };
        this.__delAdapterBill_Entitiy = new EntityDeletionOrUpdateAdapter<Bill_Entitiy>(__db) {
            @Override
            public String createQuery() {
                // Room's handle binds each passed entity to this one statement and sums the rows
                // removed.
                return "DELETE FROM `bill_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Bill_Entitiy entity) {
                // Only the id is bound; the rest of the entity plays no part in the delete.
                statement.bindLong(1, entity.getId());
            }
        };
        // The helper below builds each variant; the conflict word is the only difference in the
        // SQL they run.
        this.__insAdapterDownloadConDataEntity_REPLACE = __insAdapterDownloadConDataEntity(__db, "REPLACE");
        // IGNORE backs insertConDataDownloadINC and refreshConData, where an account already
        // downloaded keeps its stored row, billing status included.
        this.__insAdapterDownloadConDataEntity_IGNORE = __insAdapterDownloadConDataEntity(__db, "IGNORE");
        // The only writer of whole bill rows in upload_ConData; their status columns are later
        // changed in place by the UPDATE methods that match acNo.
        this.__insAdapterUploadConDetailEntity_REPLACE = new EntityInsertionAdapter<UploadConDetailEntity>(__db) {
            @Override
            public String createQuery() {
                // 127 columns; their order here is the contract with bind below, which fills
                // positions 1 to 127 in the same order. A clash on AccountNo replaces the whole
                // row, so nothing from the old row survives that the new entity does not carry.
                return "INSERT OR REPLACE INTO `upload_ConData` (`ADLEC_CHG`,`ADLED_CHG`,`ARREAR_ADL`,`ARREAR_CC`,`ARREAR_ED`,`AccountNo`,`ActualConsumptionKVAH`,`ActualConsumptionKWH`,`ArrearAmount`,`ArrearSurcharge`,`BillBasis`,`BillDateTime`,`BillID`,`BillMonth`,`BillPeriod`,`BillYear`,`BilledConsumptionKVAH`,`BilledConsumptionKWH`,`BookNo`,`CumActualConsumption`,`CumBilledConsumption`,`CurrentAEC`,`CurrentBill`,`CurrentDP`,`CurrentDPS`,`CurrentEC`,`CurrentED`,`CurrentFC`,`CurrentFSA`,`CurrentGC`,`CurrentMCG`,`CurrentMDI`,`CurrentMeterStatus`,`CurrentPF`,`CurrentPFS`,`CurrentReadingDate`,`CurrentReadingKVAH`,`CurrentReadingKWH`,`CurrentSR`,`CurrentVS`,`DisconnectionDueDate`,`DueDate`,`excessDemand`,`GrossAmountAfterDC`,`GrossAmountbeforeDC`,`IngerestonACD`,`LoadUnit`,`MCGAdjustmentUnits`,`MCGECAdjustmentAmount`,`MCGECCFAmount`,`MISCELLANIOUS_SURCHARGE`,`MeterReaderUID`,`NetAmount`,`OTHER_CHG`,`ProvisionalAEC`,`ProvisionalEC`,`ProvisionalED`,`ProvisionalFC`,`ProvisionalFSA`,`ProvisionalGC`,`Response`,`RoundAmountCF`,`SCNo`,`SaubhagyaArrear`,`SaubhagyaCharge`,`SaubhagyaCount`,`Status`,`BillingStatus`,`OfficeCode`,`GroupCode`,`address`,`billUnits`,`billedUnitsKvah`,`categoryCode`,`compensation`,`consumerName`,`division`,`firstAmount`,`firstDate`,`fuelCharge`,`groupNo`,`icdAmount`,`lastPaidAmount`,`lastPaymentDate`,`lpfSurcharge`,`meterNumber`,`mf`,`pf`,`previousReadingDate`,`previousReadingKvah`,`previousReadingKwh`,`provisionalAmount`,`secondAmount`,`secondDate`,`solarWaterRebate`,`supplyType`,`thirdAmount`,`thirdDate`,`subDivision`,`contractedLoad`,`energy_charge_rate`,`sanctionedLoad`,`latitude`,`longitude`,`probeBilling`,`aCDDepositable`,`FPPR`,`FPPS`,`vOLTAGESUPPLYREBATE`,`netPayableAmountPrint`,`asdInstallment`,`gouSubsidy`,`sUBEC`,`sUBED`,`sUBFC`,`sUBFPPR`,`sUBFPPS`,`sUBUNITS`,`uploadInProgress`,`officeID`,`acNo`,`imgStatus`,`refStatus`,`billDoneDate`,`totalBill`,`syncOn`,`id`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UploadConDetailEntity entity) {
                // Each bind tests for null first because bindString rejects null; a null then
                // reaches a NOT NULL column and the insert fails with a constraint error rather
                // than storing an empty value.
                if (entity.getADLECCHG() == null) { statement.bindNull(1); } else { statement.bindString(1, entity.getADLECCHG()); }
                if (entity.getADLEDCHG() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getADLEDCHG()); }
                if (entity.getARREARADL() == null) { statement.bindNull(3); } else { statement.bindString(3, entity.getARREARADL()); }
                if (entity.getARREARCC() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getARREARCC()); }
                if (entity.getARREARED() == null) { statement.bindNull(5); } else { statement.bindString(5, entity.getARREARED()); }
                // Position 6 is AccountNo, the key REPLACE acts on; acNo at position 121 is a
                // separate column, and it is the one the update methods match.
                if (entity.getAccountNo() == null) { statement.bindNull(6); } else { statement.bindString(6, entity.getAccountNo()); }
                if (entity.getActualConsumptionKVAH() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getActualConsumptionKVAH()); }
                if (entity.getActualConsumptionKWH() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getActualConsumptionKWH()); }
                if (entity.getArrearAmount() == null) { statement.bindNull(9); } else { statement.bindString(9, entity.getArrearAmount()); }
                if (entity.getArrearSurcharge() == null) { statement.bindNull(10); } else { statement.bindString(10, entity.getArrearSurcharge()); }
                if (entity.getBillBasis() == null) { statement.bindNull(11); } else { statement.bindString(11, entity.getBillBasis()); }
                if (entity.getBillDateTime() == null) { statement.bindNull(12); } else { statement.bindString(12, entity.getBillDateTime()); }
                if (entity.getBillID() == null) { statement.bindNull(13); } else { statement.bindString(13, entity.getBillID()); }
                if (entity.getBillMonth() == null) { statement.bindNull(14); } else { statement.bindString(14, entity.getBillMonth()); }
                if (entity.getBillPeriod() == null) { statement.bindNull(15); } else { statement.bindString(15, entity.getBillPeriod()); }
                if (entity.getBillYear() == null) { statement.bindNull(16); } else { statement.bindString(16, entity.getBillYear()); }
                if (entity.getBilledConsumptionKVAH() == null) { statement.bindNull(17); } else { statement.bindString(17, entity.getBilledConsumptionKVAH()); }
                if (entity.getBilledConsumptionKWH() == null) { statement.bindNull(18); } else { statement.bindString(18, entity.getBilledConsumptionKWH()); }
                if (entity.getBookNo() == null) { statement.bindNull(19); } else { statement.bindString(19, entity.getBookNo()); }
                if (entity.getCumActualConsumption() == null) { statement.bindNull(20); } else { statement.bindString(20, entity.getCumActualConsumption()); }
                if (entity.getCumBilledConsumption() == null) { statement.bindNull(21); } else { statement.bindString(21, entity.getCumBilledConsumption()); }
                if (entity.getCurrentAEC() == null) { statement.bindNull(22); } else { statement.bindString(22, entity.getCurrentAEC()); }
                if (entity.getCurrentBill() == null) { statement.bindNull(23); } else { statement.bindString(23, entity.getCurrentBill()); }
                if (entity.getCurrentDP() == null) { statement.bindNull(24); } else { statement.bindString(24, entity.getCurrentDP()); }
                if (entity.getCurrentDPS() == null) { statement.bindNull(25); } else { statement.bindString(25, entity.getCurrentDPS()); }
                if (entity.getCurrentEC() == null) { statement.bindNull(26); } else { statement.bindString(26, entity.getCurrentEC()); }
                if (entity.getCurrentED() == null) { statement.bindNull(27); } else { statement.bindString(27, entity.getCurrentED()); }
                if (entity.getCurrentFC() == null) { statement.bindNull(28); } else { statement.bindString(28, entity.getCurrentFC()); }
                if (entity.getCurrentFSA() == null) { statement.bindNull(29); } else { statement.bindString(29, entity.getCurrentFSA()); }
                if (entity.getCurrentGC() == null) { statement.bindNull(30); } else { statement.bindString(30, entity.getCurrentGC()); }
                if (entity.getCurrentMCG() == null) { statement.bindNull(31); } else { statement.bindString(31, entity.getCurrentMCG()); }
                if (entity.getCurrentMDI() == null) { statement.bindNull(32); } else { statement.bindString(32, entity.getCurrentMDI()); }
                if (entity.getCurrentMeterStatus() == null) { statement.bindNull(33); } else { statement.bindString(33, entity.getCurrentMeterStatus()); }
                if (entity.getCurrentPF() == null) { statement.bindNull(34); } else { statement.bindString(34, entity.getCurrentPF()); }
                if (entity.getCurrentPFS() == null) { statement.bindNull(35); } else { statement.bindString(35, entity.getCurrentPFS()); }
                if (entity.getCurrentReadingDate() == null) { statement.bindNull(36); } else { statement.bindString(36, entity.getCurrentReadingDate()); }
                if (entity.getCurrentReadingKVAH() == null) { statement.bindNull(37); } else { statement.bindString(37, entity.getCurrentReadingKVAH()); }
                if (entity.getCurrentReadingKWH() == null) { statement.bindNull(38); } else { statement.bindString(38, entity.getCurrentReadingKWH()); }
                if (entity.getCurrentSR() == null) { statement.bindNull(39); } else { statement.bindString(39, entity.getCurrentSR()); }
                if (entity.getCurrentVS() == null) { statement.bindNull(40); } else { statement.bindString(40, entity.getCurrentVS()); }
                if (entity.getDisconnectionDueDate() == null) { statement.bindNull(41); } else { statement.bindString(41, entity.getDisconnectionDueDate()); }
                if (entity.getDueDate() == null) { statement.bindNull(42); } else { statement.bindString(42, entity.getDueDate()); }
                if (entity.getExcessDemand() == null) { statement.bindNull(43); } else { statement.bindString(43, entity.getExcessDemand()); }
                if (entity.getGrossAmountAfterDC() == null) { statement.bindNull(44); } else { statement.bindString(44, entity.getGrossAmountAfterDC()); }
                if (entity.getGrossAmountbeforeDC() == null) { statement.bindNull(45); } else { statement.bindString(45, entity.getGrossAmountbeforeDC()); }
                if (entity.getIngerestonACD() == null) { statement.bindNull(46); } else { statement.bindString(46, entity.getIngerestonACD()); }
                if (entity.getLoadUnit() == null) { statement.bindNull(47); } else { statement.bindString(47, entity.getLoadUnit()); }
                if (entity.getMCGAdjustmentUnits() == null) { statement.bindNull(48); } else { statement.bindString(48, entity.getMCGAdjustmentUnits()); }
                if (entity.getMCGECAdjustmentAmount() == null) { statement.bindNull(49); } else { statement.bindString(49, entity.getMCGECAdjustmentAmount()); }
                if (entity.getMCGECCFAmount() == null) { statement.bindNull(50); } else { statement.bindString(50, entity.getMCGECCFAmount()); }
                if (entity.getMISCELLANIOUSSURCHARGE() == null) { statement.bindNull(51); } else { statement.bindString(51, entity.getMISCELLANIOUSSURCHARGE()); }
                if (entity.getMeterReaderUID() == null) { statement.bindNull(52); } else { statement.bindString(52, entity.getMeterReaderUID()); }
                if (entity.getNetAmount() == null) { statement.bindNull(53); } else { statement.bindString(53, entity.getNetAmount()); }
                if (entity.getOTHERCHG() == null) { statement.bindNull(54); } else { statement.bindString(54, entity.getOTHERCHG()); }
                if (entity.getProvisionalAEC() == null) { statement.bindNull(55); } else { statement.bindString(55, entity.getProvisionalAEC()); }
                if (entity.getProvisionalEC() == null) { statement.bindNull(56); } else { statement.bindString(56, entity.getProvisionalEC()); }
                if (entity.getProvisionalED() == null) { statement.bindNull(57); } else { statement.bindString(57, entity.getProvisionalED()); }
                if (entity.getProvisionalFC() == null) { statement.bindNull(58); } else { statement.bindString(58, entity.getProvisionalFC()); }
                if (entity.getProvisionalFSA() == null) { statement.bindNull(59); } else { statement.bindString(59, entity.getProvisionalFSA()); }
                if (entity.getProvisionalGC() == null) { statement.bindNull(60); } else { statement.bindString(60, entity.getProvisionalGC()); }
                if (entity.getResponse() == null) { statement.bindNull(61); } else { statement.bindString(61, entity.getResponse()); }
                if (entity.getRoundAmountCF() == null) { statement.bindNull(62); } else { statement.bindString(62, entity.getRoundAmountCF()); }
                if (entity.getSCNo() == null) { statement.bindNull(63); } else { statement.bindString(63, entity.getSCNo()); }
                if (entity.getSaubhagyaArrear() == null) { statement.bindNull(64); } else { statement.bindString(64, entity.getSaubhagyaArrear()); }
                if (entity.getSaubhagyaCharge() == null) { statement.bindNull(65); } else { statement.bindString(65, entity.getSaubhagyaCharge()); }
                if (entity.getSaubhagyaCount() == null) { statement.bindNull(66); } else { statement.bindString(66, entity.getSaubhagyaCount()); }
                if (entity.getStatus() == null) { statement.bindNull(67); } else { statement.bindString(67, entity.getStatus()); }
                // BillingStatus at position 68 is the column updateBilledData later sets to
                // 'Billed' and getRePrintData filters on.
                if (entity.getBillingStatus() == null) { statement.bindNull(68); } else { statement.bindString(68, entity.getBillingStatus()); }
                if (entity.getOfficeCode() == null) { statement.bindNull(69); } else { statement.bindString(69, entity.getOfficeCode()); }
                if (entity.getGroupCode() == null) { statement.bindNull(70); } else { statement.bindString(70, entity.getGroupCode()); }
                if (entity.getAddress() == null) { statement.bindNull(71); } else { statement.bindString(71, entity.getAddress()); }
                if (entity.getBillUnits() == null) { statement.bindNull(72); } else { statement.bindString(72, entity.getBillUnits()); }
                if (entity.getBilledUnitsKvah() == null) { statement.bindNull(73); } else { statement.bindString(73, entity.getBilledUnitsKvah()); }
                if (entity.getCategoryCode() == null) { statement.bindNull(74); } else { statement.bindString(74, entity.getCategoryCode()); }
                if (entity.getCompensation() == null) { statement.bindNull(75); } else { statement.bindString(75, entity.getCompensation()); }
                if (entity.getConsumerName() == null) { statement.bindNull(76); } else { statement.bindString(76, entity.getConsumerName()); }
                if (entity.getDivision() == null) { statement.bindNull(77); } else { statement.bindString(77, entity.getDivision()); }
                if (entity.getFirstAmount() == null) { statement.bindNull(78); } else { statement.bindString(78, entity.getFirstAmount()); }
                if (entity.getFirstDate() == null) { statement.bindNull(79); } else { statement.bindString(79, entity.getFirstDate()); }
                if (entity.getFuelCharge() == null) { statement.bindNull(80); } else { statement.bindString(80, entity.getFuelCharge()); }
                if (entity.getGroupNo() == null) { statement.bindNull(81); } else { statement.bindString(81, entity.getGroupNo()); }
                if (entity.getIcdAmount() == null) { statement.bindNull(82); } else { statement.bindString(82, entity.getIcdAmount()); }
                if (entity.getLastPaidAmount() == null) { statement.bindNull(83); } else { statement.bindString(83, entity.getLastPaidAmount()); }
                if (entity.getLastPaymentDate() == null) { statement.bindNull(84); } else { statement.bindString(84, entity.getLastPaymentDate()); }
                if (entity.getLpfSurcharge() == null) { statement.bindNull(85); } else { statement.bindString(85, entity.getLpfSurcharge()); }
                if (entity.getMeterNumber() == null) { statement.bindNull(86); } else { statement.bindString(86, entity.getMeterNumber()); }
                if (entity.getMf() == null) { statement.bindNull(87); } else { statement.bindString(87, entity.getMf()); }
                if (entity.getPf() == null) { statement.bindNull(88); } else { statement.bindString(88, entity.getPf()); }
                if (entity.getPreviousReadingDate() == null) { statement.bindNull(89); } else { statement.bindString(89, entity.getPreviousReadingDate()); }
                if (entity.getPreviousReadingKvah() == null) { statement.bindNull(90); } else { statement.bindString(90, entity.getPreviousReadingKvah()); }
                if (entity.getPreviousReadingKwh() == null) { statement.bindNull(91); } else { statement.bindString(91, entity.getPreviousReadingKwh()); }
                if (entity.getProvisionalAmount() == null) { statement.bindNull(92); } else { statement.bindString(92, entity.getProvisionalAmount()); }
                if (entity.getSecondAmount() == null) { statement.bindNull(93); } else { statement.bindString(93, entity.getSecondAmount()); }
                if (entity.getSecondDate() == null) { statement.bindNull(94); } else { statement.bindString(94, entity.getSecondDate()); }
                if (entity.getSolarWaterRebate() == null) { statement.bindNull(95); } else { statement.bindString(95, entity.getSolarWaterRebate()); }
                if (entity.getSupplyType() == null) { statement.bindNull(96); } else { statement.bindString(96, entity.getSupplyType()); }
                if (entity.getThirdAmount() == null) { statement.bindNull(97); } else { statement.bindString(97, entity.getThirdAmount()); }
                if (entity.getThirdDate() == null) { statement.bindNull(98); } else { statement.bindString(98, entity.getThirdDate()); }
                if (entity.getSubDivision() == null) { statement.bindNull(99); } else { statement.bindString(99, entity.getSubDivision()); }
                if (entity.getContractedLoad() == null) { statement.bindNull(100); } else { statement.bindString(100, entity.getContractedLoad()); }
                if (entity.getEnergychargerate() == null) { statement.bindNull(101); } else { statement.bindString(101, entity.getEnergychargerate()); }
                if (entity.getSanctionedLoad() == null) { statement.bindNull(102); } else { statement.bindString(102, entity.getSanctionedLoad()); }
                if (entity.getLatitude() == null) { statement.bindNull(103); } else { statement.bindString(103, entity.getLatitude()); }
                if (entity.getLongitude() == null) { statement.bindNull(104); } else { statement.bindString(104, entity.getLongitude()); }
                if (entity.getProbeBilling() == null) { statement.bindNull(105); } else { statement.bindString(105, entity.getProbeBilling()); }
                if (entity.getACDDepositable() == null) { statement.bindNull(106); } else { statement.bindString(106, entity.getACDDepositable()); }
                if (entity.getFPPR() == null) { statement.bindNull(107); } else { statement.bindString(107, entity.getFPPR()); }
                if (entity.getFPPS() == null) { statement.bindNull(108); } else { statement.bindString(108, entity.getFPPS()); }
                if (entity.getVOLTAGESUPPLYREBATE() == null) { statement.bindNull(109); } else { statement.bindString(109, entity.getVOLTAGESUPPLYREBATE()); }
                if (entity.getNetPayableAmountPrint() == null) { statement.bindNull(110); } else { statement.bindString(110, entity.getNetPayableAmountPrint()); }
                if (entity.getAsdInstallment() == null) { statement.bindNull(111); } else { statement.bindString(111, entity.getAsdInstallment()); }
                if (entity.getGouSubsidy() == null) { statement.bindNull(112); } else { statement.bindString(112, entity.getGouSubsidy()); }
                if (entity.getSUBEC() == null) { statement.bindNull(113); } else { statement.bindString(113, entity.getSUBEC()); }
                if (entity.getSUBED() == null) { statement.bindNull(114); } else { statement.bindString(114, entity.getSUBED()); }
                if (entity.getSUBFC() == null) { statement.bindNull(115); } else { statement.bindString(115, entity.getSUBFC()); }
                if (entity.getSUBFPPR() == null) { statement.bindNull(116); } else { statement.bindString(116, entity.getSUBFPPR()); }
                if (entity.getSUBFPPS() == null) { statement.bindNull(117); } else { statement.bindString(117, entity.getSUBFPPS()); }
                if (entity.getSUBUNITS() == null) { statement.bindNull(118); } else { statement.bindString(118, entity.getSUBUNITS()); }
                // uploadInProgress is an INTEGER column and bound as a long; its DEFAULT 0 applies
                // only to SQL that leaves it out, not to this insert.
                statement.bindLong(119, entity.getUploadInProgress());
                if (entity.getOfficeID() == null) { statement.bindNull(120); } else { statement.bindString(120, entity.getOfficeID()); }
                // acNo is what picStatusUpdateNew, updateBilledData, updateUploadedStatus,
                // markUploadInProgress and getRePrintDetailByAcNo look rows up by.
                if (entity.getAcNo() == null) { statement.bindNull(121); } else { statement.bindString(121, entity.getAcNo()); }
                // imgStatus and refStatus are bound from the entity, so the table's 'NotUploaded'
                // defaults do not apply here; a new bill is pending only if the entity carries
                // 'NotUploaded'.
                if (entity.getImgStatus() == null) { statement.bindNull(122); } else { statement.bindString(122, entity.getImgStatus()); }
                if (entity.getRefStatus() == null) { statement.bindNull(123); } else { statement.bindString(123, entity.getRefStatus()); }
                if (entity.getBillDoneDate() == null) { statement.bindNull(124); } else { statement.bindString(124, entity.getBillDoneDate()); }
                if (entity.getTotalBill() == null) { statement.bindNull(125); } else { statement.bindString(125, entity.getTotalBill()); }
                if (entity.getSyncOn() == null) { statement.bindNull(126); } else { statement.bindString(126, entity.getSyncOn()); }
                // id is bound as given, never generated; getAllBilledCount and the pending-bill
                // lists sort newest first by this value.
                statement.bindLong(127, entity.getId());
            }
        };
        // Adapter for the additional meter details entered per account.
        this.__insAdapterMtrAdditionalInfoEntity_REPLACE = new EntityInsertionAdapter<MtrAdditionalInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE on accountNo: submitting details for an account again overwrites the
                // earlier row, including an uploadStatus that was already 'Uploaded'.
                return "INSERT OR REPLACE INTO `MtrAdditionalInfoEntity` (`mtrReaderId`,`officeId`,`accountNo`,`consumerNo`,`consumerName`,`month`,`year`,`submitDate`,`remarks`,`meterPhase`,`meterType`,`meterStandard`,`isMtrDownloadable`,`isOpticalPortAvailable`,`isMtrGlassDirty`,`isSealBroken`,`isMtrOutside`,`isMtrAboveSevenFeet`,`isSuspeciousActivity`,`isServiceCableCut`,`uploadStatus`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MtrAdditionalInfoEntity entity) {
                if (entity.getMtrReaderId() == null) { statement.bindNull(1); } else { statement.bindString(1, entity.getMtrReaderId()); }
                if (entity.getOfficeId() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getOfficeId()); }
                if (entity.getAccountNo() == null) { statement.bindNull(3); } else { statement.bindString(3, entity.getAccountNo()); }
                if (entity.getConsumerNo() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getConsumerNo()); }
                if (entity.getConsumerName() == null) { statement.bindNull(5); } else { statement.bindString(5, entity.getConsumerName()); }
                // month and year are INTEGER columns and bound as longs;
                // __readMtrAdditionalInfoEntity reads them back as ints.
                statement.bindLong(6, entity.getMonth());
                statement.bindLong(7, entity.getYear());
                if (entity.getSubmitDate() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getSubmitDate()); }
                if (entity.getRemarks() == null) { statement.bindNull(9); } else { statement.bindString(9, entity.getRemarks()); }
                if (entity.getMeterPhase() == null) { statement.bindNull(10); } else { statement.bindString(10, entity.getMeterPhase()); }
                if (entity.getMeterType() == null) { statement.bindNull(11); } else { statement.bindString(11, entity.getMeterType()); }
                if (entity.getMeterStandard() == null) { statement.bindNull(12); } else { statement.bindString(12, entity.getMeterStandard()); }
                // The is-prefixed getters return Strings here, so the text stored is whatever the
                // entity holds, not 0 or 1.
                if (entity.isMtrDownloadable() == null) { statement.bindNull(13); } else { statement.bindString(13, entity.isMtrDownloadable()); }
                if (entity.isOpticalPortAvailable() == null) { statement.bindNull(14); } else { statement.bindString(14, entity.isOpticalPortAvailable()); }
                if (entity.isMtrGlassDirty() == null) { statement.bindNull(15); } else { statement.bindString(15, entity.isMtrGlassDirty()); }
                if (entity.isSealBroken() == null) { statement.bindNull(16); } else { statement.bindString(16, entity.isSealBroken()); }
                if (entity.isMtrOutside() == null) { statement.bindNull(17); } else { statement.bindString(17, entity.isMtrOutside()); }
                if (entity.isMtrAboveSevenFeet() == null) { statement.bindNull(18); } else { statement.bindString(18, entity.isMtrAboveSevenFeet()); }
                if (entity.isSuspeciousActivity() == null) { statement.bindNull(19); } else { statement.bindString(19, entity.isSuspeciousActivity()); }
                if (entity.isServiceCableCut() == null) { statement.bindNull(20); } else { statement.bindString(20, entity.isServiceCableCut()); }
                // Position 21, uploadStatus, is what getPendingInfo, getAllAddInfoCount,
                // updateStatus and deleteAddInfoData work on.
                if (entity.getUploadStatus() == null) { statement.bindNull(21); } else { statement.bindString(21, entity.getUploadStatus()); }
            }
        };
        // Adapter for Consumer_detail_entity, the table written by insertConsumerData.
        this.__insAdapterConsumer_detail_entity_REPLACE = new EntityInsertionAdapter<Consumer_detail_entity>(__db) {
            @Override
            public String createQuery() {
                // 116 columns, matched one to one by positions 1 to 116 in bind; OR REPLACE acts
                // on ACCOUNTNO.
                return "INSERT OR REPLACE INTO `Consumer_detail_entity` (`AADHAARNO`,`ACCOUNTNO`,`ACDDEPOSITABLE`,`ADDRESS_1`,`ADDRESS_2`,`ADDRESS_3`,`ADDRESS_4`,`AREA_CODE`,`ARREARAMOUNT`,`ARREARSURCHARGE`,`ASSESSEDAMOUNT`,`AVG12MONTHSKVAH`,`AVG12MONTHSKWH`,`AVG3MONTHSKVAH`,`AVG3MONTHSKWH`,`BILLING_CYCLE`,`BILLING_STATUS`,`BILLMONTH`,`BILYEAR`,`BOOKNO`,`CATEGORY_ID`,`CEILING_FLAG`,`CEILINGUNITKVAH`,`CEILINGUNITKWH`,`CITY`,`COMPENSATIONAMOUNT`,`CONSUMER_ID`,`CONSUMPTIONDEPOSIT`,`CONTRACTDEMAND`,`CREATE_DATE`,`CUMACTUAL_UNITS`,`CUMBILLED_UNITS`,`CURRENTSOLARCAPACITY`,`DISCONECTION_READING_KVA`,`DISCONECTION_READING_KVAH`,`DISCONECTION_READING_KWH`,`DISCONNECTION_DATE`,`DISPUTEDARREAR`,`DISPUTEDSURCHARGE`,`DIVISIONNAME`,`DOWNLOADABLETYPE`,`DTRNO`,`EMP_CAPPING_UNITS`,`EMP_PURPOSE`,`FATHER_NAME`,`FEEDERNO`,`GROUPCODE`,`INTERESTONACD`,`ISDOWNLOADABLE`,`ISEDEXEMPTED`,`ISMETERINSIDEPREMISES`,`ISPREPAID`,`ISPROBEINSTALLED`,`LOAD_CHANGE_DATE`,`LOADUNIT`,`MAKE`,`MCG_ADJUSTMENT_AMOUNT`,`METERCHANGEDATE`,`METERDIGIT`,`METERMULTIPLIER`,`METERNUMBER`,`METERTYPE`,`MOBILENO`,`NAME`,`OFFICE_CODE`,`OFFICE_ID`,`OLD_METER_CONSUMPTION`,`OVERALL_MF`,`PHASECODE`,`POLENO`,`PREVIOUSBILLBASIS`,`PREVIOUSBILLDATE`,`PREVIOUSCONSUMERSTATUS`,`PREVIOUSDUEDATE`,`PREVIOUSMETERSTATUS`,`PREVIOUSREADINGKVAH`,`PREVIOUSREADINGKWH`,`PREVIOUSRECEIPTAMOUNT`,`PREVIOUSRECEIPTDATE`,`PREVIOUSSOLARCAPACITY`,`PREVIOUSSUBTARIFFCODE`,`PREVIOUSTARIFFCODE`,`PREVIOUS_BALANCE`,`PREVIOUS_DISCONNECTION_DATE`,`PREVIOUS_LOAD`,`PREVIOUS_READING_DATE`,`PROVISIONALAEC`,`PROVISIONALCOUNT`,`PROVISIONALEC`,`PROVISIONALED`,`PROVISIONALFC`,`PROVISIONALFSA`,`PROVISIONALGC`,`RECORD_STATUS`,`REMAIN_CAPPING_UNITS`,`RETROSPECTIVEADJUSTMENTAMOUNT`,`ROUTECODE`,`ROUTESEQUENCE`,`SANCTIONEDLOAD`,`SAUBHAGYA_ARREAR`,`SAUBHAGYA_CHARGE`,`SAUBHAGYA_COUNT`,`SCDATE`,`SCNO`,`SOLARCAPACITYCHANGEDATE`,`STATUS`,`STCODE`,`SUBDIVISIOCODE`,`TARIFFCHANGEREADINGKVAH`,`TARIFFCHANGEREADINGKWH`,`TARIFFCODE`,`TARIFF_CHANGE_DATE`,`TOWN_CODE`,`UPDATE_DATE`,`VOLTAGELEVEL`,`VOLTAGEUNIT`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Consumer_detail_entity entity) {
                if (entity.getAADHAARNO() == null) { statement.bindNull(1); } else { statement.bindString(1, entity.getAADHAARNO()); }
                // Position 2, ACCOUNTNO, is the table's primary key.
                if (entity.getACCOUNTNO() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getACCOUNTNO()); }
                if (entity.getACDDEPOSITABLE() == null) { statement.bindNull(3); } else { statement.bindString(3, entity.getACDDEPOSITABLE()); }
                if (entity.getADDRESS_1() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getADDRESS_1()); }
                if (entity.getADDRESS_2() == null) { statement.bindNull(5); } else { statement.bindString(5, entity.getADDRESS_2()); }
                if (entity.getADDRESS_3() == null) { statement.bindNull(6); } else { statement.bindString(6, entity.getADDRESS_3()); }
                if (entity.getADDRESS_4() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getADDRESS_4()); }
                if (entity.getAREA_CODE() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getAREA_CODE()); }
                if (entity.getARREARAMOUNT() == null) { statement.bindNull(9); } else { statement.bindString(9, entity.getARREARAMOUNT()); }
                if (entity.getARREARSURCHARGE() == null) { statement.bindNull(10); } else { statement.bindString(10, entity.getARREARSURCHARGE()); }
                if (entity.getASSESSEDAMOUNT() == null) { statement.bindNull(11); } else { statement.bindString(11, entity.getASSESSEDAMOUNT()); }
                if (entity.getAVG12MONTHSKVAH() == null) { statement.bindNull(12); } else { statement.bindString(12, entity.getAVG12MONTHSKVAH()); }
                if (entity.getAVG12MONTHSKWH() == null) { statement.bindNull(13); } else { statement.bindString(13, entity.getAVG12MONTHSKWH()); }
                if (entity.getAVG3MONTHSKVAH() == null) { statement.bindNull(14); } else { statement.bindString(14, entity.getAVG3MONTHSKVAH()); }
                if (entity.getAVG3MONTHSKWH() == null) { statement.bindNull(15); } else { statement.bindString(15, entity.getAVG3MONTHSKWH()); }
                if (entity.getBILLING_CYCLE() == null) { statement.bindNull(16); } else { statement.bindString(16, entity.getBILLING_CYCLE()); }
                if (entity.getBILLING_STATUS() == null) { statement.bindNull(17); } else { statement.bindString(17, entity.getBILLING_STATUS()); }
                if (entity.getBILLMONTH() == null) { statement.bindNull(18); } else { statement.bindString(18, entity.getBILLMONTH()); }
                if (entity.getBILYEAR() == null) { statement.bindNull(19); } else { statement.bindString(19, entity.getBILYEAR()); }
                if (entity.getBOOKNO() == null) { statement.bindNull(20); } else { statement.bindString(20, entity.getBOOKNO()); }
                if (entity.getCATEGORY_ID() == null) { statement.bindNull(21); } else { statement.bindString(21, entity.getCATEGORY_ID()); }
                if (entity.getCEILING_FLAG() == null) { statement.bindNull(22); } else { statement.bindString(22, entity.getCEILING_FLAG()); }
                if (entity.getCEILINGUNITKVAH() == null) { statement.bindNull(23); } else { statement.bindString(23, entity.getCEILINGUNITKVAH()); }
                if (entity.getCEILINGUNITKWH() == null) { statement.bindNull(24); } else { statement.bindString(24, entity.getCEILINGUNITKWH()); }
                if (entity.getCITY() == null) { statement.bindNull(25); } else { statement.bindString(25, entity.getCITY()); }
                if (entity.getCOMPENSATIONAMOUNT() == null) { statement.bindNull(26); } else { statement.bindString(26, entity.getCOMPENSATIONAMOUNT()); }
                if (entity.getCONSUMER_ID() == null) { statement.bindNull(27); } else { statement.bindString(27, entity.getCONSUMER_ID()); }
                if (entity.getCONSUMPTIONDEPOSIT() == null) { statement.bindNull(28); } else { statement.bindString(28, entity.getCONSUMPTIONDEPOSIT()); }
                if (entity.getCONTRACTDEMAND() == null) { statement.bindNull(29); } else { statement.bindString(29, entity.getCONTRACTDEMAND()); }
                if (entity.getCREATE_DATE() == null) { statement.bindNull(30); } else { statement.bindString(30, entity.getCREATE_DATE()); }
                if (entity.getCUMACTUAL_UNITS() == null) { statement.bindNull(31); } else { statement.bindString(31, entity.getCUMACTUAL_UNITS()); }
                if (entity.getCUMBILLED_UNITS() == null) { statement.bindNull(32); } else { statement.bindString(32, entity.getCUMBILLED_UNITS()); }
                if (entity.getCURRENTSOLARCAPACITY() == null) { statement.bindNull(33); } else { statement.bindString(33, entity.getCURRENTSOLARCAPACITY()); }
                if (entity.getDISCONECTION_READING_KVA() == null) { statement.bindNull(34); } else { statement.bindString(34, entity.getDISCONECTION_READING_KVA()); }
                if (entity.getDISCONECTION_READING_KVAH() == null) { statement.bindNull(35); } else { statement.bindString(35, entity.getDISCONECTION_READING_KVAH()); }
                if (entity.getDISCONECTION_READING_KWH() == null) { statement.bindNull(36); } else { statement.bindString(36, entity.getDISCONECTION_READING_KWH()); }
                if (entity.getDISCONNECTION_DATE() == null) { statement.bindNull(37); } else { statement.bindString(37, entity.getDISCONNECTION_DATE()); }
                if (entity.getDISPUTEDARREAR() == null) { statement.bindNull(38); } else { statement.bindString(38, entity.getDISPUTEDARREAR()); }
                if (entity.getDISPUTEDSURCHARGE() == null) { statement.bindNull(39); } else { statement.bindString(39, entity.getDISPUTEDSURCHARGE()); }
                if (entity.getDIVISIONNAME() == null) { statement.bindNull(40); } else { statement.bindString(40, entity.getDIVISIONNAME()); }
                if (entity.getDOWNLOADABLETYPE() == null) { statement.bindNull(41); } else { statement.bindString(41, entity.getDOWNLOADABLETYPE()); }
                if (entity.getDTRNO() == null) { statement.bindNull(42); } else { statement.bindString(42, entity.getDTRNO()); }
                if (entity.getEMP_CAPPING_UNITS() == null) { statement.bindNull(43); } else { statement.bindString(43, entity.getEMP_CAPPING_UNITS()); }
                if (entity.getEMP_PURPOSE() == null) { statement.bindNull(44); } else { statement.bindString(44, entity.getEMP_PURPOSE()); }
                if (entity.getFATHER_NAME() == null) { statement.bindNull(45); } else { statement.bindString(45, entity.getFATHER_NAME()); }
                if (entity.getFEEDERNO() == null) { statement.bindNull(46); } else { statement.bindString(46, entity.getFEEDERNO()); }
                if (entity.getGROUPCODE() == null) { statement.bindNull(47); } else { statement.bindString(47, entity.getGROUPCODE()); }
                if (entity.getINTERESTONACD() == null) { statement.bindNull(48); } else { statement.bindString(48, entity.getINTERESTONACD()); }
                if (entity.getISDOWNLOADABLE() == null) { statement.bindNull(49); } else { statement.bindString(49, entity.getISDOWNLOADABLE()); }
                if (entity.getISEDEXEMPTED() == null) { statement.bindNull(50); } else { statement.bindString(50, entity.getISEDEXEMPTED()); }
                if (entity.getISMETERINSIDEPREMISES() == null) { statement.bindNull(51); } else { statement.bindString(51, entity.getISMETERINSIDEPREMISES()); }
                if (entity.getISPREPAID() == null) { statement.bindNull(52); } else { statement.bindString(52, entity.getISPREPAID()); }
                if (entity.getISPROBEINSTALLED() == null) { statement.bindNull(53); } else { statement.bindString(53, entity.getISPROBEINSTALLED()); }
                if (entity.getLOAD_CHANGE_DATE() == null) { statement.bindNull(54); } else { statement.bindString(54, entity.getLOAD_CHANGE_DATE()); }
                if (entity.getLOADUNIT() == null) { statement.bindNull(55); } else { statement.bindString(55, entity.getLOADUNIT()); }
                if (entity.getMAKE() == null) { statement.bindNull(56); } else { statement.bindString(56, entity.getMAKE()); }
                if (entity.getMCG_ADJUSTMENT_AMOUNT() == null) { statement.bindNull(57); } else { statement.bindString(57, entity.getMCG_ADJUSTMENT_AMOUNT()); }
                if (entity.getMETERCHANGEDATE() == null) { statement.bindNull(58); } else { statement.bindString(58, entity.getMETERCHANGEDATE()); }
                if (entity.getMETERDIGIT() == null) { statement.bindNull(59); } else { statement.bindString(59, entity.getMETERDIGIT()); }
                if (entity.getMETERMULTIPLIER() == null) { statement.bindNull(60); } else { statement.bindString(60, entity.getMETERMULTIPLIER()); }
                if (entity.getMETERNUMBER() == null) { statement.bindNull(61); } else { statement.bindString(61, entity.getMETERNUMBER()); }
                if (entity.getMETERTYPE() == null) { statement.bindNull(62); } else { statement.bindString(62, entity.getMETERTYPE()); }
                if (entity.getMOBILENO() == null) { statement.bindNull(63); } else { statement.bindString(63, entity.getMOBILENO()); }
                if (entity.getNAME() == null) { statement.bindNull(64); } else { statement.bindString(64, entity.getNAME()); }
                if (entity.getOFFICE_CODE() == null) { statement.bindNull(65); } else { statement.bindString(65, entity.getOFFICE_CODE()); }
                if (entity.getOFFICE_ID() == null) { statement.bindNull(66); } else { statement.bindString(66, entity.getOFFICE_ID()); }
                if (entity.getOLD_METER_CONSUMPTION() == null) { statement.bindNull(67); } else { statement.bindString(67, entity.getOLD_METER_CONSUMPTION()); }
                if (entity.getOVERALL_MF() == null) { statement.bindNull(68); } else { statement.bindString(68, entity.getOVERALL_MF()); }
                if (entity.getPHASECODE() == null) { statement.bindNull(69); } else { statement.bindString(69, entity.getPHASECODE()); }
                if (entity.getPOLENO() == null) { statement.bindNull(70); } else { statement.bindString(70, entity.getPOLENO()); }
                if (entity.getPREVIOUSBILLBASIS() == null) { statement.bindNull(71); } else { statement.bindString(71, entity.getPREVIOUSBILLBASIS()); }
                if (entity.getPREVIOUSBILLDATE() == null) { statement.bindNull(72); } else { statement.bindString(72, entity.getPREVIOUSBILLDATE()); }
                if (entity.getPREVIOUSCONSUMERSTATUS() == null) { statement.bindNull(73); } else { statement.bindString(73, entity.getPREVIOUSCONSUMERSTATUS()); }
                if (entity.getPREVIOUSDUEDATE() == null) { statement.bindNull(74); } else { statement.bindString(74, entity.getPREVIOUSDUEDATE()); }
                if (entity.getPREVIOUSMETERSTATUS() == null) { statement.bindNull(75); } else { statement.bindString(75, entity.getPREVIOUSMETERSTATUS()); }
                if (entity.getPREVIOUSREADINGKVAH() == null) { statement.bindNull(76); } else { statement.bindString(76, entity.getPREVIOUSREADINGKVAH()); }
                if (entity.getPREVIOUSREADINGKWH() == null) { statement.bindNull(77); } else { statement.bindString(77, entity.getPREVIOUSREADINGKWH()); }
                if (entity.getPREVIOUSRECEIPTAMOUNT() == null) { statement.bindNull(78); } else { statement.bindString(78, entity.getPREVIOUSRECEIPTAMOUNT()); }
                if (entity.getPREVIOUSRECEIPTDATE() == null) { statement.bindNull(79); } else { statement.bindString(79, entity.getPREVIOUSRECEIPTDATE()); }
                if (entity.getPREVIOUSSOLARCAPACITY() == null) { statement.bindNull(80); } else { statement.bindString(80, entity.getPREVIOUSSOLARCAPACITY()); }
                if (entity.getPREVIOUSSUBTARIFFCODE() == null) { statement.bindNull(81); } else { statement.bindString(81, entity.getPREVIOUSSUBTARIFFCODE()); }
                if (entity.getPREVIOUSTARIFFCODE() == null) { statement.bindNull(82); } else { statement.bindString(82, entity.getPREVIOUSTARIFFCODE()); }
                if (entity.getPREVIOUS_BALANCE() == null) { statement.bindNull(83); } else { statement.bindString(83, entity.getPREVIOUS_BALANCE()); }
                if (entity.getPREVIOUS_DISCONNECTION_DATE() == null) { statement.bindNull(84); } else { statement.bindString(84, entity.getPREVIOUS_DISCONNECTION_DATE()); }
                if (entity.getPREVIOUS_LOAD() == null) { statement.bindNull(85); } else { statement.bindString(85, entity.getPREVIOUS_LOAD()); }
                if (entity.getPREVIOUS_READING_DATE() == null) { statement.bindNull(86); } else { statement.bindString(86, entity.getPREVIOUS_READING_DATE()); }
                if (entity.getPROVISIONALAEC() == null) { statement.bindNull(87); } else { statement.bindString(87, entity.getPROVISIONALAEC()); }
                if (entity.getPROVISIONALCOUNT() == null) { statement.bindNull(88); } else { statement.bindString(88, entity.getPROVISIONALCOUNT()); }
                if (entity.getPROVISIONALEC() == null) { statement.bindNull(89); } else { statement.bindString(89, entity.getPROVISIONALEC()); }
                if (entity.getPROVISIONALED() == null) { statement.bindNull(90); } else { statement.bindString(90, entity.getPROVISIONALED()); }
                if (entity.getPROVISIONALFC() == null) { statement.bindNull(91); } else { statement.bindString(91, entity.getPROVISIONALFC()); }
                if (entity.getPROVISIONALFSA() == null) { statement.bindNull(92); } else { statement.bindString(92, entity.getPROVISIONALFSA()); }
                if (entity.getPROVISIONALGC() == null) { statement.bindNull(93); } else { statement.bindString(93, entity.getPROVISIONALGC()); }
                if (entity.getRECORD_STATUS() == null) { statement.bindNull(94); } else { statement.bindString(94, entity.getRECORD_STATUS()); }
                if (entity.getREMAIN_CAPPING_UNITS() == null) { statement.bindNull(95); } else { statement.bindString(95, entity.getREMAIN_CAPPING_UNITS()); }
                if (entity.getRETROSPECTIVEADJUSTMENTAMOUNT() == null) { statement.bindNull(96); } else { statement.bindString(96, entity.getRETROSPECTIVEADJUSTMENTAMOUNT()); }
                if (entity.getROUTECODE() == null) { statement.bindNull(97); } else { statement.bindString(97, entity.getROUTECODE()); }
                if (entity.getROUTESEQUENCE() == null) { statement.bindNull(98); } else { statement.bindString(98, entity.getROUTESEQUENCE()); }
                if (entity.getSANCTIONEDLOAD() == null) { statement.bindNull(99); } else { statement.bindString(99, entity.getSANCTIONEDLOAD()); }
                if (entity.getSAUBHAGYA_ARREAR() == null) { statement.bindNull(100); } else { statement.bindString(100, entity.getSAUBHAGYA_ARREAR()); }
                if (entity.getSAUBHAGYA_CHARGE() == null) { statement.bindNull(101); } else { statement.bindString(101, entity.getSAUBHAGYA_CHARGE()); }
                if (entity.getSAUBHAGYA_COUNT() == null) { statement.bindNull(102); } else { statement.bindString(102, entity.getSAUBHAGYA_COUNT()); }
                if (entity.getSCDATE() == null) { statement.bindNull(103); } else { statement.bindString(103, entity.getSCDATE()); }
                if (entity.getSCNO() == null) { statement.bindNull(104); } else { statement.bindString(104, entity.getSCNO()); }
                if (entity.getSOLARCAPACITYCHANGEDATE() == null) { statement.bindNull(105); } else { statement.bindString(105, entity.getSOLARCAPACITYCHANGEDATE()); }
                if (entity.getSTATUS() == null) { statement.bindNull(106); } else { statement.bindString(106, entity.getSTATUS()); }
                if (entity.getSTCODE() == null) { statement.bindNull(107); } else { statement.bindString(107, entity.getSTCODE()); }
                if (entity.getSUBDIVISIOCODE() == null) { statement.bindNull(108); } else { statement.bindString(108, entity.getSUBDIVISIOCODE()); }
                if (entity.getTARIFFCHANGEREADINGKVAH() == null) { statement.bindNull(109); } else { statement.bindString(109, entity.getTARIFFCHANGEREADINGKVAH()); }
                if (entity.getTARIFFCHANGEREADINGKWH() == null) { statement.bindNull(110); } else { statement.bindString(110, entity.getTARIFFCHANGEREADINGKWH()); }
                if (entity.getTARIFFCODE() == null) { statement.bindNull(111); } else { statement.bindString(111, entity.getTARIFFCODE()); }
                if (entity.getTARIFF_CHANGE_DATE() == null) { statement.bindNull(112); } else { statement.bindString(112, entity.getTARIFF_CHANGE_DATE()); }
                if (entity.getTOWN_CODE() == null) { statement.bindNull(113); } else { statement.bindString(113, entity.getTOWN_CODE()); }
                if (entity.getUPDATE_DATE() == null) { statement.bindNull(114); } else { statement.bindString(114, entity.getUPDATE_DATE()); }
                if (entity.getVOLTAGELEVEL() == null) { statement.bindNull(115); } else { statement.bindString(115, entity.getVOLTAGELEVEL()); }
                // The last position, 116, equals the number of placeholders in createQuery; a
                // column added to one must be added to the other at the same place.
                if (entity.getVOLTAGEUNIT() == null) { statement.bindNull(116); } else { statement.bindString(116, entity.getVOLTAGEUNIT()); }
            }
        };
        // ABORT backs insertAllConData, where one AccountNo already present throws and, through
        // the enclosing transaction, rolls back the whole list.
        this.__insAdapterDownloadConDataEntity_ABORT = __insAdapterDownloadConDataEntity(__db, "ABORT");
    }

    /** The consumerDetail insertion adapter for one conflict clause (REPLACE, IGNORE or ABORT); the binding is the same. */
    private static EntityInsertionAdapter<DownloadConDataEntity> __insAdapterDownloadConDataEntity(final RoomDatabase __db, final String onConflict) {
        // onConflict is spliced into the SQL text rather than bound; the constructor passes only
        // REPLACE, IGNORE and ABORT, each a SQLite conflict keyword.
        return new EntityInsertionAdapter<DownloadConDataEntity>(__db) {
            @Override
            public String createQuery() {
                // 117 columns in DownloadConDataEntity's constructor order; for REPLACE the text
                // starts INSERT OR REPLACE INTO `consumerDetail`, and position n in bind below
                // fills the n-th column named here.
                return "INSERT OR " + onConflict + " INTO `consumerDetail` (`ACDDepositable`,`ADLEC_CHG`,`ADLED_CHG`,`ARREAR_ADL`,`ARREAR_CC`,`ARREAR_ED`,`AadharNo`,`AccountNo`,`Address1`,`Address2`,`Address3`,`Address4`,`ArrearAmount`,`ArrearSurcharge`,`AssessedAmount`,`Avg12MonthsKVAH`,`Avg12MonthsKWH`,`Avg3MonthsKVAH`,`Avg3MonthsKWH`,`BillMonth`,`BillYear`,`BookNo`,`CeilingUnitKVAH`,`CeilingUnitKWH`,`City`,`CompensationAmount`,`ConsumptionDeposit`,`ContractDemand`,`CumActualUnits`,`CumBilledUnits`,`CurrentSolarCapacity`,`CurrentSurcharge`,`DTRNo`,`DisconectionReadingKWH`,`DisconnectionDate`,`DisconnectionReadingKVA`,`DisconnectionReadingKVAH`,`DisputedArrear`,`DisputedSurcharge`,`DivisionName`,`DownloadableType`,`FatherName`,`FeederNo`,`GroupCode`,`InterestonACD`,`IsDownloadable`,`IsEDExempted`,`IsMeterInsidePremises`,`IsPrepaid`,`IsProbeInstalled`,`LoadChangeDate`,`LoadUnit`,`MCGAdjustmentAmount`,`MISCELLANIOUS_SURCHARGE`,`Make`,`MeterChangeDate`,`MeterDigits`,`MeterMultiplier`,`MeterNo`,`MeterType`,`MobileNo`,`Name`,`OTHER_CHG`,`OfficeCode`,`OldMeterConsumption`,`OverallMultiplyingFactor`,`PhaseCode`,`PhoneNo`,`PoleNo`,`PreviousBalance`,`PreviousBillBasis`,`PreviousBillDate`,`PreviousConsumerStatus`,`PreviousDisconnectionDate`,`PreviousDueDate`,`PreviousLoad`,`PreviousMeterStatus`,`PreviousReadingDate`,`PreviousReadingKVAH`,`PreviousReadingKWH`,`PreviousReceiptAmount`,`PreviousReceiptDate`,`PreviousSolarCapacity`,`PreviousSubTariffCode`,`PreviousTariffCode`,`ProvisionalAEC`,`ProvisionalCount`,`ProvisionalEC`,`ProvisionalED`,`ProvisionalFC`,`ProvisionalFSA`,`ProvisionalGC`,`RetrospectiveAdjustmentAmount`,`SCDate`,`SCNo`,`SanctionedLoad`,`SaubhagyaArrear`,`SaubhagyaCharge`,`SaubhagyaCount`,`SolarCapacityChangeDate`,`SubDivisionName`,`SubTariffCode`,`TariffChangeDate`,`TariffChangeReadingKVAH`,`TariffChangeReadingKWH`,`TariffCode`,`TownCode`,`VoltageLevel`,`billingStatus`,`syncInDate`,`billedDate`,`dmdVoilationFlag`,`asdInstallment`,`subsid_Flag`,`subsid_Arrear`,`officeID`,`isRefreshed`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadConDataEntity entity) {
                // Each position takes the property whose @ColumnInfo names the column at that
                // place; since several Kotlin names differ from their columns, the column list,
                // not the property name, decides the slot.
                if (entity.getAcdDepositable() == null) { statement.bindNull(1); } else { statement.bindString(1, entity.getAcdDepositable()); }
                if (entity.getAdlecchg() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getAdlecchg()); }
                if (entity.getAdledchg() == null) { statement.bindNull(3); } else { statement.bindString(3, entity.getAdledchg()); }
                if (entity.getArrearadl() == null) { statement.bindNull(4); } else { statement.bindString(4, entity.getArrearadl()); }
                if (entity.getArrearcc() == null) { statement.bindNull(5); } else { statement.bindString(5, entity.getArrearcc()); }
                if (entity.getArreared() == null) { statement.bindNull(6); } else { statement.bindString(6, entity.getArreared()); }
                if (entity.getAadharNo() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getAadharNo()); }
                // Position 8, AccountNo, is the key the conflict clause acts on.
                if (entity.getAccountNo() == null) { statement.bindNull(8); } else { statement.bindString(8, entity.getAccountNo()); }
                if (entity.getAddress1() == null) { statement.bindNull(9); } else { statement.bindString(9, entity.getAddress1()); }
                if (entity.getAddress2() == null) { statement.bindNull(10); } else { statement.bindString(10, entity.getAddress2()); }
                if (entity.getAddress3() == null) { statement.bindNull(11); } else { statement.bindString(11, entity.getAddress3()); }
                if (entity.getAddress4() == null) { statement.bindNull(12); } else { statement.bindString(12, entity.getAddress4()); }
                if (entity.getArrearAmount() == null) { statement.bindNull(13); } else { statement.bindString(13, entity.getArrearAmount()); }
                if (entity.getArrearSurcharge() == null) { statement.bindNull(14); } else { statement.bindString(14, entity.getArrearSurcharge()); }
                if (entity.getAssessedAmount() == null) { statement.bindNull(15); } else { statement.bindString(15, entity.getAssessedAmount()); }
                if (entity.getAvg12MonthsKVAH() == null) { statement.bindNull(16); } else { statement.bindString(16, entity.getAvg12MonthsKVAH()); }
                if (entity.getAvg12MonthsKWH() == null) { statement.bindNull(17); } else { statement.bindString(17, entity.getAvg12MonthsKWH()); }
                if (entity.getAvg3MonthsKVAH() == null) { statement.bindNull(18); } else { statement.bindString(18, entity.getAvg3MonthsKVAH()); }
                if (entity.getAvg3MonthsKWH() == null) { statement.bindNull(19); } else { statement.bindString(19, entity.getAvg3MonthsKWH()); }
                if (entity.getBillMonth() == null) { statement.bindNull(20); } else { statement.bindString(20, entity.getBillMonth()); }
                if (entity.getBillYear() == null) { statement.bindNull(21); } else { statement.bindString(21, entity.getBillYear()); }
                if (entity.getBookNo() == null) { statement.bindNull(22); } else { statement.bindString(22, entity.getBookNo()); }
                if (entity.getCeilingUnitKVAH() == null) { statement.bindNull(23); } else { statement.bindString(23, entity.getCeilingUnitKVAH()); }
                if (entity.getCeilingUnitKWH() == null) { statement.bindNull(24); } else { statement.bindString(24, entity.getCeilingUnitKWH()); }
                if (entity.getCity() == null) { statement.bindNull(25); } else { statement.bindString(25, entity.getCity()); }
                if (entity.getCompensationAmount() == null) { statement.bindNull(26); } else { statement.bindString(26, entity.getCompensationAmount()); }
                if (entity.getConsumptionDeposit() == null) { statement.bindNull(27); } else { statement.bindString(27, entity.getConsumptionDeposit()); }
                if (entity.getContractDemand() == null) { statement.bindNull(28); } else { statement.bindString(28, entity.getContractDemand()); }
                if (entity.getCumActualUnits() == null) { statement.bindNull(29); } else { statement.bindString(29, entity.getCumActualUnits()); }
                if (entity.getCumBilledUnits() == null) { statement.bindNull(30); } else { statement.bindString(30, entity.getCumBilledUnits()); }
                if (entity.getCurrentSolarCapacity() == null) { statement.bindNull(31); } else { statement.bindString(31, entity.getCurrentSolarCapacity()); }
                if (entity.getCurrentSurcharge() == null) { statement.bindNull(32); } else { statement.bindString(32, entity.getCurrentSurcharge()); }
                if (entity.getDtrNo() == null) { statement.bindNull(33); } else { statement.bindString(33, entity.getDtrNo()); }
                if (entity.getDisconectionReadingKWH() == null) { statement.bindNull(34); } else { statement.bindString(34, entity.getDisconectionReadingKWH()); }
                if (entity.getDisconnectionDate() == null) { statement.bindNull(35); } else { statement.bindString(35, entity.getDisconnectionDate()); }
                if (entity.getDisconnectionReadingKVA() == null) { statement.bindNull(36); } else { statement.bindString(36, entity.getDisconnectionReadingKVA()); }
                if (entity.getDisconnectionReadingKVAH() == null) { statement.bindNull(37); } else { statement.bindString(37, entity.getDisconnectionReadingKVAH()); }
                if (entity.getDisputedArrear() == null) { statement.bindNull(38); } else { statement.bindString(38, entity.getDisputedArrear()); }
                if (entity.getDisputedSurcharge() == null) { statement.bindNull(39); } else { statement.bindString(39, entity.getDisputedSurcharge()); }
                if (entity.getDivisionName() == null) { statement.bindNull(40); } else { statement.bindString(40, entity.getDivisionName()); }
                if (entity.getDownloadableType() == null) { statement.bindNull(41); } else { statement.bindString(41, entity.getDownloadableType()); }
                if (entity.getFatherName() == null) { statement.bindNull(42); } else { statement.bindString(42, entity.getFatherName()); }
                if (entity.getFeederNo() == null) { statement.bindNull(43); } else { statement.bindString(43, entity.getFeederNo()); }
                if (entity.getGroupCode() == null) { statement.bindNull(44); } else { statement.bindString(44, entity.getGroupCode()); }
                if (entity.getInterestonACD() == null) { statement.bindNull(45); } else { statement.bindString(45, entity.getInterestonACD()); }
                // Positions 46 to 50 fill the Is-prefixed columns from properties without that
                // prefix: downloadable, edExempted, meterInsidePremises, prepaid and
                // probeInstalled.
                if (entity.getDownloadable() == null) { statement.bindNull(46); } else { statement.bindString(46, entity.getDownloadable()); }
                if (entity.getEdExempted() == null) { statement.bindNull(47); } else { statement.bindString(47, entity.getEdExempted()); }
                if (entity.getMeterInsidePremises() == null) { statement.bindNull(48); } else { statement.bindString(48, entity.getMeterInsidePremises()); }
                if (entity.getPrepaid() == null) { statement.bindNull(49); } else { statement.bindString(49, entity.getPrepaid()); }
                if (entity.getProbeInstalled() == null) { statement.bindNull(50); } else { statement.bindString(50, entity.getProbeInstalled()); }
                if (entity.getLoadChangeDate() == null) { statement.bindNull(51); } else { statement.bindString(51, entity.getLoadChangeDate()); }
                if (entity.getLoadUnit() == null) { statement.bindNull(52); } else { statement.bindString(52, entity.getLoadUnit()); }
                if (entity.getMcgAdjustmentAmount() == null) { statement.bindNull(53); } else { statement.bindString(53, entity.getMcgAdjustmentAmount()); }
                if (entity.getMiscellanioussurcharge() == null) { statement.bindNull(54); } else { statement.bindString(54, entity.getMiscellanioussurcharge()); }
                if (entity.getMake() == null) { statement.bindNull(55); } else { statement.bindString(55, entity.getMake()); }
                if (entity.getMeterChangeDate() == null) { statement.bindNull(56); } else { statement.bindString(56, entity.getMeterChangeDate()); }
                if (entity.getMeterDigits() == null) { statement.bindNull(57); } else { statement.bindString(57, entity.getMeterDigits()); }
                if (entity.getMeterMultiplier() == null) { statement.bindNull(58); } else { statement.bindString(58, entity.getMeterMultiplier()); }
                if (entity.getMeterNo() == null) { statement.bindNull(59); } else { statement.bindString(59, entity.getMeterNo()); }
                if (entity.getMeterType() == null) { statement.bindNull(60); } else { statement.bindString(60, entity.getMeterType()); }
                if (entity.getMobileNo() == null) { statement.bindNull(61); } else { statement.bindString(61, entity.getMobileNo()); }
                if (entity.getName() == null) { statement.bindNull(62); } else { statement.bindString(62, entity.getName()); }
                if (entity.getOtherchg() == null) { statement.bindNull(63); } else { statement.bindString(63, entity.getOtherchg()); }
                if (entity.getOfficeCode() == null) { statement.bindNull(64); } else { statement.bindString(64, entity.getOfficeCode()); }
                if (entity.getOldMeterConsumption() == null) { statement.bindNull(65); } else { statement.bindString(65, entity.getOldMeterConsumption()); }
                if (entity.getOverallMultiplyingFactor() == null) { statement.bindNull(66); } else { statement.bindString(66, entity.getOverallMultiplyingFactor()); }
                if (entity.getPhaseCode() == null) { statement.bindNull(67); } else { statement.bindString(67, entity.getPhaseCode()); }
                if (entity.getPhoneNo() == null) { statement.bindNull(68); } else { statement.bindString(68, entity.getPhoneNo()); }
                if (entity.getPoleNo() == null) { statement.bindNull(69); } else { statement.bindString(69, entity.getPoleNo()); }
                if (entity.getPreviousBalance() == null) { statement.bindNull(70); } else { statement.bindString(70, entity.getPreviousBalance()); }
                if (entity.getPreviousBillBasis() == null) { statement.bindNull(71); } else { statement.bindString(71, entity.getPreviousBillBasis()); }
                if (entity.getPreviousBillDate() == null) { statement.bindNull(72); } else { statement.bindString(72, entity.getPreviousBillDate()); }
                if (entity.getPreviousConsumerStatus() == null) { statement.bindNull(73); } else { statement.bindString(73, entity.getPreviousConsumerStatus()); }
                if (entity.getPreviousDisconnectionDate() == null) { statement.bindNull(74); } else { statement.bindString(74, entity.getPreviousDisconnectionDate()); }
                if (entity.getPreviousDueDate() == null) { statement.bindNull(75); } else { statement.bindString(75, entity.getPreviousDueDate()); }
                if (entity.getPreviousLoad() == null) { statement.bindNull(76); } else { statement.bindString(76, entity.getPreviousLoad()); }
                if (entity.getPreviousMeterStatus() == null) { statement.bindNull(77); } else { statement.bindString(77, entity.getPreviousMeterStatus()); }
                if (entity.getPreviousReadingDate() == null) { statement.bindNull(78); } else { statement.bindString(78, entity.getPreviousReadingDate()); }
                if (entity.getPreviousReadingKVAH() == null) { statement.bindNull(79); } else { statement.bindString(79, entity.getPreviousReadingKVAH()); }
                if (entity.getPreviousReadingKWH() == null) { statement.bindNull(80); } else { statement.bindString(80, entity.getPreviousReadingKWH()); }
                if (entity.getPreviousReceiptAmount() == null) { statement.bindNull(81); } else { statement.bindString(81, entity.getPreviousReceiptAmount()); }
                if (entity.getPreviousReceiptDate() == null) { statement.bindNull(82); } else { statement.bindString(82, entity.getPreviousReceiptDate()); }
                if (entity.getPreviousSolarCapacity() == null) { statement.bindNull(83); } else { statement.bindString(83, entity.getPreviousSolarCapacity()); }
                if (entity.getPreviousSubTariffCode() == null) { statement.bindNull(84); } else { statement.bindString(84, entity.getPreviousSubTariffCode()); }
                if (entity.getPreviousTariffCode() == null) { statement.bindNull(85); } else { statement.bindString(85, entity.getPreviousTariffCode()); }
                if (entity.getProvisionalAEC() == null) { statement.bindNull(86); } else { statement.bindString(86, entity.getProvisionalAEC()); }
                if (entity.getProvisionalCount() == null) { statement.bindNull(87); } else { statement.bindString(87, entity.getProvisionalCount()); }
                if (entity.getProvisionalEC() == null) { statement.bindNull(88); } else { statement.bindString(88, entity.getProvisionalEC()); }
                if (entity.getProvisionalED() == null) { statement.bindNull(89); } else { statement.bindString(89, entity.getProvisionalED()); }
                if (entity.getProvisionalFC() == null) { statement.bindNull(90); } else { statement.bindString(90, entity.getProvisionalFC()); }
                if (entity.getProvisionalFSA() == null) { statement.bindNull(91); } else { statement.bindString(91, entity.getProvisionalFSA()); }
                if (entity.getProvisionalGC() == null) { statement.bindNull(92); } else { statement.bindString(92, entity.getProvisionalGC()); }
                if (entity.getRetrospectiveAdjustmentAmount() == null) { statement.bindNull(93); } else { statement.bindString(93, entity.getRetrospectiveAdjustmentAmount()); }
                if (entity.getScDate() == null) { statement.bindNull(94); } else { statement.bindString(94, entity.getScDate()); }
                if (entity.getScNo() == null) { statement.bindNull(95); } else { statement.bindString(95, entity.getScNo()); }
                if (entity.getSanctionedLoad() == null) { statement.bindNull(96); } else { statement.bindString(96, entity.getSanctionedLoad()); }
                if (entity.getSaubhagyaArrear() == null) { statement.bindNull(97); } else { statement.bindString(97, entity.getSaubhagyaArrear()); }
                if (entity.getSaubhagyaCharge() == null) { statement.bindNull(98); } else { statement.bindString(98, entity.getSaubhagyaCharge()); }
                if (entity.getSaubhagyaCount() == null) { statement.bindNull(99); } else { statement.bindString(99, entity.getSaubhagyaCount()); }
                if (entity.getSolarCapacityChangeDate() == null) { statement.bindNull(100); } else { statement.bindString(100, entity.getSolarCapacityChangeDate()); }
                if (entity.getSubDivisionName() == null) { statement.bindNull(101); } else { statement.bindString(101, entity.getSubDivisionName()); }
                if (entity.getSubTariffCode() == null) { statement.bindNull(102); } else { statement.bindString(102, entity.getSubTariffCode()); }
                if (entity.getTariffChangeDate() == null) { statement.bindNull(103); } else { statement.bindString(103, entity.getTariffChangeDate()); }
                if (entity.getTariffChangeReadingKVAH() == null) { statement.bindNull(104); } else { statement.bindString(104, entity.getTariffChangeReadingKVAH()); }
                if (entity.getTariffChangeReadingKWH() == null) { statement.bindNull(105); } else { statement.bindString(105, entity.getTariffChangeReadingKWH()); }
                if (entity.getTariffCode() == null) { statement.bindNull(106); } else { statement.bindString(106, entity.getTariffCode()); }
                if (entity.getTownCode() == null) { statement.bindNull(107); } else { statement.bindString(107, entity.getTownCode()); }
                if (entity.getVoltageLevel() == null) { statement.bindNull(108); } else { statement.bindString(108, entity.getVoltageLevel()); }
                // Positions 109 to 111 put billFlag, dateTime and oldSolarCapacity into
                // billingStatus, syncInDate and billedDate, so the DAO's queries on those columns
                // see these properties.
                if (entity.getBillFlag() == null) { statement.bindNull(109); } else { statement.bindString(109, entity.getBillFlag()); }
                if (entity.getDateTime() == null) { statement.bindNull(110); } else { statement.bindString(110, entity.getDateTime()); }
                if (entity.getOldSolarCapacity() == null) { statement.bindNull(111); } else { statement.bindString(111, entity.getOldSolarCapacity()); }
                if (entity.getDmdVoilationFlag() == null) { statement.bindNull(112); } else { statement.bindString(112, entity.getDmdVoilationFlag()); }
                if (entity.getAsd_Installment() == null) { statement.bindNull(113); } else { statement.bindString(113, entity.getAsd_Installment()); }
                if (entity.getSubsid_Flag() == null) { statement.bindNull(114); } else { statement.bindString(114, entity.getSubsid_Flag()); }
                if (entity.getSubsid_Arrear() == null) { statement.bindNull(115); } else { statement.bindString(115, entity.getSubsid_Arrear()); }
                // office_ID defaults to the empty string in the entity, so officeID stores ''
                // unless the caller set it.
                if (entity.getOffice_ID() == null) { statement.bindNull(116); } else { statement.bindString(116, entity.getOffice_ID()); }
                // actual_downloaded goes into isRefreshed, the column updateBookRefreshStatus
                // later sets for a whole book.
                if (entity.getActual_downloaded() == null) { statement.bindNull(117); } else { statement.bindString(117, entity.getActual_downloaded()); }
            }
        };
    }

    // Every bill in bill_table, newest id first, as LiveData: the invalidation tracker reruns the
    // query whenever bill_table changes while the LiveData is observed.
    @Override
    public LiveData<List<Bill_Entitiy>> getAll() {
        final String _sql = "SELECT * FROM bill_table order by id desc";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"bill_table"}, false, new Callable<List<Bill_Entitiy>>() {
            @Override
            public List<Bill_Entitiy> call() throws Exception {
                // Runs on Room's query executor each time the tracker fires; the same statement
                // serves every rerun, which is why it is released in finalize rather than here.
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<Bill_Entitiy> _result = new ArrayList<Bill_Entitiy>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readBill_Entitiy(_cursor));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement stays acquired for the next
                    // rerun.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled statement once the Callable is garbage-collected, which can
                // only happen after the LiveData is no longer referenced.
                _stmt.release();
            }
        });
    }

    // Bills whose uploadStatus is exactly 'Uploaded', the value picStatusUpdate writes; rerun on
    // any bill_table change.
    @Override
    public LiveData<List<Bill_Entitiy>> getAllUploadedImage() {
        final String _sql = "SELECT * FROM bill_table WHERE uploadStatus='Uploaded'";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"bill_table"}, false, new Callable<List<Bill_Entitiy>>() {
            @Override
            public List<Bill_Entitiy> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<Bill_Entitiy> _result = new ArrayList<Bill_Entitiy>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readBill_Entitiy(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    // Marks one bill_table row uploaded by id, writing the literal 'Uploaded' that
    // getAllUploadedImage matches and the pending-image queries exclude.
    @Override
    public Object picStatusUpdate(final String status, final long id, Continuation<? super Unit> $completion) {
        // The true flag sends the work to Room's transaction executor, which runs one task at a
        // time, so this write never overlaps the other writes here.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE bill_table SET uploadStatus='Uploaded' where id =?");
                // An id with no row updates nothing and raises no error.
                _stmt.bindLong(1, id);
                // When the transaction ends, the invalidation tracker sees bill_table changed and
                // reruns getAll, getAllUploadedImage and the pending-image LiveData.
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Stores a bill and returns its rowid, or -1 when an existing non-zero id made OR IGNORE skip
    // it.
    @Override
    public Object insertBill(final Bill_Entitiy bill, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // If the insert throws, setTransactionSuccessful is never reached and
                // endTransaction in finally rolls back; the exception then reaches the suspended
                // caller.
                __db.beginTransaction();
                try {
                    // For an entity with id 0 the result is the generated id, which the caller
                    // needs to address the row later by id.
                    final Long _result = __insAdapterBill_Entitiy_IGNORE.insertAndReturnId(bill);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Removes the bill with the entity's id; the count Room returns is dropped, so the caller
    // cannot tell whether a row existed.
    @Override
    public Object deleteBill(final Bill_Entitiy bill, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __delAdapterBill_Entitiy.handle(bill);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Substring search on account numbers over consumerDetail, suspending until the rows are read.
    @Override
    public Object filterByAccTest(final String accountNo, Continuation<? super List<FilteredModel>> $completion) {
        // The pattern is assembled in SQL, so the bound text is used literally except that % and _
        // typed into it still act as wildcards. Example: '45' matches account numbers A1450 and
        // 9945; SQLite's LIKE ignores ASCII case. A null argument makes the whole pattern NULL and
        // no row matches.
        final String _sql = "select * from consumerDetail where accountNo LIKE '%'|| ?  || '%'";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (accountNo == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, accountNo); }
        // Cancelling the calling coroutine signals this object, which interrupts the running
        // query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read on the query executor, alongside other reads rather than
        // queued behind writes.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilteredModel>>() {
            @Override
            public List<FilteredModel> call() throws Exception {
                // The cursor is not copied; it is read to the end and closed here.
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<FilteredModel> _result = new ArrayList<FilteredModel>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readFilteredModel(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Suspending reads run once, so the statement goes back to Room's pool as soon
                    // as the rows are read.
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Exact match on the account number; a null argument compares as NULL and returns an empty
    // list.
    @Override
    public Object filterByAccountNo(final String accountNo, Continuation<? super List<FilteredModel>> $completion) {
        // Column names in SQLite ignore case, so accountNo here resolves to the AccountNo column.
        final String _sql = "select * from consumerDetail where accountNo=?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (accountNo == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, accountNo); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilteredModel>>() {
            @Override
            public List<FilteredModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<FilteredModel> _result = new ArrayList<FilteredModel>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readFilteredModel(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Account number and name for every downloaded consumer.
    @Override
    public Object getAllAccountNoName(Continuation<? super List<FilteredModel>> $completion) {
        // The AS aliases give the result the lower-case names accountNo and name, exactly the
        // names __readFilteredModel looks up; its meterNo and sCNo lookups find nothing, so those
        // fields stay null.
        final String _sql = "select accountNo AS accountNo,name AS name  from consumerDetail";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilteredModel>>() {
            @Override
            public List<FilteredModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<FilteredModel> _result = new ArrayList<FilteredModel>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readFilteredModel(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Exact match on MeterNo; a null mtrNo matches no row.
    @Override
    public Object filterByMtrNo(final String mtrNo, Continuation<? super List<FilteredModel>> $completion) {
        final String _sql = "select * from consumerDetail where meterNo=?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (mtrNo == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, mtrNo); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilteredModel>>() {
            @Override
            public List<FilteredModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<FilteredModel> _result = new ArrayList<FilteredModel>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readFilteredModel(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Exact match on the SCNo column, which sCNo resolves to regardless of case; a null scNo
    // matches no row.
    @Override
    public Object filterByScNo(final String scNo, Continuation<? super List<FilteredModel>> $completion) {
        final String _sql = "select * from consumerDetail where sCNo=?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (scNo == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, scNo); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilteredModel>>() {
            @Override
            public List<FilteredModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<FilteredModel> _result = new ArrayList<FilteredModel>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readFilteredModel(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // The next bill still to retry, as a list of at most one element, so a caller works through
    // the queue one row per call.
    @Override
    public Object getAllPendingImageListSync(Continuation<? super List<Bill_Entitiy>> $completion) {
        // isSync<3 leaves out rows picUpdate has already counted three times, and uploadStatus
        // must equal this exact text, space included.
        final String _sql = "select * from bill_table where  isSync<3 and uploadStatus='Not Uploaded' limit 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Bill_Entitiy>>() {
            @Override
            public List<Bill_Entitiy> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<Bill_Entitiy> _result = new ArrayList<Bill_Entitiy>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readBill_Entitiy(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Adds one to isSync for the bill with this id, only the id selects the row.
    @Override
    public Object picUpdate(final String accountNumber, final long id, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The subquery reads the same row's current value, with IFNULL treating NULL as 0.
                // Example: isSync 2 becomes 3, and the row then drops out of
                // getAllPendingImageListSync, getAllPenImageCount and getAllPendingImageList,
                // which all require isSync<3.
                final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE bill_table SET isSync =(select IFNULL(isSync,0)+1 from bill_table where id =?) where id =?");
                // Both placeholders take the same id: the first picks the row whose value is read,
                // the second the row that is updated.
                _stmt.bindLong(1, id);
                _stmt.bindLong(2, id);
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Live count of bills still to upload: isSync below 3 and uploadStatus anything but
    // 'Uploaded'.
    @Override
    public LiveData<Long> getAllPenImageCount() {
        final String _sql = "select count(*) from bill_table where  isSync<3 and uploadStatus!='Uploaded'";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"bill_table"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Long _result = null;
                    // count(*) always yields one non-NULL row, so this branch is taken on every
                    // run.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getLong(0);
                    }
                    // The 0L fallback keeps the LiveData from emitting null.
                    if (_result == null) { _result = 0L; }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    // The rows getAllPenImageCount counts, under the same condition, rerun on any bill_table
    // change.
    @Override
    public LiveData<List<Bill_Entitiy>> getAllPendingImageList() {
        final String _sql = "SELECT * FROM bill_table WHERE  isSync<3 and uploadStatus!='Uploaded'";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"bill_table"}, false, new Callable<List<Bill_Entitiy>>() {
            @Override
            public List<Bill_Entitiy> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<Bill_Entitiy> _result = new ArrayList<Bill_Entitiy>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readBill_Entitiy(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    // Runs Bill_DAO's default insertIfNotBilled inside Room's withTransaction, so every read and
    // write that default makes through this DAO commits together or rolls back together.
    @Override
    public Object insertIfNotBilled(final DownloadConDataEntity billDetail, Continuation<? super Boolean> $completion) {
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> Bill_DAO.DefaultImpls.insertIfNotBilled(Bill_DAO_Impl.this, billDetail, (Continuation) __cont), $completion);
    }

    // The billingStatus text of one consumer, or null when the account is not downloaded.
    @Override
    public Object getBillingStatusByAccount(final String accountNo, Continuation<? super String> $completion) {
        // AccountNo is the key, so LIMIT 1 never cuts off a second match.
        final String _sql = "SELECT billingStatus FROM consumerDetail WHERE accountNo = ? LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (accountNo == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, accountNo); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    String _result = null;
                    // A missing account leaves _result null, which reaches the caller as a null
                    // String.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getString(0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Stores a downloaded consumer, replacing any row with the same AccountNo.
    @Override
    public Object insertConDataDownload(final DownloadConDataEntity billDetail, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // The Long is SQLite's internal rowid of the new row, not the account number;
                    // a replaced account gets a new rowid.
                    final Long _result = __insAdapterDownloadConDataEntity_REPLACE.insertAndReturnId(billDetail);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Stores a downloaded consumer only if its AccountNo is not present yet; an existing row, with
    // whatever billingStatus it has, is left as it is.
    @Override
    public Object insertConDataDownloadINC(final DownloadConDataEntity billDetail, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insAdapterDownloadConDataEntity_IGNORE.insert(billDetail);
                    final Unit _result = Unit.INSTANCE;
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Every downloaded consumer as full entities; getAllConsumerData runs the same query.
    @Override
    public Object getAllDownloadedData(Continuation<? super List<DownloadConDataEntity>> $completion) {
        final String _sql = "select * from consumerDetail";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadConDataEntity>>() {
            @Override
            public List<DownloadConDataEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<DownloadConDataEntity> _result = new ArrayList<DownloadConDataEntity>();
                    while (_cursor.moveToNext()) {
                        // Each row is mapped by __readDownloadConDataEntity, which needs the exact
                        // column names SELECT * returns.
                        _result.add(__readDownloadConDataEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Stores one bill in upload_ConData, replacing a bill with the same AccountNo, and returns the
    // rowid.
    @Override
    public Object insertConDataUpload(final UploadConDetailEntity uploadDetail, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final Long _result = __insAdapterUploadConDetailEntity_REPLACE.insertAndReturnId(uploadDetail);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Every stored bill, in whatever order SQLite returns them.
    @Override
    public Object getAllUploadData(Continuation<? super List<UploadConDetailEntity>> $completion) {
        final String _sql = "select * from upload_ConData";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadConDetailEntity>>() {
            @Override
            public List<UploadConDetailEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<UploadConDetailEntity> _result = new ArrayList<UploadConDetailEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readUploadConDetailEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // The bills whose acNo matches, used for reprinting; a null accNo matches nothing.
    @Override
    public Object getRePrintDetailByAcNo(final String accNo, Continuation<? super List<UploadConDetailEntity>> $completion) {
        final String _sql = "select * from upload_ConData where acNo=?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (accNo == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, accNo); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadConDetailEntity>>() {
            @Override
            public List<UploadConDetailEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<UploadConDetailEntity> _result = new ArrayList<UploadConDetailEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readUploadConDetailEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Bills whose imgStatus is anything but 'Uploaded'.
    @Override
    public Object getNonUploadedData(Continuation<? super List<UploadConDetailEntity>> $completion) {
        final String _sql = "select * from upload_ConData where imgStatus!='Uploaded'";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadConDetailEntity>>() {
            @Override
            public List<UploadConDetailEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<UploadConDetailEntity> _result = new ArrayList<UploadConDetailEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readUploadConDetailEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Marks the bills with this acNo as having their image uploaded, always writing 'Uploaded'.
    @Override
    public Object picStatusUpdateNew(final String status, final String accountNo, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Once set, the rows leave getAllPendingBillList, getTodaysBills and the other
                // 'NotUploaded' queries and become eligible for clearUploadedImgData.
                final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE upload_ConData SET imgStatus='Uploaded' where acNo=?");
                // A null accountNo matches no row, so nothing is updated.
                if (accountNo == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, accountNo); }
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // The one consumer with this account number, or null when absent.
    @Override
    public Object getConsumerByAccountNo(final String accno, Continuation<? super DownloadConDataEntity> $completion) {
        final String _sql = "SELECT * from consumerDetail where accountNo=?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (accno == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, accno); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DownloadConDataEntity>() {
            @Override
            public DownloadConDataEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    DownloadConDataEntity _result = null;
                    // Only the first row is read; with AccountNo as the key there can be no second
                    // one.
                    if (_cursor.moveToFirst()) {
                        _result = __readDownloadConDataEntity(_cursor);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Looks a consumer up by account number, meter number or SCNo with one value, so the caller
    // need not know which of the three it holds.
    @Override
    public Object getConDetailByAccNo(final String accno, Continuation<? super List<DownloadConDataEntity>> $completion) {
        // The same value is bound to all three placeholders. Example: a search for 100234 returns
        // the consumer whose AccountNo is 100234 and also any whose MeterNo or SCNo is 100234, so
        // the list can hold several consumers.
        final String _sql = "SELECT * FROM consumerDetail where accountNo=? OR meterNo=? OR sCNo=?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        if (accno == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, accno); }
        if (accno == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, accno); }
        if (accno == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, accno); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadConDataEntity>>() {
            @Override
            public List<DownloadConDataEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<DownloadConDataEntity> _result = new ArrayList<DownloadConDataEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readDownloadConDataEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Consumers whose MeterNo equals the argument; several accounts can share a meter number, so a
    // list is returned.
    @Override
    public Object getConDetailByMtrNo(final String accno, Continuation<? super List<DownloadConDataEntity>> $completion) {
        final String _sql = "select * from consumerDetail where meterNo=?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (accno == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, accno); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadConDataEntity>>() {
            @Override
            public List<DownloadConDataEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<DownloadConDataEntity> _result = new ArrayList<DownloadConDataEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readDownloadConDataEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Consumers whose SCNo equals the argument, as full entities.
    @Override
    public Object getConDetailByScNo(final String accno, Continuation<? super List<DownloadConDataEntity>> $completion) {
        final String _sql = "select * from consumerDetail where sCNo=?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (accno == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, accno); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadConDataEntity>>() {
            @Override
            public List<DownloadConDataEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<DownloadConDataEntity> _result = new ArrayList<DownloadConDataEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readDownloadConDataEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Stores a list of bills with REPLACE on AccountNo, all inside one transaction.
    @Override
    public Object insertAllDownData(final List<UploadConDetailEntity> list, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // insert(list) runs the statement once per element; if one throws,
                    // endTransaction rolls back the elements already written. An empty list
                    // commits without changes.
                    __insAdapterUploadConDetailEntity_REPLACE.insert(list);
                    final Unit _result = Unit.INSTANCE;
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearAdditionalData(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __db.compileStatement("delete from billingAdditionalInfo");
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Marks the bills with this acNo as 'Billed' and records their total and date.
    @Override
    public Object updateBilledData(final String accountNo, final String totalBill, final String billDoneDate, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Binding follows the placeholders, not the parameters: totalBill first,
                // billDoneDate second, accountNo last.
                final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE upload_ConData SET billingStatus='Billed', totalBill=?, billDoneDate=? WHERE acNo=?");
                if (totalBill == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, totalBill); }
                if (billDoneDate == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, billDoneDate); }
                // A null accountNo matches no row; a null totalBill or billDoneDate would violate
                // NOT NULL and throw.
                if (accountNo == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, accountNo); }
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // All bills, newest id first, as LiveData that reruns on any upload_ConData change; the result
    // is the rows, not a number.
    @Override
    public LiveData<List<UploadConDetailEntity>> getAllBilledCount(final String officeId) {
        final String _sql = "SELECT * FROM upload_ConData ORDER BY id DESC";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"upload_ConData"}, false, new Callable<List<UploadConDetailEntity>>() {
            @Override
            public List<UploadConDetailEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<UploadConDetailEntity> _result = new ArrayList<UploadConDetailEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readUploadConDetailEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    // Bills whose imgStatus is 'NotUploaded', newest id first; '==' is SQLite's equality, the same
    // as '='.
    @Override
    public Object getAllPendingBillList(Continuation<? super List<UploadConDetailEntity>> $completion) {
        final String _sql = "SELECT * FROM upload_ConData where imgStatus=='NotUploaded' ORDER BY id DESC";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadConDetailEntity>>() {
            @Override
            public List<UploadConDetailEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<UploadConDetailEntity> _result = new ArrayList<UploadConDetailEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readUploadConDetailEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Every bill, newest id first, read once rather than observed.
    @Override
    public Object getAllPendBillBackgroundList(Continuation<? super List<UploadConDetailEntity>> $completion) {
        final String _sql = "SELECT * FROM upload_ConData  ORDER BY id DESC";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadConDetailEntity>>() {
            @Override
            public List<UploadConDetailEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<UploadConDetailEntity> _result = new ArrayList<UploadConDetailEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readUploadConDetailEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // The same rows as getAllPendingBillList, but as LiveData that reruns on each upload_ConData
    // change; it yields the rows themselves, not a count.
    @Override
    public LiveData<List<UploadConDetailEntity>> getAllPendingBillCount() {
        final String _sql = "SELECT * FROM upload_ConData where imgStatus=='NotUploaded' ORDER BY id DESC";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"upload_ConData"}, false, new Callable<List<UploadConDetailEntity>>() {
            @Override
            public List<UploadConDetailEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<UploadConDetailEntity> _result = new ArrayList<UploadConDetailEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readUploadConDetailEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    @Override
    public Object updateDateAndStatus(final String accountNo, final String billDoneDate, final String status, final String totalBill, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE consumerDetail SET prvStatus ='Billed',billingStatus='Billed', totalBill=?, billDoneDate=? WHERE accountNo=?");
                if (totalBill == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, totalBill); }
                if (billDoneDate == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, billDoneDate); }
                if (accountNo == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, accountNo); }
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Sets uploadStatus on the additional-info row of one account; an unknown account changes
    // nothing.
    @Override
    public Object updateStatus(final String accNo, final String status, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // status is bound first and accNo second, the reverse of the parameter order.
                final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE MtrAdditionalInfoEntity SET uploadStatus=? WHERE accountNo=?");
                if (status == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, status); }
                if (accNo == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, accNo); }
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Bills whose imgStatus equals the given text exactly.
    @Override
    public Object getPendingBillListByDate(final String imgStatus, Continuation<? super List<UploadConDetailEntity>> $completion) {
        final String _sql = "select * from upload_ConData where imgStatus=?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (imgStatus == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, imgStatus); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadConDetailEntity>>() {
            @Override
            public List<UploadConDetailEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<UploadConDetailEntity> _result = new ArrayList<UploadConDetailEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readUploadConDetailEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Counts downloaded consumers not yet marked billed.
    @Override
    public Object getUnBilledCount(Continuation<? super Long> $completion) {
        // Text comparison is case-sensitive, so only the exact text 'Billed' counts as billed; any
        // other billingStatus, including 'billed', is counted here.
        final String _sql = "select count(accountNo) from consumerDetail where billingStatus!='Billed'";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Long _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getLong(0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Counts downloaded consumers by comparing billingStatus with 0.
    @Override
    public Object getBilledCount(Continuation<? super Long> $completion) {
        // The TEXT column gives the literal 0 text affinity, so the test is billingStatus != '0';
        // since the column is NOT NULL, every row holding any other text is counted.
        final String _sql = "select count(accountNo) from consumerDetail where billingStatus!=0";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Long _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getLong(0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getCurrentMonthDataCount(final String today, Continuation<? super Long> $completion) {
        final String _sql = "select count(accountNo) from consumerDetail where strftime('%m',syncIn)=strftime('%m','now')";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Long _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getLong(0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Counts bills whose syncOn falls in the current month.
    @Override
    public Object getRefreshCount(final String today, Continuation<? super Long> $completion) {
        // strftime('%m', ...) yields the two-digit month, 'now' is evaluated by SQLite in UTC, and
        // only the month part is compared. A syncOn that strftime cannot parse gives NULL, and
        // that row is not counted.
        final String _sql = "select count(accountNo) from upload_ConData where strftime('%m',syncOn)=strftime('%m','now')";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Long _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getLong(0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Counts bills created on the given day whose image is still not uploaded.
    @Override
    public Object getUnBillUploadCount(final String today, Continuation<? super Long> $completion) {
        // substr(billDoneDate,1,10) keeps the first ten characters, the date part when
        // billDoneDate starts with a year-month-day stamp; today must be in that same
        // ten-character text form, since the comparison is plain text equality. A null today
        // compares as NULL and gives 0.
        final String _sql = "select count(accountNo) from upload_ConData where substr(billDoneDate,1,10)=? and imgStatus=='NotUploaded' ";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (today == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, today); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Long _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getLong(0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Counts not-uploaded bills from any other day, earlier or later, than today.
    @Override
    public Object prevDaysDataCount(final String today, Continuation<? super Integer> $completion) {
        // The complement of getUnBillUploadCount among 'NotUploaded' bills; with a null today no
        // row compares true, so the count is 0, not all rows.
        final String _sql = "select count(accountNo) from upload_ConData where substr(billDoneDate,1,10)<>? and imgStatus=='NotUploaded' ";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (today == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, today); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Integer _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        // The count is read as an int to match the Integer return type.
                        _result = _cursor.getInt(0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Deletes the rows prevDaysDataCount counts and returns how many went; calling
    // prevDaysDataCount first with the same today gives this number, if nothing changes between
    // the calls.
    @Override
    public Object deletePrevDaysData(final String today, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // A null today deletes nothing, as every comparison with NULL is false.
                final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE from upload_ConData where substr(billDoneDate,1,10)<>? and imgStatus=='NotUploaded' ");
                if (today == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, today); }
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    // _count is the number of deleted rows, passed back to the caller.
                    return _count;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // The distinct group, book, office and sync date combinations among downloaded consumers, read
    // synchronously.
    @Override
    public List<DistinctGroupBook> getDistinctGroupAndBook() {
        // DISTINCT spans all four columns: two consumers in the same group and book with different
        // syncInDate values give two entries.
        final String _sql = "SELECT DISTINCT groupcode, bookno, officeID, syncInDate FROM consumerDetail";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws if called from within a suspending transaction's coroutine context; the query
        // that follows also throws on the main thread unless main-thread queries are allowed, and
        // it blocks the caller until all rows are read.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final List<DistinctGroupBook> _result = new ArrayList<DistinctGroupBook>();
            while (_cursor.moveToNext()) {
                _result.add(__readDistinctGroupBook(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    // Downloaded book numbers, one entry each, sorted.
    @Override
    public Object getDownloadedBookCList(Continuation<? super List<String>> $completion) {
        // bookno is TEXT, so the order is by text: '10' comes before '9'.
        final String _sql = "SELECT DISTINCT bookno FROM consumerDetail ORDER BY bookno ASC";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<String> _result = new ArrayList<String>();
                    while (_cursor.moveToNext()) {
                        // A NULL book number is passed through as a null entry rather than
                        // skipped.
                        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Number of downloaded consumers; 0 for an empty table.
    @Override
    public Object getDownloadedCount(Continuation<? super Long> $completion) {
        final String _sql = "SELECT count(accountNo) FROM consumerDetail";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Long _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getLong(0);
                    }
                    // count always returns a row, so this fallback is only a guard against a NULL
                    // value.
                    if (_result == null) { _result = 0L; }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Number of downloaded consumers in one book; a null bookNo matches nothing and gives 0.
    @Override
    public Object getBookWiseTotalCount(final String bookNo, Continuation<? super Long> $completion) {
        final String _sql = "SELECT count(accountNo) FROM consumerDetail where bookno=?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (bookNo == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, bookNo); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Long _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getLong(0);
                    }
                    if (_result == null) { _result = 0L; }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Number of stored bills for the given bill month.
    @Override
    public Object getConBilledCount(final String month, Continuation<? super Long> $completion) {
        // BillMonth is compared as text, so the argument must use the stored form: '5' does not
        // equal '05'.
        final String _sql = "SELECT count(accountNo) FROM upload_ConData WHERE BillMonth = ?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (month == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, month); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Long _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getLong(0);
                    }
                    if (_result == null) { _result = 0L; }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Consumers of one book whose billingStatus is anything but 'Billed', mapped to
    // PendingConData.
    @Override
    public Object getBookWisePending(final String bookNo, final String month, Continuation<? super List<PendingConData>> $completion) {
        // Only bookNo is bound; the single placeholder takes the first argument.
        final String _sql = "SELECT * FROM consumerDetail WHERE bookNo = ? AND billingStatus != 'Billed'";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (bookNo == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, bookNo); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PendingConData>>() {
            @Override
            public List<PendingConData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<PendingConData> _result = new ArrayList<PendingConData>();
                    while (_cursor.moveToNext()) {
                        // Each row keeps just the eight columns __readPendingConData looks up.
                        _result.add(__readPendingConData(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Deletes additional-info rows already marked 'Uploaded' and returns how many were removed.
    @Override
    public Object deleteAddInfoData(Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __db.compileStatement("delete from MtrAdditionalInfoEntity where uploadStatus=='Uploaded'");
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _count;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Live count of additional-info rows not yet uploaded, rerun on any change to
    // MtrAdditionalInfoEntity.
    @Override
    public LiveData<Integer> getAllAddInfoCount() {
        final String _sql = "select count(accountNo) from MtrAdditionalInfoEntity where uploadStatus<>'Uploaded'";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"MtrAdditionalInfoEntity"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Integer _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
                    }
                    // Falls back to 0 so observers never receive null.
                    if (_result == null) { _result = 0; }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    // The additional-info rows still to upload: those whose uploadStatus is anything but
    // 'Uploaded'.
    @Override
    public Object getPendingInfo(Continuation<? super List<MtrAdditionalInfoEntity>> $completion) {
        final String _sql = "select * from MtrAdditionalInfoEntity where uploadStatus<>'Uploaded'";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MtrAdditionalInfoEntity>>() {
            @Override
            public List<MtrAdditionalInfoEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<MtrAdditionalInfoEntity> _result = new ArrayList<MtrAdditionalInfoEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readMtrAdditionalInfoEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Deletes every bill whose BillMonth differs from the given month and returns how many went; a
    // null month matches nothing, so nothing is deleted.
    @Override
    public Object deleteOldBilledData(final String month, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __db.compileStatement("delete from upload_ConData where BillMonth<>?");
                if (month == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, month); }
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _count;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Bills whose billingStatus equals the argument exactly, e.g. 'Billed' after updateBilledData.
    @Override
    public Object getRePrintData(final String billingStatus, Continuation<? super List<UploadConDetailEntity>> $completion) {
        final String _sql = "select * from upload_ConData where billingStatus==?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (billingStatus == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, billingStatus); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadConDetailEntity>>() {
            @Override
            public List<UploadConDetailEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<UploadConDetailEntity> _result = new ArrayList<UploadConDetailEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readUploadConDetailEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Stores the additional meter details of one account, replacing an earlier submission for it,
    // and returns the rowid.
    @Override
    public Object insertMtrAdditionalInfo(final MtrAdditionalInfoEntity mtrAdditionalInfoEntity, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final Long _result = __insAdapterMtrAdditionalInfoEntity_REPLACE.insertAndReturnId(mtrAdditionalInfoEntity);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Sets refStatus on the bills of one acNo; takes status first, then the account number.
    @Override
    public Object updateUploadedStatus(final String status, final String accNo, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same update as markUploadInProgress, whose parameters come in the opposite order
                // (account number first).
                final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE upload_ConData SET refStatus=? where acNo=?");
                if (status == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, status); }
                if (accNo == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, accNo); }
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Bills whose image is not uploaded and whose refStatus equals the argument, e.g.
    // 'NotUploaded'.
    @Override
    public Object getAllUploadPendingList(final String refstatus, Continuation<? super List<UploadConDetailEntity>> $completion) {
        // A null refstatus compares as NULL and returns no rows.
        final String _sql = "select * from upload_ConData where (imgStatus=='NotUploaded' and  refStatus==?)";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (refstatus == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, refstatus); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadConDetailEntity>>() {
            @Override
            public List<UploadConDetailEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<UploadConDetailEntity> _result = new ArrayList<UploadConDetailEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readUploadConDetailEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Every downloaded consumer as full entities; the same query as getAllDownloadedData.
    @Override
    public Object getAllConsumerData(Continuation<? super List<DownloadConDataEntity>> $completion) {
        final String _sql = "select * from consumerDetail";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadConDataEntity>>() {
            @Override
            public List<DownloadConDataEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<DownloadConDataEntity> _result = new ArrayList<DownloadConDataEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readDownloadConDataEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Sets refStatus on the bills of one acNo; the account number comes first here, the status
    // second.
    @Override
    public Object markUploadInProgress(final String accountNo, final String status, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The status is bound to the first placeholder even though it is the second
                // parameter.
                final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE upload_ConData SET refStatus = ? WHERE acNo = ?");
                if (status == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, status); }
                if (accountNo == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, accountNo); }
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateConData(final String accountNo, final String name, final String address, final String meterNo, final String scNo, final String groupCode, final String bookNo, final String officeId, final String syncInDate, final String status, final String remarks, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __db.compileStatement("update consumerDetail set accountNo=?,name=?,address=?,meterNo=?,sCNo=?,groupCode=?,bookNo=?,officeId=?,syncIn=?,billingStatus=?,serialno=?   where accountNo=?");
                if (accountNo == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, accountNo); }
                if (name == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, name); }
                if (address == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, address); }
                if (meterNo == null) { _stmt.bindNull(4); } else { _stmt.bindString(4, meterNo); }
                if (scNo == null) { _stmt.bindNull(5); } else { _stmt.bindString(5, scNo); }
                if (groupCode == null) { _stmt.bindNull(6); } else { _stmt.bindString(6, groupCode); }
                if (bookNo == null) { _stmt.bindNull(7); } else { _stmt.bindString(7, bookNo); }
                if (officeId == null) { _stmt.bindNull(8); } else { _stmt.bindString(8, officeId); }
                if (syncInDate == null) { _stmt.bindNull(9); } else { _stmt.bindString(9, syncInDate); }
                if (status == null) { _stmt.bindNull(10); } else { _stmt.bindString(10, status); }
                if (remarks == null) { _stmt.bindNull(11); } else { _stmt.bindString(11, remarks); }
                if (accountNo == null) { _stmt.bindNull(12); } else { _stmt.bindString(12, accountNo); }
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Counts bills whose refStatus is 'NotUploaded'; unlike the 'NotUploaded' image queries, this
    // one tests refStatus.
    @Override
    public Object getAllPendingImageCount(Continuation<? super Long> $completion) {
        final String _sql = "SELECT COUNT(*) FROM upload_ConData WHERE refStatus = 'NotUploaded'";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Long _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getLong(0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Deletes bills whose refStatus is 'Uploaded' and returns how many went; imgStatus is not
    // checked.
    @Override
    public Object deleteUploadedImg(Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // clearUploadedImgData deletes on imgStatus instead, so each removes a different
                // set of rows.
                final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM upload_ConData WHERE refStatus = 'Uploaded'");
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _count;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Not-uploaded bills of one office as LiveData, rerun on each upload_ConData change.
    @Override
    public LiveData<List<UploadConDetailEntity>> getTodaysBills(final String officeId) {
        // officeId resolves to the officeID column regardless of case; the value comparison is
        // exact, and a null officeId matches nothing.
        final String _sql = "select * from upload_ConData where imgStatus=='NotUploaded' And officeId=?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (officeId == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, officeId); }
        return __db.getInvalidationTracker().createLiveData(new String[] {"upload_ConData"}, false, new Callable<List<UploadConDetailEntity>>() {
            @Override
            public List<UploadConDetailEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    final List<UploadConDetailEntity> _result = new ArrayList<UploadConDetailEntity>();
                    while (_cursor.moveToNext()) {
                        _result.add(__readUploadConDetailEntity(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    // Live count of one office's bills whose image is 'Uploaded'; 0 when there are none.
    @Override
    public LiveData<Integer> getAllUploadedCount(final String officeId) {
        // count(id) counts every matching row, since id is NOT NULL.
        final String _sql = "SELECT count(id) from upload_ConData where imgStatus='Uploaded' And officeId=?  ORDER BY id DESC";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (officeId == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, officeId); }
        return __db.getInvalidationTracker().createLiveData(new String[] {"upload_ConData"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Integer _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
                    }
                    if (_result == null) { _result = 0; }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    // Number of stored bills for one office, in any status.
    @Override
    public Object getAllCount(final String officeId, Continuation<? super Long> $completion) {
        final String _sql = "SELECT count(id) from upload_ConData where officeId=?  ORDER BY id DESC";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (officeId == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, officeId); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Long _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getLong(0);
                    }
                    if (_result == null) { _result = 0L; }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Whether every bill of one office has its image uploaded.
    @Override
    public Object isAllDataSynced(final String officeId, Continuation<? super Boolean> $completion) {
        // NOT EXISTS yields 1 when no bill of this office has imgStatus other than 'Uploaded', so
        // an office with no bills at all gives true; a null officeId matches no row and also gives
        // true.
        final String _sql = "SELECT NOT EXISTS(SELECT 1 FROM upload_ConData WHERE imgStatus <> 'Uploaded' And officeId=? LIMIT 1)";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        if (officeId == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, officeId); }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    Boolean _result = null;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        // The integer result is turned into a Boolean: 1 gives true, 0 false.
                        _result = _cursor.getInt(0) != 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, $completion);
    }

    // Deletes bills whose imgStatus is 'Uploaded', leaving every bill still pending.
    @Override
    public Object clearUploadedImgData(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM upload_ConData WHERE imgStatus = 'Uploaded'");
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Stores one Consumer_detail_entity row, replacing any with the same ACCOUNTNO.
    @Override
    public Object insertConsumerData(final Consumer_detail_entity Consumer_data, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insAdapterConsumer_detail_entity_REPLACE.insert(Consumer_data);
                    final Unit _result = Unit.INSTANCE;
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Stores a downloaded list in one transaction; any AccountNo already present aborts the whole
    // list.
    @Override
    public Object insertAllConData(final List<DownloadConDataEntity> Consumer_detail, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The ABORT conflict throws SQLiteConstraintException from inside the loop.
                    // Example: with three entities where the second's AccountNo is already stored,
                    // the first is inserted, the second throws, setTransactionSuccessful is never
                    // reached and endTransaction undoes the first, so the table ends as before.
                    __insAdapterDownloadConDataEntity_ABORT.insert(Consumer_detail);
                    final Unit _result = Unit.INSTANCE;
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Deletes every downloaded consumer; upload_ConData is not touched.
    @Override
    public Object clearDownloadData(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __db.compileStatement("delete from consumerDetail");
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Deletes the downloaded consumer with this account number; an unknown account changes
    // nothing.
    @Override
    public Object deleteNonBilled(final String acno, final String bookNo, final String officeId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Only the account number is bound; the single placeholder takes acno.
                final SupportSQLiteStatement _stmt = __db.compileStatement("delete from consumerDetail where accountNo=?");
                if (acno == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, acno); }
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Adds a consumer only if its AccountNo is not yet stored.
    @Override
    public Object refreshConData(final DownloadConDataEntity data, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // -1 when IGNORE skipped the row because the account is already present,
                    // otherwise the new rowid, so the sign tells a new account from an existing
                    // one.
                    final Long _result = __insAdapterDownloadConDataEntity_IGNORE.insertAndReturnId(data);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Deletes every downloaded consumer whose BillMonth differs from month and returns how many
    // went; a null month deletes nothing, and the comparison is textual, so '5' and '05' differ.
    @Override
    public Object deleteOldConData(final String month, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __db.compileStatement("delete from consumerDetail where BillMonth<>?");
                if (month == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, month); }
                __db.beginTransaction();
                try {
                    final int _count = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _count;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Stamps every consumer of one book and group with a sync date and refresh flag.
    @Override
    public Object updateBookRefreshStatus(final String bookNo, final String groupCode, final String officeId, final String syncInDate, final String isRefreshed, Continuation<? super Unit> $completion) {
        // The array follows the placeholders (syncInDate, isRefreshed, bookNo, groupCode), not the
        // parameters; all rows of that book and group get the same two values.
        return __update("UPDATE consumerDetail SET syncInDate=?, isRefreshed=? WHERE bookNo=? AND groupCode=?", new String[]{syncInDate, isRefreshed, bookNo, groupCode}, $completion);
    }

    // Stamps only the sync date on every consumer of one book and group.
    @Override
    public Object updateBookRefreshDate(final String syncInDate, final String bookNo, final String groupCode, Continuation<? super Unit> $completion) {
        // Array order is syncInDate, bookNo, groupCode, matching the three placeholders.
        return __update("UPDATE consumerDetail SET syncInDate=? WHERE bookNo=? AND groupCode=?", new String[]{syncInDate, bookNo, groupCode}, $completion);
    }

    // Live count of consumers whose syncInDate differs from date, i.e. not yet stamped with it by
    // updateBookRefreshStatus or updateBookRefreshDate.
    @Override
    public LiveData<Integer> allDownloadDatePending(final String date) {
        // A null date compares as NULL, so the count is 0, not every row.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("select count(accountNo) from consumerDetail where syncInDate<>?", 1);
        if (date == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, date); }
        // Reruns on any consumerDetail change, so the count follows each book refresh.
        return __db.getInvalidationTracker().createLiveData(new String[] {"consumerDetail"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    // The count is returned when present; 0 covers a missing or NULL result.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    /** Runs one UPDATE with its values bound in order, in a transaction. */
    private Object __update(final String sql, final String[] args, Continuation<? super Unit> $completion) {
        // Shared by the two book-refresh updates: the SQL is compiled on the transaction executor
        // and each value bound in array order.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
                for (int i = 0; i < args.length; i++) {
                    // Positions start at 1, hence i + 1. A null SET value violates NOT NULL and
                    // throws; a null WHERE value matches no row.
                    if (args[i] == null) { _stmt.bindNull(i + 1); } else { _stmt.bindString(i + 1, args[i]); }
                }
                __db.beginTransaction();
                try {
                    // The changed-row count is not returned; the caller receives only Unit.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Maps one bill_table row; a column missing from the result gives 0 for id and isSync and null
    // for the text fields.
    private static Bill_Entitiy __readBill_Entitiy(final Cursor _cursor) {
        final int _c0 = CursorUtil.getColumnIndex(_cursor, "id");
        final long _v0 = _c0 == -1 ? 0 : _cursor.getLong(_c0);
        final int _c1 = CursorUtil.getColumnIndex(_cursor, "billDoneDate");
        final String _v1 = _c1 == -1 || _cursor.isNull(_c1) ? null : _cursor.getString(_c1);
        final int _c2 = CursorUtil.getColumnIndex(_cursor, "totalBill");
        final String _v2 = _c2 == -1 || _cursor.isNull(_c2) ? null : _cursor.getString(_c2);
        final int _c3 = CursorUtil.getColumnIndex(_cursor, "uploadStatus");
        final String _v3 = _c3 == -1 || _cursor.isNull(_c3) ? null : _cursor.getString(_c3);
        final int _c4 = CursorUtil.getColumnIndex(_cursor, "accountNumber");
        final String _v4 = _c4 == -1 || _cursor.isNull(_c4) ? null : _cursor.getString(_c4);
        final int _c5 = CursorUtil.getColumnIndex(_cursor, "billCategory");
        final String _v5 = _c5 == -1 || _cursor.isNull(_c5) ? null : _cursor.getString(_c5);
        final int _c6 = CursorUtil.getColumnIndex(_cursor, "imageBitmap");
        final String _v6 = _c6 == -1 || _cursor.isNull(_c6) ? null : _cursor.getString(_c6);
        final int _c7 = CursorUtil.getColumnIndex(_cursor, "isSync");
        // isSync is read as an int and id as a long, matching the constructor's parameter types.
        final int _v7 = _c7 == -1 ? 0 : _cursor.getInt(_c7);
        // The constructor is positional, so the eight values must stay in the entity's parameter
        // order.
        return new Bill_Entitiy(_v0, _v1, _v2, _v3, _v4, _v5, _v6, _v7);
    }

    // One DistinctGroupBook per distinct row of getDistinctGroupAndBook; a missing or NULL column
    // gives null.
    private static DistinctGroupBook __readDistinctGroupBook(final Cursor _cursor) {
        // the result columns under consumerDetail's own names (SQLite names them so; the lookup is case-sensitive)
        final int _c0 = CursorUtil.getColumnIndex(_cursor, "GroupCode");
        final String _v0 = _c0 == -1 || _cursor.isNull(_c0) ? null : _cursor.getString(_c0);
        final int _c1 = CursorUtil.getColumnIndex(_cursor, "BookNo");
        final String _v1 = _c1 == -1 || _cursor.isNull(_c1) ? null : _cursor.getString(_c1);
        // officeID and syncInDate are selected under exactly these names, so both lookups find
        // their column.
        final int _c2 = CursorUtil.getColumnIndex(_cursor, "officeID");
        final String _v2 = _c2 == -1 || _cursor.isNull(_c2) ? null : _cursor.getString(_c2);
        final int _c3 = CursorUtil.getColumnIndex(_cursor, "syncInDate");
        final String _v3 = _c3 == -1 || _cursor.isNull(_c3) ? null : _cursor.getString(_c3);
        // Arguments in the order group, book, office, sync date.
        return new DistinctGroupBook(_v0, _v1, _v2, _v3);
    }

    // Maps a consumerDetail row with 117 lookups, one per constructor parameter, in constructor
    // order; each uses the exact column name as SELECT * returns it.
    private static DownloadConDataEntity __readDownloadConDataEntity(final Cursor _cursor) {
        final int _c0 = CursorUtil.getColumnIndex(_cursor, "ACDDepositable");
        final String _v0 = _c0 == -1 || _cursor.isNull(_c0) ? null : _cursor.getString(_c0);
        final int _c1 = CursorUtil.getColumnIndex(_cursor, "ADLEC_CHG");
        final String _v1 = _c1 == -1 || _cursor.isNull(_c1) ? null : _cursor.getString(_c1);
        final int _c2 = CursorUtil.getColumnIndex(_cursor, "ADLED_CHG");
        final String _v2 = _c2 == -1 || _cursor.isNull(_c2) ? null : _cursor.getString(_c2);
        final int _c3 = CursorUtil.getColumnIndex(_cursor, "ARREAR_ADL");
        final String _v3 = _c3 == -1 || _cursor.isNull(_c3) ? null : _cursor.getString(_c3);
        final int _c4 = CursorUtil.getColumnIndex(_cursor, "ARREAR_CC");
        final String _v4 = _c4 == -1 || _cursor.isNull(_c4) ? null : _cursor.getString(_c4);
        final int _c5 = CursorUtil.getColumnIndex(_cursor, "ARREAR_ED");
        final String _v5 = _c5 == -1 || _cursor.isNull(_c5) ? null : _cursor.getString(_c5);
        final int _c6 = CursorUtil.getColumnIndex(_cursor, "AadharNo");
        final String _v6 = _c6 == -1 || _cursor.isNull(_c6) ? null : _cursor.getString(_c6);
        final int _c7 = CursorUtil.getColumnIndex(_cursor, "AccountNo");
        // AccountNo, the key, still goes through the same null handling as every other column.
        final String _v7 = _c7 == -1 || _cursor.isNull(_c7) ? null : _cursor.getString(_c7);
        final int _c8 = CursorUtil.getColumnIndex(_cursor, "Address1");
        final String _v8 = _c8 == -1 || _cursor.isNull(_c8) ? null : _cursor.getString(_c8);
        final int _c9 = CursorUtil.getColumnIndex(_cursor, "Address2");
        final String _v9 = _c9 == -1 || _cursor.isNull(_c9) ? null : _cursor.getString(_c9);
        final int _c10 = CursorUtil.getColumnIndex(_cursor, "Address3");
        final String _v10 = _c10 == -1 || _cursor.isNull(_c10) ? null : _cursor.getString(_c10);
        final int _c11 = CursorUtil.getColumnIndex(_cursor, "Address4");
        final String _v11 = _c11 == -1 || _cursor.isNull(_c11) ? null : _cursor.getString(_c11);
        final int _c12 = CursorUtil.getColumnIndex(_cursor, "ArrearAmount");
        final String _v12 = _c12 == -1 || _cursor.isNull(_c12) ? null : _cursor.getString(_c12);
        final int _c13 = CursorUtil.getColumnIndex(_cursor, "ArrearSurcharge");
        final String _v13 = _c13 == -1 || _cursor.isNull(_c13) ? null : _cursor.getString(_c13);
        final int _c14 = CursorUtil.getColumnIndex(_cursor, "AssessedAmount");
        final String _v14 = _c14 == -1 || _cursor.isNull(_c14) ? null : _cursor.getString(_c14);
        final int _c15 = CursorUtil.getColumnIndex(_cursor, "Avg12MonthsKVAH");
        final String _v15 = _c15 == -1 || _cursor.isNull(_c15) ? null : _cursor.getString(_c15);
        final int _c16 = CursorUtil.getColumnIndex(_cursor, "Avg12MonthsKWH");
        final String _v16 = _c16 == -1 || _cursor.isNull(_c16) ? null : _cursor.getString(_c16);
        final int _c17 = CursorUtil.getColumnIndex(_cursor, "Avg3MonthsKVAH");
        final String _v17 = _c17 == -1 || _cursor.isNull(_c17) ? null : _cursor.getString(_c17);
        final int _c18 = CursorUtil.getColumnIndex(_cursor, "Avg3MonthsKWH");
        final String _v18 = _c18 == -1 || _cursor.isNull(_c18) ? null : _cursor.getString(_c18);
        final int _c19 = CursorUtil.getColumnIndex(_cursor, "BillMonth");
        final String _v19 = _c19 == -1 || _cursor.isNull(_c19) ? null : _cursor.getString(_c19);
        final int _c20 = CursorUtil.getColumnIndex(_cursor, "BillYear");
        final String _v20 = _c20 == -1 || _cursor.isNull(_c20) ? null : _cursor.getString(_c20);
        final int _c21 = CursorUtil.getColumnIndex(_cursor, "BookNo");
        final String _v21 = _c21 == -1 || _cursor.isNull(_c21) ? null : _cursor.getString(_c21);
        final int _c22 = CursorUtil.getColumnIndex(_cursor, "CeilingUnitKVAH");
        final String _v22 = _c22 == -1 || _cursor.isNull(_c22) ? null : _cursor.getString(_c22);
        final int _c23 = CursorUtil.getColumnIndex(_cursor, "CeilingUnitKWH");
        final String _v23 = _c23 == -1 || _cursor.isNull(_c23) ? null : _cursor.getString(_c23);
        final int _c24 = CursorUtil.getColumnIndex(_cursor, "City");
        final String _v24 = _c24 == -1 || _cursor.isNull(_c24) ? null : _cursor.getString(_c24);
        final int _c25 = CursorUtil.getColumnIndex(_cursor, "CompensationAmount");
        final String _v25 = _c25 == -1 || _cursor.isNull(_c25) ? null : _cursor.getString(_c25);
        final int _c26 = CursorUtil.getColumnIndex(_cursor, "ConsumptionDeposit");
        final String _v26 = _c26 == -1 || _cursor.isNull(_c26) ? null : _cursor.getString(_c26);
        final int _c27 = CursorUtil.getColumnIndex(_cursor, "ContractDemand");
        final String _v27 = _c27 == -1 || _cursor.isNull(_c27) ? null : _cursor.getString(_c27);
        final int _c28 = CursorUtil.getColumnIndex(_cursor, "CumActualUnits");
        final String _v28 = _c28 == -1 || _cursor.isNull(_c28) ? null : _cursor.getString(_c28);
        final int _c29 = CursorUtil.getColumnIndex(_cursor, "CumBilledUnits");
        final String _v29 = _c29 == -1 || _cursor.isNull(_c29) ? null : _cursor.getString(_c29);
        final int _c30 = CursorUtil.getColumnIndex(_cursor, "CurrentSolarCapacity");
        final String _v30 = _c30 == -1 || _cursor.isNull(_c30) ? null : _cursor.getString(_c30);
        final int _c31 = CursorUtil.getColumnIndex(_cursor, "CurrentSurcharge");
        final String _v31 = _c31 == -1 || _cursor.isNull(_c31) ? null : _cursor.getString(_c31);
        final int _c32 = CursorUtil.getColumnIndex(_cursor, "DTRNo");
        final String _v32 = _c32 == -1 || _cursor.isNull(_c32) ? null : _cursor.getString(_c32);
        final int _c33 = CursorUtil.getColumnIndex(_cursor, "DisconectionReadingKWH");
        final String _v33 = _c33 == -1 || _cursor.isNull(_c33) ? null : _cursor.getString(_c33);
        final int _c34 = CursorUtil.getColumnIndex(_cursor, "DisconnectionDate");
        final String _v34 = _c34 == -1 || _cursor.isNull(_c34) ? null : _cursor.getString(_c34);
        final int _c35 = CursorUtil.getColumnIndex(_cursor, "DisconnectionReadingKVA");
        final String _v35 = _c35 == -1 || _cursor.isNull(_c35) ? null : _cursor.getString(_c35);
        final int _c36 = CursorUtil.getColumnIndex(_cursor, "DisconnectionReadingKVAH");
        final String _v36 = _c36 == -1 || _cursor.isNull(_c36) ? null : _cursor.getString(_c36);
        final int _c37 = CursorUtil.getColumnIndex(_cursor, "DisputedArrear");
        final String _v37 = _c37 == -1 || _cursor.isNull(_c37) ? null : _cursor.getString(_c37);
        final int _c38 = CursorUtil.getColumnIndex(_cursor, "DisputedSurcharge");
        final String _v38 = _c38 == -1 || _cursor.isNull(_c38) ? null : _cursor.getString(_c38);
        final int _c39 = CursorUtil.getColumnIndex(_cursor, "DivisionName");
        final String _v39 = _c39 == -1 || _cursor.isNull(_c39) ? null : _cursor.getString(_c39);
        final int _c40 = CursorUtil.getColumnIndex(_cursor, "DownloadableType");
        final String _v40 = _c40 == -1 || _cursor.isNull(_c40) ? null : _cursor.getString(_c40);
        final int _c41 = CursorUtil.getColumnIndex(_cursor, "FatherName");
        final String _v41 = _c41 == -1 || _cursor.isNull(_c41) ? null : _cursor.getString(_c41);
        final int _c42 = CursorUtil.getColumnIndex(_cursor, "FeederNo");
        final String _v42 = _c42 == -1 || _cursor.isNull(_c42) ? null : _cursor.getString(_c42);
        final int _c43 = CursorUtil.getColumnIndex(_cursor, "GroupCode");
        final String _v43 = _c43 == -1 || _cursor.isNull(_c43) ? null : _cursor.getString(_c43);
        final int _c44 = CursorUtil.getColumnIndex(_cursor, "InterestonACD");
        final String _v44 = _c44 == -1 || _cursor.isNull(_c44) ? null : _cursor.getString(_c44);
        final int _c45 = CursorUtil.getColumnIndex(_cursor, "IsDownloadable");
        final String _v45 = _c45 == -1 || _cursor.isNull(_c45) ? null : _cursor.getString(_c45);
        final int _c46 = CursorUtil.getColumnIndex(_cursor, "IsEDExempted");
        final String _v46 = _c46 == -1 || _cursor.isNull(_c46) ? null : _cursor.getString(_c46);
        final int _c47 = CursorUtil.getColumnIndex(_cursor, "IsMeterInsidePremises");
        final String _v47 = _c47 == -1 || _cursor.isNull(_c47) ? null : _cursor.getString(_c47);
        final int _c48 = CursorUtil.getColumnIndex(_cursor, "IsPrepaid");
        final String _v48 = _c48 == -1 || _cursor.isNull(_c48) ? null : _cursor.getString(_c48);
        final int _c49 = CursorUtil.getColumnIndex(_cursor, "IsProbeInstalled");
        final String _v49 = _c49 == -1 || _cursor.isNull(_c49) ? null : _cursor.getString(_c49);
        final int _c50 = CursorUtil.getColumnIndex(_cursor, "LoadChangeDate");
        final String _v50 = _c50 == -1 || _cursor.isNull(_c50) ? null : _cursor.getString(_c50);
        final int _c51 = CursorUtil.getColumnIndex(_cursor, "LoadUnit");
        final String _v51 = _c51 == -1 || _cursor.isNull(_c51) ? null : _cursor.getString(_c51);
        final int _c52 = CursorUtil.getColumnIndex(_cursor, "MCGAdjustmentAmount");
        final String _v52 = _c52 == -1 || _cursor.isNull(_c52) ? null : _cursor.getString(_c52);
        final int _c53 = CursorUtil.getColumnIndex(_cursor, "MISCELLANIOUS_SURCHARGE");
        final String _v53 = _c53 == -1 || _cursor.isNull(_c53) ? null : _cursor.getString(_c53);
        final int _c54 = CursorUtil.getColumnIndex(_cursor, "Make");
        final String _v54 = _c54 == -1 || _cursor.isNull(_c54) ? null : _cursor.getString(_c54);
        final int _c55 = CursorUtil.getColumnIndex(_cursor, "MeterChangeDate");
        final String _v55 = _c55 == -1 || _cursor.isNull(_c55) ? null : _cursor.getString(_c55);
        final int _c56 = CursorUtil.getColumnIndex(_cursor, "MeterDigits");
        final String _v56 = _c56 == -1 || _cursor.isNull(_c56) ? null : _cursor.getString(_c56);
        final int _c57 = CursorUtil.getColumnIndex(_cursor, "MeterMultiplier");
        final String _v57 = _c57 == -1 || _cursor.isNull(_c57) ? null : _cursor.getString(_c57);
        final int _c58 = CursorUtil.getColumnIndex(_cursor, "MeterNo");
        final String _v58 = _c58 == -1 || _cursor.isNull(_c58) ? null : _cursor.getString(_c58);
        final int _c59 = CursorUtil.getColumnIndex(_cursor, "MeterType");
        final String _v59 = _c59 == -1 || _cursor.isNull(_c59) ? null : _cursor.getString(_c59);
        final int _c60 = CursorUtil.getColumnIndex(_cursor, "MobileNo");
        final String _v60 = _c60 == -1 || _cursor.isNull(_c60) ? null : _cursor.getString(_c60);
        final int _c61 = CursorUtil.getColumnIndex(_cursor, "Name");
        final String _v61 = _c61 == -1 || _cursor.isNull(_c61) ? null : _cursor.getString(_c61);
        final int _c62 = CursorUtil.getColumnIndex(_cursor, "OTHER_CHG");
        final String _v62 = _c62 == -1 || _cursor.isNull(_c62) ? null : _cursor.getString(_c62);
        final int _c63 = CursorUtil.getColumnIndex(_cursor, "OfficeCode");
        final String _v63 = _c63 == -1 || _cursor.isNull(_c63) ? null : _cursor.getString(_c63);
        final int _c64 = CursorUtil.getColumnIndex(_cursor, "OldMeterConsumption");
        final String _v64 = _c64 == -1 || _cursor.isNull(_c64) ? null : _cursor.getString(_c64);
        final int _c65 = CursorUtil.getColumnIndex(_cursor, "OverallMultiplyingFactor");
        final String _v65 = _c65 == -1 || _cursor.isNull(_c65) ? null : _cursor.getString(_c65);
        final int _c66 = CursorUtil.getColumnIndex(_cursor, "PhaseCode");
        final String _v66 = _c66 == -1 || _cursor.isNull(_c66) ? null : _cursor.getString(_c66);
        final int _c67 = CursorUtil.getColumnIndex(_cursor, "PhoneNo");
        final String _v67 = _c67 == -1 || _cursor.isNull(_c67) ? null : _cursor.getString(_c67);
        final int _c68 = CursorUtil.getColumnIndex(_cursor, "PoleNo");
        final String _v68 = _c68 == -1 || _cursor.isNull(_c68) ? null : _cursor.getString(_c68);
        final int _c69 = CursorUtil.getColumnIndex(_cursor, "PreviousBalance");
        final String _v69 = _c69 == -1 || _cursor.isNull(_c69) ? null : _cursor.getString(_c69);
        final int _c70 = CursorUtil.getColumnIndex(_cursor, "PreviousBillBasis");
        final String _v70 = _c70 == -1 || _cursor.isNull(_c70) ? null : _cursor.getString(_c70);
        final int _c71 = CursorUtil.getColumnIndex(_cursor, "PreviousBillDate");
        final String _v71 = _c71 == -1 || _cursor.isNull(_c71) ? null : _cursor.getString(_c71);
        final int _c72 = CursorUtil.getColumnIndex(_cursor, "PreviousConsumerStatus");
        final String _v72 = _c72 == -1 || _cursor.isNull(_c72) ? null : _cursor.getString(_c72);
        final int _c73 = CursorUtil.getColumnIndex(_cursor, "PreviousDisconnectionDate");
        final String _v73 = _c73 == -1 || _cursor.isNull(_c73) ? null : _cursor.getString(_c73);
        final int _c74 = CursorUtil.getColumnIndex(_cursor, "PreviousDueDate");
        final String _v74 = _c74 == -1 || _cursor.isNull(_c74) ? null : _cursor.getString(_c74);
        final int _c75 = CursorUtil.getColumnIndex(_cursor, "PreviousLoad");
        final String _v75 = _c75 == -1 || _cursor.isNull(_c75) ? null : _cursor.getString(_c75);
        final int _c76 = CursorUtil.getColumnIndex(_cursor, "PreviousMeterStatus");
        final String _v76 = _c76 == -1 || _cursor.isNull(_c76) ? null : _cursor.getString(_c76);
        final int _c77 = CursorUtil.getColumnIndex(_cursor, "PreviousReadingDate");
        final String _v77 = _c77 == -1 || _cursor.isNull(_c77) ? null : _cursor.getString(_c77);
        final int _c78 = CursorUtil.getColumnIndex(_cursor, "PreviousReadingKVAH");
        final String _v78 = _c78 == -1 || _cursor.isNull(_c78) ? null : _cursor.getString(_c78);
        final int _c79 = CursorUtil.getColumnIndex(_cursor, "PreviousReadingKWH");
        final String _v79 = _c79 == -1 || _cursor.isNull(_c79) ? null : _cursor.getString(_c79);
        final int _c80 = CursorUtil.getColumnIndex(_cursor, "PreviousReceiptAmount");
        final String _v80 = _c80 == -1 || _cursor.isNull(_c80) ? null : _cursor.getString(_c80);
        final int _c81 = CursorUtil.getColumnIndex(_cursor, "PreviousReceiptDate");
        final String _v81 = _c81 == -1 || _cursor.isNull(_c81) ? null : _cursor.getString(_c81);
        final int _c82 = CursorUtil.getColumnIndex(_cursor, "PreviousSolarCapacity");
        final String _v82 = _c82 == -1 || _cursor.isNull(_c82) ? null : _cursor.getString(_c82);
        final int _c83 = CursorUtil.getColumnIndex(_cursor, "PreviousSubTariffCode");
        final String _v83 = _c83 == -1 || _cursor.isNull(_c83) ? null : _cursor.getString(_c83);
        final int _c84 = CursorUtil.getColumnIndex(_cursor, "PreviousTariffCode");
        final String _v84 = _c84 == -1 || _cursor.isNull(_c84) ? null : _cursor.getString(_c84);
        final int _c85 = CursorUtil.getColumnIndex(_cursor, "ProvisionalAEC");
        final String _v85 = _c85 == -1 || _cursor.isNull(_c85) ? null : _cursor.getString(_c85);
        final int _c86 = CursorUtil.getColumnIndex(_cursor, "ProvisionalCount");
        final String _v86 = _c86 == -1 || _cursor.isNull(_c86) ? null : _cursor.getString(_c86);
        final int _c87 = CursorUtil.getColumnIndex(_cursor, "ProvisionalEC");
        final String _v87 = _c87 == -1 || _cursor.isNull(_c87) ? null : _cursor.getString(_c87);
        final int _c88 = CursorUtil.getColumnIndex(_cursor, "ProvisionalED");
        final String _v88 = _c88 == -1 || _cursor.isNull(_c88) ? null : _cursor.getString(_c88);
        final int _c89 = CursorUtil.getColumnIndex(_cursor, "ProvisionalFC");
        final String _v89 = _c89 == -1 || _cursor.isNull(_c89) ? null : _cursor.getString(_c89);
        final int _c90 = CursorUtil.getColumnIndex(_cursor, "ProvisionalFSA");
        final String _v90 = _c90 == -1 || _cursor.isNull(_c90) ? null : _cursor.getString(_c90);
        final int _c91 = CursorUtil.getColumnIndex(_cursor, "ProvisionalGC");
        final String _v91 = _c91 == -1 || _cursor.isNull(_c91) ? null : _cursor.getString(_c91);
        final int _c92 = CursorUtil.getColumnIndex(_cursor, "RetrospectiveAdjustmentAmount");
        final String _v92 = _c92 == -1 || _cursor.isNull(_c92) ? null : _cursor.getString(_c92);
        final int _c93 = CursorUtil.getColumnIndex(_cursor, "SCDate");
        final String _v93 = _c93 == -1 || _cursor.isNull(_c93) ? null : _cursor.getString(_c93);
        final int _c94 = CursorUtil.getColumnIndex(_cursor, "SCNo");
        final String _v94 = _c94 == -1 || _cursor.isNull(_c94) ? null : _cursor.getString(_c94);
        final int _c95 = CursorUtil.getColumnIndex(_cursor, "SanctionedLoad");
        final String _v95 = _c95 == -1 || _cursor.isNull(_c95) ? null : _cursor.getString(_c95);
        final int _c96 = CursorUtil.getColumnIndex(_cursor, "SaubhagyaArrear");
        final String _v96 = _c96 == -1 || _cursor.isNull(_c96) ? null : _cursor.getString(_c96);
        final int _c97 = CursorUtil.getColumnIndex(_cursor, "SaubhagyaCharge");
        final String _v97 = _c97 == -1 || _cursor.isNull(_c97) ? null : _cursor.getString(_c97);
        final int _c98 = CursorUtil.getColumnIndex(_cursor, "SaubhagyaCount");
        final String _v98 = _c98 == -1 || _cursor.isNull(_c98) ? null : _cursor.getString(_c98);
        final int _c99 = CursorUtil.getColumnIndex(_cursor, "SolarCapacityChangeDate");
        final String _v99 = _c99 == -1 || _cursor.isNull(_c99) ? null : _cursor.getString(_c99);
        final int _c100 = CursorUtil.getColumnIndex(_cursor, "SubDivisionName");
        final String _v100 = _c100 == -1 || _cursor.isNull(_c100) ? null : _cursor.getString(_c100);
        final int _c101 = CursorUtil.getColumnIndex(_cursor, "SubTariffCode");
        final String _v101 = _c101 == -1 || _cursor.isNull(_c101) ? null : _cursor.getString(_c101);
        final int _c102 = CursorUtil.getColumnIndex(_cursor, "TariffChangeDate");
        final String _v102 = _c102 == -1 || _cursor.isNull(_c102) ? null : _cursor.getString(_c102);
        final int _c103 = CursorUtil.getColumnIndex(_cursor, "TariffChangeReadingKVAH");
        final String _v103 = _c103 == -1 || _cursor.isNull(_c103) ? null : _cursor.getString(_c103);
        final int _c104 = CursorUtil.getColumnIndex(_cursor, "TariffChangeReadingKWH");
        final String _v104 = _c104 == -1 || _cursor.isNull(_c104) ? null : _cursor.getString(_c104);
        final int _c105 = CursorUtil.getColumnIndex(_cursor, "TariffCode");
        final String _v105 = _c105 == -1 || _cursor.isNull(_c105) ? null : _cursor.getString(_c105);
        final int _c106 = CursorUtil.getColumnIndex(_cursor, "TownCode");
        final String _v106 = _c106 == -1 || _cursor.isNull(_c106) ? null : _cursor.getString(_c106);
        final int _c107 = CursorUtil.getColumnIndex(_cursor, "VoltageLevel");
        final String _v107 = _c107 == -1 || _cursor.isNull(_c107) ? null : _cursor.getString(_c107);
        final int _c108 = CursorUtil.getColumnIndex(_cursor, "billingStatus");
        // billingStatus is read into the argument that becomes billFlag.
        final String _v108 = _c108 == -1 || _cursor.isNull(_c108) ? null : _cursor.getString(_c108);
        final int _c109 = CursorUtil.getColumnIndex(_cursor, "syncInDate");
        // syncInDate becomes the argument that fills dateTime.
        final String _v109 = _c109 == -1 || _cursor.isNull(_c109) ? null : _cursor.getString(_c109);
        final int _c110 = CursorUtil.getColumnIndex(_cursor, "billedDate");
        // billedDate fills oldSolarCapacity.
        final String _v110 = _c110 == -1 || _cursor.isNull(_c110) ? null : _cursor.getString(_c110);
        final int _c111 = CursorUtil.getColumnIndex(_cursor, "dmdVoilationFlag");
        final String _v111 = _c111 == -1 || _cursor.isNull(_c111) ? null : _cursor.getString(_c111);
        final int _c112 = CursorUtil.getColumnIndex(_cursor, "asdInstallment");
        final String _v112 = _c112 == -1 || _cursor.isNull(_c112) ? null : _cursor.getString(_c112);
        final int _c113 = CursorUtil.getColumnIndex(_cursor, "subsid_Flag");
        final String _v113 = _c113 == -1 || _cursor.isNull(_c113) ? null : _cursor.getString(_c113);
        final int _c114 = CursorUtil.getColumnIndex(_cursor, "subsid_Arrear");
        final String _v114 = _c114 == -1 || _cursor.isNull(_c114) ? null : _cursor.getString(_c114);
        final int _c115 = CursorUtil.getColumnIndex(_cursor, "officeID");
        final String _v115 = _c115 == -1 || _cursor.isNull(_c115) ? null : _cursor.getString(_c115);
        final int _c116 = CursorUtil.getColumnIndex(_cursor, "isRefreshed");
        // isRefreshed fills actual_downloaded, the last constructor parameter.
        final String _v116 = _c116 == -1 || _cursor.isNull(_c116) ? null : _cursor.getString(_c116);
        // All 117 arguments are Strings and passed by position, so the compiler cannot catch a
        // swap; _vN must stay the (N+1)-th constructor parameter.
        return new DownloadConDataEntity(_v0, _v1, _v2, _v3, _v4, _v5, _v6, _v7, _v8, _v9, _v10, _v11, _v12, _v13, _v14, _v15, _v16, _v17, _v18, _v19, _v20, _v21, _v22, _v23, _v24, _v25, _v26, _v27, _v28, _v29, _v30, _v31, _v32, _v33, _v34, _v35, _v36, _v37, _v38, _v39, _v40, _v41, _v42, _v43, _v44, _v45, _v46, _v47, _v48, _v49, _v50, _v51, _v52, _v53, _v54, _v55, _v56, _v57, _v58, _v59, _v60, _v61, _v62, _v63, _v64, _v65, _v66, _v67, _v68, _v69, _v70, _v71, _v72, _v73, _v74, _v75, _v76, _v77, _v78, _v79, _v80, _v81, _v82, _v83, _v84, _v85, _v86, _v87, _v88, _v89, _v90, _v91, _v92, _v93, _v94, _v95, _v96, _v97, _v98, _v99, _v100, _v101, _v102, _v103, _v104, _v105, _v106, _v107, _v108, _v109, _v110, _v111, _v112, _v113, _v114, _v115, _v116);
    }

    // Looks up four names exactly as written; a result lacking one of them, such as
    // getAllAccountNoName, which selects only accountNo and name, gets null for it instead of an
    // exception.
    private static FilteredModel __readFilteredModel(final Cursor _cursor) {
        final int _c0 = CursorUtil.getColumnIndex(_cursor, "accountNo");
        final String _v0 = _c0 == -1 || _cursor.isNull(_c0) ? null : _cursor.getString(_c0);
        final int _c1 = CursorUtil.getColumnIndex(_cursor, "meterNo");
        final String _v1 = _c1 == -1 || _cursor.isNull(_c1) ? null : _cursor.getString(_c1);
        final int _c2 = CursorUtil.getColumnIndex(_cursor, "name");
        final String _v2 = _c2 == -1 || _cursor.isNull(_c2) ? null : _cursor.getString(_c2);
        final int _c3 = CursorUtil.getColumnIndex(_cursor, "sCNo");
        final String _v3 = _c3 == -1 || _cursor.isNull(_c3) ? null : _cursor.getString(_c3);
        // Arguments in the order account number, meter number, name, SCNo.
        return new FilteredModel(_v0, _v1, _v2, _v3);
    }

    // Maps a MtrAdditionalInfoEntity row; the 21 lookups follow the constructor's parameter order.
    private static MtrAdditionalInfoEntity __readMtrAdditionalInfoEntity(final Cursor _cursor) {
        final int _c0 = CursorUtil.getColumnIndex(_cursor, "mtrReaderId");
        final String _v0 = _c0 == -1 || _cursor.isNull(_c0) ? null : _cursor.getString(_c0);
        final int _c1 = CursorUtil.getColumnIndex(_cursor, "officeId");
        final String _v1 = _c1 == -1 || _cursor.isNull(_c1) ? null : _cursor.getString(_c1);
        final int _c2 = CursorUtil.getColumnIndex(_cursor, "accountNo");
        final String _v2 = _c2 == -1 || _cursor.isNull(_c2) ? null : _cursor.getString(_c2);
        final int _c3 = CursorUtil.getColumnIndex(_cursor, "consumerNo");
        final String _v3 = _c3 == -1 || _cursor.isNull(_c3) ? null : _cursor.getString(_c3);
        final int _c4 = CursorUtil.getColumnIndex(_cursor, "consumerName");
        final String _v4 = _c4 == -1 || _cursor.isNull(_c4) ? null : _cursor.getString(_c4);
        final int _c5 = CursorUtil.getColumnIndex(_cursor, "month");
        // A missing month or year column gives 0 rather than failing; both are INTEGER NOT NULL in
        // the table.
        final int _v5 = _c5 == -1 ? 0 : _cursor.getInt(_c5);
        final int _c6 = CursorUtil.getColumnIndex(_cursor, "year");
        final int _v6 = _c6 == -1 ? 0 : _cursor.getInt(_c6);
        final int _c7 = CursorUtil.getColumnIndex(_cursor, "submitDate");
        final String _v7 = _c7 == -1 || _cursor.isNull(_c7) ? null : _cursor.getString(_c7);
        final int _c8 = CursorUtil.getColumnIndex(_cursor, "remarks");
        final String _v8 = _c8 == -1 || _cursor.isNull(_c8) ? null : _cursor.getString(_c8);
        final int _c9 = CursorUtil.getColumnIndex(_cursor, "meterPhase");
        final String _v9 = _c9 == -1 || _cursor.isNull(_c9) ? null : _cursor.getString(_c9);
        final int _c10 = CursorUtil.getColumnIndex(_cursor, "meterType");
        final String _v10 = _c10 == -1 || _cursor.isNull(_c10) ? null : _cursor.getString(_c10);
        final int _c11 = CursorUtil.getColumnIndex(_cursor, "meterStandard");
        final String _v11 = _c11 == -1 || _cursor.isNull(_c11) ? null : _cursor.getString(_c11);
        final int _c12 = CursorUtil.getColumnIndex(_cursor, "isMtrDownloadable");
        final String _v12 = _c12 == -1 || _cursor.isNull(_c12) ? null : _cursor.getString(_c12);
        final int _c13 = CursorUtil.getColumnIndex(_cursor, "isOpticalPortAvailable");
        final String _v13 = _c13 == -1 || _cursor.isNull(_c13) ? null : _cursor.getString(_c13);
        final int _c14 = CursorUtil.getColumnIndex(_cursor, "isMtrGlassDirty");
        final String _v14 = _c14 == -1 || _cursor.isNull(_c14) ? null : _cursor.getString(_c14);
        final int _c15 = CursorUtil.getColumnIndex(_cursor, "isSealBroken");
        final String _v15 = _c15 == -1 || _cursor.isNull(_c15) ? null : _cursor.getString(_c15);
        final int _c16 = CursorUtil.getColumnIndex(_cursor, "isMtrOutside");
        final String _v16 = _c16 == -1 || _cursor.isNull(_c16) ? null : _cursor.getString(_c16);
        final int _c17 = CursorUtil.getColumnIndex(_cursor, "isMtrAboveSevenFeet");
        final String _v17 = _c17 == -1 || _cursor.isNull(_c17) ? null : _cursor.getString(_c17);
        final int _c18 = CursorUtil.getColumnIndex(_cursor, "isSuspeciousActivity");
        final String _v18 = _c18 == -1 || _cursor.isNull(_c18) ? null : _cursor.getString(_c18);
        final int _c19 = CursorUtil.getColumnIndex(_cursor, "isServiceCableCut");
        final String _v19 = _c19 == -1 || _cursor.isNull(_c19) ? null : _cursor.getString(_c19);
        final int _c20 = CursorUtil.getColumnIndex(_cursor, "uploadStatus");
        final String _v20 = _c20 == -1 || _cursor.isNull(_c20) ? null : _cursor.getString(_c20);
        // Positional, 21 values in column order, with the two ints at positions 6 and 7.
        return new MtrAdditionalInfoEntity(_v0, _v1, _v2, _v3, _v4, _v5, _v6, _v7, _v8, _v9, _v10, _v11, _v12, _v13, _v14, _v15, _v16, _v17, _v18, _v19, _v20);
    }

    // Takes eight of consumerDetail's columns under their stored names, the casing SELECT *
    // returns; the other columns of the row are not read.
    private static PendingConData __readPendingConData(final Cursor _cursor) {
        final int _c0 = CursorUtil.getColumnIndex(_cursor, "AccountNo");
        final String _v0 = _c0 == -1 || _cursor.isNull(_c0) ? null : _cursor.getString(_c0);
        final int _c1 = CursorUtil.getColumnIndex(_cursor, "MeterNo");
        final String _v1 = _c1 == -1 || _cursor.isNull(_c1) ? null : _cursor.getString(_c1);
        final int _c2 = CursorUtil.getColumnIndex(_cursor, "Name");
        final String _v2 = _c2 == -1 || _cursor.isNull(_c2) ? null : _cursor.getString(_c2);
        final int _c3 = CursorUtil.getColumnIndex(_cursor, "SCNo");
        final String _v3 = _c3 == -1 || _cursor.isNull(_c3) ? null : _cursor.getString(_c3);
        final int _c4 = CursorUtil.getColumnIndex(_cursor, "PreviousReadingDate");
        final String _v4 = _c4 == -1 || _cursor.isNull(_c4) ? null : _cursor.getString(_c4);
        final int _c5 = CursorUtil.getColumnIndex(_cursor, "SubTariffCode");
        final String _v5 = _c5 == -1 || _cursor.isNull(_c5) ? null : _cursor.getString(_c5);
        final int _c6 = CursorUtil.getColumnIndex(_cursor, "OfficeCode");
        final String _v6 = _c6 == -1 || _cursor.isNull(_c6) ? null : _cursor.getString(_c6);
        final int _c7 = CursorUtil.getColumnIndex(_cursor, "GroupCode");
        final String _v7 = _c7 == -1 || _cursor.isNull(_c7) ? null : _cursor.getString(_c7);
        // Arguments in the order account, meter, name, SCNo, previous reading date, sub-tariff,
        // office code, group code.
        return new PendingConData(_v0, _v1, _v2, _v3, _v4, _v5, _v6, _v7);
    }

    // Maps an upload_ConData row; 127 lookups in column order, all text except uploadInProgress
    // and id.
    private static UploadConDetailEntity __readUploadConDetailEntity(final Cursor _cursor) {
        final int _c0 = CursorUtil.getColumnIndex(_cursor, "ADLEC_CHG");
        final String _v0 = _c0 == -1 || _cursor.isNull(_c0) ? null : _cursor.getString(_c0);
        final int _c1 = CursorUtil.getColumnIndex(_cursor, "ADLED_CHG");
        final String _v1 = _c1 == -1 || _cursor.isNull(_c1) ? null : _cursor.getString(_c1);
        final int _c2 = CursorUtil.getColumnIndex(_cursor, "ARREAR_ADL");
        final String _v2 = _c2 == -1 || _cursor.isNull(_c2) ? null : _cursor.getString(_c2);
        final int _c3 = CursorUtil.getColumnIndex(_cursor, "ARREAR_CC");
        final String _v3 = _c3 == -1 || _cursor.isNull(_c3) ? null : _cursor.getString(_c3);
        final int _c4 = CursorUtil.getColumnIndex(_cursor, "ARREAR_ED");
        final String _v4 = _c4 == -1 || _cursor.isNull(_c4) ? null : _cursor.getString(_c4);
        final int _c5 = CursorUtil.getColumnIndex(_cursor, "AccountNo");
        final String _v5 = _c5 == -1 || _cursor.isNull(_c5) ? null : _cursor.getString(_c5);
        final int _c6 = CursorUtil.getColumnIndex(_cursor, "ActualConsumptionKVAH");
        final String _v6 = _c6 == -1 || _cursor.isNull(_c6) ? null : _cursor.getString(_c6);
        final int _c7 = CursorUtil.getColumnIndex(_cursor, "ActualConsumptionKWH");
        final String _v7 = _c7 == -1 || _cursor.isNull(_c7) ? null : _cursor.getString(_c7);
        final int _c8 = CursorUtil.getColumnIndex(_cursor, "ArrearAmount");
        final String _v8 = _c8 == -1 || _cursor.isNull(_c8) ? null : _cursor.getString(_c8);
        final int _c9 = CursorUtil.getColumnIndex(_cursor, "ArrearSurcharge");
        final String _v9 = _c9 == -1 || _cursor.isNull(_c9) ? null : _cursor.getString(_c9);
        final int _c10 = CursorUtil.getColumnIndex(_cursor, "BillBasis");
        final String _v10 = _c10 == -1 || _cursor.isNull(_c10) ? null : _cursor.getString(_c10);
        final int _c11 = CursorUtil.getColumnIndex(_cursor, "BillDateTime");
        final String _v11 = _c11 == -1 || _cursor.isNull(_c11) ? null : _cursor.getString(_c11);
        final int _c12 = CursorUtil.getColumnIndex(_cursor, "BillID");
        final String _v12 = _c12 == -1 || _cursor.isNull(_c12) ? null : _cursor.getString(_c12);
        final int _c13 = CursorUtil.getColumnIndex(_cursor, "BillMonth");
        final String _v13 = _c13 == -1 || _cursor.isNull(_c13) ? null : _cursor.getString(_c13);
        final int _c14 = CursorUtil.getColumnIndex(_cursor, "BillPeriod");
        final String _v14 = _c14 == -1 || _cursor.isNull(_c14) ? null : _cursor.getString(_c14);
        final int _c15 = CursorUtil.getColumnIndex(_cursor, "BillYear");
        final String _v15 = _c15 == -1 || _cursor.isNull(_c15) ? null : _cursor.getString(_c15);
        final int _c16 = CursorUtil.getColumnIndex(_cursor, "BilledConsumptionKVAH");
        final String _v16 = _c16 == -1 || _cursor.isNull(_c16) ? null : _cursor.getString(_c16);
        final int _c17 = CursorUtil.getColumnIndex(_cursor, "BilledConsumptionKWH");
        final String _v17 = _c17 == -1 || _cursor.isNull(_c17) ? null : _cursor.getString(_c17);
        final int _c18 = CursorUtil.getColumnIndex(_cursor, "BookNo");
        final String _v18 = _c18 == -1 || _cursor.isNull(_c18) ? null : _cursor.getString(_c18);
        final int _c19 = CursorUtil.getColumnIndex(_cursor, "CumActualConsumption");
        final String _v19 = _c19 == -1 || _cursor.isNull(_c19) ? null : _cursor.getString(_c19);
        final int _c20 = CursorUtil.getColumnIndex(_cursor, "CumBilledConsumption");
        final String _v20 = _c20 == -1 || _cursor.isNull(_c20) ? null : _cursor.getString(_c20);
        final int _c21 = CursorUtil.getColumnIndex(_cursor, "CurrentAEC");
        final String _v21 = _c21 == -1 || _cursor.isNull(_c21) ? null : _cursor.getString(_c21);
        final int _c22 = CursorUtil.getColumnIndex(_cursor, "CurrentBill");
        final String _v22 = _c22 == -1 || _cursor.isNull(_c22) ? null : _cursor.getString(_c22);
        final int _c23 = CursorUtil.getColumnIndex(_cursor, "CurrentDP");
        final String _v23 = _c23 == -1 || _cursor.isNull(_c23) ? null : _cursor.getString(_c23);
        final int _c24 = CursorUtil.getColumnIndex(_cursor, "CurrentDPS");
        final String _v24 = _c24 == -1 || _cursor.isNull(_c24) ? null : _cursor.getString(_c24);
        final int _c25 = CursorUtil.getColumnIndex(_cursor, "CurrentEC");
        final String _v25 = _c25 == -1 || _cursor.isNull(_c25) ? null : _cursor.getString(_c25);
        final int _c26 = CursorUtil.getColumnIndex(_cursor, "CurrentED");
        final String _v26 = _c26 == -1 || _cursor.isNull(_c26) ? null : _cursor.getString(_c26);
        final int _c27 = CursorUtil.getColumnIndex(_cursor, "CurrentFC");
        final String _v27 = _c27 == -1 || _cursor.isNull(_c27) ? null : _cursor.getString(_c27);
        final int _c28 = CursorUtil.getColumnIndex(_cursor, "CurrentFSA");
        final String _v28 = _c28 == -1 || _cursor.isNull(_c28) ? null : _cursor.getString(_c28);
        final int _c29 = CursorUtil.getColumnIndex(_cursor, "CurrentGC");
        final String _v29 = _c29 == -1 || _cursor.isNull(_c29) ? null : _cursor.getString(_c29);
        final int _c30 = CursorUtil.getColumnIndex(_cursor, "CurrentMCG");
        final String _v30 = _c30 == -1 || _cursor.isNull(_c30) ? null : _cursor.getString(_c30);
        final int _c31 = CursorUtil.getColumnIndex(_cursor, "CurrentMDI");
        final String _v31 = _c31 == -1 || _cursor.isNull(_c31) ? null : _cursor.getString(_c31);
        final int _c32 = CursorUtil.getColumnIndex(_cursor, "CurrentMeterStatus");
        final String _v32 = _c32 == -1 || _cursor.isNull(_c32) ? null : _cursor.getString(_c32);
        final int _c33 = CursorUtil.getColumnIndex(_cursor, "CurrentPF");
        final String _v33 = _c33 == -1 || _cursor.isNull(_c33) ? null : _cursor.getString(_c33);
        final int _c34 = CursorUtil.getColumnIndex(_cursor, "CurrentPFS");
        final String _v34 = _c34 == -1 || _cursor.isNull(_c34) ? null : _cursor.getString(_c34);
        final int _c35 = CursorUtil.getColumnIndex(_cursor, "CurrentReadingDate");
        final String _v35 = _c35 == -1 || _cursor.isNull(_c35) ? null : _cursor.getString(_c35);
        final int _c36 = CursorUtil.getColumnIndex(_cursor, "CurrentReadingKVAH");
        final String _v36 = _c36 == -1 || _cursor.isNull(_c36) ? null : _cursor.getString(_c36);
        final int _c37 = CursorUtil.getColumnIndex(_cursor, "CurrentReadingKWH");
        final String _v37 = _c37 == -1 || _cursor.isNull(_c37) ? null : _cursor.getString(_c37);
        final int _c38 = CursorUtil.getColumnIndex(_cursor, "CurrentSR");
        final String _v38 = _c38 == -1 || _cursor.isNull(_c38) ? null : _cursor.getString(_c38);
        final int _c39 = CursorUtil.getColumnIndex(_cursor, "CurrentVS");
        final String _v39 = _c39 == -1 || _cursor.isNull(_c39) ? null : _cursor.getString(_c39);
        final int _c40 = CursorUtil.getColumnIndex(_cursor, "DisconnectionDueDate");
        final String _v40 = _c40 == -1 || _cursor.isNull(_c40) ? null : _cursor.getString(_c40);
        final int _c41 = CursorUtil.getColumnIndex(_cursor, "DueDate");
        final String _v41 = _c41 == -1 || _cursor.isNull(_c41) ? null : _cursor.getString(_c41);
        final int _c42 = CursorUtil.getColumnIndex(_cursor, "excessDemand");
        final String _v42 = _c42 == -1 || _cursor.isNull(_c42) ? null : _cursor.getString(_c42);
        final int _c43 = CursorUtil.getColumnIndex(_cursor, "GrossAmountAfterDC");
        final String _v43 = _c43 == -1 || _cursor.isNull(_c43) ? null : _cursor.getString(_c43);
        final int _c44 = CursorUtil.getColumnIndex(_cursor, "GrossAmountbeforeDC");
        final String _v44 = _c44 == -1 || _cursor.isNull(_c44) ? null : _cursor.getString(_c44);
        final int _c45 = CursorUtil.getColumnIndex(_cursor, "IngerestonACD");
        final String _v45 = _c45 == -1 || _cursor.isNull(_c45) ? null : _cursor.getString(_c45);
        final int _c46 = CursorUtil.getColumnIndex(_cursor, "LoadUnit");
        final String _v46 = _c46 == -1 || _cursor.isNull(_c46) ? null : _cursor.getString(_c46);
        final int _c47 = CursorUtil.getColumnIndex(_cursor, "MCGAdjustmentUnits");
        final String _v47 = _c47 == -1 || _cursor.isNull(_c47) ? null : _cursor.getString(_c47);
        final int _c48 = CursorUtil.getColumnIndex(_cursor, "MCGECAdjustmentAmount");
        final String _v48 = _c48 == -1 || _cursor.isNull(_c48) ? null : _cursor.getString(_c48);
        final int _c49 = CursorUtil.getColumnIndex(_cursor, "MCGECCFAmount");
        final String _v49 = _c49 == -1 || _cursor.isNull(_c49) ? null : _cursor.getString(_c49);
        final int _c50 = CursorUtil.getColumnIndex(_cursor, "MISCELLANIOUS_SURCHARGE");
        final String _v50 = _c50 == -1 || _cursor.isNull(_c50) ? null : _cursor.getString(_c50);
        final int _c51 = CursorUtil.getColumnIndex(_cursor, "MeterReaderUID");
        final String _v51 = _c51 == -1 || _cursor.isNull(_c51) ? null : _cursor.getString(_c51);
        final int _c52 = CursorUtil.getColumnIndex(_cursor, "NetAmount");
        final String _v52 = _c52 == -1 || _cursor.isNull(_c52) ? null : _cursor.getString(_c52);
        final int _c53 = CursorUtil.getColumnIndex(_cursor, "OTHER_CHG");
        final String _v53 = _c53 == -1 || _cursor.isNull(_c53) ? null : _cursor.getString(_c53);
        final int _c54 = CursorUtil.getColumnIndex(_cursor, "ProvisionalAEC");
        final String _v54 = _c54 == -1 || _cursor.isNull(_c54) ? null : _cursor.getString(_c54);
        final int _c55 = CursorUtil.getColumnIndex(_cursor, "ProvisionalEC");
        final String _v55 = _c55 == -1 || _cursor.isNull(_c55) ? null : _cursor.getString(_c55);
        final int _c56 = CursorUtil.getColumnIndex(_cursor, "ProvisionalED");
        final String _v56 = _c56 == -1 || _cursor.isNull(_c56) ? null : _cursor.getString(_c56);
        final int _c57 = CursorUtil.getColumnIndex(_cursor, "ProvisionalFC");
        final String _v57 = _c57 == -1 || _cursor.isNull(_c57) ? null : _cursor.getString(_c57);
        final int _c58 = CursorUtil.getColumnIndex(_cursor, "ProvisionalFSA");
        final String _v58 = _c58 == -1 || _cursor.isNull(_c58) ? null : _cursor.getString(_c58);
        final int _c59 = CursorUtil.getColumnIndex(_cursor, "ProvisionalGC");
        final String _v59 = _c59 == -1 || _cursor.isNull(_c59) ? null : _cursor.getString(_c59);
        final int _c60 = CursorUtil.getColumnIndex(_cursor, "Response");
        final String _v60 = _c60 == -1 || _cursor.isNull(_c60) ? null : _cursor.getString(_c60);
        final int _c61 = CursorUtil.getColumnIndex(_cursor, "RoundAmountCF");
        final String _v61 = _c61 == -1 || _cursor.isNull(_c61) ? null : _cursor.getString(_c61);
        final int _c62 = CursorUtil.getColumnIndex(_cursor, "SCNo");
        final String _v62 = _c62 == -1 || _cursor.isNull(_c62) ? null : _cursor.getString(_c62);
        final int _c63 = CursorUtil.getColumnIndex(_cursor, "SaubhagyaArrear");
        final String _v63 = _c63 == -1 || _cursor.isNull(_c63) ? null : _cursor.getString(_c63);
        final int _c64 = CursorUtil.getColumnIndex(_cursor, "SaubhagyaCharge");
        final String _v64 = _c64 == -1 || _cursor.isNull(_c64) ? null : _cursor.getString(_c64);
        final int _c65 = CursorUtil.getColumnIndex(_cursor, "SaubhagyaCount");
        final String _v65 = _c65 == -1 || _cursor.isNull(_c65) ? null : _cursor.getString(_c65);
        final int _c66 = CursorUtil.getColumnIndex(_cursor, "Status");
        final String _v66 = _c66 == -1 || _cursor.isNull(_c66) ? null : _cursor.getString(_c66);
        final int _c67 = CursorUtil.getColumnIndex(_cursor, "BillingStatus");
        final String _v67 = _c67 == -1 || _cursor.isNull(_c67) ? null : _cursor.getString(_c67);
        final int _c68 = CursorUtil.getColumnIndex(_cursor, "OfficeCode");
        final String _v68 = _c68 == -1 || _cursor.isNull(_c68) ? null : _cursor.getString(_c68);
        final int _c69 = CursorUtil.getColumnIndex(_cursor, "GroupCode");
        final String _v69 = _c69 == -1 || _cursor.isNull(_c69) ? null : _cursor.getString(_c69);
        final int _c70 = CursorUtil.getColumnIndex(_cursor, "address");
        final String _v70 = _c70 == -1 || _cursor.isNull(_c70) ? null : _cursor.getString(_c70);
        final int _c71 = CursorUtil.getColumnIndex(_cursor, "billUnits");
        final String _v71 = _c71 == -1 || _cursor.isNull(_c71) ? null : _cursor.getString(_c71);
        final int _c72 = CursorUtil.getColumnIndex(_cursor, "billedUnitsKvah");
        final String _v72 = _c72 == -1 || _cursor.isNull(_c72) ? null : _cursor.getString(_c72);
        final int _c73 = CursorUtil.getColumnIndex(_cursor, "categoryCode");
        final String _v73 = _c73 == -1 || _cursor.isNull(_c73) ? null : _cursor.getString(_c73);
        final int _c74 = CursorUtil.getColumnIndex(_cursor, "compensation");
        final String _v74 = _c74 == -1 || _cursor.isNull(_c74) ? null : _cursor.getString(_c74);
        final int _c75 = CursorUtil.getColumnIndex(_cursor, "consumerName");
        final String _v75 = _c75 == -1 || _cursor.isNull(_c75) ? null : _cursor.getString(_c75);
        final int _c76 = CursorUtil.getColumnIndex(_cursor, "division");
        final String _v76 = _c76 == -1 || _cursor.isNull(_c76) ? null : _cursor.getString(_c76);
        final int _c77 = CursorUtil.getColumnIndex(_cursor, "firstAmount");
        final String _v77 = _c77 == -1 || _cursor.isNull(_c77) ? null : _cursor.getString(_c77);
        final int _c78 = CursorUtil.getColumnIndex(_cursor, "firstDate");
        final String _v78 = _c78 == -1 || _cursor.isNull(_c78) ? null : _cursor.getString(_c78);
        final int _c79 = CursorUtil.getColumnIndex(_cursor, "fuelCharge");
        final String _v79 = _c79 == -1 || _cursor.isNull(_c79) ? null : _cursor.getString(_c79);
        final int _c80 = CursorUtil.getColumnIndex(_cursor, "groupNo");
        final String _v80 = _c80 == -1 || _cursor.isNull(_c80) ? null : _cursor.getString(_c80);
        final int _c81 = CursorUtil.getColumnIndex(_cursor, "icdAmount");
        final String _v81 = _c81 == -1 || _cursor.isNull(_c81) ? null : _cursor.getString(_c81);
        final int _c82 = CursorUtil.getColumnIndex(_cursor, "lastPaidAmount");
        final String _v82 = _c82 == -1 || _cursor.isNull(_c82) ? null : _cursor.getString(_c82);
        final int _c83 = CursorUtil.getColumnIndex(_cursor, "lastPaymentDate");
        final String _v83 = _c83 == -1 || _cursor.isNull(_c83) ? null : _cursor.getString(_c83);
        final int _c84 = CursorUtil.getColumnIndex(_cursor, "lpfSurcharge");
        final String _v84 = _c84 == -1 || _cursor.isNull(_c84) ? null : _cursor.getString(_c84);
        final int _c85 = CursorUtil.getColumnIndex(_cursor, "meterNumber");
        final String _v85 = _c85 == -1 || _cursor.isNull(_c85) ? null : _cursor.getString(_c85);
        final int _c86 = CursorUtil.getColumnIndex(_cursor, "mf");
        final String _v86 = _c86 == -1 || _cursor.isNull(_c86) ? null : _cursor.getString(_c86);
        final int _c87 = CursorUtil.getColumnIndex(_cursor, "pf");
        final String _v87 = _c87 == -1 || _cursor.isNull(_c87) ? null : _cursor.getString(_c87);
        final int _c88 = CursorUtil.getColumnIndex(_cursor, "previousReadingDate");
        final String _v88 = _c88 == -1 || _cursor.isNull(_c88) ? null : _cursor.getString(_c88);
        final int _c89 = CursorUtil.getColumnIndex(_cursor, "previousReadingKvah");
        final String _v89 = _c89 == -1 || _cursor.isNull(_c89) ? null : _cursor.getString(_c89);
        final int _c90 = CursorUtil.getColumnIndex(_cursor, "previousReadingKwh");
        final String _v90 = _c90 == -1 || _cursor.isNull(_c90) ? null : _cursor.getString(_c90);
        final int _c91 = CursorUtil.getColumnIndex(_cursor, "provisionalAmount");
        final String _v91 = _c91 == -1 || _cursor.isNull(_c91) ? null : _cursor.getString(_c91);
        final int _c92 = CursorUtil.getColumnIndex(_cursor, "secondAmount");
        final String _v92 = _c92 == -1 || _cursor.isNull(_c92) ? null : _cursor.getString(_c92);
        final int _c93 = CursorUtil.getColumnIndex(_cursor, "secondDate");
        final String _v93 = _c93 == -1 || _cursor.isNull(_c93) ? null : _cursor.getString(_c93);
        final int _c94 = CursorUtil.getColumnIndex(_cursor, "solarWaterRebate");
        final String _v94 = _c94 == -1 || _cursor.isNull(_c94) ? null : _cursor.getString(_c94);
        final int _c95 = CursorUtil.getColumnIndex(_cursor, "supplyType");
        final String _v95 = _c95 == -1 || _cursor.isNull(_c95) ? null : _cursor.getString(_c95);
        final int _c96 = CursorUtil.getColumnIndex(_cursor, "thirdAmount");
        final String _v96 = _c96 == -1 || _cursor.isNull(_c96) ? null : _cursor.getString(_c96);
        final int _c97 = CursorUtil.getColumnIndex(_cursor, "thirdDate");
        final String _v97 = _c97 == -1 || _cursor.isNull(_c97) ? null : _cursor.getString(_c97);
        final int _c98 = CursorUtil.getColumnIndex(_cursor, "subDivision");
        final String _v98 = _c98 == -1 || _cursor.isNull(_c98) ? null : _cursor.getString(_c98);
        final int _c99 = CursorUtil.getColumnIndex(_cursor, "contractedLoad");
        final String _v99 = _c99 == -1 || _cursor.isNull(_c99) ? null : _cursor.getString(_c99);
        final int _c100 = CursorUtil.getColumnIndex(_cursor, "energy_charge_rate");
        final String _v100 = _c100 == -1 || _cursor.isNull(_c100) ? null : _cursor.getString(_c100);
        final int _c101 = CursorUtil.getColumnIndex(_cursor, "sanctionedLoad");
        final String _v101 = _c101 == -1 || _cursor.isNull(_c101) ? null : _cursor.getString(_c101);
        final int _c102 = CursorUtil.getColumnIndex(_cursor, "latitude");
        final String _v102 = _c102 == -1 || _cursor.isNull(_c102) ? null : _cursor.getString(_c102);
        final int _c103 = CursorUtil.getColumnIndex(_cursor, "longitude");
        final String _v103 = _c103 == -1 || _cursor.isNull(_c103) ? null : _cursor.getString(_c103);
        final int _c104 = CursorUtil.getColumnIndex(_cursor, "probeBilling");
        final String _v104 = _c104 == -1 || _cursor.isNull(_c104) ? null : _cursor.getString(_c104);
        final int _c105 = CursorUtil.getColumnIndex(_cursor, "aCDDepositable");
        final String _v105 = _c105 == -1 || _cursor.isNull(_c105) ? null : _cursor.getString(_c105);
        final int _c106 = CursorUtil.getColumnIndex(_cursor, "FPPR");
        final String _v106 = _c106 == -1 || _cursor.isNull(_c106) ? null : _cursor.getString(_c106);
        final int _c107 = CursorUtil.getColumnIndex(_cursor, "FPPS");
        final String _v107 = _c107 == -1 || _cursor.isNull(_c107) ? null : _cursor.getString(_c107);
        final int _c108 = CursorUtil.getColumnIndex(_cursor, "vOLTAGESUPPLYREBATE");
        final String _v108 = _c108 == -1 || _cursor.isNull(_c108) ? null : _cursor.getString(_c108);
        final int _c109 = CursorUtil.getColumnIndex(_cursor, "netPayableAmountPrint");
        final String _v109 = _c109 == -1 || _cursor.isNull(_c109) ? null : _cursor.getString(_c109);
        final int _c110 = CursorUtil.getColumnIndex(_cursor, "asdInstallment");
        final String _v110 = _c110 == -1 || _cursor.isNull(_c110) ? null : _cursor.getString(_c110);
        final int _c111 = CursorUtil.getColumnIndex(_cursor, "gouSubsidy");
        final String _v111 = _c111 == -1 || _cursor.isNull(_c111) ? null : _cursor.getString(_c111);
        final int _c112 = CursorUtil.getColumnIndex(_cursor, "sUBEC");
        final String _v112 = _c112 == -1 || _cursor.isNull(_c112) ? null : _cursor.getString(_c112);
        final int _c113 = CursorUtil.getColumnIndex(_cursor, "sUBED");
        final String _v113 = _c113 == -1 || _cursor.isNull(_c113) ? null : _cursor.getString(_c113);
        final int _c114 = CursorUtil.getColumnIndex(_cursor, "sUBFC");
        final String _v114 = _c114 == -1 || _cursor.isNull(_c114) ? null : _cursor.getString(_c114);
        final int _c115 = CursorUtil.getColumnIndex(_cursor, "sUBFPPR");
        final String _v115 = _c115 == -1 || _cursor.isNull(_c115) ? null : _cursor.getString(_c115);
        final int _c116 = CursorUtil.getColumnIndex(_cursor, "sUBFPPS");
        final String _v116 = _c116 == -1 || _cursor.isNull(_c116) ? null : _cursor.getString(_c116);
        final int _c117 = CursorUtil.getColumnIndex(_cursor, "sUBUNITS");
        final String _v117 = _c117 == -1 || _cursor.isNull(_c117) ? null : _cursor.getString(_c117);
        final int _c118 = CursorUtil.getColumnIndex(_cursor, "uploadInProgress");
        // uploadInProgress is read as an int and becomes 0 when the column is missing.
        final int _v118 = _c118 == -1 ? 0 : _cursor.getInt(_c118);
        final int _c119 = CursorUtil.getColumnIndex(_cursor, "officeID");
        final String _v119 = _c119 == -1 || _cursor.isNull(_c119) ? null : _cursor.getString(_c119);
        final int _c120 = CursorUtil.getColumnIndex(_cursor, "acNo");
        final String _v120 = _c120 == -1 || _cursor.isNull(_c120) ? null : _cursor.getString(_c120);
        final int _c121 = CursorUtil.getColumnIndex(_cursor, "imgStatus");
        final String _v121 = _c121 == -1 || _cursor.isNull(_c121) ? null : _cursor.getString(_c121);
        final int _c122 = CursorUtil.getColumnIndex(_cursor, "refStatus");
        final String _v122 = _c122 == -1 || _cursor.isNull(_c122) ? null : _cursor.getString(_c122);
        final int _c123 = CursorUtil.getColumnIndex(_cursor, "billDoneDate");
        final String _v123 = _c123 == -1 || _cursor.isNull(_c123) ? null : _cursor.getString(_c123);
        final int _c124 = CursorUtil.getColumnIndex(_cursor, "totalBill");
        final String _v124 = _c124 == -1 || _cursor.isNull(_c124) ? null : _cursor.getString(_c124);
        final int _c125 = CursorUtil.getColumnIndex(_cursor, "syncOn");
        final String _v125 = _c125 == -1 || _cursor.isNull(_c125) ? null : _cursor.getString(_c125);
        final int _c126 = CursorUtil.getColumnIndex(_cursor, "id");
        // id is read as a long; a result without it gives 0.
        final long _v126 = _c126 == -1 ? 0 : _cursor.getLong(_c126);
        // 127 positional arguments; _v118 and _v126 are the two numeric ones.
        return new UploadConDetailEntity(_v0, _v1, _v2, _v3, _v4, _v5, _v6, _v7, _v8, _v9, _v10, _v11, _v12, _v13, _v14, _v15, _v16, _v17, _v18, _v19, _v20, _v21, _v22, _v23, _v24, _v25, _v26, _v27, _v28, _v29, _v30, _v31, _v32, _v33, _v34, _v35, _v36, _v37, _v38, _v39, _v40, _v41, _v42, _v43, _v44, _v45, _v46, _v47, _v48, _v49, _v50, _v51, _v52, _v53, _v54, _v55, _v56, _v57, _v58, _v59, _v60, _v61, _v62, _v63, _v64, _v65, _v66, _v67, _v68, _v69, _v70, _v71, _v72, _v73, _v74, _v75, _v76, _v77, _v78, _v79, _v80, _v81, _v82, _v83, _v84, _v85, _v86, _v87, _v88, _v89, _v90, _v91, _v92, _v93, _v94, _v95, _v96, _v97, _v98, _v99, _v100, _v101, _v102, _v103, _v104, _v105, _v106, _v107, _v108, _v109, _v110, _v111, _v112, _v113, _v114, _v115, _v116, _v117, _v118, _v119, _v120, _v121, _v122, _v123, _v124, _v125, _v126);
    }

    // The tariff masters' sync state (master_sync), run on the caller's thread.
    private void executeUpdate(final String sql, final Object... args) {
        // compileStatement throws on the main thread unless main-thread queries are allowed, and
        // inside a suspending transaction's context.
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            // Integers bind as longs and every other argument is cast to String, so a null, or any
            // other type such as a Long, throws before the statement runs.
            if (args[i] instanceof Integer) { _stmt.bindLong(i + 1, (Integer) args[i]); } else { _stmt.bindString(i + 1, (String) args[i]); }
        }
        // The statement gets its own transaction; master_sync is not among the tracked tables, so
        // ending it refreshes no LiveData.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Records the month on the tariff-master sync rows.
    @Override
    public void updateMonthData(final int month) {
        // No WHERE clause: every master_sync row gets the month, e.g. updateMonthData(6) sets 6 on
        // all pairs, synced or not.
        executeUpdate("UPDATE master_sync SET month=?", month);
    }

    // Number of master_sync rows not yet 'Synced'; it blocks the calling thread.
    @Override
    public int countMasterDataMismatch() {
        // The test is exact text, so 'synced' in lower case still counts as not synced.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT count(*) FROM master_sync WHERE sync_status<>'Synced'", 0);
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // count always yields a row; the 0 covers an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    // Returns the (i+1)-th master_sync row not yet 'Synced', or null past the end: with 3 such
    // rows, i = 0, 1 and 2 each give a row and i = 3 gives null.
    @Override
    public MasterSyncEntity getMasterDataMismatch(final int i) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM master_sync WHERE sync_status<>'Synced' LIMIT 1 OFFSET ?", 1);
        // i is bound as a long into the OFFSET placeholder; a negative value is treated by SQLite
        // as no offset.
        _stmt.bindLong(1, i);
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // null when OFFSET skips past every pending row.
            if (!_cursor.moveToFirst()) return null;
            // getColumnIndexOrThrow throws if a column is missing, unlike the -1 handling of the
            // __read helpers; SELECT * on master_sync always carries all four.
            return new MasterSyncEntity(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "master_download")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "category_code")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status")),
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "month")));
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    // Marks one master and category pair as synced.
    @Override
    public void updateMastersAsSynced(final String master_download, final String category_code) {
        // countMasterDataMismatch then falls by one if that pair was pending; an unknown pair
        // changes nothing.
        executeUpdate("UPDATE master_sync SET sync_status='Synced' WHERE master_download=? AND category_code=?", master_download, category_code);
    }

    // Sets a status for every category of one master at once.
    @Override
    public void setSyncStatus(final String name, final String status) {
        // The status is bound first and the master name second. Example: a master stored under
        // categories A and B has both rows set.
        executeUpdate("UPDATE master_sync SET sync_status=? WHERE master_download=?", status, name);
    }

    // Adds or overwrites one sync row.
    @Override
    public void insertMasterSync(final MasterSyncEntity row) {
        // OR REPLACE on the pair key: a second insert for the same master and category overwrites
        // status and month. The three String fields bind as text and the Int month as a long.
        executeUpdate("INSERT OR REPLACE INTO master_sync (master_download, category_code, sync_status, month) VALUES (?, ?, ?, ?)",
                row.getMaster_download(), row.getCategory_code(), row.getSync_status(), row.getMonth());
    }

    // No type converters are used; BillDatabase_Impl reports this empty list for the DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
