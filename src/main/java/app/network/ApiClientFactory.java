/*
 * Creates Retrofit ApiService instances against the production base URL from Constants, with Gson
 * for bodies. The static block makes two OkHttp builders once, one plain and one that adds
 * AuthInterceptor, both with 60-second connect, read and write timeouts. The getCached methods
 * build a service on their first call and reuse it, while the create methods build a fresh client
 * and service on every call. The static block must assign both builders before it calls the
 * getCached methods, because those methods read the builders.
 */
package app.network;

import com.google.gson.Gson;
import com.syvoria.upcl.smartbilling.utility.Constants;
import com.syvoria.upcl.smartbilling.utility.TokenAuthenticator;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientFactory {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    /**
     * These are kept as builders rather than clients. Each build() call makes a new OkHttpClient,
     * so services from different methods never share one client object.
     */
    public static final OkHttpClient.Builder plainClientBuilder;
    public static final OkHttpClient.Builder authClientBuilder;

    public static ApiService cachedApi;
    public static ApiService cachedAuthApi;

    /** Timeout of connect, read and write, in seconds. */
    private static final long TIMEOUT_SECONDS = 60;

    /** getCachedApi() and getCachedAuthApi() under the names callers use. */
    public static final ApiService api;
    /**
     * api and uploadApi keep the instances made at class load. Later assignment to cachedApi or
     * cachedAuthApi does not change them.
     */
    public static final ApiService uploadApi;

    /** The client builder and cached service for the second base URL (base_url_infi_prod_fam). */
    public static final OkHttpClient.Builder httpClient;
    public static ApiService famApi;

    // Static Initializer
    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(TIMEOUT_SECONDS, timeUnit);
        builder.readTimeout(TIMEOUT_SECONDS, timeUnit);
        builder.writeTimeout(TIMEOUT_SECONDS, timeUnit);
        plainClientBuilder = builder;

        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();

        AuthInterceptor authInterceptor = new AuthInterceptor();

        builder2.addInterceptor(authInterceptor);
        TimeUnit timeUnit2 = TimeUnit.SECONDS;
        builder2.connectTimeout(TIMEOUT_SECONDS, timeUnit2);
        builder2.readTimeout(TIMEOUT_SECONDS, timeUnit2);
        builder2.writeTimeout(TIMEOUT_SECONDS, timeUnit2);
        authClientBuilder = builder2;
        // httpClient is the same builder object as authClientBuilder, so a change made through
        // either one is seen by both.
        httpClient = builder2;

        api = getCachedApi();
        uploadApi = getCachedAuthApi();
    }

    public static ApiService getCachedApi() {
        if (cachedApi == null) {
            Retrofit.Builder serviceBuilder = new Retrofit.Builder();
            serviceBuilder.baseUrl(Constants.INSTANCE.getBase_url_infi_prod());
            serviceBuilder.client(plainClientBuilder.build());
            Gson gson = new Gson();

            serviceBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            cachedApi = (ApiService) serviceBuilder.build().create(ApiService.class);
        }

        ApiService api = cachedApi;
        return api;
    }

    /**
     * Like getCachedApi, with the client that adds AuthInterceptor.
     */
    public static ApiService getCachedAuthApi() {
        if (cachedAuthApi == null) {
            cachedAuthApi = createAuthApi();
        }
        return cachedAuthApi;
    }

    /**
     * Like createAuthApi, with TokenAuthenticator: a 401 refreshes the token (through createAuthApi,
     * which has no authenticator) and the request is sent again with the new one.
     */
    public static ApiService createApiWithInterceptor() {
        return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl(Constants.INSTANCE.getBase_url_infi_prod())
                .client(authClientBuilder.build().newBuilder().authenticator(new TokenAuthenticator()).build())
                .build().create(ApiService.class);
    }

    /**
     * Returns a new client and service on each call; getCachedAuthApi calls it only when its cache
     * is empty.
     */
    public static ApiService createAuthApi() {

        Retrofit.Builder serviceBuilder = new Retrofit.Builder();
        Gson gson = new Gson();
        serviceBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        serviceBuilder.baseUrl(Constants.INSTANCE.getBase_url_infi_prod());
        serviceBuilder.client(authClientBuilder.build());
        Object service = serviceBuilder.build().create(ApiService.class);
        return (ApiService) service;
    }

    /**
     * Matches createAuthApi but uses the plain builder, so no Authorization header is added.
     */
    public static ApiService createPlainApi() {

        Retrofit.Builder serviceBuilder = new Retrofit.Builder();
        Gson gson = new Gson();
        serviceBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        serviceBuilder.baseUrl(Constants.INSTANCE.getBase_url_infi_prod());
        serviceBuilder.client(plainClientBuilder.build());
        Object service = serviceBuilder.build().create(ApiService.class);
        return (ApiService) service;
    }

}
