/*
 * Builds the app's alert and blocking dialogs. The two message dialogs and dontAskAgainDialog are
 * shown and forgotten. appErrorDialog and appWaitDialog store their dialog in the shared
 * alertDialog field so that cancelDialogue can close it later. Only one such dialog is tracked at
 * a time, because each call replaces the field.
 */
package com.syvoria.upcl.smartbilling.utility

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.syvoria.upcl.smartbilling.R
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MyDialog {
    companion object{
        /**
         * Only appErrorDialog and appWaitDialog set this field, and reading it before either has
         * run throws, so cancelDialogue needs one of them to have been called first.
         */
        lateinit var alertDialog: AlertDialog


        fun showAlertDailogAppVersion(context: Context,message:String){

            MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog).apply {
                // title and message
                setTitle("ALERT")
                // A fixed prompt follows the given message, so callers pass only the reason for
                // the update.
                setMessage(message+" Please Click Update to download the latest App Version")

                setPositiveButton("Update") { _, _ ->
                    val url = "https://downloads.example/wss/smartBillingApk"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    // Builds the same ACTION_VIEW intent as openUpdatePage.
                    context.startActivity(intent)
                }
                setNegativeButton("CANCEL") { dialog, _ ->
                    dialog.dismiss()
                }
                show()
            }

        }

        /**
         * The Update button of showAlertDailogAppVersion: hands the download link to any app that
         * handles ACTION_VIEW.
         */
        fun openUpdatePage(context: Context, dialog: DialogInterface, which: Int) {
            val url = "https://downloads.example/wss/smartBillingApk"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }

        fun showAlertDailog(context:Context, message:String){

            MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog).apply {
                // title and message
                setTitle("ALERT")
                setMessage(message)
                // The empty handler lets the button's default behaviour close the dialog.
                setPositiveButton("OK") { _, _ -> }
                show()
            }

        }

        fun dontAskAgainDialog(activity: AppCompatActivity, message:String) {
            val builder = AlertDialog.Builder(activity)
            builder.setIcon(android.R.drawable.ic_dialog_alert)
            builder.setMessage(message)

            // Both buttons have empty handlers, so either one only closes the dialog;
            // setCancelable(false) below stops back presses and outside taps from closing it.
            builder.setPositiveButton("Exit") { _, _ -> }

            builder.setNegativeButton("Setting") { _, _ -> }

            val dialog: Dialog = builder.create()
            dialog.setCancelable(false)
            dialog.show()
        }



        fun appErrorDialog(
            context: AppCompatActivity, layout: Int? = 0, errorText1: String = "",
            errorText2: String = "", icon: Drawable? = null,
            iconEnd: Drawable? = null, extraInt: Int = 0
        ) {
            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            // Only whether layout is null matters: any non-null value inflates the fixed
            // no_internet layout, and null leaves the dialog without a view.
            val dialogLayout: View? = layout?.let { inflater.inflate(R.layout.no_internet, null) }
            builder.setView(dialogLayout)
            alertDialog= builder.create()
            // A transparent window background means only the inflated layout is drawn, without the
            // default dialog background.
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.setCancelable(false)
            alertDialog.show()
            val isShowing = alertDialog.isShowing
        }

        fun appWaitDialog(
            context: AppCompatActivity, layout: Int? = 0, errorText1: String = "",
            errorText2: String = "", icon: Drawable? = null,
            iconEnd: Drawable? = null, extraInt: Int = 0
        ) {
            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            // As in appErrorDialog, a non-null layout inflates the fixed uploading_image layout
            // whatever its value.
            val dialogLayout: View? = layout?.let { inflater.inflate(R.layout.uploading_image, null) }
            builder.setView(dialogLayout)
            alertDialog= builder.create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.setCancelable(false)
            alertDialog.show()
            val isShowing = alertDialog.isShowing
        }

        /**
         * Cancels the dialog that appErrorDialog or appWaitDialog stored most recently.
         */
        fun cancelDialogue(){

            alertDialog.cancel()
            try {
                alertDialog.cancel()
            }catch (e:IllegalArgumentException){
                e.printStackTrace()
            }
        }

    }

}
