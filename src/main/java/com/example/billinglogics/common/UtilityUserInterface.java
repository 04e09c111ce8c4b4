/*
 * Builds dialogs for the screens and reports remark entry through an Observable. getRemarkDialog
 * shows a non-cancelable dialog with a single-line field capped at 20 characters and returns the
 * MyObservable it hands to its Save and Cancel handlers. onInputDialogClick and cancelRemark
 * notify a given observable and then dismiss the dialog.
 */
package com.example.billinglogics.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syvoria.upcl.smartbilling.fragments.Billing.DialogClickHandler;

import java.util.Observable;

import androidx.appcompat.app.AlertDialog;

public class UtilityUserInterface {
    private UtilityUserInterface(){
        super();
    }

    public static void onInputDialogClick(EditText editText, MyObservable observable, DialogInterface dialog, int id) {
        saveRemarkBody(editText, observable, dialog, id);
    }

    public static void cancelRemark(MyObservable observable, DialogInterface dialog, int id) {
        cancelRemarkBody(observable, dialog, id);
    }

    /**
     * Returns an unshown, non-cancelable builder with title and message set; the caller adds
     * buttons and calls show.
     */
    public static AlertDialog.Builder showAlertMessege(Context context, String title,String message)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        return  alertDialog;
    }
    public  static MyObservable getRemarkDialog(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle("Enter Remark");
        dialogBuilder.setCancelable(false);
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setMaxLines(1);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        editText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialogBuilder.setView(editText);

        MyObservable observable = new MyObservable();

        dialogBuilder.setPositiveButton("Save", new DialogClickHandler(editText, observable, 2));
        dialogBuilder.setNegativeButton("Cancel", new DialogClickListener(0, observable));
        dialogBuilder.show();
        return observable;
    }
    /**
     * Returned unshown and non-cancelable; the caller shows and dismisses it.
     */
    public static ProgressDialog getProgressDialog(Context context){
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        return progressDialog;
    }
    /**
     * Non-blank text is sent as typed, untrimmed; blank text sends no argument, so observers get
     * null just as on cancel.
     */
    private static void saveRemarkBody(EditText editText, MyObservable ob, DialogInterface dialog, int id) {

        String obj = editText.getText().toString();
        if(obj.trim().length()>0) {
            ob.notifyObservers(obj);

        } else {
            ob.notifyObservers();
        }
        dialog.dismiss();
    }

    private static void cancelRemarkBody(MyObservable ob, DialogInterface dialog, int id) {
        ob.notifyObservers();
        dialog.dismiss();
    }


    /**
     * java.util.Observable notifies only after setChanged and clears that flag each time, so both
     * overrides set it first; without this every notification would be dropped.
     */
    public static class MyObservable extends Observable {
        @Override
        public void notifyObservers() {
            setChanged();
            super.notifyObservers();
        }

        @Override
        public void notifyObservers(Object data) {
            setChanged();
            super.notifyObservers(data);
        }
    }
}
