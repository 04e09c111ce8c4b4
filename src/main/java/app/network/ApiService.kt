/*
 * Declares the app's HTTP calls as a Retrofit interface, with a companion object that returns
 * instances built by ApiClientFactory. Every method takes its address through @Url, which Retrofit
 * resolves against the client's base URL, so passing a full address overrides that base. Most
 * calls are suspend functions returning Response, which callers await inside coroutines. The
 * multipart uploads and refreshToken return a Call that the caller must execute or enqueue. Query
 * parameters travel through @QueryMap, JSON bodies through @Body and files through multipart
 * parts.
 */
package app.network;

import com.google.gson.JsonObject;
import com.syvoria.upcl.smartbilling.Solar.Model.SolarBillResponseModel;
import com.syvoria.upcl.smartbilling.Solar.Model.SolarBillingReqModel;
import com.syvoria.upcl.smartbilling.Solar.Model.SolarConDetailModel;
import com.syvoria.upcl.smartbilling.Solar.Model.SolarRePrintResponse;
import com.syvoria.upcl.smartbilling.model.BillRePrint.BillDetailModel;
import com.syvoria.upcl.smartbilling.model.BillRePrint.BillPrintDetailResponse;
import com.syvoria.upcl.smartbilling.model.BillRePrint.SaveReprintDetailsModel;
import com.syvoria.upcl.smartbilling.model.BillingResp.BillingReqModel;
import com.syvoria.upcl.smartbilling.model.BillingResp.BillingResponseModel;
import com.syvoria.upcl.smartbilling.model.MtrImageResponse.UploadMtrImageResponse;
import com.syvoria.upcl.smartbilling.model.UploadImageResponse;
import com.syvoria.upcl.smartbilling.model.changePwd.ChangePasswordModel;
import com.syvoria.upcl.smartbilling.model.changePwd.ChangePasswordReqModel;
import com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel;
import com.syvoria.upcl.smartbilling.model.login.LoginNewModel;
import com.syvoria.upcl.smartbilling.model.login.LoginRequestModel;
import com.syvoria.upcl.smartbilling.model.login.UploadMrImageModel;
import com.syvoria.upcl.smartbilling.model.logout.LogoutModel;
import com.syvoria.upcl.smartbilling.model.observations.GetObservationsListModel;
import com.syvoria.upcl.smartbilling.model.observations.ObservationResponse;
import com.syvoria.upcl.smartbilling.model.onlinePending.OnlinePendingModel;
import com.syvoria.upcl.smartbilling.model.others.BillCountReportModel;
import com.syvoria.upcl.smartbilling.model.others.DtrDetailModel;
import com.syvoria.upcl.smartbilling.model.others.FeederDetailModel;
import com.syvoria.upcl.smartbilling.model.others.NetworkInfoModel;
import com.syvoria.upcl.smartbilling.model.others.NetworkInfoUpdateModel;
import com.syvoria.upcl.smartbilling.model.others.PoleDetailModel;
import com.syvoria.upcl.smartbilling.model.token.RefreshTokenResponseModel;
import com.syvoria.upcl.smartbilling.model.updatemNo.MobileUpdateModel;
import com.syvoria.upcl.smartbilling.offlineBilling.model.bookData.BookDataModel;
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.DownloadConDataModel;
import com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel.UploadDataResponseModel;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MtrAdditionalInfoEntity;

import retrofit2.http.Body;
import retrofit2.http.GET as Get;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST as Post;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

interface ApiService {
    companion object {
        /**
         * create and createApiWithInterceptor call the same factory method, so they behave
         * identically; getInstance goes through getCachedAuthApi instead.
         */
        fun create(): ApiService = ApiClientFactory.createAuthApi()

        fun createApiWithInterceptor(): ApiService = ApiClientFactory.createAuthApi()

        fun getInstance(): ApiService = ApiClientFactory.getCachedAuthApi()
    }

    /**
     * A suspend function returning Response does not throw on an HTTP error status, so the caller
     * must check isSuccessful and errorBody; connection failures still throw from the call. The
     * same holds for every suspend method below.
     */
    @Post
    suspend fun generateSolarBill(@Url url: String?, @QueryMap params: Map<String, String?>?, @Body request: SolarBillingReqModel?): Response<SolarBillResponseModel>

