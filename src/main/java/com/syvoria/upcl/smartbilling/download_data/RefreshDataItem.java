/*
 * Holds one book's refresh record. The group code, book number, sync-in date and office ID are
 * fixed at construction, and a mutable isRefreshing flag starts false. Equality, hashing and the
 * text form all cover those five values, so two items match only when every field matches,
 * including the flag.
 */
package com.syvoria.upcl.smartbilling.download_data;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshDataItem {
    public final String bookNo;
    public final String groupCode;
    public final String officeId;
    /**
     * Toggling this flag changes both equality and the hash code. A hash-based set or map
     * therefore cannot find the item by its old hash after the flag flips.
     */
    public boolean isRefreshing;
    public final String SyncInDate;

    /**
     * The parameter order is group, book, date, office, which is not the order the fields are
     * declared in.
     */
    public RefreshDataItem(String groupCode, String bookNo, String syncInDate, String officeID) {
        this.groupCode = groupCode;
        this.bookNo = bookNo;
        this.SyncInDate = syncInDate;
        this.officeId = officeID;
        this.isRefreshing = false;
    }

    public final String getBookNo() {
        return this.bookNo;
    }

    public final String getGroupCode() {
        return this.groupCode;
    }

    public final String getOfficeId() {
        return this.officeId;
    }

    public final String getSyncInDate() {
        return this.SyncInDate;
    }

    /**
     * Adds the value's hash (0 for null) to the running hash, then multiplies the sum by the
     * factor.
     */
    private static int combine(Object value, int hash, int factor) {
        return (hash + Objects.hashCode(value)) * factor;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RefreshDataItem)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two null fields count as equal.
        if(!Intrinsics.areEqual(this.groupCode, ((RefreshDataItem)other).groupCode)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.bookNo, ((RefreshDataItem)other).bookNo)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.SyncInDate, ((RefreshDataItem)other).SyncInDate)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.officeId, ((RefreshDataItem)other).officeId)) {
            return false;
        }
        return this.isRefreshing == ((RefreshDataItem)other).isRefreshing;
    }

    @Override
    public final int hashCode() {
        // Expands to 31^4·group + 31^3·book + 31^2·date + 31·office + flag. For example, a group
        // hashing to 1 with the rest null and not refreshing gives 923521, or 923522 when
        // refreshing. groupCode must be non-null here, unlike the other three fields.
        return combine(this.officeId, combine(this.SyncInDate, combine(this.bookNo, this.groupCode.hashCode() * 0x1F, 0x1F), 0x1F), 0x1F) + (this.isRefreshing ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The office field is labelled "officeID" in this text.
        return "RefreshDataItem(groupCode=" + this.groupCode + ", bookNo=" + this.bookNo + ", SyncInDate=" + this.SyncInDate + ", officeID=" + this.officeId + ", isRefreshing=" + this.isRefreshing + ")";
    }
}
