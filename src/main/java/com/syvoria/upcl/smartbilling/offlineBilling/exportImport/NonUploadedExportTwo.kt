/*
 * Same as NonUploadedExportOne: runs a "non_uploaded" export for the fragment's logged-in id.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport

class NonUploadedExportTwo(private val fragment: ExportImportBillData) {
    suspend fun run() {
        ExportData(fragment.requireContext(), fragment.loggedInId,"non_uploaded").exportData()    }
}
