/*
 * Gathers the endpoint URLs that the billing screens need into one immutable holder, stored next
 * to the ApiService that will call them. Every URL is read from the shared Constants singleton
 * once, when the object is built. The fields are final, so an instance keeps those strings for its
 * whole life, and a new ApiUrls is needed to pick up values that Constants returns later.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import app.network.ApiService;

import com.syvoria.upcl.smartbilling.utility.Constants;

public final class ApiUrls {
    public final ApiService apiService;
    public final String changePasswordUrl;
    public final String consumerSearchUrl;
    public final String generateBillUrl;
    public final String billReprintUrl;
    public final String solarConSearchUrl;
    public final String solarGenerateBillUrl;
    public final String solarBillDetailsUrl;
    public final String observationListUrl;
    public final String logoutUrl;
    public final String uploadMeterImageUrl;
    public final String mobileNoUpdateUrl;
    public final String saveBillReprintUrl;

    /**
     * The apiService is stored as given, with no check. Each URL field takes whatever string its
     * Constants getter returns at this moment, in the order the getters appear.
     */
    public ApiUrls(ApiService apiService) {
        this.apiService = apiService;
        Constants constants = Constants.INSTANCE;
        constants.getLoginApi();
        this.changePasswordUrl = constants.getChangePasswordApi();
        this.consumerSearchUrl = constants.getConsumerSearch();
        this.generateBillUrl = constants.getGenerateBill();
        this.billReprintUrl = constants.getBillReprint();
        this.solarConSearchUrl = constants.getSolarConSearch();
        this.solarGenerateBillUrl = constants.getSolarGenerateBill();
        this.solarBillDetailsUrl = constants.getGetSolarBillDetailsByReader();
        this.observationListUrl = constants.getObservationList();
        constants.getSaveObservation();
        this.logoutUrl = constants.getLogout();
        this.uploadMeterImageUrl = constants.getUploadMtrImage();
        this.mobileNoUpdateUrl = constants.getMobileNoUpdate();
        this.saveBillReprintUrl = constants.getSaveBillReprintURL();

    }
}
