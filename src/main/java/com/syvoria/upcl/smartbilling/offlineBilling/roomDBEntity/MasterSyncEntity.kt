package com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity

// One row of master_sync: a tariff master (per category) and whether it is synced for its month.
data class MasterSyncEntity(
        var master_download: String,
        var category_code: String,
        var sync_status: String,
        var month: Int
)
