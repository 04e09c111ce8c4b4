/*
 * Routes each LiveData update to one of several screens: the constructor fixes a case id and a
 * target, and onChanged casts both the target and the emitted value to the types that case
 * expects. Most cases hand the value to a handler on the target. The bill-print case instead
 * copies every map entry into the fragment's string fields, derives totals, a QR image and a
 * demand message, and then writes the fields into the bound views. A case id paired with the wrong
 * target or value type fails with ClassCastException when the first value arrives.
 */
package androidx.camera.camera2.internal;

import androidx.lifecycle.Observer;
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillPrintFragment;
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillPrintFragment2;
import com.syvoria.upcl.smartbilling.Welcome;
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingFragment;
import com.syvoria.upcl.smartbilling.fragments.otherOptions.NetworkInformationFragment;
import com.syvoria.upcl.smartbilling.login.LoginActivity;
import com.syvoria.upcl.smartbilling.utility.Constants;
import com.syvoria.upcl.smartbilling.utility.LocationLiveData;
import com.syvoria.upcl.smartbilling.utility.QRCodeUtils;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;
import com.syvoria.upcl.smartbilling.utility.SupplyType_Charge;
import app.ui.billprint.BillDataHelper;
import kotlin.text.StringsKt;
import retrofit2.Response;

import java.util.Map;

// Observer shared by several screens; the case id picks the handler for the target.
public final class b0_2 implements Observer<Object> {
    /**
     * Fixed selector for onChanged; 0 to 5 pick named branches and every other value falls through
     * to the login handler.
     */
    public final int a;
    /**
     * The object the chosen branch acts on; its real type must match the case id, because it is
     * only cast when a value arrives.
     */
    public final Object b_2;

    public b0_2(int caseId, Object target) {
        this.a = caseId;
        this.b_2 = target;
    }

