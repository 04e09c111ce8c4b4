/*
 * Starts an "all" export through ExportData, using the fragment's context and logged-in id.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport

class AllExportOne(private val fragment: ExportImportBillData) {
    suspend fun run() {
        ExportData(fragment.requireContext(), fragment.loggedInId,"all").exportData()
    }
}
