/*
 * Mutable pair of from and to dates with accessors and a readable toString. Both dates start as
 * null, and nothing checks their order.
 */
package com.example.billinglogics;

import java.util.Date;

public class DateRange {
    private Date FromDate,ToDate;

    public Date getFromDate() {
        return FromDate;
    }

    public void setFromDate(Date fromDate) {
        FromDate = fromDate;
    }

    public Date getToDate() {
        return ToDate;
    }

    public void setToDate(Date toDate) {
        ToDate = toDate;
    }
    /**
     * Each date is printed with Date.toString, and an unset date is printed as "null".
     */
    @Override
    public String toString() {
        return "DateRange{" +
                "FromDate=" + FromDate +
                ", ToDate=" + ToDate +
                '}';
    }
}
