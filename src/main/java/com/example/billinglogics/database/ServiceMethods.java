/*
 * Holds the string names of remote service operations for login, schedule and reading transfer,
 * survey, billing, deallocation and lookup data. Each is a public static final String set from a
 * literal, which makes it a compile-time constant that the Java compiler copies into every class
 * that uses it. A changed value therefore only takes effect in classes recompiled afterwards.
 */
package com.example.billinglogics.database;

public class ServiceMethods {
	public static final String LOGIN_SERVICE = "GetLogin";
	/**
	 * The constant name and its value differ here: it holds BinderWiseSummary, while the value
	 * GetSchedule belongs to GET_SCHEDULE.
	 */
	public static final String GET_SCHEDULE_SERVICE = "BinderWiseSummary";
	/**
	 * Same value as READING_SCHEDULE_DOWNLOAD_CONSUMER_CONFIRMATION. The two are separate
	 * constants, so editing one leaves the other unchanged.
	 */
	public static final String UPDATE_SCHEDULE_SERVICE = "UpdateSchedule";
	public static final String UPLOAD_READING_DATA = "UploadReadingData";
	/**
	 * A separate value from UPLOAD_READING_DATA, not an alias for it, so callers choose one name
	 * or the other.
	 */
	public static final String UPLOAD_READING_DATA_NEW = "UploadReadingData_New";
	public static final String UPLOAD_SURVEY_DATA = "UploadSurveyData";
	public static final String UPLOAD_Billing_Data = "UploadBillingData";
	public static final String UPLOAD_Raw_Billing_Data = "UploadRawBillingFile";

	// this method is only for check file is present or not on server;
	public static final String CHECK_FILE_ON_SERVER = "CheckFileOnServer";
	public static final String UPLOAD_BILL_DETAILS = "UploadBillDetails";
	public static final String FILE_DELETE_CONFIRMATION = "FileDeleteConfirmation";
	public static final String GET_REASON = "GetSecondaryRemarks";
	public static final String GET_REASON_RNT = "GetRNTREMARKS";
	public static final String GET_METER_LOCATION = "GetMeterLocattion";
	public static final String MANUFACTURER_DETAILS = "ManufacturerDetails";
	public static final String GET_TARIFF_DATA = "GetTariffData";
	public static final String METER_STATUS = "GetMeterStatus";
	public static final String METER_STATUS_SUVEY = "Survey_MeterStatus";

	/**
	 * Each deallocation constant has a matching constant with the CONFIRMATION suffix: reading
	 * here, survey and billing further down.
	 */
	public static final String DEALLOCATE_READING_SUMMARY = "DeAllocate_ScheduleSummary";
	public static final String DEALLOCATE_READING_SUMMARY_CONFIRMATION = "ReadingCancellationStatus";

	public static final String UPDATE_READING_SUMMARY = "UpdateScheduleSummary";
	/**
	 * Same value as READING_SCHEDULE_DOWNLOAD_CONSUMER; changing one does not change the other.
	 */
	public static final String GET_SCHEDULE = "GetSchedule";

	public static final String GET_SURVEY_SCHEDULE = "GetSurveySchedule";

	public static final String UPDATE_SURVEY_SCHEDULE = "UpdateSurveySchedule";
	public static final String UPDATE_SURVEY_SUMMARY = "UpdateSurveySummary";
	public static final String GENERATE_OTP = "GenerateOTP";
	public static final String VALIDATE_OTP = "VerifyOTP";

	public static final String DEALLOCATE_SURVEY_SUMMARY = "DeAllocate_SurveySummary";
	public static final String GET_COMPLETED_ACC_NUMBER = "getCompletedAccNumber";
	public static final String DEALLOCATE_SURVEY_SUMMARY_CONFIRMATION = "SurveyCancellationStatus";

	/**
	 * The online billing names are distinct values from the binder billing names
	 * BINDER_BILLING_SCHEDULE and BINDER_BILLING_SUMMARY below.
	 */
	public static final String ONLINE_BILLING_SCHEDULE = "GetOnlineBillingSchedule";
	public static final String ONLINE_BILLING_SUMMARY = "OnlineBillingSummary";
	public static final String ONLINE_DEALLOCATE_BILLING_SUMMARY = "DeallocateOnlineSchedule";

	public static final String ONLINE_UPDATE_BILLING_SCHEDULE = "UpdateOnlineBillingSchedule";
	public static final String ONLINE_UPDATE_BILLING_SUMMARY = "UpdateOnlineBillingSummary";

	public static final String BINDER_BILLING_SCHEDULE = "GetBillingSchedule";

	public static final String BINDER_SURVEY_SUMMARY = "BinderWiseSurveySummary";
	// method is used to get summary -
	public static final String BINDER_BILLING_SUMMARY = "BillingSummary";

	// method to update billing schedule . --
	public static final String UPDATE_BILLING_SCHEDULE = "UpdateBillingSchedule";

	// method to update billing summary . --
	public static final String UPDATE_BILLING_SUMMARY = "UpdateBillingSummary";

	// method to deallocate billing schedule summary . --
	public static final String DEALLOCATE_BILLING_SUMMARY = "DeAllocateBilling_ScheduleSummary";

	// method to update status of deallocation of billing summary . --
	public static final String DEALLOCATE_BILLING_CONFIRMATION = "BillingCancellationStatus";

	public static final String GET_DUPLICATE_BILL_FILE = "GetDuplicateBillFile";

	public static final String READING_FILE_UPLOAD = "UploadRadingSchedule";

	public static final String READING_METER_STATUS_AUTO = "GetMeterStatusAuto";
	public static final String READING_SCHEDULE_DOWNLOAD_CONSUMER = "GetSchedule";
	public static final String READING_SCHEDULE_DOWNLOAD_CONSUMER_CONFIRMATION = "UpdateSchedule";
	public static final String BINDER_EXTENSION = "GetBinderExtensions";
	public static final String UPDATE_BINDER_EXTENSION = "UpdateBinderExtensions";
}