    @Get
    suspend fun getBookData(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<BookDataModel>

    @Get
    suspend fun getConsumerDetail(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<ConsumerDetailModel>

    @Get
    suspend fun getSolarConDetail(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<SolarConDetailModel>

    @Get
    suspend fun getSolarRePrint(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<SolarRePrintResponse>

    @Post
    suspend fun generateBill(@Url url: String?, @QueryMap params: Map<String, String?>?, @Body request: BillingReqModel?): Response<BillingResponseModel>

    /**
     * These two POSTs are declared identically and carry their parameters only in the query
     * string, with no body, so the URL the caller passes decides which endpoint is reached.
     */
    @Post
    suspend fun downloadConData(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<DownloadConDataModel>

    @Post
    suspend fun downloadConDataAlt(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<DownloadConDataModel>

    @Get
    suspend fun getDtrDetail(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<DtrDetailModel>

    @Get
    suspend fun getFeederDetail(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<FeederDetailModel>

    @Get
    suspend fun getPoleDetail(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<PoleDetailModel>

    @Get
    suspend fun getBillDetail(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<BillDetailModel>

    @Get
    suspend fun getBillCountReport(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<BillCountReportModel>

    @Get
    suspend fun getNetworkInfo(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<NetworkInfoModel>

    @Get
    suspend fun getNetworkInfoUpdate(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<NetworkInfoUpdateModel>

    @Get
    suspend fun getOnlinePending(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<OnlinePendingModel>

    @Post
    suspend fun changePassword(@Url url: String?, @Body request: ChangePasswordReqModel?): Response<ChangePasswordModel>

    @Multipart
    @Post
    fun uploadObservation(
            @Url url: String?,
            @Part("observationType") observationType: RequestBody?,
            @Part("meterUserId") meterUserId: RequestBody?,
            @Part("consumerNo") consumerNo: RequestBody?,
            @Part("remarks") remarks: RequestBody?,
            @Part("lonitude") longitude: RequestBody?,
            @Part("latitude") latitude: RequestBody?,
            @Part("imei") imei: RequestBody?,
            @Part image: MultipartBody.Part?
    ): Call<ObservationResponse>

    @Multipart
    @Post
    fun uploadMrImage(
            @Url url: String?,
            @Part("referenceNumber") referenceNumber: RequestBody?,
            @Part("module") module: RequestBody?,
            @Part("latitude") latitude: RequestBody?,
            @Part("longitude") longitude: RequestBody?,
            @Part image: MultipartBody.Part?
    ): Call<UploadMrImageModel>

    /**
     * Sends no body and no query parameters, only a POST to the given address.
     */
    @Post
    suspend fun logout(@Url url: String?): Response<LogoutModel>

    @Post
    suspend fun login(@Url url: String?, @Body request: LoginRequestModel?): Response<LoginNewModel>

    /**
     * Returns a Call, so it can run synchronously with execute() outside any coroutine, or
     * asynchronously with enqueue().
     */
    @Get
    fun refreshToken(@Url url: String?): Call<RefreshTokenResponseModel>

    @Multipart
    @Post
    fun uploadAppImage(
            @Url url: String?,
            @Part("appServiceKey") appServiceKey: RequestBody?,
            @Part("accno") accno: RequestBody?,
            @Part("appUserName") appUserName: RequestBody?,
            @Part("appReleaseId") appReleaseId: RequestBody?,
            @Part("meterReaderCode") meterReaderCode: RequestBody?,
            @Part image: MultipartBody.Part?
    ): Call<UploadImageResponse>

    /**
     * Sends the same six form fields under the same part names as uploadAppImage; only the Kotlin
     * parameter names differ, so both methods produce the same request.
     */
    @Multipart
    @Post
    fun uploadAppImageAlt(
            @Url url: String?,
            @Part("appServiceKey") keyValue: RequestBody?,
            @Part("accno") consumerNumber: RequestBody?,
            @Part("appUserName") loginId: RequestBody?,
            @Part("appReleaseId") releaseId: RequestBody?,
            @Part("meterReaderCode") userCode: RequestBody?,
            @Part multipartBody: MultipartBody.Part?
    ): Call<UploadImageResponse>

    /**
     * Posts the Room entity itself as the JSON body, so its serialized fields form the request;
     * the response type is the same one saveReprintDetails uses.
     */
    @Post
    suspend fun saveMtrAdditionalInfo(@Url url: String?, @Body request: MtrAdditionalInfoEntity?): Response<BillPrintDetailResponse>

    @Post
    suspend fun saveReprintDetails(@Url url: String?, @Body request: SaveReprintDetailsModel?): Response<BillPrintDetailResponse>

    /**
     * The consumer upload is an untyped Gson JsonObject, so the caller decides its fields, and the
     * query parameters travel alongside it.
     */
    @Post
    suspend fun uploadConsumerData(@Url url: String?, @QueryMap params: Map<String, String?>?, @Body request: JsonObject?): Response<UploadDataResponseModel>

    @Get
    suspend fun getObservationsList(@Url url: String?): Response<GetObservationsListModel>

    @Get
    suspend fun getMobileUpdate(@Url url: String?, @QueryMap params: Map<String, String?>?): Response<MobileUpdateModel>

    /**
     * Twelve named text parts plus three file parts. Retrofit leaves out any part passed as null,
     * so photos that are not available can be passed as null.
     */
    @Multipart
    @Post
    fun uploadMeterReading(
            @Url url: String?,
            @Part("consId") consId: RequestBody?,
            @Part("mtrReaderId") mtrReaderId: RequestBody?,
            @Part("prstKwh") prstKwh: RequestBody?,
            @Part("prstKvah") prstKvah: RequestBody?,
            @Part("cmd") cmd: RequestBody?,
            @Part("mtrStatus") mtrStatus: RequestBody?,
            @Part("date") date: RequestBody?,
            @Part("remarks") remarks: RequestBody?,
            @Part("latitude") latitude: RequestBody?,
            @Part("logitude") longitude: RequestBody?,
            @Part("officeId") officeId: RequestBody?,
            @Part("imei") imei: RequestBody?,
            @Part mobileImg: MultipartBody.Part?,
            @Part alternateMobileImg: MultipartBody.Part?,
            @Part prstMtrImg: MultipartBody.Part?
    ): Call<UploadMtrImageResponse>
}
