/*
 * Adds a bearer token from the app preferences to each outgoing request before passing it down the
 * OkHttp chain.
 */
package app.network;

import com.syvoria.upcl.smartbilling.utility.AppPreferences;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    public AuthInterceptor() {
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // Retrieve the saved token from the app preferences
        String token = AppPreferences.INSTANCE.getPreferences().getString("token", null);
        // The token is read on every request, so a newly saved token applies without rebuilding
        // the client. A missing token is treated as empty, and the request is sent unchanged.
        if (token == null) {
            token = "";
        }

        Request request;

        if (token.length() > 0) {
            // Add the Authorization header
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            String value = "Bearer ".concat(token);
            // header() replaces any existing Authorization header; a token "abc" gives "Bearer
            // abc".
            requestBuilder.header("Authorization", value);
            request = requestBuilder.build();
        } else {
            request = chain.request();
        }

        // Proceed with the request
        return chain.proceed(request);
    }
}
