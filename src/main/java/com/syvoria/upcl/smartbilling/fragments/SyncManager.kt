package com.syvoria.upcl.smartbilling.fragments

import androidx.appcompat.app.AlertDialog

/**
 * Image sync for SyncFragment: shows the sync dialog while the pending image count is hooked to
 * the screen, then closes it. Uploading itself runs from the sync-out button.
 */
class SyncManager(private val fragment: SyncFragment, private val dialog: AlertDialog) {

    fun syncImages(syncFragment: SyncFragment) {
        dialog.show()
        syncFragment.observePenImageCount()
        dialog.dismiss()
    }
}
