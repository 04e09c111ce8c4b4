/*
 * Gson unwraps the JSON object under the "data" key into a Data value.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

data class NetworkInfoModel(
    @SerializedName("data")
    val data: Data
)
