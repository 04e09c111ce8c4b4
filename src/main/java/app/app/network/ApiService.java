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

import http.Body;
import http.Get;
import http.Multipart;
import http.Part;
import http.Post;
import http.QueryMap;
import http.Url;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * No annotation carries a path. Every call passes its target in url, and a relative url is
 * resolved against the base URL set in ApiClientFactory.
 */
public interface ApiService {
    /**
     * Lets callers reach the factory through the interface.
     */
    ApiClientFactory FACTORY = ApiClientFactory.INSTANCE;

    /**
     * Methods that return Object and take a Continuation are Kotlin suspend functions as seen from
     * Java. They must be called from a coroutine and deliver the Response when it arrives.
     */
    @Post
    Object generateSolarBill(@Url String url, @QueryMap Map<String, String> params, @Body SolarBillingReqModel request, Continuation<? super Response<SolarBillResponseModel>> continuation);

    @Get
    Object getBookData(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<BookDataModel>> continuation);

    @Get
    Object getConsumerDetail(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<ConsumerDetailModel>> continuation);

    @Get
    Object getSolarConDetail(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<SolarConDetailModel>> continuation);

    @Get
    Object getSolarRePrint(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<SolarRePrintResponse>> continuation);

    @Post
    Object generateBill(@Url String url, @QueryMap Map<String, String> params, @Body BillingReqModel request, Continuation<? super Response<BillingResponseModel>> continuation);

    /**
     * Both download methods are POSTs that send only query parameters and no body. They return the
     * same type and differ only in the url passed.
     */
    @Post
    Object downloadConData(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<DownloadConDataModel>> continuation);

    @Post
    Object downloadConDataAlt(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<DownloadConDataModel>> continuation);

    @Get
    Object getDtrDetail(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<DtrDetailModel>> continuation);

    @Get
    Object getFeederDetail(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<FeederDetailModel>> continuation);

    @Get
    Object getPoleDetail(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<PoleDetailModel>> continuation);

    @Get
    Object getBillDetail(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<BillDetailModel>> continuation);

    @Get
    Object getBillCountReport(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<BillCountReportModel>> continuation);

    @Get
    Object getNetworkInfo(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<NetworkInfoModel>> continuation);

    @Get
    Object getNetworkInfoUpdate(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<NetworkInfoUpdateModel>> continuation);

    @Get
    Object getOnlinePending(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<OnlinePendingModel>> continuation);

    @Post
    Object changePassword(@Url String url, @Body ChangePasswordReqModel request, Continuation<? super Response<ChangePasswordModel>> continuation);

    /**
     * Quoted part names are the form field names sent on the wire, spelled exactly as written. The
     * unnamed image part must carry its own name and file name.
     */
    @Multipart
    @Post
    Call<ObservationResponse> uploadObservation(
            @Url String url,
            @Part("observationType") RequestBody observationType,
            @Part("meterUserId") RequestBody meterUserId,
            @Part("consumerNo") RequestBody consumerNo,
            @Part("remarks") RequestBody remarks,
            @Part("lonitude") RequestBody longitude,
            @Part("latitude") RequestBody latitude,
            @Part("imei") RequestBody imei,
            @Part MultipartBody.Part image
    );

    /**
     * Returns a Call rather than suspending, so the caller must execute or enqueue it.
     */
    @Multipart
    @Post
    Call<UploadMrImageModel> uploadMrImage(
            @Url String url,
            @Part("referenceNumber") RequestBody referenceNumber,
            @Part("module") RequestBody module,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude,
            @Part MultipartBody.Part image
    );

    /**
     * Sends no body. The request carries only the url and whatever headers the client adds.
     */
    @Post
    Object logout(@Url String url, Continuation<? super Response<LogoutModel>> continuation);

    @Post
    Object login(@Url String url, @Body LoginRequestModel request, Continuation<? super Response<LoginNewModel>> continuation);

    /**
     * Returns a Call, so it can be executed synchronously or enqueued.
     */
    @Get
    Call<RefreshTokenResponseModel> refreshToken(@Url String url);

    @Multipart
    @Post
    Call<UploadImageResponse> uploadAppImage(
            @Url String url,
            @Part("appServiceKey") RequestBody appServiceKey,
            @Part("accno") RequestBody accno,
            @Part("appUserName") RequestBody appUserName,
            @Part("appReleaseId") RequestBody appReleaseId,
            @Part("meterReaderCode") RequestBody meterReaderCode,
            @Part MultipartBody.Part image
    );

    /**
     * Takes the same parts as uploadAppImage. Only the url passed tells the two apart.
     */
    @Multipart
    @Post
    Call<UploadImageResponse> uploadAppImageAlt(
            @Url String url,
            @Part("appServiceKey") RequestBody appServiceKey,
            @Part("accno") RequestBody accno,
            @Part("appUserName") RequestBody appUserName,
            @Part("appReleaseId") RequestBody appReleaseId,
            @Part("meterReaderCode") RequestBody meterReaderCode,
            @Part MultipartBody.Part image
    );

    @Post
    Object saveMtrAdditionalInfo(@Url String url, @Body MtrAdditionalInfoEntity request, Continuation<? super Response<BillPrintDetailResponse>> continuation);

    @Post
    Object saveReprintDetails(@Url String url, @Body SaveReprintDetailsModel request, Continuation<? super Response<BillPrintDetailResponse>> continuation);

    /**
     * The body is a raw JsonObject, so its shape is not checked by this interface.
     */
    @Post
    Object uploadConsumerData(@Url String url, @QueryMap Map<String, String> params, @Body JsonObject request, Continuation<? super Response<UploadDataResponseModel>> continuation);

    @Get
    Object getObservationsList(@Url String url, Continuation<? super Response<GetObservationsListModel>> continuation);

    @Get
    Object getMobileUpdate(@Url String url, @QueryMap Map<String, String> params, Continuation<? super Response<MobileUpdateModel>> continuation);

    /**
     * Three image parts follow the text fields, and each must be built with its own form name
     * because these parameters supply none. Text field names go on the wire exactly as written
     * here.
     */
    @Multipart
    @Post
    Call<UploadMtrImageResponse> uploadMeterReading(
            @Url String url,
            @Part("consId") RequestBody consId,
            @Part("mtrReaderId") RequestBody mtrReaderId,
            @Part("prstKwh") RequestBody prstKwh,
            @Part("prstKvah") RequestBody prstKvah,
            @Part("cmd") RequestBody cmd,
            @Part("mtrStatus") RequestBody mtrStatus,
            @Part("date") RequestBody date,
            @Part("remarks") RequestBody remarks,
            @Part("latitude") RequestBody latitude,
            @Part("logitude") RequestBody longitude,
            @Part("officeId") RequestBody officeId,
            @Part("imei") RequestBody imei,
            @Part MultipartBody.Part mobileImg,
            @Part MultipartBody.Part alternateMobileImg,
            @Part MultipartBody.Part prstMtrImg
    );
}
