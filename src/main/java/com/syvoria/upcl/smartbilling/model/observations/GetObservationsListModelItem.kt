package com.syvoria.upcl.smartbilling.model.observations

import com.google.gson.annotations.SerializedName

/**
 * checkCondition, createDate and updateDate are typed Any, so callers must cast before use.
 */
data class GetObservationsListModelItem(
    @SerializedName("checkCondition")
    val checkCondition: Any,
    @SerializedName("createDate")
    val createDate: Any,
    @SerializedName("displayFlag")
    val displayFlag: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("observation")
    val observation: String,
    @SerializedName("recordStatus")
    val recordStatus: Int,
    @SerializedName("updateDate")
    val updateDate: Any,
)
