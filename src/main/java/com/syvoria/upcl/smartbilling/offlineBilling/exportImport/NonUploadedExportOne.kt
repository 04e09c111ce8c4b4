/*
 * Starts a "non_uploaded" export through ExportData, using the fragment's context and logged-in
 * id.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport

class NonUploadedExportOne(private val fragment: ExportImportBillData) {
    suspend fun run() {
        ExportData(fragment.requireContext(), fragment.loggedInId,"non_uploaded").exportData()
    }
}
