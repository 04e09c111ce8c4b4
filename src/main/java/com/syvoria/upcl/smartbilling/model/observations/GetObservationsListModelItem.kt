/*
 * Holds one observation entry that Gson fills from JSON. The check condition and both dates are
 * typed Any, so they keep whatever JSON type arrives.
 */
package com.syvoria.upcl.smartbilling.model.observations

import com.google.gson.annotations.SerializedName as b

data class GetObservationsListModelItem(
    @b("checkCondition")
    val checkCondition: Any,
    @b("createDate")
    val createDate: Any,
    @b("displayFlag")
    val displayFlag: String,
    @b("id")
    val id: Int,
    @b("observation")
    val observation: String,
    @b("recordStatus")
    val recordStatus: Int,
    @b("updateDate")
    val updateDate: Any,
)
