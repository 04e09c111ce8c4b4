/*
 * Gson maps the JSON keys bookList, status and statusMessage onto a list of strings and two plain
 * strings.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.model.bookData

import com.google.gson.annotations.SerializedName

data class BookDataModel(
    @SerializedName("bookList") val bookList: List<String>,
    @SerializedName("status") val status: String,
    @SerializedName("statusMessage") val statusMessage: String
)
