/*
 * Gathers the app's configuration into one process-wide object. It holds server base addresses,
 * endpoint paths, the offline database name and path and a key string, each fetched once from a
 * native library when the single instance is built. It also holds a few mutable in-memory
 * settings. Callers reach everything through getters on Constants.INSTANCE. The native-backed
 * values are fixed for the process. The release id, billing status labels, download modes, USB
 * flag and originating screen can be reassigned through setters, and the new value is then seen by
 * every caller.
 */
package com.syvoria.upcl.smartbilling.utility;

public final class Constants {

    // The native library has to be loaded before the singleton's fields call into it
    static {
        // System.loadLibrary turns the bare name into the platform file name (lib plus the name
        // plus .so on Android). If that file cannot be loaded it throws UnsatisfiedLinkError,
        // class initialisation fails, and every later reference to Constants throws
        // NoClassDefFoundError.
        System.loadLibrary("keys");
    }

    /**
     * Static initialisers run top to bottom, so this instance is built only after the library
     * block above. Placed above that block, the field initialisers below would call natives that
     * are not yet linked and fail with UnsatisfiedLinkError.
     */
    public static final Constants INSTANCE = new Constants();

    /**
     * The private constructor leaves INSTANCE as the only object, so each native lookup below runs
     * once per process.
     */
    private Constants() {
    }

    /**
     * Instance field initialisers run inside the constructor in declaration order, so each native
     * method is called here and its result cached. The getters return these cached strings, and
     * anything the native side would return differently later is never seen.
     */
    private final String base_url_infi_test = getBaseUrlInfiTest();
    private final String base_url_infi_prod = getBaseUrlInfiProduction();
    private final String base_url_infi_prod_fam = getBaseUrlInfiProductionFAM();

    private final String loginApi = loginApi();
    private final String changePasswordApi = changePasswordApi();

    private final String consumerSearch = consumerSearch();
    private final String generateBill = generateBill();
    private final String billReprint = billReprint();
    private final String solarConSearch = solarConSearch();
    private final String solarGenerateBill = solarGenerateBill();
    private final String getSolarBillDetailsByReader = getSolarBillDetailsByReader();

    private final String billCountInfo = billCountInfo();
    private final String networkInfo = networkInfo();
    private final String feederInfo = feederInfo();
    private final String dtrInfo = dtrInfo();
    private final String poleInfo = poleInfo();
    private final String uploadConsumerData = uploadConsumerData();
    private final String logout = logout();
    private final String uploadMrImage = uploadMrImage();
    private final String uploadMtrImage = uploadMtrImage();
    private final String mobileNoUpdate = mobileNoUpdation();
    private final String observationList = observationList();
    private final String saveObservation = saveObservation();
    private final String uploadImageAndDetails = uploadMtrDetails();
    private final String refreshToken = refreshToken();
    private final String onlinePending  = onlinePending();


    private final String downloadConDataFast = downloadConDataFast();
    private final String downloadConDataOnline = downloadConDataOnline();
    private final String uploadConBillData = uploadConBillData();
    private final String bookList = bookList();

    /**
     * These are read once at construction like the endpoints, so getOfflineDbName and
     * getOfflineDBPath give every caller the same pair for the life of the process.
     */
    private final String offlineDbName = getOfflineDBName();
    private final String offlineDBPath = getofflineDBPath();

    private final  String secretKey = secretKey();

    private final String qrcConsURL = qrcConsURL();

    private final String saveBillReprintURL = saveBillReprintURL();
    private final String saveAdditionalMtrURL = saveAdditionalMtrURL();


    /**
     * From here down the fields are plain mutable state rather than native lookups. A setter
     * changes the value for every holder of INSTANCE, and the defaults return only when the
     * process restarts and the class is initialised again.
     */
    private String releaseId = "1.0.60";
    /**
     * The setters for these status labels do no checking, so null or an empty string is stored and
     * handed back by the getters as is.
     */
    private String billingStatus_billed = "Billed";
    private String billingStatus_unBilled = "UnBilled";

    /**
     * These download mode codes default to ALL and RES. The field named downloadINC holds RES, so
     * go by the getter pair rather than the field name.
     */
    private String downloadAll = "ALL";
    private String downloadINC = "RES";

    /**
     * The USB flag is held only in memory, so it reads false after every process start until
     * setUsbStatus is called.
     */
    private boolean usbStatus = false;

    /**
     * This records the screen a flow started from, defaulting to offlineDashboard. It is a single
     * shared slot, so the most recent setFromScreen call wins.
     */
    private String fromScreen = "offlineDashboard";

    /**
     * Each native method needs a matching function in the loaded library, found either under the
     * standard JNI name (Java_com_syvoria_upcl_smartbilling_utility_Constants_ followed by the
     * method name) or through RegisterNatives. Renaming a method or moving the class breaks that
     * link.
     */
    private native String getBaseUrlInfiTest();

    private native String getBaseUrlInfiProduction();

    private native String getBaseUrlInfiProductionFAM();

    private native String loginApi();

    private native String changePasswordApi();

    private native String secretKey();

    private native String consumerSearch();

    private native String generateBill();

