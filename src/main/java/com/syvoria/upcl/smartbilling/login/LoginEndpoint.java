package com.syvoria.upcl.smartbilling.login;

import com.syvoria.upcl.smartbilling.utility.Constants;

import app.network.ApiService;

/**
 * Holds the API service together with the login API URL.
 */
public final class LoginEndpoint {

    public final ApiService service;

    public final String loginUrl;

    /**
     * The URL is read once at construction, and this instance keeps that value.
     */
    public LoginEndpoint(ApiService service) {
        this.service = service;
        // URL comes from Constants.loginApi
        this.loginUrl = Constants.INSTANCE.getLoginApi().toString();
    }
}
