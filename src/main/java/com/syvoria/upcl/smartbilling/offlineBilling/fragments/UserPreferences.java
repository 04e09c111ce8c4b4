package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import app.tink.d1_2;

public final class UserPreferences {

    /**
     * All fields start as empty strings rather than null, so hashCode and equals work on a fresh
     * instance.
     */
    public String keyValue = "";

    public String userCode = "";

    public String userPassword = "";

    public String userName = "";

    public String imeiNumber = "";

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserPreferences)) {
            return false;
        }
        UserPreferences userPreferences = (UserPreferences) obj;
        if (!j6.b.b(this.keyValue, userPreferences.keyValue)) {
            return false;
        }
        if (!j6.b.b(this.userCode, userPreferences.userCode)) {
            return false;
        }
        if (!j6.b.b(this.userPassword, userPreferences.userPassword)) {
            return false;
        }
        if (!j6.b.b(this.userName, userPreferences.userName)) {
            return false;
        }
        return j6.b.b(this.imeiNumber, userPreferences.imeiNumber);
    }

    public int hashCode() {
        // Fields are combined in declaration order. Keep this in step with equals when adding or
        // removing a field.
        return this.imeiNumber.hashCode() + d1_2.e(this.userName, d1_2.e(this.userPassword, d1_2.e(this.userCode, this.keyValue.hashCode() * 31, 31), 31), 31);
    }

    public String toString() {
        // The output includes userPassword and imeiNumber as stored.
        return "UserPreferences(keyValue=" + this.keyValue + ", userCode=" + this.userCode + ", userPassword=" + this.userPassword + ", userName=" + this.userName + ", imeiNumber=" + this.imeiNumber + ')';
    }
}
