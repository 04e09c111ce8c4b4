package app.network;

import androidx.camera.camera2.internal.ServiceBuilder;

import com.google.gson.Gson;
import com.syvoria.upcl.smartbilling.utility.Constants;

import converter.JsonConverterFactory;

import java.util.concurrent.TimeUnit;

import net.Timeouts;

import okhttp3.OkHttpClient;

/**
 * Builds API services that share one base URL and a Gson converter. They differ only in whether
 * AuthInterceptor is attached.
 */
public final class ApiClientFactory {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    public static final OkHttpClient.Builder plainClientBuilder;
    public static final OkHttpClient.Builder authClientBuilder;

    public static ApiService cachedApi;
    public static ApiService cachedAuthApi;

    // Static Initializer
    static {
        // Both builders get the same connect, read and write timeouts. Only the second adds
        // AuthInterceptor.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout = Timeouts.millis(timeUnit);
        builder.readTimeout = Timeouts.millis(timeUnit);
        builder.writeTimeout = Timeouts.millis(timeUnit);
        plainClientBuilder = builder;

        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();

        AuthInterceptor authInterceptor = new AuthInterceptor();

        builder2.interceptors.add(authInterceptor);
        TimeUnit timeUnit2 = TimeUnit.SECONDS;
        builder2.connectTimeout = Timeouts.millis(timeUnit2);
        builder2.readTimeout = Timeouts.millis(timeUnit2);
        builder2.writeTimeout = Timeouts.millis(timeUnit2);
        authClientBuilder = builder2;
    }

    /**
     * Builds the service on the first call and returns the same instance afterwards. It uses the
     * plain client, so no Authorization header is added.
     */
    public static ApiService getCachedApi() {
        if (cachedApi == null) {
            ServiceBuilder serviceBuilder = new ServiceBuilder();
            serviceBuilder.baseUrl(Constants.INSTANCE.getBase_url_infi_prod());
            serviceBuilder.callFactory = new OkHttpClient(plainClientBuilder);
            Gson gson = new Gson();

            serviceBuilder.addConverterFactory(new JsonConverterFactory(gson));
            cachedApi = (ApiService) serviceBuilder.build().create();
        }

        ApiService api = cachedApi;
        return api;
    }

    /**
     * Creates a new client and service on every call. The token is not fixed here; the interceptor
     * reads it per request.
     */
    public static ApiService createAuthApi() {

        ServiceBuilder serviceBuilder = new ServiceBuilder();
        Gson gson = new Gson();
        serviceBuilder.addConverterFactory(new JsonConverterFactory(gson));
        serviceBuilder.baseUrl(Constants.INSTANCE.getBase_url_infi_prod());
        serviceBuilder.callFactory = new OkHttpClient(authClientBuilder);
        Object service = serviceBuilder.build().create();
        return (ApiService) service;
    }

    /**
     * Uses the same setup as getCachedApi but is not cached, so every call returns a new instance.
     */
    public static ApiService createPlainApi() {

        ServiceBuilder serviceBuilder = new ServiceBuilder();
        Gson gson = new Gson();
        serviceBuilder.addConverterFactory(new JsonConverterFactory(gson));
        serviceBuilder.baseUrl(Constants.INSTANCE.getBase_url_infi_prod());
        serviceBuilder.callFactory = new OkHttpClient(plainClientBuilder);
        Object service = serviceBuilder.build().create();
        return (ApiService) service;
    }

}
