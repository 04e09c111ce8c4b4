/*
 * Hosts the sync screen. onCreate builds a non-cancelable progress dialog with a transparent
 * background. onViewCreated then loads the stored keyValue, userCode and loginId, starts image
 * syncing in a lifecycle coroutine through SyncManager with that dialog, and wires the sync-out
 * button to ActionClickListener mode 2. The dialog is built in onCreate because it needs the
 * Welcome activity and must already exist when onViewCreated hands it to SyncManager.
 */
package com.syvoria.upcl.smartbilling.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.syvoria.upcl.smartbilling.databinding.SyncDialogBinding
import com.syvoria.upcl.smartbilling.databinding.FragmentSyncBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import kotlinx.coroutines.launch

class SyncFragment : Fragment() {
    var keyValue = ""
    var userCode = ""
    var loginId = ""
    var binding: FragmentSyncBinding? = null
    /**
     * Being lateinit, reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: AlertDialog


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentSyncBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be Welcome; any other activity makes this cast throw ClassCastException.
        val context = activity as Welcome
        val layoutInflater = LayoutInflater.from(context)
        // This local binding is for the dialog layout and shadows the fragment's binding field,
        // which onCreateView sets later.
        val binding = SyncDialogBinding.inflate(layoutInflater)
        binding.message.text = "Syncing Image, Please wait"
        val alertDialogBuilder = MaterialAlertDialogBuilder(context)
        alertDialogBuilder.setView(binding.root)
        dialog = alertDialogBuilder.create()
        dialog.setCancelable(false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        keyValue= SecurePreferences.getStringShared("keyValue", "").toString()
        userCode= SecurePreferences.getStringShared("userCode", "").toString()
        SecurePreferences.getStringShared("userName", "")

        loginId = SecurePreferences.getStringShared("loginId", "").toString()

        try {

            // lifecycleScope is tied to the fragment's lifecycle, so a running sync is cancelled
            // when the fragment is destroyed.
            lifecycleScope.launch{
                val syncManager=SyncManager(this@SyncFragment, dialog)
                syncManager.syncImages(this@SyncFragment)
            }

            binding!!.btnSyncout.setOnClickListener(ActionClickListener(this@SyncFragment, 2))
        } catch (ex: Exception) {
            ex.message
        }
        dialog.cancel()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
