/*
 * Passes its twelve string values to the fragment's submitMtrData unchanged and in the same order,
 * so saveAdditionalInfoAlert adds no checks or conversion of its own.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

suspend fun OfflineBillingFragmentNew.saveAdditionalInfoAlert(
    remarks: String,
    mtrPhase: String,
    mtrType: String,
    mtrStandard: String,
    mtrDownload: String,
    mtrOpticalPart: String,
    mtrMgd: String,
    mtrMsb: String,
    mLocation: String,
    mtrLength: String,
    mSuspActivity: String,
    mtrCableCut: String
) {
    submitMtrData(
        remarks, mtrPhase, mtrType, mtrStandard, mtrDownload, mtrOpticalPart,
        mtrMgd, mtrMsb, mLocation, mtrLength, mSuspActivity, mtrCableCut
    )
}