    private native String billReprint();

    private native String solarConSearch();

    private native String solarGenerateBill();

    private native String getSolarBillDetailsByReader();

    private native String billCountInfo();

    private native String networkInfo();

    private native String feederInfo();

    private native String dtrInfo();

    private native String poleInfo();

    private native String uploadConsumerData();

    private native String logout();

    private native String uploadMrImage();

    private native String uploadMtrImage();

    private native String mobileNoUpdation();

    private native String observationList();

    private native String saveObservation();

    private native String uploadMtrDetails();

    private native String refreshToken();

    private native String onlinePending();

    private native String downloadConDataFast();

    private native String downloadConDataOnline();

    private native String uploadConBillData();

    private native String bookList();

    private native String getOfflineDBName();

    private native String getofflineDBPath();

    private native String qrcConsURL();

    private native String saveBillReprintURL();
    private native String saveAdditionalMtrURL();

    /**
     * Getters for native-backed values return the string cached at construction. They have no
     * setters, so these values stay fixed for the process.
     */
    public final String getBase_url_infi_prod_fam() {
        return base_url_infi_prod_fam;
    }

    public final String getBase_url_infi_prod() {
        return base_url_infi_prod;
    }

    public final String getBase_url_infi_test() {
        return base_url_infi_test;
    }

    // The tariff masters' names, as their CSV assets and the master_sync table name them.
    public final String getTariff_cal_mas() { return "trfcalcmast"; }

    public final String getTariff_master() { return "trfmas"; }

    public final String getTariff_switching() { return "trfswitch"; }

    public final String getTariff_type() { return "trftype"; }

    public final String getLoginApi() {
        return loginApi;
    }

    public final String getChangePasswordApi() {
        return changePasswordApi;
    }

    public final String getConsumerSearch() {
        return consumerSearch;
    }

    public final String getGenerateBill() {
        return generateBill;
    }

    public final String getBillReprint() {
        return billReprint;
    }

    public final String getSolarConSearch() {
        return solarConSearch;
    }

    public final String getSolarGenerateBill() {
        return solarGenerateBill;
    }

    public final String getGetSolarBillDetailsByReader() {
        return getSolarBillDetailsByReader;
    }

    public final String getBillCountInfo() {
        return billCountInfo;
    }

    public final String getNetworkInfo() {
        return networkInfo;
    }

    public final String getFeederInfo() {
        return feederInfo;
    }

    public final String getDtrInfo() {
        return dtrInfo;
    }

    public final String getPoleInfo() {
        return poleInfo;
    }

    public final String getUploadConsumerData() {
        return uploadConsumerData;
    }

    public final String getLogout() {
        return logout;
    }

    public final String getUploadMrImage() {
        return uploadMrImage;
    }

    public final String getUploadMtrImage() {
        return uploadMtrImage;
    }

    public final String getMobileNoUpdate() {
        return mobileNoUpdate;
    }

    public final String getObservationList() {
        return observationList;
    }

    public final String getSaveObservation() {
        return saveObservation;
    }

    public final String getUploadImageAndDetails() {
        return uploadImageAndDetails;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final String getOnlinePending() {
        return onlinePending;
    }

    public final String getDownloadConDataFast() {
        return downloadConDataFast;
    }

    public final String getDownloadConDataOnline() {
        return downloadConDataOnline;
    }

    public final String getUploadConBillData() {
        return uploadConBillData;
    }

    public final String getBookList() {
        return bookList;
    }

    public final String getOfflineDbName() {
        return offlineDbName;
    }

    public final String getOfflineDBPath() {
        return offlineDBPath;
    }

    /**
     * The release id starts from a literal in this class, not a native value, and setReleaseId can
     * overwrite it at run time.
     */
    public final String getReleaseId() {
        return releaseId;
    }

    public final void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    public final String getBillingStatus_billed() {
        return billingStatus_billed;
    }

    public final void setBillingStatus_billed(String billingStatus_billed) {
        this.billingStatus_billed = billingStatus_billed;
    }

    public final String getBillingStatus_unBilled() {
        return billingStatus_unBilled;
    }

    public final void setBillingStatus_unBilled(String billingStatus_unBilled) {
        this.billingStatus_unBilled = billingStatus_unBilled;
    }

    public final String getDownloadAll() {
        return downloadAll;
    }

    public final void setDownloadAll(String downloadAll) {
        this.downloadAll = downloadAll;
    }

    public final String getDownloadINC() {
        return downloadINC;
    }

    public final void setDownloadINC(String downloadINC) {
        this.downloadINC = downloadINC;
    }

    public final boolean getUsbStatus() {
        return usbStatus;
    }

    public final void setUsbStatus(boolean usbStatus) {
        this.usbStatus = usbStatus;
    }

    public final String getFromScreen() {
        return fromScreen;
    }

    public final void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

    public final String getQrcConsURL() {
        return qrcConsURL;
    }

    public final String getSecretKey() {
        return secretKey;
    }

    public final String getSaveBillReprintURL() {
        return saveBillReprintURL;
    }

    public final String getSaveAdditionalMtrURL() {
        return saveAdditionalMtrURL;
    }
}
