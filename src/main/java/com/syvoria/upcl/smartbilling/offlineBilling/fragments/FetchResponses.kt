/*
 * Wraps four BillingVMOffline network calls as LiveData: each makes a fresh MutableLiveData,
 * launches the call in viewModelScope with parameters turned to strings, and returns the LiveData
 * right away.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.billing.billingapp.Network.BillingVMOffline
import com.billing.billingapp.Network.downloadConsumerData
import com.billing.billingapp.Network.downloadConsumerOnlineData
import com.billing.billingapp.Network.getBookList
import com.billing.billingapp.Network.uploadBilledData
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import retrofit2.Response

// The download and refresh observers read the whole Response; failures go to messageLiveData.

fun BillingVMOffline.fetchBookList(params: HashMap<String, Any>): MutableLiveData<Response<*>> {
    // Returned before the call fills it, so observers get nothing until a response is posted, and
    // the call is cancelled if the view model is cleared.
    val liveData = MutableLiveData<Response<*>>()
    // mapValues builds a new map of toString forms, so an Int 5 is sent as "5"; the caller's map
    // is left as is.
    viewModelScope.launch { getBookList(params.mapValues { it.value.toString() }, liveData) }
    return liveData
}

fun BillingVMOffline.fetchConsumerOnlineData(params: HashMap<String, Any>): MutableLiveData<Response<*>> {
    val liveData = MutableLiveData<Response<*>>()
    viewModelScope.launch { downloadConsumerOnlineData(params.mapValues { it.value.toString() }, liveData) }
    return liveData
}

fun BillingVMOffline.fetchConsumerData(params: HashMap<String, Any>): MutableLiveData<Response<*>> {
    val liveData = MutableLiveData<Response<*>>()
    viewModelScope.launch { downloadConsumerData(params.mapValues { it.value.toString() }, liveData) }
    return liveData
}

fun BillingVMOffline.fetchUploadBilledData(params: HashMap<String, Any>, files: JsonObject): MutableLiveData<Response<*>> {
    val liveData = MutableLiveData<Response<*>>()
    // files is passed through as a JsonObject; only params are turned to strings.
    viewModelScope.launch { uploadBilledData(params.mapValues { it.value.toString() }, files, liveData) }
    return liveData
}
