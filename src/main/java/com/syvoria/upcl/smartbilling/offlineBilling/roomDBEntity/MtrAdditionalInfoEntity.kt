/*
 * Holds one meter inspection record: reader, office, account and consumer, month and year, meter
 * details, yes/no condition checks, remarks and upload status.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity

/**
 * All properties are mutable vars used by the generated equals and hashCode, so changing one
 * breaks lookups in hash sets or maps.
 */
data class MtrAdditionalInfoEntity(
        var mtrReaderId: String,
        var officeId: String,
        var accountNo: String,
        var consumerNo: String,
        var consumerName: String,
        var month: Int,
        var year: Int,
        var submitDate: String,
        var remarks: String,
        var meterPhase: String,
        var meterType: String,
        var meterStandard: String,
        var isMtrDownloadable: String,
        var isOpticalPortAvailable: String,
        var isMtrGlassDirty: String,
        var isSealBroken: String,
        var isMtrOutside: String,
        var isMtrAboveSevenFeet: String,
        var isSuspeciousActivity: String,
        var isServiceCableCut: String,
        var uploadStatus: String
) {

}
