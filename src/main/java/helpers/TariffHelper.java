package helpers;

import com.example.billinglogics.DateRange;
import com.example.billinglogics.DateUtil;
import com.example.billinglogics.Tariff;
import com.example.billinglogics.database.TariffDB;

import java.util.List;

/**
 * Tariff rows (TRF_CALC_MAST) of one charge for a period running from the start of the first
 * range to the end of the second, lowest slab first.
 */
public final class TariffHelper {
    private TariffHelper() {
    }

    public static List<Tariff> getTariffPeriods(DateRange from, DateRange to, TariffDB tariffDB, String tariffCode, String chargeCode) {
        return tariffDB.getApplicablesChargeDetails(tariffCode, chargeCode,
                DateUtil.convertToString(from.getFromDate()), DateUtil.convertToString(to.getToDate()));
    }

    public static List<Tariff> getTariffDetails(DateRange from, DateRange to, TariffDB tariffDB, String tariffCode, String chargeCode) {
        return getTariffPeriods(from, to, tariffDB, tariffCode, chargeCode);
    }
}
