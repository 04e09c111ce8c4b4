/*
 * One listener serves both the print button and the camera button of the offline bill print
 * screen, and the int passed to the constructor picks the role. A print click reads the stored
 * printer type, bill print type and BtAddress preferences. An Amigos_POS printer gets no Bluetooth
 * or image check: it prints four page bitmaps, or labelled text lines for the "new" type. Other
 * printers need a saved address and Bluetooth switched on. They then call printImageTextHindi,
 * printFromClick, printBill2 or printBill according to the bill print type. For every type except
 * "new", a ticked bill image checkbox requires a captured logoBitmap before anything prints.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments.print;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import app.ui.billprint.BillPrintOfflineBinding;

import com.syvoria.upcl.smartbilling.utility.BluetoothUtils;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Holds nothing but the fragment and the type, so each click reads preferences, bitmaps and
 * getters fresh from the fragment at that moment.
 */
public final class PrintButtonClickListener implements View.OnClickListener {
    public final int type;
    public final OfflineBillPrintFragment fragment;

    public PrintButtonClickListener(OfflineBillPrintFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        OfflineBillPrintFragment printFragment = this.fragment;
        // type 0 prints the bill, any other type opens the camera
        switch (i) {
            case 0:
                int requestCode = OfflineBillPrintFragment.PRINT_REQUEST_CODE;
                SecurePreferences securePreferences = SecurePreferences.INSTANCE;
                // Both preference reads default to null when unset. A null printerType sends the
                // click down the non-Amigos path, and a null billPrintType leaves lowerCase null.
                String printerType = securePreferences.getStringShared("selectedPrinterType", null);
                String billPrintType = securePreferences.getStringShared("selectedBillPrintType", null);
                // billText is overwritten with the stored BtAddress on every print click, before
                // the printer branch. The non-Amigos path later reads it to decide whether a
                // printer has been chosen.
                printFragment.billText = securePreferences.getStringShared("BtAddress", null);
                String lowerCase = null;
                // The printer type is matched exactly and case-sensitively. The bill print type is
                // lower-cased with Locale.ROOT first, so "Hindi" and "HINDI" both match "hindi"
                // whatever the device language.
                if (Objects.equals(printerType, "Amigos_POS")) {
                    if (billPrintType != null) {
                        // When billPrintType is null, lowerCase stays null and Objects.equals
                        // matches neither hindi nor new, so the click ends in the four-bitmap
                        // print below.
                        lowerCase = billPrintType.toLowerCase(Locale.ROOT);
                    }
                    if (Objects.equals(lowerCase, "hindi")) {
                        // The three page bitmaps and the merged bitmap are handed over as they
                        // currently stand on the fragment.
                        printFragment.printBitmaps(printFragment.firstPageBitmap, printFragment.secondPageBitmap, printFragment.thirdPageBitmap, printFragment.mergedBitmap);
                        return;
                    }

                    // The "new" Amigos layout is built in a fixed order: bill and consumer
                    // details, meter readings, charges, totals, payment details, messages, a
                    // repeated identity block and the app version. The appendNewLines calls sit
                    // between these groups, so moving a line moves it on the printed bill.
                    if (Objects.equals(lowerCase, "new")) {
                        printFragment.appendNewLines(5);
                        OfflineBillPrintFragment.appendLine(printFragment, "BILL NO     : " + printFragment.getBillNumber());
                        OfflineBillPrintFragment.appendLine(printFragment, "CONNECTION NO: " + printFragment.getScno());
                        OfflineBillPrintFragment.appendLine(printFragment, "ACCOUNT NO   : " + printFragment.getAccountNumber());
                        OfflineBillPrintFragment.appendLine(printFragment, "METER NO     : " + printFragment.getMeterNumber());
                        OfflineBillPrintFragment.appendLine(printFragment, "CATEGORY     : " + printFragment.getCategoryCode());
                        // Contracted load and loadUnit are joined with no space between them. For
                        // example, 5 and KW print as "5KW".
                        OfflineBillPrintFragment.appendLine(printFragment, "CONTRACTED LOAD: " + printFragment.getContractedLoad() + printFragment.loadUnit);
                        OfflineBillPrintFragment.appendLine(printFragment, "SUPPLY TYPE  : " + printFragment.getSupplyType());
                        OfflineBillPrintFragment.appendLine(printFragment, "FROM DATE    : " + printFragment.getPreviousReadingDate());
                        OfflineBillPrintFragment.appendLine(printFragment, "TO DATE      : " + printFragment.getPresentReadingDate());
                        OfflineBillPrintFragment.appendLine(printFragment, "BILLED DAYS  : " + printFragment.getBilledMonths());
                        OfflineBillPrintFragment.appendLine(printFragment, "BILL MONTH   : " + printFragment.getMonthYear());
                        OfflineBillPrintFragment.appendLine(printFragment, "DUE DATE     : " + printFragment.getDueDate());
                        OfflineBillPrintFragment.appendLine(printFragment, "DISC. DATE   : " + printFragment.getDisconnectionDate());
                        // Only division, subdivision, name and address go through take, with 16,
                        // 16, 24 and 58. Every other value is concatenated as returned, so a null
                        // getter prints the text "null".
                        OfflineBillPrintFragment.appendLine(printFragment, "DIVISION     : " + StringsKt.take(printFragment.getDivision(), 16));
                        OfflineBillPrintFragment.appendLine(printFragment, "SUBDIVISION  : " + StringsKt.take(printFragment.getSubDivision(), 16));
                        OfflineBillPrintFragment.appendLine(printFragment, "NAME         : " + StringsKt.take(printFragment.getConsumerName(), 24));
                        OfflineBillPrintFragment.appendLine(printFragment, "ADDRESS      : " + StringsKt.take(printFragment.getAddress(), 58));
                        // MF and PF share one printed line, separated by a fixed run of spaces.
                        OfflineBillPrintFragment.appendLine(printFragment, "MF : " + printFragment.getMf() + "       PF : " + printFragment.getPf());
                        printFragment.appendNewLines(6);
                        OfflineBillPrintFragment.appendLine(printFragment, "CURRENT KWH    : " + printFragment.getCurrReadingKwh());
                        OfflineBillPrintFragment.appendLine(printFragment, "PREVIOUS KWH   : " + printFragment.getPreviousReadingKwh());
                        OfflineBillPrintFragment.appendLine(printFragment, "CONSUMPTION KWH: " + printFragment.getBilledUnitsKwh());
                        OfflineBillPrintFragment.appendLine(printFragment, "CURRENT KVAH   : " + printFragment.getCurrReadingKvah());
                        OfflineBillPrintFragment.appendLine(printFragment, "PREVIOUS KVAH  : " + printFragment.getPreviousReadingKvah());
                        OfflineBillPrintFragment.appendLine(printFragment, "MAXIMUM DEMAND : " + printFragment.getMaxDemand());
                        OfflineBillPrintFragment.appendLine(printFragment, "BILL BASIS     : " + printFragment.getBillBasis());
                        printFragment.appendNewLines(5);
                        // The charges header from getChargesHeader is printed as it is, with no
                        // label. The (+) and (-) in the labels below are printed text only, and no
                        // sum is computed in this listener.
                        OfflineBillPrintFragment.appendLine(printFragment, printFragment.getChargesHeader());
                        OfflineBillPrintFragment.appendLine(printFragment, "ENERGY CHARGE(+) : " + printFragment.getEnergyCharge());
                        OfflineBillPrintFragment.appendLine(printFragment, "FIXED CHARGE(+)  : " + printFragment.getFixedCharge());
                        OfflineBillPrintFragment.appendLine(printFragment, "EXCESS DEMAND(+) : " + printFragment.getExcessDemand());
                        OfflineBillPrintFragment.appendLine(printFragment, "E.D(+)           : " + printFragment.getElectricityDuty());
                        OfflineBillPrintFragment.appendLine(printFragment, "GREEN CESS(+)    : " + printFragment.getGreenCess());
                        OfflineBillPrintFragment.appendLine(printFragment, "APPS(+)          : " + printFragment.getAdditionalEC());
                        OfflineBillPrintFragment.appendLine(printFragment, "PROV. AMT ADJ.   : " + printFragment.getProvisionalAmount());
                        OfflineBillPrintFragment.appendLine(printFragment, "LPF SURCHARGE(+) : " + printFragment.getLpfSurcharge());
                        OfflineBillPrintFragment.appendLine(printFragment, "FPPCA(+)         : " + printFragment.getFppca());
                        OfflineBillPrintFragment.appendLine(printFragment, "FPPCA(REFUND)(-) : " + printFragment.getFppcaRefund());
                        OfflineBillPrintFragment.appendLine(printFragment, "VOLTAGE S/C(-)   : " + printFragment.getVoltageSupplyRebate());
                        OfflineBillPrintFragment.appendLine(printFragment, "SOLAR REBATE(-)  : " + printFragment.getSolarWaterRebate());
                        OfflineBillPrintFragment.appendLine(printFragment, "OTHER DUES(+/-)  : " + printFragment.getOtherDues());
                        OfflineBillPrintFragment.appendLine(printFragment, "GOU SUBSIDY(-)   : " + printFragment.getGouSubsidy());
                        OfflineBillPrintFragment.appendLine(printFragment, "CURRENT BILL     : " + printFragment.getCurrentDueAmount());
                        printFragment.appendNewLines(2);
                        // Current LPS, previous balance and ASD installment each come straight
                        // from their getters, printed between the current bill and the total.
                        OfflineBillPrintFragment.appendLine(printFragment, "CURRENT LPS      : " + printFragment.getCurrentLPS());
                        OfflineBillPrintFragment.appendLine(printFragment, "PREV BALANCE     : " + printFragment.getPrevBillArrears());
                        OfflineBillPrintFragment.appendLine(printFragment, "ASD INSTALLMENT  : " + printFragment.getAsdInstallment());
                        // The total is taken from getNetPayableAmtPrint, not derived from the
                        // lines above. A change to any charge must happen in the fragment for the
                        // total to follow.
                        OfflineBillPrintFragment.appendLine(printFragment, "TOTAL BILL AMOUNT: " + printFragment.getNetPayableAmtPrint());
                        printFragment.appendNewLines(4);
                        // The payment block prints the last paid amount, its date and
                        // getIcdAmount, each as returned.
                        OfflineBillPrintFragment.appendLine(printFragment, "PREVIOUS PAYMENT : " + printFragment.getLastPaidAmount());
                        OfflineBillPrintFragment.appendLine(printFragment, "PAYMENT DATE     : " + printFragment.getLastPaymentDate());
                        OfflineBillPrintFragment.appendLine(printFragment, "INT ON SD        : " + printFragment.getIcdAmount());
                        // Total and remaining capping units share one line.
                        OfflineBillPrintFragment.appendLine(printFragment, "T.CAP:" + printFragment.getTotalCappingUnits() + "    R.CAP:" + printFragment.getRemainingCappingUnits());
                        printFragment.appendNewLines(4);
                        // The common message is printed as returned. additionalLine and blankLine
                        // go through String.valueOf, so each prints as its string form.
                        OfflineBillPrintFragment.appendLine(printFragment, printFragment.getCommonMessageInBillPrint());
                        OfflineBillPrintFragment.appendLine(printFragment, String.valueOf(printFragment.additionalLine));
                        OfflineBillPrintFragment.appendLine(printFragment, String.valueOf(printFragment.blankLine));
                        printFragment.appendNewLines(4);
                        // A second, shorter block repeats the connection, account and meter
                        // numbers. It prints the ASD installment again under the label ASD RQD.
                        OfflineBillPrintFragment.appendLine(printFragment, "CONNECTION NO  : " + printFragment.getScno());
                        OfflineBillPrintFragment.appendLine(printFragment, "ACCOUNT NO     : " + printFragment.getAccountNumber());
                        OfflineBillPrintFragment.appendLine(printFragment, "METER NO       : " + printFragment.getMeterNumber());
                        OfflineBillPrintFragment.appendLine(printFragment, "ASD RQD        : " + printFragment.getAsdInstallment());
                        printFragment.appendNewLines(2);
                        printFragment.appendNewLines(4);
                        // The app version number is printed with a lowercase "v" in front of it.
                        OfflineBillPrintFragment.appendLine(printFragment, "v" + printFragment.getAppVersionNumber());
                        printFragment.appendNewLines(5);
                        return;
                    }
                    // Any Amigos bill print type other than hindi and new, including an unset one,
                    // uses the same four-bitmap print as hindi.
                    printFragment.printBitmaps(printFragment.firstPageBitmap, printFragment.secondPageBitmap, printFragment.thirdPageBitmap, printFragment.mergedBitmap);
                    return;
                } else {
                    // Non-Amigos printers, including an unset printer type, come here. A null or
                    // empty billText calls checkBluetoothAndShowPrinters and ends the click
                    // without printing, so the user has to press print again afterwards.
                    String obj = printFragment.billText;
                    boolean isEmpty = obj == null || obj.length() == 0;
                    if (isEmpty) {
                        printFragment.checkBluetoothAndShowPrinters();
                        return;
                    } else if (!BluetoothUtils.INSTANCE.isBluetoothEnabled()) {
                        Toast.makeText(printFragment.requireContext(), "Please Enable Bluetooth.", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // lowerCase is still null here, because the earlier assignment happens
                        // only in the Amigos branch, so it is computed again for this path.
                        if (billPrintType != null) {
                            lowerCase = billPrintType.toLowerCase(Locale.ROOT);
                        }
                        // string switch on the lower-cased bill print type
                        if (lowerCase != null) {
                            // Each hashCode match is confirmed with equals. A different string
                            // with the same hash therefore falls through to the printBill path
                            // below rather than into the wrong branch.
                            int hashCode = lowerCase.hashCode();
                            if (hashCode != -810588151) {
                                if (hashCode != 108960) {
                                    if (hashCode == 99283154 && lowerCase.equals("hindi")) {
                                        try {
                                            // getBinding runs inside the try, so a failure to get
                                            // the binding also ends in the "Unable to print bill."
                                            // toast.
                                            BillPrintOfflineBinding binding = printFragment.getBinding();
                                            // A ticked image checkbox makes a captured logoBitmap
                                            // mandatory; unticked, printing goes ahead without it.
                                            // Both allowed cases call the same method, so the
                                            // checkbox acts only as a gate.
                                            if (((CheckBox) binding.billImageCheckBox).isChecked()) {
                                                if (printFragment.logoBitmap == null) {
                                                    Toast.makeText(printFragment.requireContext(), "Please click Image First.", Toast.LENGTH_SHORT).show();
                                                    return;
                                                } else {
                                                    // printImageTextHindi receives the same four bitmaps
                                                    // that the Amigos hindi print uses.
                                                    printFragment.printImageTextHindi(printFragment.firstPageBitmap, printFragment.secondPageBitmap, printFragment.thirdPageBitmap, printFragment.mergedBitmap);
                                                    return;
                                                }
                                            } else {
                                                printFragment.printImageTextHindi(printFragment.firstPageBitmap, printFragment.secondPageBitmap, printFragment.thirdPageBitmap, printFragment.mergedBitmap);
                                                return;
                                            }
                                        } catch (Exception e) {
                                            // Any exception from the binding, the checkbox read or
                                            // printImageTextHindi ends in this short toast and is
                                            // not rethrown.
                                            Toast.makeText(printFragment.requireContext(), "Unable to print bill.", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                } else if (lowerCase.equals("new")) {
                                    // "new" skips the image-checkbox rule and hands the work to
                                    // printFromClick.
                                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(printFragment.getViewLifecycleOwner()),
                                            kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                            (scope, continuation) -> PrintFromClickKt.printFromClick(printFragment, continuation));
                                    // The coroutine runs in the view lifecycle scope, so it is
                                    // cancelled when the fragment's view is destroyed. onClick
                                    // returns at once without waiting for printing to finish.
                                    return;
                                }
                            } else if (lowerCase.equals("preprinted")) {
                                // The preprinted type follows the same checkbox gate and
                                // toast-on-failure handling as hindi, but prints through
                                // printBill2.
                                try {
                                    BillPrintOfflineBinding binding = printFragment.getBinding();
                                    if (((CheckBox) binding.billImageCheckBox).isChecked()) {
                                        if (printFragment.logoBitmap == null) {
                                            Toast.makeText(printFragment.requireContext(), "Please click Image First.", Toast.LENGTH_SHORT).show();
                                            return;
                                        } else {
                                            printFragment.printBill2();
                                            return;
                                        }
                                    } else {
                                        printFragment.printBill2();
                                        return;
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(printFragment.requireContext(), "Unable to print bill.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                        // Reached for a null print type or any type other than hindi, new and
                        // preprinted. Unlike the branches above, exceptions here are not caught: they go on to the
                        // caller, wrapped in a RuntimeException.
                        BillPrintOfflineBinding binding = printFragment.getBinding();
                        // Same gate as above: a ticked checkbox with no logoBitmap shows the toast
                        // and prints nothing.
                        if (((CheckBox) binding.billImageCheckBox).isChecked()) {
                            if (printFragment.logoBitmap == null) {
                                Toast.makeText(printFragment.requireContext(), "Please click Image First.", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                try {
                                printFragment.printBill();
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                                return;
                            }
                        } else {
                            try {
                            printFragment.printBill();
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            return;
                        }
                    }
                }
            // Every path in case 0 ends in a return, so a print click never falls through to this
            // camera launch.
            default:
                int requestCode2 = OfflineBillPrintFragment.PRINT_REQUEST_CODE;
                // The capture intent names no output location, so the camera returns its photo as
                // a small bitmap in the "data" extra, the form PrintResultCallback reads.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The camera button launches straight away, with no permission request from this
                // listener. The permission-granted branch of PrintResultCallback launches the same
                // intent.
                printFragment.resultLauncher.launch(intent);
                return;
        }
    }
}
