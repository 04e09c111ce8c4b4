/*
 * Gson maps the capitalised JSON keys ResCode and ResMsg onto lowercase-initial Kotlin properties.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel

import com.google.gson.annotations.SerializedName

data class UploadStatusModel(
    @SerializedName("ResCode") val resCode: String,
    @SerializedName("ResMsg") val resMsg: String
)
