/*
 * Immutable value that pairs a billing group code and book number with an office ID and a sync
 * date. equals and hashCode compare all four fields, so two records with the same values count as
 * one in sets and maps.
 */
package com.syvoria.upcl.smartbilling.download_data;

import java.util.Objects;

public final class DistinctGroupBook {
    public final String groupCode;
    public final String bookNo;
    public final String officeID;
    public final String SyncInDate;

    public DistinctGroupBook(String groupCode, String bookNo, String officeID, String SyncInDate) {
        this.groupCode = groupCode;
        this.bookNo = bookNo;
        this.officeID = officeID;
        this.SyncInDate = SyncInDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DistinctGroupBook)) {
            return false;
        } else {
            DistinctGroupBook that = (DistinctGroupBook)other;
            // Objects.equals accepts nulls, so two records with null in the same field still
            // compare as equal.
            if (!Objects.equals(this.groupCode, ((DistinctGroupBook)other).groupCode)) {
                return false;
            } else if (!Objects.equals(this.bookNo, that.bookNo)) {
                return false;
            } else if (!Objects.equals(this.officeID, that.officeID)) {
                return false;
            } else {
                return Objects.equals(this.SyncInDate, that.SyncInDate);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each field's hashCode is called directly, so every field must be non-null before a
        // record is hashed, or NullPointerException is thrown.
        int result = this.groupCode.hashCode();
        // Fields are combined by multiplying by 31 and adding, giving ((g*31+b)*31+o)*31+s for
        // field hashes g, b, o and s; int overflow wraps silently.
        result = result * 31 + this.bookNo.hashCode();
        result = result * 31 + this.officeID.hashCode();
        return result * 31 + this.SyncInDate.hashCode();
    }

    @Override
    public final String toString() {
        // This gives text such as DistinctGroupBook(groupCode=G1, bookNo=B2, officeID=O3,
        // SyncInDate=...).
        StringBuilder builder = (new StringBuilder()).append("DistinctGroupBook(groupCode=").append(this.groupCode).append(", bookNo=").append(this.bookNo).append(", officeID=").append(this.officeID).append(", SyncInDate=");
        return builder.append(this.SyncInDate).append(')').toString();
    }
}
