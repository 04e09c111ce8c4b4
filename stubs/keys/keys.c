/*
 * Stand-in for the native "keys" library that
 * com.syvoria.upcl.smartbilling.utility.Constants loads with System.loadLibrary("keys").
 * Each native getter returns the value of the line of the same name in a settings file:
 * $KEYS_SETTINGS when set, else the keys.properties path compiled in by the build
 * (-DKEYS_SETTINGS_PATH). It decodes nothing; a missing name gives an empty string.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#ifndef KEYS_SETTINGS_PATH
#define KEYS_SETTINGS_PATH "keys.properties"
#endif

static jstring lookup(JNIEnv *env, const char *name) {
    const char *path = getenv("KEYS_SETTINGS");
    FILE *f = fopen(path && *path ? path : KEYS_SETTINGS_PATH, "r");
    char line[1024], value[1024] = "";
    size_t n = strlen(name);
    if (f) {
        while (fgets(line, sizeof line, f)) {
            if (line[0] == '#' || strncmp(line, name, n) != 0 || line[n] != '=') continue;
            strncpy(value, line + n + 1, sizeof value - 1);
            value[strcspn(value, "\r\n")] = 0;
            break;
        }
        fclose(f);
    }
    return (*env)->NewStringUTF(env, value);
}

#define KEY(name) JNIEXPORT jstring JNICALL \
    Java_com_syvoria_upcl_smartbilling_utility_Constants_##name(JNIEnv *env, jobject self) { \
        return lookup(env, #name); }

KEY(getBaseUrlInfiTest)
KEY(getBaseUrlInfiProduction)
KEY(getBaseUrlInfiProductionFAM)
KEY(loginApi)
KEY(changePasswordApi)
KEY(secretKey)
KEY(consumerSearch)
KEY(generateBill)
KEY(billReprint)
KEY(solarConSearch)
KEY(solarGenerateBill)
KEY(getSolarBillDetailsByReader)
KEY(billCountInfo)
KEY(networkInfo)
KEY(feederInfo)
KEY(dtrInfo)
KEY(poleInfo)
KEY(uploadConsumerData)
KEY(logout)
KEY(uploadMrImage)
KEY(uploadMtrImage)
KEY(mobileNoUpdation)
KEY(observationList)
KEY(saveObservation)
KEY(uploadMtrDetails)
KEY(refreshToken)
KEY(onlinePending)
KEY(downloadConDataFast)
KEY(downloadConDataOnline)
KEY(uploadConBillData)
KEY(bookList)
KEY(getOfflineDBName)
KEY(getofflineDBPath)
KEY(qrcConsURL)
KEY(saveBillReprintURL)
KEY(saveAdditionalMtrURL)
