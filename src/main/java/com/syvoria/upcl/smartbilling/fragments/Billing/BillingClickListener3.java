/*
 * Handles taps on the bill preview screen. A listener built with type 0 prints the current bill,
 * and any other type opens the camera. Printing first reads the printer and print-format choices
 * from SecurePreferences. Unless the printer type is "Amigos_POS", it needs Bluetooth to be on and
 * a saved printer address, and it sends the user to the printer list when the address is empty.
 * For "Amigos_POS", the "New" text layout is streamed line by line through
 * BillPrintFragment2.printLine using the fragment's getters; other printers go to one of the
 * fragment's print methods, chosen by format and by the photo checkbox. All printable data and
 * bitmaps live on the BillPreviewFragment passed in, so this class keeps nothing of its own beyond
 * that reference and the type.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.syvoria.upcl.smartbilling.utility.BluetoothUtils;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

/**
 * One class serves both buttons: the int given at construction picks the action, and both
 * instances share the same fragment reference.
 */
public final class BillingClickListener3 implements View.OnClickListener {
    /**
     * Only 0 selects printing; every other value falls through to the camera branch.
     */
    public final int type;
    public final BillPreviewFragment fragment;

    public BillingClickListener3(BillPreviewFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = type;
        BillPreviewFragment fragment = this.fragment;
        // type 0 prints the bill, any other type opens the camera
        switch (i) {
            case 0:
                // Throws if the fragment reference is null, before any preference or view is
                // touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Copies the saved Bluetooth address into the fragment's billData field; it stays
                // null when no address has been saved.
                fragment.billData = SecurePreferences.INSTANCE.getStringShared("BtAddress", null);
                // String.valueOf turns a missing preference into the text "null", which never
                // equals "Amigos_POS", so an unset printer type goes through the Bluetooth checks.
                String currentPrinterType = String.valueOf(SecurePreferences.INSTANCE.getStringShared("selectedPrinterType", null));
                if (!Intrinsics.areEqual(currentPrinterType, "Amigos_POS")) {
                    String address = SecurePreferences.INSTANCE.getStringShared("BtAddress", null);
                    // The Bluetooth check comes first. With Bluetooth off, the user only sees a
                    // toast, even if no address is saved. With Bluetooth on and the address null
                    // or empty, the printer picker is shown instead. Both cases return before
                    // anything is printed.
                    if (!BluetoothUtils.INSTANCE.isBluetoothEnabled()) {
                        Toast.makeText(fragment.requireContext(), "Please Enable Bluetooth.", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (address == null || address.length() == 0) {
                        fragment.showPrinterList();
                        return;
                    }
                }

                // The printer type is read again here, together with the print format. As above,
                // unset values become "null", so an unset format reaches the catch-all branch of
                // whichever printer path is taken.
                String printerType = String.valueOf(SecurePreferences.INSTANCE.getStringShared(
                        "selectedPrinterType", null));
                String printFormatType =
                        String.valueOf(SecurePreferences.INSTANCE.getStringShared(
                                "selectedBillPrintType", null));
                if (Intrinsics.areEqual(printerType, "Amigos_POS")) {
                    // Format names are compared ignoring case, so "hindi" or "HINDI" also match.
                    // Hindi and any unrecognised format both print the four prepared bitmaps, so
                    // only "New" produces the text layout on this printer.
                    if (StringsKt.equals(printFormatType, "Hindi", true)) {
                        fragment.printImages(fragment.bitmap,
                                fragment.barcodeBitmap,
                                fragment.bitmapP,
                                fragment.bitmapQ);
                    } else if (StringsKt.equals(printFormatType, "New", true)) {
                        // The text layout is a fixed sequence: header details, meter readings,
                        // charges, totals, payment history, a stub repeating the connection
                        // number, then notes and the app version. Each group starts with an
                        // appendLine call, and the order of the calls is the order on paper.
                        fragment.appendLine(5);

                        BillPrintFragment2.printLine(fragment, "BILL NO     : " + fragment.getBillNumber());
                        BillPrintFragment2.printLine(fragment, "CONNECTION NO: " + fragment.getScno());
                        BillPrintFragment2.printLine(fragment, "ACCOUNT NO   : " + fragment.getAccountNumber());
                        BillPrintFragment2.printLine(fragment, "METER NO     : " + fragment.getMeterNumber());
                        BillPrintFragment2.printLine(fragment, "CATEGORY     : " + fragment.getCategoryCode());
                        BillPrintFragment2.printLine(fragment, "CONTRACTED LOAD: " + fragment.getContractedLoad() + fragment.getLoadUnit());
                        BillPrintFragment2.printLine(fragment, "SUPPLY TYPE  : " + fragment.getSupplyType());
                        BillPrintFragment2.printLine(fragment, "FROM DATE    : " + fragment.getPreviousReadingDate());
                        BillPrintFragment2.printLine(fragment, "TO DATE      : " + fragment.getPresentReadingDate());
                        BillPrintFragment2.printLine(fragment, "BILLED DAYS  : " + fragment.getBilledMonths());
                        BillPrintFragment2.printLine(fragment, "BILL MONTH   : " + fragment.getMonthYear());
                        BillPrintFragment2.printLine(fragment, "DUE DATE     : " + fragment.getDueDate());
                        BillPrintFragment2.printLine(fragment, "DISC. DATE   : " + fragment.getDisconnectionDate());
                        // take cuts a string to at most that many characters and keeps shorter
                        // strings whole. A 23-character division name prints as its first 16
                        // characters; the name and address are limited to 24 and 58 in the same
                        // way.
                        BillPrintFragment2.printLine(fragment, "DIVISION     : " + StringsKt.take(fragment.getDivision(), 16));
                        BillPrintFragment2.printLine(fragment, "SUBDIVISION  : " + StringsKt.take(fragment.getSubDivision(), 16));
                        BillPrintFragment2.printLine(fragment, "NAME         : " + StringsKt.take(fragment.getConsumerName(), 24));
                        BillPrintFragment2.printLine(fragment, "ADDRESS      : " + StringsKt.take(fragment.getAddress(), 58));
                        BillPrintFragment2.printLine(fragment, "MF : " + fragment.getMf() + "       PF : " + fragment.getPf());

                        fragment.appendLine(6);
                        BillPrintFragment2.printLine(fragment, "CURRENT KWH    : " + fragment.getCurrReadingKwh());
                        BillPrintFragment2.printLine(fragment, "PREVIOUS KWH   : " + fragment.getPreviousReadingKwh());
                        BillPrintFragment2.printLine(fragment, "CONSUMPTION KWH: " + fragment.getBilledUnitsKwh());
                        BillPrintFragment2.printLine(fragment, "CURRENT KVAH   : " + fragment.getCurrReadingKvah());
                        BillPrintFragment2.printLine(fragment, "PREVIOUS KVAH  : " + fragment.getPreviousReadingKvah());
                        BillPrintFragment2.printLine(fragment, "MAXIMUM DEMAND : " + fragment.getMaxDemand());
                        BillPrintFragment2.printLine(fragment, "BILL BASIS     : " + fragment.getBillBasis());

                        fragment.appendLine(5);
                        // The rate line is printed exactly as the fragment returns it, with no
                        // label in front.
                        BillPrintFragment2.printLine(fragment, fragment.getEnergyChargeRate());
                        BillPrintFragment2.printLine(fragment, "ENERGY CHARGE(+) : " + fragment.getEnergyCharge());
                        BillPrintFragment2.printLine(fragment, "FIXED CHARGE(+)  : " + fragment.getFixedCharge());
                        BillPrintFragment2.printLine(fragment, "EXCESS DEMAND(+) : " + fragment.getExcessDemand());
                        BillPrintFragment2.printLine(fragment, "E.D(+)           : " + fragment.getElectricityDuty());
                        BillPrintFragment2.printLine(fragment, "GREEN CESS(+)    : " + fragment.getGreenCess());
                        BillPrintFragment2.printLine(fragment, "APPS(+)          : " + fragment.getAdditionalEC());
                        BillPrintFragment2.printLine(fragment, "PROV. AMT ADJ.   : " + fragment.getProvisionalAmount());
                        BillPrintFragment2.printLine(fragment, "LPF SURCHARGE(+) : " + fragment.getLpfSurcharge());
                        BillPrintFragment2.printLine(fragment, "FPPCA(+)         : " + fragment.getFppcaSAmt());
                        BillPrintFragment2.printLine(fragment, "FPPCA(REFUND)(-) : " + fragment.getFppcaRAmt());
                        BillPrintFragment2.printLine(fragment, "VOLTAGE S/C(-)   : " + fragment.getVoltageSupplyRebate());
                        BillPrintFragment2.printLine(fragment, "SOLAR REBATE(-)  : " + fragment.getSolarWaterRebate());
                        BillPrintFragment2.printLine(fragment, "OTHER DUES(+/-)  : " + fragment.getOtherDues());
                        // gouSubsidy here and asdInstallment below are read as fields rather than
                        // through getters.
                        BillPrintFragment2.printLine(fragment, "GOU SUBSIDY(-)   : " + fragment.gouSubsidy);
                        BillPrintFragment2.printLine(fragment, "CURRENT BILL     : " + fragment.getCurrentDueAmount());

                        fragment.appendLine(2);
                        BillPrintFragment2.printLine(fragment, "CURRENT LPS      : " + fragment.getCurrentLps());
                        BillPrintFragment2.printLine(fragment, "PREV BALANCE     : " + fragment.getPrevBillArrears());
                        BillPrintFragment2.printLine(fragment, "ASD INSTALLMENT  : " + fragment.asdInstallment);
                        BillPrintFragment2.printLine(fragment, "TOTAL BILL AMOUNT: " + fragment.getTotalPayableAmount());

                        fragment.appendLine(4);
                        BillPrintFragment2.printLine(fragment, "PREVIOUS PAYMENT : " + fragment.getLastPaidAmount());
                        BillPrintFragment2.printLine(fragment, "PAYMENT DATE     : " + fragment.getLastPaymentDate());
                        BillPrintFragment2.printLine(fragment, "INT ON SD        : " + fragment.getIcdAmount());
                        BillPrintFragment2.printLine(fragment, "T.CAP:" + fragment.getTotalCappingUnits() + "    R.CAP:" + fragment.getRemainingCappingUnits());
                        fragment.appendLine(4);
                        BillPrintFragment2.printLine(fragment, fragment.getCommonMessageInBillPrint());
                        // The blank line is added only when the copy flag is "Y" in either case;
                        // if blankLine is null, String.valueOf prints the text "null".
                        if (StringsKt.equals(fragment.copyFlag, "Y", true)) {
                            BillPrintFragment2.printLine(fragment, String.valueOf(fragment.blankLine));
                        }

                        fragment.appendLine(1);
                        BillPrintFragment2.printLine(fragment, "CONNECTION NO  : " + fragment.getScno());
                        BillPrintFragment2.printLine(fragment, "ASD RQD        : " + fragment.getAsdAmount());
                        BillPrintFragment2.printLine(fragment, "DEPOSITED SD   : " + fragment.getTotalSDAmount());
                        BillPrintFragment2.printLine(fragment, "ADJ. UNIT(KWH) : " + fragment.getAdjKwh());
                        fragment.appendLine(2);
                        // Both notes go through String.valueOf, so a null note prints as the text
                        // "null".
                        BillPrintFragment2.printLine(fragment, String.valueOf(fragment.footerNote));
                        BillPrintFragment2.printLine(fragment, String.valueOf(fragment.customerNote));
                        fragment.appendLine(6);
                        BillPrintFragment2.printLine(fragment, "v" + fragment.getAppVersionNumber());
                        fragment.appendLine(10);

                    } else {
                        fragment.printImages(fragment.bitmap,
                                fragment.barcodeBitmap,
                                fragment.bitmapP,
                                fragment.bitmapQ);
                    }
                } else {
                    // Every non-Amigos print shows this toast first, including the cases that then
                    // stop with the image-required toast.
                    Toast.makeText(fragment.requireContext(),
                            "Print Request Processing.....",
                            Toast.LENGTH_SHORT).show();
                    if (StringsKt.equals(printFormatType, "New", true)) {
                        // When the photo checkbox is ticked, each named format needs logoBitmap2
                        // to be present; without it, showImageRequiredToast runs and nothing is
                        // printed. An unticked box prints regardless of logoBitmap2, and the
                        // catch-all format skips this check entirely.
                        if (fragment.binding.photoCheckBox.isChecked()) {
                            if (fragment.logoBitmap2 != null) {
                                fragment.printTextNew();
                            } else {
                                fragment.showImageRequiredToast();
                            }
                        } else {
                            fragment.printTextNew();
                        }
                    } else if (StringsKt.equals(printFormatType, "Hindi", true)) {
                        if (fragment.binding.photoCheckBox.isChecked()) {
                            if (fragment.logoBitmap2 != null) {
                                // For Bluetooth printers, the Hindi format uses sendImages with
                                // the same four bitmaps that the Amigos path hands to printImages.
                                fragment.sendImages(fragment.bitmap,
                                        fragment.barcodeBitmap,
                                        fragment.bitmapP,
                                        fragment.bitmapQ);
                            } else {
                                fragment.showImageRequiredToast();
                            }
                        } else {
                            fragment.sendImages(fragment.bitmap,
                                    fragment.barcodeBitmap,
                                    fragment.bitmapP,
                                    fragment.bitmapQ);
                        }
                    } else if (StringsKt.equals(printFormatType, "Preprinted", true)) {
                        if (fragment.binding.photoCheckBox.isChecked()) {
                            if (fragment.logoBitmap2 != null) {
                                fragment.printBill2();
                            } else {
                                fragment.showImageRequiredToast();
                            }
                        } else {
                            fragment.printBill2();
                        }

                    } else if (StringsKt.equals(printFormatType, "Old", true)) {
                        if (fragment.binding.photoCheckBox.isChecked()) {
                            if (fragment.logoBitmap2 != null) {
                                fragment.printBill();
                            } else {
                                fragment.showImageRequiredToast();
                            }
                        } else {
                            fragment.printBill();
                        }
                    } else {
                        // Unrecognized format type falls back to the same print as "New"
                        fragment.printTextNew();
                    }

                }
                // Returning here stops the print case from falling through into the camera branch.
                return;
            // Reached for every type other than 0.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The capture intent carries no output location; it is handed to the launcher
                // object stored in the fragment's fragmentManager field.
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                fragment.fragmentManager.launch(cameraIntent);
        }

    }
}
