package com.syvoria.upcl.smartbilling.utility;

import com.syvoria.upcl.smartbilling.model.token.RefreshTokenResponseModel;

import kotlin.jvm.internal.Intrinsics;

import app.network.ApiClientFactory;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;

/**
 * OkHttp authenticator that refreshes the access token when a 401 occurs and rebuilds the request.
 * If the refresh request fails, returns null to cancel the authentication attempt.
 */
public final class TokenAuthenticator implements Authenticator {

    /**
     * Returning null hands the failed response back to the caller, while returning a request makes
     * OkHttp retry with it.
     */
    @Override
    public Request authenticate(Route route, Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Response failedResponse = response;
        // Only a 401 triggers a refresh, and any other code gives up at once.
        if (failedResponse.code() != 401) {
            return null;
        }
        retrofit2.Response<RefreshTokenResponseModel> response2 = null;
        try {
            // execute() blocks the thread OkHttp is authenticating on until the refresh completes.
            Call<RefreshTokenResponseModel> refreshCall = ApiClientFactory.createAuthApi().refreshToken(Constants.INSTANCE.getRefreshToken());
            response2 = refreshCall.execute();
        } catch (Exception e) {
            // a failed refresh leaves response2 null, so no new request is built
        }
        boolean z = response2 != null && response2.isSuccessful();
        if (response2 != null && z) {
            Object body = response2.body();
            RefreshTokenResponseModel refreshTokenResponseModel = (RefreshTokenResponseModel) body;
            String newToken = refreshTokenResponseModel != null ? refreshTokenResponseModel.getToken() : null;
            if (newToken != null) {
                // The token is saved under "token" before the retry, so later requests can read it
                // from preferences.
                AppPreferences.INSTANCE.getPreferences().edit().putString("token", newToken).apply();
                Request failedRequest = failedResponse.request();
                // The failed request is rebuilt with "Bearer " + newToken under "Authorization".
                // If the retry gets another 401, OkHttp calls authenticate again.
                Request.Builder builder = failedRequest.newBuilder();
                builder.header("Authorization", "Bearer " + newToken);
                Request request = builder.build();
                return request;
            }
        }
        return null;
    }
}
