/*
 * Same one-key wrapper shape, but the "data" object is parsed into DataX.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

data class NetworkInfoUpdateModel(
    @SerializedName("data")
    val data: DataX
)
