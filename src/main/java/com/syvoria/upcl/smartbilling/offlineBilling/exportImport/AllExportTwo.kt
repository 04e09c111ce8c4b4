/*
 * Same as AllExportOne: runs an "all" export for the fragment's logged-in id.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.exportImport

class AllExportTwo(private val fragment: ExportImportBillData) {
    suspend fun run() {
        ExportData(fragment.requireContext(), fragment.loggedInId,"all").exportData()
    }
}
