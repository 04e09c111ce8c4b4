/*
 * Handles the two buttons of the offline bill print screen. Action 0 prints the bill. It reads the
 * printer type, bill layout and Bluetooth address from SecurePreferences. For Amigos_POS it
 * prepares saved bitmaps, or text rows for the new layout. For other printers it checks the
 * address and the Bluetooth state, then hands off to the fragment's print method for the chosen
 * layout. Any other action starts a camera capture. Most Bluetooth print paths share one
 * precondition: when billImageCheckBox is ticked, logoBitmap must already hold a captured image.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.printer.BluetoothPrinter;
import com.syvoria.upcl.smartbilling.utility.BluetoothUtils;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import app.ui.billprint.BillPrintOfflineBinding;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PrintOrCaptureClickListener implements View.OnClickListener {
    public final int actionId;
    public final OfflineBillPrintFragmentTesting fragment;

    public PrintOrCaptureClickListener(OfflineBillPrintFragmentTesting offlineBillPrintFragmentTesting, int i) {
        this.actionId = i;
        this.fragment = offlineBillPrintFragmentTesting;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                OfflineBillPrintFragmentTesting offlineBillPrintFragmentTesting = this.fragment;
                int defaultCode = OfflineBillPrintFragmentTesting.defaultCode;
                Intrinsics.checkNotNullParameter(offlineBillPrintFragmentTesting, "this$0");
                // Three stored settings drive the whole branch, each read with null as its
                // default. selectedPrinterType picks the Amigos_POS path or the Bluetooth path,
                // and selectedBillPrintType picks the layout. BtAddress is kept in printText as
                // the target printer.
                String selectedPrinter = SecurePreferences.INSTANCE.getStringShared("selectedPrinterType", null);
                String selectedPrinterForBill = SecurePreferences.INSTANCE.getStringShared("selectedBillPrintType", null);
                offlineBillPrintFragmentTesting.printText = SecurePreferences.INSTANCE.getStringShared("BtAddress", null);
                // The printer type is compared exactly, with no case folding, so only the literal
                // Amigos_POS takes this path.
                if (Intrinsics.areEqual(selectedPrinter, "Amigos_POS")) {
                    String billType;
                    if (selectedPrinterForBill != null) {
                        // Lowercasing with Locale.ROOT lets stored values such as Hindi or NEW
                        // match. A null setting stays null and matches none of the layouts below.
                        billType = selectedPrinterForBill.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(billType, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    } else {
                        billType = null;
                    }
                    // For Amigos_POS, hindi and every layout other than new, a null setting
                    // included, lead to saveBitmaps with the same four bitmaps; only new builds
                    // text rows.
                    if (Intrinsics.areEqual(billType, "hindi")) {
                        // saveBitmaps receives bitmap2, bitmap3, bitmap4 and barcodeBitmap from
                        // the fragment's fields. Nothing here builds them, so they must already be
                        // prepared when the button is tapped.
                        offlineBillPrintFragmentTesting.saveBitmaps(offlineBillPrintFragmentTesting.bitmap2, offlineBillPrintFragmentTesting.bitmap3, offlineBillPrintFragmentTesting.bitmap4, offlineBillPrintFragmentTesting.barcodeBitmap);
                        return;
                    } else if (Intrinsics.areEqual(billType, "new")) {
                        // The new layout is emitted as one printLine call per row, in sections
                        // that each start with an appendLine call. The order of the calls is the
                        // order in which the rows are passed on, so moving a call moves its row.
                        offlineBillPrintFragmentTesting.appendLine(5);
                        // Each label carries its own padding spaces inside the literal, so the
                        // value starts after the padded label; changing a label's length shifts
                        // where its value begins.
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "BILL NO     : ".concat(offlineBillPrintFragmentTesting.getBillNumber()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "CONNECTION NO: ".concat(offlineBillPrintFragmentTesting.getScno()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "ACCOUNT NO   : ".concat(offlineBillPrintFragmentTesting.getAccountNumber()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "METER NO     : ".concat(offlineBillPrintFragmentTesting.getMeterNumber()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "CATEGORY     : ".concat(offlineBillPrintFragmentTesting.getCategoryCode()));
                        // The load row joins value and unit with no space: a load of 5 and a unit
                        // of KW give CONTRACTED LOAD: 5KW.
                        StringBuilder contractedLoad = new StringBuilder("CONTRACTED LOAD: ").append(offlineBillPrintFragmentTesting.getContractedLoad());
                        String loadUnit = offlineBillPrintFragmentTesting.loadUnit;
                        // If loadUnit was never set, the exception is thrown after the first five
                        // rows have already been passed to printLine, and those rows stay handed
                        // on.
                        if (loadUnit == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadUnit");
                            throw null;
                        }
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, contractedLoad.append(loadUnit).toString());
                        // The supply, date, month and due-date rows print each getter's text as
                        // returned, so any date formatting happens in the fragment.
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "SUPPLY TYPE  : ".concat(offlineBillPrintFragmentTesting.getSupplyType()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "FROM DATE    : ".concat(offlineBillPrintFragmentTesting.getPreviousReadingDate()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "TO DATE      : ".concat(offlineBillPrintFragmentTesting.getPresentReadingDate()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "BILLED DAYS  : ".concat(offlineBillPrintFragmentTesting.getBilledMonths()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "BILL MONTH   : ".concat(offlineBillPrintFragmentTesting.getMonthYear()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "DUE DATE     : ".concat(offlineBillPrintFragmentTesting.getDueDate()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "DISC. DATE   : ".concat(offlineBillPrintFragmentTesting.getDisconnectionDate()));
                        // take caps long values. A division or subdivision name keeps its first 16
                        // characters, the consumer name 24 and the address 58, so a 30-character
                        // name prints only its first 24.
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "DIVISION     : ".concat(StringsKt.take(offlineBillPrintFragmentTesting.getDivision(), 16)));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "SUBDIVISION  : ".concat(StringsKt.take(offlineBillPrintFragmentTesting.getSubDivision(), 16)));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "NAME         : ".concat(StringsKt.take(offlineBillPrintFragmentTesting.getConsumerName(), 24)));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "ADDRESS      : ".concat(StringsKt.take(offlineBillPrintFragmentTesting.getAddress(), 58)));
                        // MF and PF share one row built by concatenation; with MF 1 and PF 0.9 it
                        // reads MF : 1       PF : 0.9.
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "MF : " + offlineBillPrintFragmentTesting.getMf() + "       PF : " + offlineBillPrintFragmentTesting.getPf());
                        offlineBillPrintFragmentTesting.appendLine(6);
                        // The meter block lists the kWh readings and consumption, then the kVAh
                        // readings, maximum demand and bill basis, each as the getter returns it.
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "CURRENT KWH    : ".concat(offlineBillPrintFragmentTesting.getCurrReadingKwh()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "PREVIOUS KWH   : ".concat(offlineBillPrintFragmentTesting.getPreviousReadingKwh()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "CONSUMPTION KWH: ".concat(offlineBillPrintFragmentTesting.getBilledUnitsKwh()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "CURRENT KVAH   : ".concat(offlineBillPrintFragmentTesting.getCurrReadingKvah()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "PREVIOUS KVAH  : ".concat(offlineBillPrintFragmentTesting.getPreviousReadingKvah()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "MAXIMUM DEMAND : ".concat(offlineBillPrintFragmentTesting.getMaxDemand()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "BILL BASIS     : ".concat(offlineBillPrintFragmentTesting.getBillBasis()));
                        offlineBillPrintFragmentTesting.appendLine(5);
                        // The energy charge rate row has no label; the getter's text makes up the
                        // whole row.
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, offlineBillPrintFragmentTesting.getEnergyChargeRate());
                        // Each charge row carries its sign in the label, (+) for an amount added
                        // or (-) for one deducted. The amounts themselves are printed exactly as
                        // the getters return them, and no sum is computed here.
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "ENERGY CHARGE(+) : ".concat(offlineBillPrintFragmentTesting.getEnergyCharge()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "FIXED CHARGE(+)  : ".concat(offlineBillPrintFragmentTesting.getFixedCharge()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "EXCESS DEMAND(+) : ".concat(offlineBillPrintFragmentTesting.getExcessDemand()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "E.D(+)           : ".concat(offlineBillPrintFragmentTesting.getElectricityDuty()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "GREEN CESS(+)    : ".concat(offlineBillPrintFragmentTesting.getGreenCess()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "APPS(+)          : ".concat(offlineBillPrintFragmentTesting.getAdditionalEC()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "PROV. AMT ADJ.   : ".concat(offlineBillPrintFragmentTesting.getProvisionalAmount()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "LPF SURCHARGE(+) : ".concat(offlineBillPrintFragmentTesting.getLpfSurcharge()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "FPPCA(+)         : ".concat(offlineBillPrintFragmentTesting.getFppSAmt()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "FPPCA(REFUND)(-) : ".concat(offlineBillPrintFragmentTesting.getFppRAmt()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "VOLTAGE S/C(-)   : ".concat(offlineBillPrintFragmentTesting.getVoltageSupplyRebate()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "SOLAR REBATE(-)  : ".concat(offlineBillPrintFragmentTesting.getSolarWaterRebate()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "OTHER DUES(+/-)  : ".concat(offlineBillPrintFragmentTesting.getOtherDues()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "GOU SUBSIDY(-)   : ".concat(offlineBillPrintFragmentTesting.getGouSubsidy()));
                        // CURRENT BILL comes from getCurrentDueAmount and TOTAL BILL AMOUNT from
                        // getNetPayableAmtPrint; neither is recalculated from the rows above.
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "CURRENT BILL     : ".concat(offlineBillPrintFragmentTesting.getCurrentDueAmount()));
                        // After the current bill, the next block lists the current LPS, the
                        // previous balance and the ASD installment before the total.
                        offlineBillPrintFragmentTesting.appendLine(2);
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "CURRENT LPS      : ".concat(offlineBillPrintFragmentTesting.getCurrentLps()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "PREV BALANCE     : ".concat(offlineBillPrintFragmentTesting.getPrevBillArrears()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "ASD INSTALLMENT  : ".concat(offlineBillPrintFragmentTesting.getAsdInstallment()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "TOTAL BILL AMOUNT: ".concat(offlineBillPrintFragmentTesting.getNetPayableAmtPrint()));
                        offlineBillPrintFragmentTesting.appendLine(4);
                        // The payment block prints the last payment amount and date, then the INT
                        // ON SD value from getIcdAmount.
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "PREVIOUS PAYMENT : ".concat(offlineBillPrintFragmentTesting.getLastPaidAmount()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "PAYMENT DATE     : ".concat(offlineBillPrintFragmentTesting.getLastPaymentDate()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "INT ON SD        : ".concat(offlineBillPrintFragmentTesting.getIcdAmount()));
                        // The capping totals share one row; for example, 100 and 40 print as
                        // T.CAP:100    R.CAP:40.
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "T.CAP:" + offlineBillPrintFragmentTesting.getTotalCappingUnits() + "    R.CAP:" + offlineBillPrintFragmentTesting.getRemainingCappingUnits());
                        offlineBillPrintFragmentTesting.appendLine(4);
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, offlineBillPrintFragmentTesting.getCommonMessageInBillPrint());
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, String.valueOf(offlineBillPrintFragmentTesting.lastPaidAmount));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, String.valueOf(offlineBillPrintFragmentTesting.spacer));
                        offlineBillPrintFragmentTesting.appendLine(4);
                        // The last block repeats the connection, account and meter numbers at the
                        // foot of the bill, and its ASD RQD row reuses getAsdInstallment.
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "CONNECTION NO  : ".concat(offlineBillPrintFragmentTesting.getScno()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "ACCOUNT NO     : ".concat(offlineBillPrintFragmentTesting.getAccountNumber()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "METER NO       : ".concat(offlineBillPrintFragmentTesting.getMeterNumber()));
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "ASD RQD        : ".concat(offlineBillPrintFragmentTesting.getAsdInstallment()));
                        offlineBillPrintFragmentTesting.appendLine(2);
                        offlineBillPrintFragmentTesting.appendLine(4);
                        // The app version is printed with a leading v.
                        OfflineBillPrintFragmentTesting.printLine(offlineBillPrintFragmentTesting, "v".concat(offlineBillPrintFragmentTesting.getAppVersionNumber()));
                        offlineBillPrintFragmentTesting.appendLine(5);
                    } else {
                        offlineBillPrintFragmentTesting.saveBitmaps(offlineBillPrintFragmentTesting.bitmap2, offlineBillPrintFragmentTesting.bitmap3, offlineBillPrintFragmentTesting.bitmap4, offlineBillPrintFragmentTesting.barcodeBitmap);
                    }
                } else {
                    // On every other printer type, a null or empty Bluetooth address sends the
                    // user to printer selection instead of printing, and nothing else happens on
                    // this click.
                    String address = offlineBillPrintFragmentTesting.printText;
                    boolean addressMissing;
                    if (address == null || address.length() == 0) {
                        addressMissing = true;
                    } else {
                        addressMissing = false;
                    }
                    if (addressMissing) {
                        offlineBillPrintFragmentTesting.showPrinterSelection();
                    } else if (!BluetoothUtils.INSTANCE.isBluetoothEnabled()) {
                        Toast.makeText(offlineBillPrintFragmentTesting.requireContext(), "Please Enable Bluetooth.", 0).show();
                    } else {
                        String billType;
                        if (selectedPrinterForBill != null) {
                            billType = selectedPrinterForBill.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(billType, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        } else {
                            billType = null;
                        }
                        if (billType != null) {
                            // Java's string switch picks the case by billType.hashCode() and
                            // confirms it with equals. A value that matches no layout, or a hash
                            // match with different text, reaches break and the printBill fallback
                            // below.
                            switch (billType.hashCode()) {
                                case -810588151:
                                    if (billType.equals("preprinted")) {
                                        try {
                                            BillPrintOfflineBinding billPrintOfflineBinding = offlineBillPrintFragmentTesting.getBinding();
                                            Intrinsics.checkNotNull(billPrintOfflineBinding);
                                            // When the image checkbox is ticked, a captured
                                            // logoBitmap is required; without one, a toast asks
                                            // for it and nothing prints. With the box clear, the
                                            // receipt prints without that check.
                                            if (((CheckBox) billPrintOfflineBinding.billImageCheckBox).isChecked()) {
                                                if (offlineBillPrintFragmentTesting.logoBitmap != null) {
                                                    offlineBillPrintFragmentTesting.printReceipt();
                                                    return;
                                                } else {
                                                    Toast.makeText(offlineBillPrintFragmentTesting.requireContext(), "Please click Image First.", 0).show();
                                                    return;
                                                }
                                            } else {
                                                offlineBillPrintFragmentTesting.printReceipt();
                                                return;
                                            }
                                        } catch (Exception exception) {
                                            // Exceptions from printReceipt, and any thrown during
                                            // the binding lookup, are caught and shown as a Print
                                            // failed toast with the exception message.
                                            Toast.makeText(offlineBillPrintFragmentTesting.requireContext(), "Print failed: " + exception.getMessage(), 0).show();
                                            return;
                                        }
                                    }
                                    break;
                                case 108960:
                                    if (billType.equals("new")) {
                                        // The "new" layout is handed to
                                        // printTextNew (PrintTextNew.kt) in the view's lifecycle scope.
                                        // Unlike the other layouts, it skips the image-checkbox
                                        // check.
                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(offlineBillPrintFragmentTesting.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PrintTextNewKt.printTextNew(offlineBillPrintFragmentTesting, new BluetoothPrinter(), continuation));
                                        // launch returns at once, so this click ends before
                                        // printing finishes. A new BluetoothPrinter is created per
                                        // click, and the lifecycle scope cancels the job if the
                                        // view is destroyed first.
                                        return;
                                    }
                                    break;
                                case 99283154:
                                    if (billType.equals("hindi")) {
                                        try {
                                            BillPrintOfflineBinding billPrintOfflineBinding2 = offlineBillPrintFragmentTesting.getBinding();
                                            Intrinsics.checkNotNull(billPrintOfflineBinding2);
                                            if (((CheckBox) billPrintOfflineBinding2.billImageCheckBox).isChecked()) {
                                                if (offlineBillPrintFragmentTesting.logoBitmap != null) {
                                                    // The hindi layout passes the same four bitmaps that
                                                    // the Amigos_POS branch saves. Its image checkbox
                                                    // rule and its error toast match the preprinted
                                                    // branch.
                                                    offlineBillPrintFragmentTesting.printImageTextHindi(offlineBillPrintFragmentTesting.bitmap2, offlineBillPrintFragmentTesting.bitmap3, offlineBillPrintFragmentTesting.bitmap4, offlineBillPrintFragmentTesting.barcodeBitmap);
                                                    return;
                                                } else {
                                                    Toast.makeText(offlineBillPrintFragmentTesting.requireContext(), "Please click Image First.", 0).show();
                                                    return;
                                                }
                                            } else {
                                                offlineBillPrintFragmentTesting.printImageTextHindi(offlineBillPrintFragmentTesting.bitmap2, offlineBillPrintFragmentTesting.bitmap3, offlineBillPrintFragmentTesting.bitmap4, offlineBillPrintFragmentTesting.barcodeBitmap);
                                                return;
                                            }
                                        } catch (Exception exception) {
                                            Toast.makeText(offlineBillPrintFragmentTesting.requireContext(), "Print failed: " + exception.getMessage(), 0).show();
                                            return;
                                        }
                                    }
                                    break;
                            }
                        }
                        // Reached by a null layout, and by any layout name not handled above, once
                        // Bluetooth is on and an address is set. printBill follows the same image
                        // checkbox rule, but no catch surrounds it here, so its exceptions
                        // propagate to the caller.
                        BillPrintOfflineBinding billPrintOfflineBinding3 = offlineBillPrintFragmentTesting.getBinding();
                        Intrinsics.checkNotNull(billPrintOfflineBinding3);
                        if (((CheckBox) billPrintOfflineBinding3.billImageCheckBox).isChecked()) {
                            if (offlineBillPrintFragmentTesting.logoBitmap != null) {
                                offlineBillPrintFragmentTesting.printBill();
                                return;
                            } else {
                                Toast.makeText(offlineBillPrintFragmentTesting.requireContext(), "Please click Image First.", 0).show();
                                return;
                            }
                        } else {
                            offlineBillPrintFragmentTesting.printBill();
                            return;
                        }
                    }
                }
                // Several paths end here without a return inside the case: the Amigos_POS layouts,
                // printer selection and the Bluetooth toast. None has anything further to do.
                break;
            // Any non-zero actionId launches the camera capture intent directly through
            // resultLauncher.
            default:
                // This intent has no output location, so the camera returns only a thumbnail.
                // CaptureResultCallback's result branch shows how such a result becomes
                // logoBitmap, which the print checks above require.
                OfflineBillPrintFragmentTesting offlineBillPrintFragmentTesting2 = this.fragment;
                int defaultCode2 = OfflineBillPrintFragmentTesting.defaultCode;
                Intrinsics.checkNotNullParameter(offlineBillPrintFragmentTesting2, "this$0");
                offlineBillPrintFragmentTesting2.getResultLauncher().launch(new Intent("android.media.action.IMAGE_CAPTURE"));
                return;
        }
    }
}