    @Override
    public final void onChanged(Object value) {
        int caseId = this.a;
        Object target = this.b_2;
        switch (caseId) {
            case 0:
                ((androidx.lifecycle.MutableLiveData) target).setValue(value);
                return;
            case 1:
                // Case 1 passes the whole response to the fragment's static filler; nothing is
                // unpacked here.
                BillPrintFragment.fillBillFields((BillPrintFragment) target, (Response) value);
                return;
            case 2:
                // In case 2 the value is a map keyed by field name, and the fragment's fields are
                // overwritten in place, so values from an earlier bill survive only where no line
                // below assigns them.
                BillPrintFragment2 billPrintFragment2 = (BillPrintFragment2) target;
                Map map = (Map) value;
                int defaultCode = BillPrintFragment2.defaultCode;
                // String.valueOf turns a missing key or a null value into the text "null", so
                // these fields are never Java null but may hold that four-letter string, which the
                // length checks further down treat as non-empty.
                billPrintFragment2.accountNumber = String.valueOf(map.get("accountNumber"));
                billPrintFragment2.additionalEC = String.valueOf(map.get("additionalEC"));
                billPrintFragment2.additionalSurcharge = String.valueOf(map.get("additionalSurcharge"));
                billPrintFragment2.address = String.valueOf(map.get("address"));
                billPrintFragment2.billedUnitsKvah = String.valueOf(map.get("billedUnitsKvah"));
                billPrintFragment2.billedUnitsKwh = String.valueOf(map.get("billedUnitsKwh"));
                billPrintFragment2.billAmount = String.valueOf(map.get("billAmount"));
                billPrintFragment2.billBasis = String.valueOf(map.get("billBasis"));
                billPrintFragment2.billNumber = String.valueOf(map.get("billNumber"));
                billPrintFragment2.billUnits = String.valueOf(map.get("billUnits"));
                billPrintFragment2.billedMonths = String.valueOf(map.get("billedMonths"));
                billPrintFragment2.blIssueDate = String.valueOf(map.get("blIssueDate"));
                billPrintFragment2.capacitorCharge = String.valueOf(map.get("capacitorCharge"));
                billPrintFragment2.categoryCode = String.valueOf(map.get("categoryCode"));
                String.valueOf(map.get("categoryName"));
                String.valueOf(map.get("city"));
                billPrintFragment2.compensation = String.valueOf(map.get("compensation"));
                billPrintFragment2.consumerName = String.valueOf(map.get("consumerName"));
                String.valueOf(map.get("continuousSupplySurcharge"));
                billPrintFragment2.contractedLoad = String.valueOf(map.get("contractedLoad"));
                billPrintFragment2.currentDueAmount = String.valueOf(map.get("currentDueAmount"));
                billPrintFragment2.currentLPS = String.valueOf(map.get("currentLPS"));
                billPrintFragment2.disconnectionDate = String.valueOf(map.get("disconnectionDate"));
                billPrintFragment2.division = String.valueOf(map.get("division"));
                billPrintFragment2.dueDate = String.valueOf(map.get("dueDate"));
                billPrintFragment2.electricityDuty = String.valueOf(map.get("electricityDuty"));
                billPrintFragment2.energyCharge = String.valueOf(map.get("energyCharge"));
                billPrintFragment2.excessDemand = String.valueOf(map.get("excessDemand"));
                billPrintFragment2.exportPrevRdgKvah = String.valueOf(map.get("exportPrevRdgKvah"));
                billPrintFragment2.exportPrevRdgKwh = String.valueOf(map.get("exportPrevRdgKwh"));
                billPrintFragment2.exportPrstRdgKvah = String.valueOf(map.get("exportPrstRdgKvah"));
                billPrintFragment2.exportPrstRdgKwh = String.valueOf(map.get("exportPrstRdgKwh"));
                String.valueOf(map.get("exportRecordedKvah"));
                String.valueOf(map.get("exportRecordedKwh"));
                billPrintFragment2.firstDate = String.valueOf(map.get("firstDate"));
                billPrintFragment2.fixedCharge = String.valueOf(map.get("fixedCharge"));
                billPrintFragment2.fuelCharge = String.valueOf(map.get("fuelCharge"));
                billPrintFragment2.greenCess = String.valueOf(map.get("greenCess"));
                billPrintFragment2.groupNo = String.valueOf(map.get("groupNo"));
                billPrintFragment2.importPrevRdgKvah = String.valueOf(map.get("importPrevRdgKvah"));
                billPrintFragment2.importPrevRdgKwh = String.valueOf(map.get("importPrevRdgKwh"));
                billPrintFragment2.importPrstRdgKvah = String.valueOf(map.get("importPrstRdgKvah"));
                billPrintFragment2.importPrstRdgKwh = String.valueOf(map.get("importPrstRdgKwh"));
                String.valueOf(map.get("importRecordedKvah"));
                String.valueOf(map.get("importRecordedKwh"));
                billPrintFragment2.lastPaidAmount = String.valueOf(map.get("lastPaidAmount"));
                billPrintFragment2.lastPaymentDate = String.valueOf(map.get("lastPaymentDate"));
                billPrintFragment2.totalCappingUnits = String.valueOf(map.get("totalCappingUnits"));
                billPrintFragment2.remainingCappingUnits = String.valueOf(map.get("remainingCappingUnits"));
                String.valueOf(map.get("lattitude"));
                billPrintFragment2.loadUnit = String.valueOf(map.get("loadUnit"));
                String.valueOf(map.get("longitude"));
                billPrintFragment2.lpfSurcharge = String.valueOf(map.get("lpfSurcharge"));
                billPrintFragment2.maxDemand = String.valueOf(map.get("maxDemand"));
                billPrintFragment2.mcgCharge = String.valueOf(map.get("mcgCharge"));
                billPrintFragment2.meterNumber = String.valueOf(map.get("meterNumber"));
                billPrintFragment2.mf = String.valueOf(map.get("mf"));
                billPrintFragment2.monthYear = String.valueOf(map.get("monthYear"));
                billPrintFragment2.otherDues = String.valueOf(map.get("otherDues"));
                String.valueOf(map.get("otherRemarks1"));
                billPrintFragment2.pf = String.valueOf(map.get("pf"));
                String.valueOf(map.get("presentMeterStatus"));
                billPrintFragment2.presentReadingDate = String.valueOf(map.get("presentReadingDate"));
                billPrintFragment2.prevBillArrears = String.valueOf(map.get("prevBillArrears"));
                String.valueOf(map.get("previousMeterStatus"));
                billPrintFragment2.previousReadingDate = String.valueOf(map.get("previousReadingDate"));
                billPrintFragment2.provisionalAmount = String.valueOf(map.get("provisionalAmount"));
                String.valueOf(map.get("saubhagyaAmount"));
                billPrintFragment2.setScno(String.valueOf(map.get("scno")));
                billPrintFragment2.secondDate = String.valueOf(map.get("secondDate"));
                billPrintFragment2.solarEngChg = String.valueOf(map.get("solarEngChg"));
                String.valueOf(map.get("solarEngChgRate"));
                String.valueOf(map.get("solarFlag"));
                billPrintFragment2.solarWaterRebate = String.valueOf(map.get("solarWaterRebate"));
                String.valueOf(map.get("status"));
                String.valueOf(map.get("statusmsg"));
                billPrintFragment2.subDivision = String.valueOf(map.get("subDivision"));
                billPrintFragment2.supplyType = String.valueOf(map.get("supplyType"));
                // The rate is looked up from supplyType, so this must run after the line above
                // stores it.
                billPrintFragment2.setEnergyChargeRate(SupplyType_Charge.INSTANCE.callMe(billPrintFragment2.getSupplyType()).toString());
                billPrintFragment2.thirdDate = String.valueOf(map.get("thirdDate"));
                billPrintFragment2.totalArrear = String.valueOf(map.get("totalArrear"));
                billPrintFragment2.voltageSupplyRebate = String.valueOf(map.get("voltageSupplyRebate"));
                // asdInstallment must be set before the totals below, which parse it; a missing
                // key yields "null", which makes parseDouble throw NumberFormatException and
                // abandons the rest of this update.
                billPrintFragment2.asdInstallment = String.valueOf(map.get("asdInstallment"));
                // This entry is cast, not converted: an absent key gives parseDouble(null), which
                // throws NullPointerException. Example: totalPayableAmount "1200.5" with
                // asdInstallment "100" stores "1300.5".
                double totalPayableAmount = Double.parseDouble((String) map.get("totalPayableAmount"));
                billPrintFragment2.setTotalPayableAmount(String.valueOf(Double.parseDouble(billPrintFragment2.getAsdInstallment()) + totalPayableAmount));
                // Falls back to "0.0" when the key is absent, holds null, is empty, or is the text
                // "null" in any letter case; the same test guards fpps and fppr below.
                if (!StringsKt.equals(String.valueOf(map.get("asdAmount")), "null", true)
                        && String.valueOf(map.get("asdAmount")).length() != 0) {
                    billPrintFragment2.asdAmount = String.valueOf(map.get("asdAmount"));
                } else {
                    billPrintFragment2.asdAmount = "0.0";
                }
                if (!StringsKt.equals(String.valueOf(map.get("fpps")), "null", true)
                        && String.valueOf(map.get("fpps")).length() != 0) {
                    billPrintFragment2.fppcaSAmt = String.valueOf(map.get("fpps"));
                } else {
                    billPrintFragment2.fppcaSAmt = "0.0";
                }
                if (!StringsKt.equals(String.valueOf(map.get("fppr")), "null", true)
                        && String.valueOf(map.get("fppr")).length() != 0) {
                    // A positive rebate is shown as a negative amount.
                    if (Double.parseDouble(String.valueOf(map.get("fppr"))) > 0.0d) {
                        // Example: "12.5" is stored as "-12.5", while zero or a negative value
                        // takes the else branch unchanged. Text that is not a number makes the
                        // parse above throw NumberFormatException.
                        billPrintFragment2.fppcaRAmt = "-" + (String) map.get("fppr");
                    } else {
                        billPrintFragment2.fppcaRAmt = String.valueOf(map.get("fppr"));
                    }
                } else {
                    billPrintFragment2.fppcaRAmt = "0.0";
                }
                billPrintFragment2.dmdVoilationFlag = String.valueOf(map.get("dmdVoilationFlag"));
                // Only a flag of "Y" in either case loads the stored message, with "" as its
                // default; otherwise demandViolationMessage keeps whatever it held from an earlier
                // update.
                if (StringsKt.equals(billPrintFragment2.dmdVoilationFlag, "Y", true)) {
                    billPrintFragment2.demandViolationMessage = String.valueOf(SecurePreferences.INSTANCE.getStringShared("dviolenceMsg", ""));
                }
                // Each of the three instalment amounts gets asdInstallment added and is stored as
                // a double's text. Example: firstAmount "500" with asdInstallment "100" gives
                // "600.0"; a missing key makes the parse throw.
                billPrintFragment2.setFirstAmount(String.valueOf(Double.parseDouble(String.valueOf(map.get("firstAmount"))) + Double.parseDouble(billPrintFragment2.getAsdInstallment())));
                billPrintFragment2.setSecondAmount(String.valueOf(Double.parseDouble(String.valueOf(map.get("secondAmount"))) + Double.parseDouble(billPrintFragment2.getAsdInstallment())));
                billPrintFragment2.setThirdAmount(String.valueOf(Double.parseDouble(String.valueOf(map.get("thirdAmount"))) + Double.parseDouble(billPrintFragment2.getAsdInstallment())));
                Constants constants = Constants.INSTANCE;
                // The QR content is the configured URL followed by the account number; an absent
                // account number appends the text "null".
                billPrintFragment2.blankText = constants.getQrcConsURL() + (String) map.get("accountNumber");
                // QR generation at size 180 is best effort: any exception is dropped, footerBitmap
                // keeps its earlier value, and the view updates below still run.
                try {
                    billPrintFragment2.footerBitmap = QRCodeUtils.INSTANCE.generateQRCode(constants.getQrcConsURL() + (String) map.get("accountNumber"), 180);
                } catch (Exception e) {
                    e.toString();
                }
                // Views are written only after every field above is set, so an earlier parse
                // failure leaves the screen showing the previous bill.
                BillDataHelper binding = billPrintFragment2.binding;
                binding.blIssueDateView.setText(billPrintFragment2.blIssueDate);
                // Getters and direct field reads are mixed below; both return the strings assigned
                // above.
                binding.billNumberView.setText(billPrintFragment2.getBillNumber());
                binding.monthYearView.setText(billPrintFragment2.getMonthYear());
                binding.previousReadingDateView.setText(billPrintFragment2.getPreviousReadingDate());
                binding.presentReadingDateView.setText(billPrintFragment2.getPresentReadingDate());
                binding.dueDateView.setText(billPrintFragment2.getDueDate());
                binding.disconnectionDateView.setText(billPrintFragment2.getDisconnectionDate());
                binding.accountNumberView.setText(billPrintFragment2.getAccountNumber());
                binding.fromDateView.setText(billPrintFragment2.getPreviousReadingDate());
                binding.pfView.setText(billPrintFragment2.getPf());
                // Both connection-number views show billUnits rather than a separate field.
                binding.connectionNoView.setText(billPrintFragment2.billUnits);
                binding.maxDemandView.setText(billPrintFragment2.getMaxDemand());
                binding.billBasisView.setText(billPrintFragment2.getBillBasis());
                binding.billedMonthsView.setText(billPrintFragment2.getBilledMonths());
                binding.energyChargeView.setText(billPrintFragment2.getEnergyCharge());
                binding.fixedChargeView.setText(billPrintFragment2.getFixedCharge());
                binding.greenCessView.setText(billPrintFragment2.getGreenCess());
                binding.mcgChargeView.setText(billPrintFragment2.getMcgCharge());
                binding.otherDuesView.setText(billPrintFragment2.getOtherDues());
                binding.excessDemandView.setText(billPrintFragment2.getExcessDemand());
                binding.electricityDutyView.setText(billPrintFragment2.getElectricityDuty());
                binding.additionalEcView.setText(billPrintFragment2.getAdditionalEC());
                binding.additionalSurchargeView.setText(billPrintFragment2.getAdditionalSurcharge());
                binding.capacitorChargeView.setText(billPrintFragment2.getCapacitorCharge());
                binding.fuelChargeView.setText(billPrintFragment2.fuelCharge);
                binding.currentLPSView.setText(billPrintFragment2.getCurrentLPS());
                binding.provisionalAmountView.setText(billPrintFragment2.getProvisionalAmount());
                binding.solarWaterRebateView.setText(billPrintFragment2.getSolarWaterRebate());
                binding.currentDueAmountView.setText(billPrintFragment2.getCurrentDueAmount());
                binding.totalArrearView.setText(billPrintFragment2.getTotalArrear());
                binding.billAmountView.setText(billPrintFragment2.getBillAmount());
                binding.lastPaymentDateView.setText(billPrintFragment2.getLastPaymentDate());
                binding.lastPaidAmountView.setText(billPrintFragment2.getLastPaidAmount());
                binding.divisionView.setText(billPrintFragment2.getDivision());
                binding.subDivisionView.setText(billPrintFragment2.getSubDivision());
                binding.consumerNameView.setText(billPrintFragment2.getConsumerName());
                binding.addressView.setText(billPrintFragment2.getAddress());
                // A slash goes between the parts only when both are non-empty; otherwise they are
                // joined directly, giving whichever part is present or "". Example: "A" and "B"
                // show "A/B", while "A" and "" show "A". The four reading views below follow the
                // same rule.
                binding.categoryView.setText((billPrintFragment2.getCategoryCode().length() == 0) || (billPrintFragment2.getSupplyType().length() == 0) ? billPrintFragment2.getCategoryCode() + billPrintFragment2.getSupplyType() : billPrintFragment2.getCategoryCode() + "/" + billPrintFragment2.getSupplyType());
                binding.contractedLoadView.setText(billPrintFragment2.contractedLoad);
                binding.meterNumberView.setText(billPrintFragment2.getMeterNumber());
                binding.importPrstRdgView.setText((billPrintFragment2.getImportPrstRdgKwh().length() == 0) || (billPrintFragment2.getImportPrstRdgKvah().length() == 0) ? billPrintFragment2.getImportPrstRdgKwh() + billPrintFragment2.getImportPrstRdgKvah() : billPrintFragment2.getImportPrstRdgKwh() + "/" + billPrintFragment2.getImportPrstRdgKvah());
                binding.importPrevRdgView.setText((billPrintFragment2.getImportPrevRdgKwh().length() == 0) || (billPrintFragment2.getImportPrevRdgKvah().length() == 0) ? billPrintFragment2.getImportPrevRdgKwh() + billPrintFragment2.getImportPrevRdgKvah() : billPrintFragment2.getImportPrevRdgKwh() + "/" + billPrintFragment2.getImportPrevRdgKvah());
                // Built differently from its neighbours, this picks either the kWh text or kWh
                // plus "/" and then appends kVAh, which yields the same output as the rule above.
                binding.exportPrstRdgView.setText(((billPrintFragment2.exportPrstRdgKwh.length() == 0) || (billPrintFragment2.getExportPrstRdgKvah().length() == 0) ? billPrintFragment2.exportPrstRdgKwh : billPrintFragment2.exportPrstRdgKwh + "/") + billPrintFragment2.getExportPrstRdgKvah());
                binding.exportPrevRdgView.setText((billPrintFragment2.getExportPrevRdgKwh().length() == 0) || (billPrintFragment2.getExportPrevRdgKvah().length() == 0) ? billPrintFragment2.getExportPrevRdgKwh() + billPrintFragment2.getExportPrevRdgKvah() : billPrintFragment2.getExportPrevRdgKwh() + "/" + billPrintFragment2.getExportPrevRdgKvah());
                binding.connectionNoView2.setText(billPrintFragment2.billUnits);
                binding.prevBillArrearsView.setText(billPrintFragment2.getPrevBillArrears());
                binding.solarEngChgView.setText(billPrintFragment2.getSolarEngChg());
                return;
            case 3:
                // Cases 3 and 4 pass the response to handlers on the target screen.
                Welcome.handleLogoutResponse((Welcome) target, (Response) value);
                return;
            case 4:
                com.syvoria.upcl.smartbilling.fragments.Billing.BillPrintFragment.Companion.populateBillDetails((com.syvoria.upcl.smartbilling.fragments.Billing.BillPrintFragment) target, (Response) value);
                return;
            case 5:
                NetworkInformationFragment networkInformationFragment = (NetworkInformationFragment) target;
                // Case 5 stores the latest coordinates on the fragment without touching any view,
                // so later readers of latitude and longitude see the newest fix.
                LocationLiveData.Companion.LocationModel locationModel = (LocationLiveData.Companion.LocationModel) value;
                int networkDefaultCode = NetworkInformationFragment.defaultCode;
                String.valueOf(locationModel.getLatitude());
                String.valueOf(locationModel.getLongitude());
                networkInformationFragment.latitude = locationModel.getLatitude();
                networkInformationFragment.longitude = locationModel.getLongitude();
                return;
            default:
                ((LoginActivity) target).handleLoginResponse((Response) value);
                return;
        }
    }
}
