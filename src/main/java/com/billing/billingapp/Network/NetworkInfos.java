/*
 * Bundles an ApiService with a set of strings copied once from the Constants.INSTANCE getters when
 * the object is built. Every field is final and public, so each field keeps the value its getter
 * returned at construction. ViewModelFactory hands an instance of this class to BillingVMOffline.
 */
package com.billing.billingapp.Network;

import com.syvoria.upcl.smartbilling.utility.Constants;

import app.network.ApiService;

public final class NetworkInfos {

    /**
     * Kept as given; the constructor does not check it for null.
     */
    public final ApiService provider ;

    public final String networkInfo;

    public final String dtrInfo;

    public final String feederInfo;

    public final String poleInfo;

    public final String billCountInfo;

    public final String uploadConsumerData;

    public final String downloadConDataFast;

    public final String downloadConDataOnline;

    public final String uploadConBillData;

    public final String bookList;

    public final String onlinePending;

    public NetworkInfos(ApiService provider) {
        this.provider = provider;
        // Each getter is called once here, and its result is fixed for the life of this object.
        billCountInfo = Constants.INSTANCE.getBillCountInfo();
        networkInfo = Constants.INSTANCE.getNetworkInfo();
        feederInfo = Constants.INSTANCE.getFeederInfo();
        dtrInfo = Constants.INSTANCE.getDtrInfo();
        poleInfo = Constants.INSTANCE.getPoleInfo();
        uploadConsumerData = Constants.INSTANCE.getUploadConsumerData();
        downloadConDataFast = Constants.INSTANCE.getDownloadConDataFast();
        downloadConDataOnline = Constants.INSTANCE.getDownloadConDataOnline();
        uploadConBillData = Constants.INSTANCE.getUploadConBillData();
        bookList = Constants.INSTANCE.getBookList();
        onlinePending = Constants.INSTANCE.getOnlinePending();
    }
}
