/*
 * Click listener for a bill print screen whose action code picks between printing and asking for
 * camera permission. For printing it first loads the saved Bluetooth address into the fragment,
 * then chooses a print routine from the saved printer type and bill print type. On an Amigos_POS
 * printer a Hindi bill prints qrBitmap through the fragment's ImagePrinter service and every other
 * type uses printBill2. On other printers the bill type selects printBill, printBitmap or
 * printBill3, and when the image checkbox is ticked each of these runs only after a logo image has
 * been taken. Any other action launches the camera permission request.
 */
package com.syvoria.upcl.smartbilling.Solar.Fragments;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import devices.ImagePrinter;
import kotlin.text.StringsKt;

public final class PrintClickListener implements View.OnClickListener {
    public final int action;
    public final BillPrintFragment2 fragment;

    public PrintClickListener(BillPrintFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SecurePreferences securePreferences = SecurePreferences.INSTANCE;

                // Read again on every click; it is null when no BtAddress has been saved.
                this.fragment.deviceAddress = securePreferences.getStringShared("BtAddress", null);

                // String.valueOf turns a missing preference into the text "null", so the
                // comparison is false instead of throwing; this match is exact and case-sensitive.
                if(String.valueOf(securePreferences.getStringShared("selectedPrinterType", null)).equals("Amigos_POS")) {
                    // The true flag ignores case, so "hindi" matches here, unlike the exact Hindi
                    // check further down.
                    if (StringsKt.equals(String.valueOf(securePreferences.getStringShared("selectedBillPrintType", null)),"Hindi", true)) {
                        // A printerService that is not an ImagePrinter throws ClassCastException
                        // here.
                        ImagePrinter printerN = (ImagePrinter) this.fragment.printerService;
                        try {
                        // A RemoteException from the print service is logged and reported by a
                        // toast; nothing retries the print.
                        printerN.printImage(this.fragment.qrBitmap, this.fragment.printHelper);
                        } catch (android.os.RemoteException e) {
                            e.printStackTrace();
                            Toast.makeText(this.fragment.requireContext(), "Printing failed.", Toast.LENGTH_SHORT).show();
                        }
                    } else if (String.valueOf(securePreferences.getStringShared("selectedBillPrintType", null)).equals("New")) {
                        // The New branch and the fallback both call printBill2, so on this printer
                        // every non-Hindi type prints the same way.
                        this.fragment.printBill2();
                    } else {
                        this.fragment.printBill2();
                    }
                }else{
                    if (String.valueOf(securePreferences.getStringShared("selectedBillPrintType", null)).equals("New")) {
                        // When the checkbox is ticked, logoBitmap must already exist or only a
                        // toast is shown; when it is not ticked, the print runs without checking.
                        // Every branch below repeats this rule.
                        CompoundButton checkBox = this.fragment.billImageCheckBox;
                        if (checkBox.isChecked()) {
                            if(this.fragment.logoBitmap!=null){
                                this.fragment.printBill();
                            }else{
                                Toast.makeText(this.fragment.requireContext(), "Please click Image First.", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else{
                            this.fragment.printBill();
                        }

                    } else if (String.valueOf(securePreferences.getStringShared("selectedBillPrintType", null)).equals("Hindi")) {
                        CompoundButton checkBox = this.fragment.billImageCheckBox;
                        if (checkBox.isChecked()) {
                            if(this.fragment.logoBitmap!=null){
                                // The Hindi type prints the fragment's barcodeBitmap through
                                // printBitmap.
                                this.fragment.printBitmap(this.fragment.barcodeBitmap);
                            }else {
                                Toast.makeText(this.fragment.requireContext(), "Please click Image First.", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else{
                            this.fragment.printBitmap(this.fragment.barcodeBitmap);
                        }
                    } else if (StringsKt.equals(String.valueOf(securePreferences.getStringShared("selectedBillPrintType", null)), "Preprinted" , true)) {
                        CompoundButton checkBox = this.fragment.billImageCheckBox;
                        if (checkBox.isChecked()) {
                            if(this.fragment.logoBitmap!=null){
                                this.fragment.printBill3();
                            }else{
                                Toast.makeText(this.fragment.requireContext(), "Please click Image First.", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else{
                            this.fragment.printBill3();
                        }
                    } else if (StringsKt.equals(String.valueOf(securePreferences.getStringShared("selectedBillPrintType", null)), "Old" , true)) {
                        CompoundButton checkBox = this.fragment.billImageCheckBox;
                        if (checkBox.isChecked()) {
                            if(this.fragment.logoBitmap!=null){
                                this.fragment.printBill3();
                            }else{
                                Toast.makeText(this.fragment.requireContext(), "Please click Image First.", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else{
                            this.fragment.printBill3();
                        }
                    }else{
                        CompoundButton checkBox = this.fragment.billImageCheckBox;
                        if (checkBox.isChecked()) {
                            if(this.fragment.logoBitmap!=null){
                                this.fragment.printBill();
                            }else{
                                Toast.makeText(this.fragment.requireContext(), "Please click Image First.", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else{
                            this.fragment.printBill();
                        }
                    }
                }

                break;
            default:
                // The permission result is handled by the callback registered with this launcher,
                // not here.
                this.fragment.permissionLauncher.launch("android.permission.CAMERA");
                break;
        }
    }

}
