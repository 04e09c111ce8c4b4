/*
 * Extension functions that give NetworkInfos one suspend call per server request. Each map-based
 * call turns the optional query map into strings with asQuery and passes it, with an endpoint
 * value, to the matching provider method. It returns the Retrofit Response as received, so callers
 * check the status and body themselves. uploadConData, getOnlinePendingList, getOfflineData and
 * getOnlineData are second names that forward to another function here and reach the same
 * endpoint. qrCodeValue instead appends the scanned text to a base URL from Constants and sends no
 * query; a null value appends nothing.
 */
package com.billing.billingapp.Network

import com.google.gson.JsonObject
import com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel
import com.syvoria.upcl.smartbilling.model.onlinePending.OnlinePendingModel
import com.syvoria.upcl.smartbilling.model.others.BillCountReportModel
import com.syvoria.upcl.smartbilling.model.others.DtrDetailModel
import com.syvoria.upcl.smartbilling.model.others.FeederDetailModel
import com.syvoria.upcl.smartbilling.model.others.NetworkInfoModel
import com.syvoria.upcl.smartbilling.model.others.NetworkInfoUpdateModel
import com.syvoria.upcl.smartbilling.model.others.PoleDetailModel
import com.syvoria.upcl.smartbilling.offlineBilling.model.bookData.BookDataModel
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.DownloadConDataModel
import com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel.UploadDataResponseModel
import com.syvoria.upcl.smartbilling.utility.Constants
import retrofit2.Response

/*
 * The calls of the offline repository (named BillingRepoOffline by its callers): each sends its
 * query map to the endpoint NetworkInfos read from Constants.
 */

/** Query values as the strings Retrofit sends; a missing map sends no query. */
private fun Map<String, *>?.asQuery(): Map<String, String> =
    this?.mapValues { it.value.toString() } ?: emptyMap()

/** Billed offline data: query plus {"Data":[...]}. */
suspend fun NetworkInfos.uploadConBillData(map: Map<String, *>?, json: JsonObject?): Response<UploadDataResponseModel> =
    provider.uploadConsumerData(uploadConBillData, map.asQuery(), json ?: JsonObject())

/**
 * Forwards to uploadConBillData, where a null json becomes an empty JsonObject, so the request
 * still carries the body {}.
 */
suspend fun NetworkInfos.uploadConData(map: Map<String, *>?, json: JsonObject?): Response<UploadDataResponseModel> =
    uploadConBillData(map, json)

/** A consumer's network details (query only); UploadNetworkInfo1 reads the answer's data block. */
suspend fun NetworkInfos.uploadConsumerData(map: Map<String, *>?): Response<NetworkInfoUpdateModel> =
    provider.getNetworkInfoUpdate(uploadConsumerData, map.asQuery())

/**
 * Query values are sent as their toString text, so {"month": 5, "book": null} becomes month=5 and
 * book=null, with the word itself sent rather than the parameter being omitted.
 */
suspend fun NetworkInfos.billCountInfo(map: Map<String, *>?): Response<BillCountReportModel> =
    provider.getBillCountReport(billCountInfo, map.asQuery())

suspend fun NetworkInfos.onlinePending(map: Map<String, *>?): Response<OnlinePendingModel> =
    provider.getOnlinePending(onlinePending, map.asQuery())

suspend fun NetworkInfos.getOnlinePendingList(map: Map<String, *>?): Response<OnlinePendingModel> =
    onlinePending(map)

/**
 * feederInfo, dtrInfo and poleInfo follow the same pattern and differ only in endpoint value,
 * provider method and result model.
 */
suspend fun NetworkInfos.feederInfo(map: Map<String, *>?): Response<FeederDetailModel> =
    provider.getFeederDetail(feederInfo, map.asQuery())

suspend fun NetworkInfos.dtrInfo(map: Map<String, *>?): Response<DtrDetailModel> =
    provider.getDtrDetail(dtrInfo, map.asQuery())

suspend fun NetworkInfos.poleInfo(map: Map<String, *>?): Response<PoleDetailModel> =
    provider.getPoleDetail(poleInfo, map.asQuery())

suspend fun NetworkInfos.networkInfo(map: Map<String, *>?): Response<NetworkInfoModel> =
    provider.getNetworkInfo(networkInfo, map.asQuery())

/** The consumer behind a scanned QR code. */
suspend fun NetworkInfos.qrCodeValue(value: String?): Response<ConsumerDetailModel> =
    provider.getConsumerDetail(Constants.INSTANCE.qrcConsURL + (value ?: ""), emptyMap())

/**
 * Uses the downloadConDataFast endpoint; conDownloadOnlineDetail uses another endpoint and
 * provider method but the same DownloadConDataModel result, so both answers parse alike.
 */
suspend fun NetworkInfos.conDownloadDetail(map: Map<String, *>?): Response<DownloadConDataModel> =
    provider.downloadConData(downloadConDataFast, map.asQuery())

suspend fun NetworkInfos.getOfflineData(map: Map<String, *>?): Response<DownloadConDataModel> =
    conDownloadDetail(map)

suspend fun NetworkInfos.conDownloadOnlineDetail(map: Map<String, *>?): Response<DownloadConDataModel> =
    provider.downloadConDataAlt(downloadConDataOnline, map.asQuery())

suspend fun NetworkInfos.getOnlineData(map: Map<String, *>?): Response<DownloadConDataModel> =
    conDownloadOnlineDetail(map)

suspend fun NetworkInfos.getBookList(map: Map<String, *>?): Response<BookDataModel> =
    provider.getBookData(bookList, map.asQuery())
