/*
 * Exposes TariffHelper.getTariffPeriods under the name getTariffDetails, passing all five
 * arguments through unchanged; the private constructor keeps this static-only holder from being
 * instantiated.
 */
package tariffs;

import com.example.billinglogics.DateRange;
import com.example.billinglogics.Tariff;
import com.example.billinglogics.database.TariffDB;

import helpers.TariffHelper;

import java.util.List;

/** The UPCL charges' name for TariffHelper.getTariffPeriods. */
public final class ChargePeriods {
    private ChargePeriods() {
    }

    public static List<Tariff> getTariffDetails(DateRange from, DateRange to, TariffDB tariffDB, String tariffCode, String chargeCode) {
        return TariffHelper.getTariffPeriods(from, to, tariffDB, tariffCode, chargeCode);
    }
}
