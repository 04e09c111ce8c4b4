/*
 * Exports all consumer data through ExportConsumerAllData, passing the fragment's logged-in id as
 * the user name.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport

class ExportImportBillDataExportEncryptedData(private val fragment: ExportImportBillData) {
    suspend fun run() {
        ExportConsumerAllData(fragment.requireContext(), userName = fragment.loggedInId).exportData()

    }
}
