/*
 * Holds five user identity strings with value-based equality: equals compares all five with
 * Objects.equals, hashCode chains their hashes with the usual multiply-by-31 pattern, and toString
 * lists every field by name. Fields are public and start as "", so callers set them directly.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import java.util.Objects;

public final class UserPreferences {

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
        if (!Objects.equals(this.keyValue, userPreferences.keyValue)) {
            return false;
        }
        if (!Objects.equals(this.userCode, userPreferences.userCode)) {
            return false;
        }
        if (!Objects.equals(this.userPassword, userPreferences.userPassword)) {
            return false;
        }
        if (!Objects.equals(this.userName, userPreferences.userName)) {
            return false;
        }
        return Objects.equals(this.imeiNumber, userPreferences.imeiNumber);
    }

    public int hashCode() {
        // Calls hashCode on each field directly, so every field must be non-null here or a
        // NullPointerException is thrown.
        return this.imeiNumber.hashCode() + (((this.keyValue.hashCode() * 31 + this.userCode.hashCode()) * 31
                + this.userPassword.hashCode()) * 31 + this.userName.hashCode()) * 31;
    }

    public String toString() {
        return "UserPreferences(keyValue=" + this.keyValue + ", userCode=" + this.userCode + ", userPassword=" + this.userPassword + ", userName=" + this.userName + ", imeiNumber=" + this.imeiNumber + ')';
    }
}
