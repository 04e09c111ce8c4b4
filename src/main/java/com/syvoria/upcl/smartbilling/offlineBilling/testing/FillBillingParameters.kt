/*
 * Turns one consumer's stored record, the fragment's on-screen inputs and the caller's dates into
 * the flat JSON request that the offline billing engine reads, runs that engine and hands its
 * result back to the fragment. Nearly every field is read from the first entry of the fragment's
 * consumerDataList. Dates come from Ref.ObjectRef holders, which are read once at the moment of
 * each put, so the caller must fill them before calling. The previous readings, load, supply type
 * and demand come from the fragment's views. The JSON is then serialized into the UPCL_Bill
 * constructor, together with the offline database path and name from Constants. GenerateBill runs
 * on whatever dispatcher the caller uses, and only the final hand-back switches to the main
 * thread.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing

import com.example.billinglogics.UPCL_Bill
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The function is suspend because it ends in withContext. billParameters is mutated in place, so
 * the caller's object keeps every key written here. A Ref element that is null at call time goes
 * through org.json's put(name, null), which removes that key instead of storing a null. Each dated
 * field therefore ends up either holding a string or missing entirely.
 */
suspend fun fillBillingParameters(
    billParameters: JSONObject,
    fragment: OfflineBillingFragmentTesting,
    sCDate: Ref.ObjectRef<String?>,
    probeBilling: Ref.ObjectRef<String?>,
    previousDueDate: Ref.ObjectRef<String?>,
    solarCapacityChangeDate: Ref.ObjectRef<String?>,
    disconnectionDate: Ref.ObjectRef<String?>,
    prevBillDate: Ref.ObjectRef<String?>,
    previousDisconnectionDate: Ref.ObjectRef<String?>,
    loadChangeDate: Ref.ObjectRef<String?>,
    tariffChangeDate: Ref.ObjectRef<String?>,
    meterChangeDate: Ref.ObjectRef<String?>,
    previousReceiptDate: Ref.ObjectRef<String?>,
    currentKwh: String,
    currentKvah: String,
    billMonthYear: String,

)
{
    // get(0) needs a non-empty consumerDataList and throws IndexOutOfBoundsException otherwise.
    // Every get(0) below reads the same first record, and any other entries are ignored.
    billParameters.put("CONSUMER_ID", fragment.consumerDataList.get(0).accountNo)
    billParameters.put("BILLMONTH", fragment.subDivisionCode.toString())
    billParameters.put("BILYEAR", fragment.sectionCode.toString())
    billParameters.put("ACCOUNTNO", fragment.consumerDataList.get(0).accountNo)
    billParameters.put("OFFICE_ID", fragment.consumerDataList.get(0).officeCode)
    // These keys are written as empty strings, so they stay present in the JSON, unlike the null
    // Ref values that drop out.
    billParameters.put("CATEGORY_ID", "")
    billParameters.put("AREA_CODE", "")
    billParameters.put("BILLING_STATUS", fragment.consumerDataList.get(0).previousConsumerStatus)
    billParameters.put("BILLING_CYCLE", fragment.consumerDataList.get(0).groupCode)
    // The holder's element is read only now. Assigning sCDate.element after this call has no
    // effect on the request.
    billParameters.put("SCDATE", sCDate.element)
    billParameters.put("SCNO", fragment.consumerDataList.get(0).scNo)
    billParameters.put("BOOKNO", fragment.consumerDataList.get(0).bookNo)
    billParameters.put("GROUPCODE", fragment.consumerDataList.get(0).groupCode)
    billParameters.put("DIVISIONNAME", fragment.consumerDataList.get(0).divisionName)
    billParameters.put("SUBDIVISIOCODE", fragment.consumerDataList.get(0).subDivisionName)
    billParameters.put("OFFICE_CODE", fragment.consumerDataList.get(0).officeCode)
    billParameters.put("TOWN_CODE", fragment.consumerDataList.get(0).townCode)
    billParameters.put("ROUTECODE", "")
    billParameters.put("ROUTESEQUENCE", fragment.consumerDataList.get(0).tariffCode)
    billParameters.put("NAME", fragment.consumerDataList.get(0).name)
    billParameters.put("FATHER_NAME", fragment.consumerDataList.get(0).fatherName)
    billParameters.put("ADDRESS_1", fragment.consumerDataList.get(0).address1)
    billParameters.put("ADDRESS_2", fragment.consumerDataList.get(0).address2)
    billParameters.put("ADDRESS_3", fragment.consumerDataList.get(0).address3)
    billParameters.put("ADDRESS_4", fragment.consumerDataList.get(0).address4)
    billParameters.put("CITY", fragment.consumerDataList.get(0).city)
    billParameters.put("MOBILENO", fragment.consumerDataList.get(0).mobileNo)
    billParameters.put("AADHAARNO", fragment.consumerDataList.get(0).aadharNo)
    billParameters.put("FEEDERNO", fragment.consumerDataList.get(0).feederNo)
    billParameters.put("DTRNO", fragment.consumerDataList.get(0).dtrNo)
    billParameters.put("POLENO", fragment.consumerDataList.get(0).poleNo)
    billParameters.put("TARIFFCODE", fragment.consumerDataList.get(0).tariffCode)
    // The supply type is taken from the view's current text rather than from the consumer record,
    // so whatever the view shows at this moment is what gets billed.
    billParameters.put("STCODE", fragment.getSupplyTypeView().getText().toString())
    billParameters.put("ISPREPAID", fragment.consumerDataList.get(0).prepaid)
    billParameters.put("LOADUNIT", fragment.consumerDataList.get(0).loadUnit)
    // The same load text feeds both SANCTIONEDLOAD here and CONTRACTDEMAND on the next line. For
    // example, a view showing "5" sends "5" for both.
    billParameters.put("SANCTIONEDLOAD", fragment.getLoadView().getText().toString())
    billParameters.put("CONTRACTDEMAND", fragment.getLoadView().getText().toString())
    billParameters.put("PHASECODE", fragment.consumerDataList.get(0).phaseCode)
    billParameters.put("VOLTAGELEVEL", fragment.consumerDataList.get(0).voltageLevel)
    billParameters.put("METERTYPE", fragment.consumerDataList.get(0).meterType)
    billParameters.put("METERNUMBER", fragment.consumerDataList.get(0).meterNo)
    billParameters.put("METERDIGIT", fragment.consumerDataList.get(0).meterDigits)
    billParameters.put("MAKE", fragment.consumerDataList.get(0).make)
    billParameters.put("ISDOWNLOADABLE", fragment.consumerDataList.get(0).downloadable)
    billParameters.put("DOWNLOADABLETYPE", fragment.consumerDataList.get(0).downloadableType)
    // probeBilling is written into the request here and is also passed on unchanged to
    // fragment.generateBill at the end.
    billParameters.put("ISPROBEINSTALLED", probeBilling.element)
    billParameters.put("METERMULTIPLIER", fragment.consumerDataList.get(0).meterMultiplier)
    billParameters.put(
        "OVERALL_MF",
        fragment.consumerDataList.get(0).overallMultiplyingFactor
    )
    billParameters.put(
        "ISMETERINSIDEPREMISES",
        fragment.consumerDataList.get(0).meterInsidePremises
    )
    billParameters.put("CEILING_FLAG", "")
    billParameters.put("CEILINGUNITKWH", fragment.consumerDataList.get(0).ceilingUnitKWH)
    billParameters.put("CEILINGUNITKVAH", fragment.consumerDataList.get(0).ceilingUnitKVAH)
    billParameters.put(
        "CONSUMPTIONDEPOSIT",
        fragment.consumerDataList.get(0).consumptionDeposit
    )
    billParameters.put("INTERESTONACD", fragment.consumerDataList.get(0).interestonACD)
    billParameters.put("ACDDEPOSITABLE", fragment.consumerDataList.get(0).acdDepositable)
    billParameters.put("AVG3MONTHSKWH", fragment.consumerDataList.get(0).avg3MonthsKWH)
    billParameters.put("AVG12MONTHSKWH", fragment.consumerDataList.get(0).avg12MonthsKWH)
    billParameters.put("AVG3MONTHSKVAH", fragment.consumerDataList.get(0).avg3MonthsKVAH)
    billParameters.put("AVG12MONTHSKVAH", fragment.consumerDataList.get(0).avg12MonthsKVAH)
    billParameters.put("PREVIOUSDUEDATE", previousDueDate.element)
    billParameters.put("ARREARAMOUNT", fragment.consumerDataList.get(0).previousBalance)
    billParameters.put("ARREARSURCHARGE", fragment.consumerDataList.get(0).arrearSurcharge)
    billParameters.put("ISEDEXEMPTED", fragment.consumerDataList.get(0).edExempted)
    billParameters.put(
        "CURRENTSOLARCAPACITY",
        fragment.consumerDataList.get(0).currentSolarCapacity
    )
    billParameters.put(
        "PREVIOUSSOLARCAPACITY",
        fragment.consumerDataList.get(0).previousSolarCapacity
    )
    billParameters.put("SOLARCAPACITYCHANGEDATE", solarCapacityChangeDate.element)
    billParameters.put(
        "COMPENSATIONAMOUNT",
        fragment.consumerDataList.get(0).compensationAmount
    )
    billParameters.put(
        "RETROSPECTIVEADJUSTMENTAMOUNT",
        fragment.consumerDataList.get(0).retrospectiveAdjustmentAmount
    )
    billParameters.put("ASSESSEDAMOUNT", fragment.consumerDataList.get(0).assessedAmount)
    billParameters.put("DISCONNECTION_DATE", disconnectionDate.element)
    billParameters.put(
        "DISCONECTION_READING_KWH",
        fragment.consumerDataList.get(0).disconectionReadingKWH
    )
    billParameters.put(
        "DISCONECTION_READING_KVAH",
        fragment.consumerDataList.get(0).disconnectionReadingKVAH
    )
    billParameters.put(
        "DISCONECTION_READING_KVA",
        fragment.consumerDataList.get(0).disconnectionReadingKVA
    )
    // prevBillDate supplies both the previous bill date and the previous reading date, so the two
    // always match in the request.
    billParameters.put("PREVIOUSBILLDATE", prevBillDate.element)
    billParameters.put("PREVIOUS_READING_DATE", prevBillDate.element)
    billParameters.put(
        "PREVIOUSCONSUMERSTATUS",
        fragment.consumerDataList.get(0).previousConsumerStatus
    )
    billParameters.put(
        "PREVIOUSBILLBASIS",
        fragment.consumerDataList.get(0).previousBillBasis
    )
    billParameters.put(
        "PREVIOUSMETERSTATUS",
        fragment.consumerDataList.get(0).previousMeterStatus
    )
    // The previous KWH and KVAH readings come from the edit fields rather than from the stored
    // record, so a value the user typed over the loaded one is what the engine bills from.
    billParameters.put(
        "PREVIOUSREADINGKWH",
        fragment.binding.etPrevKwh.getText().toString()
    )
    billParameters.put(
        "PREVIOUSREADINGKVAH",
        fragment.binding.etPrevKvah.getText().toString()
    )
    billParameters.put("CUMBILLED_UNITS", fragment.consumerDataList.get(0).cumBilledUnits)
    billParameters.put("CUMACTUAL_UNITS", fragment.consumerDataList.get(0).cumActualUnits)
    billParameters.put(
        "MCG_ADJUSTMENT_AMOUNT",
        fragment.consumerDataList.get(0).mcgAdjustmentAmount
    )
    billParameters.put(
        "PREVIOUS_BALANCE",
        fragment.consumerDataList.get(0).previousBalance
    )
    billParameters.put(
        "PREVIOUS_DISCONNECTION_DATE",
        previousDisconnectionDate.element
    )
    // Like the other Ref holders, a null loadChangeDate or tariffChangeDate element leaves its key
    // out of the JSON altogether.
    billParameters.put("LOAD_CHANGE_DATE", loadChangeDate.element)
    billParameters.put("PREVIOUS_LOAD", fragment.consumerDataList.get(0).previousLoad)
    billParameters.put("TARIFF_CHANGE_DATE", tariffChangeDate.element)
    billParameters.put(
        "PREVIOUSTARIFFCODE",
        fragment.consumerDataList.get(0).previousTariffCode
    )
    billParameters.put(
        "PREVIOUSSUBTARIFFCODE",
        fragment.consumerDataList.get(0).previousSubTariffCode
    )
    billParameters.put(
        "TARIFFCHANGEREADINGKWH",
        fragment.consumerDataList.get(0).tariffChangeReadingKWH
    )
    billParameters.put(
        "TARIFFCHANGEREADINGKVAH",
        fragment.consumerDataList.get(0).tariffChangeReadingKVAH
    )
    billParameters.put(
        "PROVISIONALCOUNT",
        fragment.consumerDataList.get(0).provisionalCount
    )
    billParameters.put("PROVISIONALFC", fragment.consumerDataList.get(0).provisionalFC)
    billParameters.put("PROVISIONALEC", fragment.consumerDataList.get(0).provisionalEC)
    billParameters.put("PROVISIONALAEC", fragment.consumerDataList.get(0).provisionalAEC)
    billParameters.put("PROVISIONALFSA", fragment.consumerDataList.get(0).provisionalFSA)
    billParameters.put("PROVISIONALED", fragment.consumerDataList.get(0).provisionalED)
    billParameters.put("PROVISIONALGC", fragment.consumerDataList.get(0).provisionalGC)
    // A null meterChangeDate leaves METERCHANGEDATE absent, while OLD_METER_CONSUMPTION below is
    // still copied from the record either way.
    billParameters.put("METERCHANGEDATE", meterChangeDate.element)
    billParameters.put(
        "OLD_METER_CONSUMPTION",
        fragment.consumerDataList.get(0).oldMeterConsumption
    )
    billParameters.put("PREVIOUSRECEIPTDATE", previousReceiptDate.element)
    billParameters.put(
        "PREVIOUSRECEIPTAMOUNT",
        fragment.consumerDataList.get(0).previousReceiptAmount
    )
    billParameters.put(
        "DISPUTEDARREAR",
        fragment.consumerDataList.get(0).disputedArrear
    )
    billParameters.put(
        "DISPUTEDSURCHARGE",
        fragment.consumerDataList.get(0).disputedSurcharge
    )
    billParameters.put(
        "VOLTAGEUNIT",
        fragment.consumerDataList.get(0).voltageLevel
    )
    // STATUS is always the literal "1" here, whatever the consumer record holds.
    billParameters.put("STATUS", "1")
    billParameters.put("CREATE_DATE", fragment.statusCode.toString())
    billParameters.put("UPDATE_DATE", "")
    billParameters.put("RECORD_STATUS", "")
    billParameters.put(
        "SAUBHAGYA_CHARGE",
        fragment.consumerDataList.get(0).saubhagyaCharge
    )
    billParameters.put(
        "SAUBHAGYA_COUNT",
        fragment.consumerDataList.get(0).saubhagyaCount
    )
    billParameters.put(
        "SAUBHAGYA_ARREAR",
        fragment.consumerDataList.get(0).saubhagyaArrear
    )
    billParameters.put("REMAIN_CAPPING_UNITS", "")
    // This is the four-character text "NULL", not a JSON null. The key therefore stays in the
    // request with that string as its value.
    billParameters.put("EMP_CAPPING_UNITS", "NULL")
    billParameters.put("EMP_PURPOSE", "")
    // The current readings are the caller's strings exactly as passed. No parsing or range check
    // happens here, so any validation has to happen before the call.
    billParameters.put("CURRENTREADINGKWH", currentKwh)
    billParameters.put("CURRENTREADINGKVAH", currentKvah)
    // CURRENTMDI is the kW edit field's current text. CURRENTPF on the next line is always sent
    // empty.
    billParameters.put("CURRENTMDI", fragment.binding.etKw.getText().toString())
    billParameters.put("CURRENTPF", "")
    // fragment.meterType supplies both CURRENTMETERSTATUS here and BILLBASIS on the next line, so
    // the two always carry the same value.
    billParameters.put("CURRENTMETERSTATUS", fragment.meterType)
    billParameters.put("BILLBASIS", fragment.meterType)
    billParameters.put("CURRENTREADINGDATE", fragment.statusCode.toString())
    billParameters.put(
        "OTHER_CHG",
        fragment.consumerDataList.get(0).otherchg
    )
    billParameters.put(
        "ADLEC_CHG",
        fragment.consumerDataList.get(0).adlecchg
    )
    billParameters.put(
        "ADLED_CHG",
        fragment.consumerDataList.get(0).adledchg
    )
    billParameters.put(
        "DMD_VOILATION_FLAG",
        fragment.consumerDataList.get(0).dmdVoilationFlag
    )
    // SUBSID_FLAG is the last key written, and the JSON is complete from this point on.
    billParameters.put(
        "SUBSID_FLAG",
        fragment.consumerDataList.get(0).subsid_Flag
    )

    billParameters.toString()

    // The cast needs fragment.context to be a Welcome instance and fails with an exception if the
    // fragment is detached or hosted by another activity. The JSON is passed as a string, so later
    // changes to billParameters do not reach this billing object.
    val billing =
        UPCL_Bill(
            fragment.context as Welcome,
            billParameters.toString(),
            Constants.offlineDBPath,
            Constants.offlineDbName,
            8
        )

    // GenerateBill runs on the caller's dispatcher. Its result goes unchanged to
    // fragment.generateBill, together with billMonthYear and the same probeBilling holder.
    val Result = billing.GenerateBill()
    Result.toString()

    // The generated bill is handed back on the main thread
    withContext(Dispatchers.Main) { fragment.generateBill(Result, billMonthYear, probeBilling) }
}
