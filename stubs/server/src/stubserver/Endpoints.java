/*
 * Stand-in for the app's back end: the work behind each ApiService call (login and tokens,
 * consumer search, bill generation and reprint, uploads, book lists, downloads, network
 * information, reports), done on StubServer's in-memory data. For local runs and tests only.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

import static stubserver.Json.day;
import static stubserver.Json.fill;
import static stubserver.Json.find;
import static stubserver.Json.fmt;
import static stubserver.Json.msg;
import static stubserver.Json.num;
import static stubserver.Json.pick;
import static stubserver.Json.round;
import static stubserver.Json.set;
import static stubserver.Json.str;
import static stubserver.Json.toInt;
import static stubserver.Json.upper;

final class Endpoints {
    interface Handler {
        Res handle(Req r, JsonObject me);
    }

    /** verb "*" takes any method; open routes need no token. */
    record Route(String verb, boolean open, Handler handler) {}

    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter DMON = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);
    private static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("MM-dd-yyyy");
    private static final String INVALID = "Invalid Token or Session Expired";
    private static final String LOWER = "Present reading can not be less than the previous reading";
    private static final String CONSUMER_ZERO = "cappingUnits compensation exportPrevRdgKva importPrevCmdKva"
            + " idfKvaConsumption idfKvahConsumption idfKwhConsumption lpfSurcharge mcNewKvahReading mcNewKwhReading"
            + " mcOldKvahReading mcOldKwhReading mcOldMf mcTotalchangedUnits mcgCharge naKvaConsumption"
            + " naKvahConsumption naKwhConsumption pf pmdkva pmdkw rdfKvaConsumption rdfKvahConsumption"
            + " rdfKwhConsumption saubhagyaAmount solarWaterRebate";
    /** Bill amounts this stand-in does not model: sent as 0 so every reader finds a number. */
    private static final String BILL_ZERO = "additionalEC additionalSurcharge adjKvahUnits adjKwhUnits asdAmount"
            + " asdInstallment capacitorCharge compensation continuousSupplySurcharge depSubsidyAmt"
            + " depSubsidyBillUnits departmentFixedChg excessDemand exportPrevRdgKvah exportPrevRdgKwh"
            + " exportPrstRdgKvah exportPrstRdgKwh exportRecordedKvah exportRecordedKwh fppr fpps fuelCharge"
            + " greenCess icdAmount importPrevRdgKvah importPrevRdgKwh importPrstRdgKvah importPrstRdgKwh"
            + " importRecordedKvah importRecordedKwh lpfSurcharge maxDemand mcgCharge otherDues pf provisionalAmount"
            + " remainingCappingUnits saubhagyaAmount solarEngChg solarEngChgRate solarWaterRebate subsidyAmount"
            + " totalCappingUnits totalSDAmount voltageSupplyRebate";
    /** Keys of one downloaded consumer row (DownloadConDataModel element, stored as DownloadConDataEntity). */
    private static final String DOWNLOAD_KEYS = "ACDDepositable ADLEC_CHG ADLED_CHG ARREAR_ADL ARREAR_CC ARREAR_ED"
            + " AadharNo AccountNo Address1 Address2 Address3 Address4 ArrearAmount ArrearSurcharge AssessedAmount"
            + " Avg12MonthsKVAH Avg12MonthsKWH Avg3MonthsKVAH Avg3MonthsKWH BillMonth BillYear BookNo"
            + " CeilingUnitKVAH CeilingUnitKWH City CompensationAmount ConsumptionDeposit ContractDemand"
            + " CumActualUnits CumBilledUnits CurrentSolarCapacity CurrentSurcharge DTRNo DisconectionReadingKWH"
            + " DisconnectionDate DisconnectionReadingKVA DisconnectionReadingKVAH DisputedArrear DisputedSurcharge"
            + " DivisionName DownloadableType FatherName FeederNo GroupCode InterestonACD IsDownloadable"
            + " IsEDExempted IsMeterInsidePremises IsPrepaid IsProbeInstalled LoadChangeDate LoadUnit"
            + " MCGAdjustmentAmount MISCELLANIOUS_SURCHARGE Make MeterChangeDate MeterDigits MeterMultiplier MeterNo"
            + " MeterType MobileNo Name OTHER_CHG OfficeCode OldMeterConsumption OverallMultiplyingFactor PhaseCode"
            + " PhoneNo PoleNo PreviousBalance PreviousBillBasis PreviousBillDate PreviousConsumerStatus"
            + " PreviousDisconnectionDate PreviousDueDate PreviousLoad PreviousMeterStatus PreviousReadingDate"
            + " PreviousReadingKVAH PreviousReadingKWH PreviousReceiptAmount PreviousReceiptDate"
            + " PreviousSolarCapacity PreviousSubTariffCode PreviousTariffCode ProvisionalAEC ProvisionalCount"
            + " ProvisionalEC ProvisionalED ProvisionalFC ProvisionalFSA ProvisionalGC RetrospectiveAdjustmentAmount"
            + " SCDate SCNo SanctionedLoad SaubhagyaArrear SaubhagyaCharge SaubhagyaCount SolarCapacityChangeDate"
            + " SubDivisionName SubTariffCode TariffChangeDate TariffChangeReadingKVAH TariffChangeReadingKWH"
            + " TariffCode TownCode VoltageLevel DmdVoilationFlag asdInstallment Subsid_Flag Subsid_Arrear";

    final Map<String, Route> routes = new LinkedHashMap<>();
    private final StubServer s;
    private final SecureRandom random = new SecureRandom();

    /** Keys are the keys.properties names whose values are the served paths. */
    Endpoints(StubServer server) {
        s = server;
        routes.put("loginApi", new Route("POST", true, (r, me) -> login(r)));
        routes.put("logout", new Route("POST", false, this::logout));
        routes.put("refreshToken", new Route("GET", false, this::refreshToken));
        routes.put("changePasswordApi", new Route("POST", false, this::changePassword));
        routes.put("consumerSearch", new Route("GET", false, (r, me) -> search(r, me, false)));
        routes.put("solarConSearch", new Route("GET", false, (r, me) -> search(r, me, true)));
        routes.put("generateBill", new Route("POST", false, (r, me) -> bill(r, me, false)));
        routes.put("solarGenerateBill", new Route("POST", false, (r, me) -> bill(r, me, true)));
        routes.put("billReprint", new Route("GET", false, (r, me) -> reprint(r, false)));
        routes.put("getSolarBillDetailsByReader", new Route("GET", false, (r, me) -> reprint(r, true)));
        routes.put("saveBillReprintURL", new Route("POST", false, this::saveReprint));
        routes.put("saveAdditionalMtrURL", new Route("POST", false, this::additionalInfo));
        routes.put("observationList", new Route("GET", false, (r, me) -> ok(s.items("observations").deepCopy())));
        routes.put("saveObservation", new Route("POST", false, this::saveObservation));
        routes.put("uploadMtrDetails", new Route("POST", false, this::meterDetails));
        routes.put("uploadMtrImage", new Route("POST", false, this::image));
        routes.put("uploadMrImage", new Route("POST", false, this::readerImage));
        routes.put("mobileNoUpdation", new Route("GET", false, this::mobileUpdate));
        routes.put("bookList", new Route("GET", false, this::books));
        routes.put("downloadConDataFast", new Route("POST", false, this::download));
        routes.put("downloadConDataOnline", new Route("POST", false, this::download));
        routes.put("onlinePending", new Route("GET", false, this::pending));
        routes.put("billCountInfo", new Route("GET", false, this::billCount));
        routes.put("uploadConBillData", new Route("POST", false, this::uploadBilled));
        routes.put("networkInfo", new Route("GET", false, this::network));
        routes.put("feederInfo", new Route("GET", false, (r, me) -> networkList(r, "feeders", "substationId",
                "feederList", "feederCode", "feederId", "feederName")));
        routes.put("dtrInfo", new Route("GET", false, (r, me) -> networkList(r, "dtrs", "feederId",
                "dtrList", "dtrCode", "dtrId", "dtrName")));
        routes.put("poleInfo", new Route("GET", false, (r, me) -> networkList(r, "poles", "dtrId",
                "dtrList", "poleId", "poleNumber")));
        // The fragment sends only query parameters; the interface declares a POST with a body.
        routes.put("uploadConsumerData", new Route("*", false, this::networkUpload));
    }

    Res call(String name, Req r) {
        Route route = routes.get(name);
        if (!route.verb().equals("*") && !route.verb().equals(r.method())) {
            return new Res(405, msg("FAILED", "Use " + route.verb()));
        }
        JsonObject me = r.token() == null ? null : find(s.items("readers"), "username", s.tokens.get(r.token()));
        if (!route.open() && me == null) {
            JsonObject body = msg("ERROR", INVALID);
            set(body, "statusMsg", INVALID, "STATUSMSG", INVALID);
            return new Res(401, body);
        }
        return route.handler().handle(r, me);
    }

    // ---- login, tokens, password

    private Res login(Req r) {
        String user = arg(r, "username"), imei = arg(r, "userimei");
        JsonObject reader = find(s.items("readers"), "username", user);
        String why = reader == null || !str(reader, "password").equals(arg(r, "uservalue")) ? "Invalid user name or password"
                : !str(reader, "imei").equals(imei) ? "Device " + imei + " is not registered for user " + user : null;
        JsonObject out = msg(why == null ? "SUCCESS" : "FAILED", why == null ? "Login successful" : why);
        JsonObject details = out.deepCopy();
        out.add("userDetails", details);
        if (why != null) {
            // the login screen shows the reason when the top-level status is ERROR
            set(out, "status", "ERROR");
            return ok(out);
        }
        JsonArray subdivisions = reader.getAsJsonArray("subdivisions");
        details = pick(reader, "name", "userCode", "keyValue", "mobileNumber", "roleid", "role", "loginTime",
                "logoutTime", "accessto", "exportBillData", "commonMessageInBillPrint", "dviolenceMsg");
        set(details, "username", user, "releaseId", str(s.db, "releaseId"), "status", "SUCCESS",
                "statusmsg", "Login successful", "officeDetails", str(subdivisions.get(0).getAsJsonObject(), "subdivName"));
        set(out, "userDetails", details, "token", issue(user), "uploadFlag", str(reader, "uploadFlag"),
                "maxBilledUnit", str(reader, "maxBilledUnit"), "billBasisValidation", str(reader, "billBasisValidation"),
                "subdivisions", subdivisions.deepCopy());
        return ok(out);
    }

    private String issue(String user) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        s.tokens.put(token, user);
        return token;
    }

    private Res logout(Req r, JsonObject me) {
        s.tokens.remove(r.token());
        JsonObject out = new JsonObject();
        set(out, "status", "success", "statusMessage", "Logged out " + str(me, "username"));
        return ok(out);
    }

    private Res refreshToken(Req r, JsonObject me) {
        s.tokens.remove(r.token());
        JsonObject out = new JsonObject();
        set(out, "status", "success", "statusMessage", "Token refreshed", "token", issue(str(me, "username")));
        return ok(out);
    }

    private Res changePassword(Req r, JsonObject me) {
        String user = arg(r, "username"), imei = arg(r, "userimei"), value = arg(r, "ChangeValue");
        String why = !user.isEmpty() && !user.equals(str(me, "username")) ? "User name does not match the logged-in user"
                : !imei.isEmpty() && !imei.equals(str(me, "imei")) ? "Device " + imei + " is not registered for this user"
                : value.length() < 4 ? "The new password must have at least 4 characters"
                : value.equals(str(me, "password")) ? "The new password must differ from the current one" : null;
        if (why != null) {
            return ok(upper("FAILED", why));
        }
        me.addProperty("password", value);
        return ok(upper("SUCCESS", "Password changed for " + str(me, "username")));
    }

    // ---- consumers and bills

    private Res search(Req r, JsonObject me, boolean solar) {
        String name = arg(r, "userName").toLowerCase(Locale.ROOT);
        for (JsonObject c : mine(me)) {
            boolean hit = is(arg(r, "accountNumber"), c, "accountNumber") || is(arg(r, "scNo"), c, "scNo")
                    || is(arg(r, "mtrNo"), c, "meterNo") || is(arg(r, "mobileNo"), c, "mobile")
                    || !name.isEmpty() && str(c, "name").toLowerCase(Locale.ROOT).contains(name);
            if (hit && (!solar || c.has("solar"))) {
                return ok(view(c, solar));
            }
        }
        return ok(msg("FAILED", "No " + (solar ? "solar " : "") + "consumer found for the given details"));
    }

    private JsonObject view(JsonObject c, boolean solar) {
        JsonObject rate = s.db.getAsJsonObject("rates").getAsJsonObject(str(c, "categoryCode"));
        LocalDate prev = day(c, "prevDate"), issued = c.has("lastBillDate") ? day(c, "lastBillDate") : prev;
        int month = c.has("lastBillMonth") ? (int) num(c, "lastBillMonth") : prev.getMonthValue();
        int year = c.has("lastBillYear") ? (int) num(c, "lastBillYear") : prev.getYear();
        boolean billed = billedThisMonth(c);
        JsonObject v = new JsonObject();
        set(v, "accounno", str(c, "accountNumber"), "accountNumber", str(c, "accountNumber"),
                "serviceNumber", str(c, "scNo"), "meterNo", str(c, "meterNo"), "consumerName", str(c, "name"),
                "name", str(c, "name"), "address", str(c, "address"), "mobileNumber", str(c, "mobile"), "email", str(c, "email"), "categoryCode", str(c, "categoryCode"),
                "categoryId", str(c, "categoryId"), "categoryName", rate == null ? "" : str(rate, "categoryName"),
                "load", fmt(num(c, "load")), "loadUnit", str(c, "loadUnit"), "loadType", str(c, "loadUnit"),
                "phase", str(c, "phase"), "supplyType", str(c, "supplyType"), "supplyVoltage", str(c, "supplyVoltage"),
                "voltageUnit", str(c, "voltageUnit"), "mf", fmt(num(c, "mf")), "consumerBillGroup", str(c, "group"),
                "bookId", str(c, "book"), "officeId", str(c, "officeId"), "officeCode", str(c, "officeCode"),
                "division", str(c, "division"), "subDivision", str(c, "subDivision"),
                "previousReadingKwh", fmt(num(c, "prevKwh")), "previousReadingKvah", fmt(num(c, "prevKvah")),
                "previousCmdKw", fmt(num(c, "prevMd")), "previousMeterStatus", str(c, "prevStatus"),
                "previousMeterReadingDate", prev.format(DMON),
                "noOfDifferenceDays", String.valueOf(ChronoUnit.DAYS.between(prev, LocalDate.now())),
                "monthYear", String.format("%02d/%d", month, year), "blIssueDate", issued.format(DMY),
                "billNumber", str(c, "lastBillNo"), "billingStatus", billed ? "Billed" : "Unbilled",
                "billProcessFlag", billed ? "Y" : "N", "rdgAvailable", "Y", "isSmartMeterFlag", "N",
                "meterChangeFlag", c.has("meterChangeFlag") ? str(c, "meterChangeFlag") : "N", "meterChangeDate", "", "supplyReleaseDate", day(c, "supplyReleaseDate").format(DMY),
                "consumerType", c.has("solar") ? "SOLAR" : "NORMAL", "lastPaidAmount", fmt(num(c, "lastPaidAmount")),
                "lastPaymentDate", day(c, "lastPaymentDate").format(DMY), "currentDueAmount", fmt(num(c, "arrear")),
                "status", solar ? "success" : "SUCCESS", "statusmsg", "Consumer details found");
        if (c.has("solar")) {
            set(v, "importPreviousRdgkwh", fmt(num(c, "prevKwh")), "importPreviousRdgkvah", fmt(num(c, "prevKvah")),
                    "previousReadingkwh", fmt(num(c, "prevKwh")), "previousReadingkvah", fmt(num(c, "prevKvah")),
                    "importPrevCmdKw", fmt(num(c, "prevMd")), "exportPrevRdgKwh", fmt(num(c, "exportPrevKwh")),
                    "exportPrevRdgKvah", fmt(num(c, "exportPrevKvah")), "exportPrevCmdKw", fmt(num(c, "exportPrevMd")));
        }
        fill(v, CONSUMER_ZERO, "0");
        return v;
    }

    /**
     * Units from the readings (present - previous, times mf) or, with no reading, the consumer's
     * average. Refusals: regular bills HTTP 417 with STATUSMSG; solar bills HTTP 200 with status
     * FAILED, because the solar reader needs the 417 reason phrase "Expectation Failed", which the
     * JDK server does not send.
     */
    private Res bill(Req r, JsonObject me, boolean solar) {
        JsonObject b = r.body(), c = consumer(me, arg(r, "accountNumber"), "accountNumber");
        if (c == null || solar != c.has("solar")) {
            return fail(solar, c == null ? "Consumer " + arg(r, "accountNumber") + " not found"
                    : solar ? "Not a solar consumer" : "Solar consumer: use solar billing");
        }
        JsonObject rate = s.db.getAsJsonObject("rates").getAsJsonObject(str(c, "categoryCode"));
        if (rate == null) {
            return fail(solar, "No tariff for category " + str(c, "categoryCode"));
        }
        LocalDate today = LocalDate.now();
        int month = (int) num(b, "monthOf"), year = (int) num(b, "yearOf");
        if (month < 1 || month > 12 || year < 2000) {
            month = today.getMonthValue();
            year = today.getYear();
        }
        String acc = str(c, "accountNumber"), monthYear = String.format("%02d/%d", month, year);
        if (find(s.items("bills"), "accountNumber", acc, "billmonth", "" + month, "billyear", "" + year) != null) {
            return fail(solar, "Bill already generated for account " + acc + " for " + monthYear);
        }
        double mf = num(c, "mf"), prevKwh = num(c, "prevKwh"), prevKvah = num(c, "prevKvah"), credit = 0;
        double kwh = num(b, solar ? "importpresentReadingkwh" : "finalKwhReading");
        double kvah = num(b, solar ? "importpresentReadingkvah" : "finalKvahReading");
        double md = num(b, solar ? "importMd" : "currentMd");
        double units = (kwh - prevKwh) * mf, kvahUnits = (kvah - prevKvah) * mf;
        String basis = "Normal";
        JsonObject bill = new JsonObject();
        if (solar) {
            double ek = num(b, "exportpresentReadingkwh"), ev = num(b, "exportpresentReadingkvah");
            double pek = num(c, "exportPrevKwh"), pev = num(c, "exportPrevKvah"), export = (ek - pek) * mf;
            if (kwh < prevKwh || kvah < prevKvah || ek < pek || ev < pev) {
                return fail(solar, LOWER);
            }
            credit = round(Math.max(0, export - units) * num(s.db, "solarExportRate"));
            set(bill, "importPrevRdgKwh", prevKwh, "importPrevRdgKvah", prevKvah, "importPrstRdgKwh", kwh,
                    "importPrstRdgKvah", kvah, "importRecordedKwh", units, "importRecordedKvah", kvahUnits,
                    "exportPrevRdgKwh", pek, "exportPrevRdgKvah", pev, "exportPrstRdgKwh", ek, "exportPrstRdgKvah", ev,
                    "exportRecordedKwh", export, "exportRecordedKvah", (ev - pev) * mf,
                    "solarEngChg", credit > 0 ? -credit : 0,
                    "solarEngChgRate", num(s.db, "solarExportRate"));
            set(c, "exportPrevKwh", ek, "exportPrevKvah", ev, "exportPrevMd", num(b, "exportMd"));
            units = Math.max(0, units - export);
            kvahUnits = Math.max(0, kvahUnits - (ev - pev) * mf);
        } else if (kwh <= 0) {
            units = kvahUnits = num(c, "avgUnits");
            kwh = prevKwh;
            kvah = prevKvah;
            basis = "Average";
        } else if (kwh < prevKwh || kvah < prevKvah) {
            return fail(solar, LOWER);
        }
        double fixed = round(num(c, "load") * num(rate, "fixedPerKw")), energy = energy(rate.getAsJsonArray("slabs"), units);
        double duty = round(units * num(rate, "edPerUnit")), amount = Math.max(0, round(fixed + energy + duty - credit));
        double arrear = num(c, "arrear"), total = round(amount + arrear), lps = round(amount * num(s.db, "lpsPercent") / 100);
        LocalDate due = today.plusDays((long) num(s.db, "dueDays"));
        String billNo = acc + String.format("%d%02d", year, month), status = arg(r, "meterStatus");
        set(bill, "accountNumber", acc, "scno", str(c, "scNo"), "consumerName", str(c, "name"), "address", str(c, "address"),
                "city", str(c, "city"), "meterNumber", str(c, "meterNo"), "categoryCode", str(c, "categoryCode"),
                "categoryName", str(rate, "categoryName"), "division", str(c, "division"),
                "subDivision", str(c, "subDivision"), "groupNo", str(c, "group"), "supplyType", str(c, "supplyType"),
                "loadUnit", str(c, "loadUnit"),
                "contractedLoad", num(c, "load"), "mf", mf, "billNumber", billNo, "billBasis", basis, "billedMonths", "1",
                "monthYear", monthYear, "blIssueDate", today.format(DMY), "presentReadingDate", today.format(DMY),
                "previousReadingDate", day(c, "prevDate").format(DMY), "previousMeterStatus", str(c, "prevStatus"),
                "presentMeterStatus", status, "previousReadingKwh", prevKwh, "previousReadingKvah", prevKvah,
                "currReadingKwh", kwh, "currReadingKvah", kvah, "billedUnitsKwh", units, "billedUnitsKvah", kvahUnits,
                "billUnits", units, "maxDemand", md, "fixedCharge", fixed, "energyCharge", energy, "electricityDuty", duty,
                "billAmount", amount, "currentDueAmount", amount, "totalArrear", arrear, "prevBillArrears", arrear,
                "totalPayableAmount", total, "currentLPS", lps, "dueDate", due.format(DMY), "firstDate", due.format(DMY),
                "firstAmount", total, "secondDate", due.plusDays(7).format(DMY), "secondAmount", round(total + lps),
                "thirdDate", due.plusDays(14).format(DMY), "thirdAmount", round(total + 2 * lps),
                "disconnectionDate", due.plusDays(15).format(DMY), "lastPaidAmount", num(c, "lastPaidAmount"),
                "lastPaymentDate", day(c, "lastPaymentDate").format(DMY), "dmdVoilationFlag", "N", "demandExceeded", "N",
                "solarFlag", solar ? "Y" : "N", "latitude", arg(r, "latitude"), "lattitude", arg(r, "latitude"),
                "longitude", arg(r, "longitude"), "lawyersMsg", "", "otherRemarks1", "", "revisionCode", "");
        fill(bill, BILL_ZERO, 0);
        set(bill, "billMod", "ONL", "meterReaderId", str(me, "username"), "billmonth", month, "billyear", year,
                "billDate", today.toString());
        s.items("bills").add(bill.deepCopy());
        set(c, "prevKwh", kwh, "prevKvah", kvah, "prevMd", md, "prevDate", today.toString(), "arrear", total,
                "prevStatus", status.isEmpty() ? str(c, "prevStatus") : status, "lastBillDate", today.toString(),
                "lastBillMonth", month, "lastBillYear", year, "lastBillNo", billNo);
        set(bill, "status", solar ? "success" : "SUCCESS", "statusmsg", "Bill " + billNo + " generated",
                "statusMessage", "Bill " + billNo + " generated");
        return ok(bill);
    }

    private static double energy(JsonArray slabs, double units) {
        double done = 0, sum = 0;
        for (JsonElement slab : slabs) {
            double limit = slab.getAsJsonArray().get(0).getAsDouble(), upto = limit <= 0 ? units : Math.min(units, limit);
            if (upto > done) {
                sum += (upto - done) * slab.getAsJsonArray().get(1).getAsDouble();
                done = upto;
            }
        }
        return round(sum);
    }

    private Res reprint(Req r, boolean solar) {
        String acc = arg(r, "accountNumber"), month = "" + toInt(arg(r, "billMonth")), year = "" + toInt(arg(r, "billYear"));
        JsonObject bill = find(s.items("bills"), "accountNumber", acc, "billmonth", month, "billyear", year,
                "solarFlag", solar ? "Y" : "N");
        if (bill == null) {
            return ok(msg("FAILED", "No bill found for account " + acc + " for " + month + "/" + year));
        }
        JsonObject out = bill.deepCopy();
        set(out, "status", "SUCCESS", "statusmsg", "Bill found", "statusMessage", "Bill found");
        return ok(out);
    }

    /** First save 201 (body status 200); the same account, month and year again 409. */
    private Res saveReprint(Req r, JsonObject me) {
        String acc = arg(r, "accountNo"), month = arg(r, "billMonth"), year = arg(r, "billYear");
        JsonObject out = new JsonObject();
        if (consumer(me, acc, "accountNumber") == null) {
            set(out, "status", 404, "statusmsg", "Consumer " + acc + " not found");
            return new Res(404, out);
        }
        if (find(s.items("reprints"), "accountNo", acc, "billMonth", month, "billYear", year) != null) {
            set(out, "status", 409, "statusmsg", "Reprint already recorded for " + acc + " " + month + "/" + year);
            return new Res(409, out);
        }
        store("reprints", r, me);
        set(out, "status", 200, "statusmsg", "Reprint details saved for " + acc);
        return new Res(201, out);
    }

    /** One record per account, month and year; a repeat answers HTTP 400 with status 400. */
    private Res additionalInfo(Req r, JsonObject me) {
        String acc = arg(r, "accountNo"), month = arg(r, "month"), year = arg(r, "year");
        JsonObject out = new JsonObject();
        if (consumer(me, acc, "accountNumber") == null) {
            set(out, "status", 404, "statusmsg", "Consumer " + acc + " not found");
            return new Res(404, out);
        }
        if (find(s.items("additionalInfo"), "accountNo", acc, "month", month, "year", year) != null) {
            set(out, "status", 400, "statusmsg", "Duplicate: meter information already submitted for " + acc);
            return new Res(400, out);
        }
        store("additionalInfo", r, me);
        set(out, "status", 200, "statusmsg", "Meter information saved for " + acc);
        return ok(out);
    }

    // ---- multipart uploads

    private Res saveObservation(Req r, JsonObject me) {
        String no = arg(r, "consumerNo"), type = arg(r, "observationType"), today = LocalDate.now().toString();
        String why = consumer(me, no, "accountNumber", "scNo") == null ? "Consumer " + no + " not found"
                // the screen sends the observation's text, as the list showed it
                : find(s.items("observations"), "id", type) == null && find(s.items("observations"), "observation", type) == null
                ? "Unknown observation type " + type
                : !hasFile(r) ? "No image received" : null;
        if (why != null) {
            return ok(msg("FAILED", why));
        }
        if (find(s.items("observationUploads"), "consumerNo", no, "observationType", type, "date", today) != null) {
            return new Res(417, msg("FAILED", "Document already exists for consumer " + no));
        }
        store("observationUploads", r, me);
        return ok(msg("success", "Observation saved for consumer " + no));
    }

    private Res meterDetails(Req r, JsonObject me) {
        String no = arg(r, "consId"), month = YearMonth.now().toString();
        String why = consumer(me, no, "scNo", "accountNumber") == null ? "Consumer " + no + " not found"
                : !hasFile(r) ? "No image received" : null;
        if (why != null) {
            return ok(msg("FAILED", why));
        }
        if (find(s.items("meterDetails"), "consId", no, "month", month) != null) {
            return new Res(417, msg("FAILED", "Document already exists for " + no + " in " + month));
        }
        store("meterDetails", r, me).addProperty("month", month);
        return ok(msg("success", "Meter details saved for " + no));
    }

    /** Bill photo of one account (UploadImageResponse carries both key spellings). */
    private Res image(Req r, JsonObject me) {
        String acc = arg(r, "accno");
        String why = consumer(me, acc, "accountNumber") == null ? "Account " + acc + " not found"
                : !hasFile(r) ? "No image received" : null;
        if (why == null) {
            store("images", r, me);
        }
        String text = why == null ? "Image uploaded for account " + acc : why;
        JsonObject out = msg(why == null ? "success" : "FAILED", text);
        set(out, "STATUS", why == null ? "SUCCESS" : "FAILED", "MESSAGE", text);
        return ok(out);
    }

    /** The reader's photo at login; one per reference (user code and date). */
    private Res readerImage(Req r, JsonObject me) {
        String ref = arg(r, "referenceNumber");
        if (!hasFile(r)) {
            return ok(msg("FAILED", "No image received"));
        }
        if (find(s.items("mrImages"), "referenceNumber", ref) != null) {
            return ok(msg("ERROR", "Document already exists for " + ref));
        }
        JsonObject saved = store("mrImages", r, me), out = msg("Success", "Image uploaded for " + ref);
        for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
            if (e.getValue().isJsonObject()) {
                String file = str(e.getValue().getAsJsonObject(), "file");
                out.addProperty("downloadUrl", arg(r, "module") + "/" + ref + "/" + file);
            }
        }
        return ok(out);
    }

    private Res mobileUpdate(Req r, JsonObject me) {
        String acc = arg(r, "accountNo"), mobile = arg(r, "mobileNo");
        JsonObject c = consumer(me, acc, "accountNumber");
        c = c != null ? c : consumer(me, arg(r, "scno"), "scNo");
        String why = c == null ? "Consumer " + acc + " not found"
                : !mobile.matches("[6-9][0-9]{9}") ? "Invalid mobile number " + mobile
                : mobile.equals(str(c, "mobile")) ? "Mobile number " + mobile + " is already registered for this account"
                : null;
        if (why != null) {
            return ok(upper("FAILED", why));
        }
        set(c, "mobile", mobile, "email", arg(r, "emailId").isEmpty() ? str(c, "email") : arg(r, "emailId"));
        store("mobileUpdates", r, me);
        return ok(upper("SUCCESS", "Mobile number updated for account " + str(c, "accountNumber")));
    }

    // ---- books, downloads, offline uploads, reports

    private Res books(Req r, JsonObject me) {
        Set<String> books = new TreeSet<>();
        for (JsonObject c : mine(me)) {
            if (!c.has("solar") && sameOffice(c, arg(r, "officeId")) && str(c, "group").equals(arg(r, "billGroup"))) {
                books.add(str(c, "book"));
            }
        }
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        books.forEach(list::add);
        set(out, "bookList", list, "status", books.isEmpty() ? "FAILED" : "success", "statusMessage", books.isEmpty()
                ? "No books for office " + arg(r, "officeId") + ", group " + arg(r, "billGroup") : books.size() + " book(s)");
        return ok(out);
    }

    /** reSubmitFlag ALL gives the whole book and group; RES only the consumers not billed this month. */
    private Res download(Req r, JsonObject me) {
        JsonArray out = new JsonArray();
        boolean refresh = arg(r, "reSubmitFlag").equalsIgnoreCase("RES");
        for (JsonObject c : mine(me)) {
            if (!c.has("solar") && sameOffice(c, arg(r, "officeId")) && str(c, "book").equals(arg(r, "bookId"))
                    && str(c, "group").equals(arg(r, "group")) && (arg(r, "accountNumber").isEmpty()
                    || is(arg(r, "accountNumber"), c, "accountNumber")) && !(refresh && billedThisMonth(c))) {
                out.add(row(c, arg(r, "reSubmitFlag")));
            }
        }
        return ok(out);
    }

    private static JsonObject row(JsonObject c, String flag) {
        LocalDate now = LocalDate.now(), last = c.has("lastBillDate") ? day(c, "lastBillDate") : day(c, "prevDate");
        String load = fmt(num(c, "load")), mf = fmt(num(c, "mf")), avg = fmt(num(c, "avgUnits"));
        JsonObject o = new JsonObject();
        set(o, "AccountNo", str(c, "accountNumber"), "SCNo", str(c, "scNo"), "MeterNo", str(c, "meterNo"),
                "Name", str(c, "name"), "FatherName", str(c, "fatherName"), "Address1", str(c, "address"),
                "Address2", "", "Address3", "", "Address4", "", "City", str(c, "city"), "MobileNo", str(c, "mobile"),
                "PhoneNo", "",
                "TariffCode", str(c, "categoryCode"), "PreviousTariffCode", str(c, "categoryCode"),
                "SubTariffCode", str(c, "subTariffCode"), "PreviousSubTariffCode", str(c, "subTariffCode"),
                "SanctionedLoad", load, "ContractDemand", load, "PreviousLoad", load, "LoadUnit", str(c, "loadUnit"),
                "PhaseCode", str(c, "phase"), "MeterMultiplier", mf, "OverallMultiplyingFactor", mf,
                "MeterType", str(c, "meterType"), "Make", str(c, "make"), "MeterDigits", "6",
                "VoltageLevel", str(c, "supplyVoltage"), "GroupCode", str(c, "group"), "BookNo", str(c, "book"),
                "OfficeCode", str(c, "officeCode"), "TownCode", str(c, "officeCode"), "DivisionName", str(c, "division"),
                "SubDivisionName", str(c, "subDivision"), "PreviousReadingKWH", fmt(num(c, "prevKwh")),
                "PreviousReadingKVAH", fmt(num(c, "prevKvah")), "PreviousReadingDate", day(c, "prevDate").format(MDY),
                "PreviousBillDate", last.format(MDY), "PreviousMeterStatus", str(c, "prevStatus"),
                "PreviousBillBasis", str(c, "prevStatus"), "PreviousConsumerStatus", str(c, "connectionStatus"),
                "ArrearAmount", fmt(num(c, "arrear")), "PreviousBalance", fmt(num(c, "arrear")),
                "PreviousReceiptAmount", fmt(num(c, "lastPaidAmount")),
                "PreviousReceiptDate", day(c, "lastPaymentDate").format(MDY), "Avg3MonthsKWH", avg, "Avg12MonthsKWH", avg,
                "Avg3MonthsKVAH", avg, "Avg12MonthsKVAH", avg, "DTRNo", str(c, "dtrId"), "FeederNo", str(c, "feederId"),
                "PoleNo", str(c, "poleId"), "BillMonth", "" + now.getMonthValue(), "BillYear", "" + now.getYear(),
                "SCDate", day(c, "supplyReleaseDate").format(MDY), "IsDownloadable", "Y", "DownloadableType", flag,
                "IsPrepaid", "N", "IsEDExempted", "N", "IsMeterInsidePremises", "Y", "IsProbeInstalled", "N",
                "DmdVoilationFlag", "N", "Subsid_Flag", "N");
        for (String key : DOWNLOAD_KEYS.split(" ")) {
            if (!o.has(key)) {
                o.addProperty(key, key.endsWith("Date") ? "" : "0");
            }
        }
        return o;
    }

    /**
     * Bills made offline: {"Data":[...]}, one record per AccountNo, BillMonth and BillYear. New ones
     * answer "Download data process completed", repeats "Duplicate Submission" (both SUCCESS).
     */
    private Res uploadBilled(Req r, JsonObject me) {
        JsonElement sent = r.body().get("Data");
        JsonArray data = sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : null;
        if (data == null || data.isEmpty()) {
            return ok(msg("FAILED", "No bill data received"));
        }
        for (JsonElement e : data) {
            String acc = str(e.getAsJsonObject(), "AccountNo");
            if (consumer(me, acc, "accountNumber") == null) {
                return ok(msg("FAILED", "Consumer " + acc + " not found"));
            }
        }
        int added = 0, repeated = 0;
        LocalDate today = LocalDate.now();
        for (JsonElement e : data) {
            JsonObject bill = e.getAsJsonObject().deepCopy(), c = consumer(me, str(bill, "AccountNo"), "accountNumber");
            if (find(s.items("billedData"), "AccountNo", str(bill, "AccountNo"), "BillMonth", str(bill, "BillMonth"),
                    "BillYear", str(bill, "BillYear")) != null) {
                repeated++;
                continue;
            }
            int year = toInt(str(bill, "BillYear"));
            set(bill, "billMod", "OFL", "billBasis", str(bill, "BillBasis"), "meterReaderId", str(me, "username"),
                    "billmonth", toInt(str(bill, "BillMonth")), "billyear", year < 100 ? 2000 + year : year,
                    "billDate", today.toString());
            s.items("billedData").add(bill);
            set(c, "prevKwh", num(bill, "CurrentReadingKWH"), "prevKvah", num(bill, "CurrentReadingKVAH"),
                    "prevStatus", str(bill, "CurrentMeterStatus"), "prevDate", today.toString(),
                    "arrear", num(bill, "NetAmount"), "lastBillDate", today.toString(),
                    "lastBillMonth", today.getMonthValue(), "lastBillYear", today.getYear(), "lastBillNo", str(bill, "BillID"));
            added++;
        }
        return ok(msg("SUCCESS", added == 0 ? "Duplicate Submission: bill data already received"
                : "Download data process completed: " + added + " bill(s) saved"
                + (repeated > 0 ? ", " + repeated + " Duplicate Submission" : "")));
    }

    /** Per group of one book: consumers and how many were billed this month (online or uploaded). */
    private Res pending(Req r, JsonObject me) {
        Map<Integer, int[]> groups = new TreeMap<>();
        for (JsonObject c : mine(me)) {
            if (sameOffice(c, arg(r, "officeId")) && str(c, "book").equals(arg(r, "bookNo"))) {
                int[] counts = groups.computeIfAbsent(toInt(str(c, "group")), g -> new int[2]);
                counts[0]++;
                counts[1] += billedThisMonth(c) ? 1 : 0;
            }
        }
        JsonArray list = new JsonArray();
        groups.forEach((group, n) -> {
            JsonObject row = new JsonObject();
            set(row, "billGrp", group, "ucode", arg(r, "bookNo"), "noOfService", n[0], "billedServices", n[1],
                    "billPercentage", round(100.0 * n[1] / n[0]));
            list.add(row);
        });
        JsonObject out = msg(list.isEmpty() ? "FAILED" : "success", list.isEmpty()
                ? "No consumers in book " + arg(r, "bookNo") : list.size() + " group(s)");
        out.add("pendingUnbilledList", list);
        return ok(out);
    }

    /** Bills of one reader today (countType DAY) or this month, by mode (ONL/OFL), basis, month and year. */
    private Res billCount(Req r, JsonObject me) {
        String reader = arg(r, "mtrReaderId").isEmpty() ? str(me, "username") : arg(r, "mtrReaderId");
        boolean day = arg(r, "countType").equalsIgnoreCase("DAY");
        LocalDate today = LocalDate.now();
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (String kind : new String[] {"bills", "billedData"}) {
            for (JsonElement e : s.items(kind)) {
                JsonObject bill = e.getAsJsonObject();
                LocalDate made = day(bill, "billDate");
                if (!reader.equalsIgnoreCase(str(bill, "meterReaderId"))
                        || (day ? !made.equals(today) : !YearMonth.from(made).equals(YearMonth.from(today)))) {
                    continue;
                }
                JsonObject row = pick(bill, "billMod", "billBasis", "billmonth", "billyear", "meterReaderId");
                JsonObject seen = rows.computeIfAbsent(row.toString(), k -> row);
                seen.addProperty("billCount", (int) num(seen, "billCount") + 1);
            }
        }
        JsonArray list = new JsonArray();
        rows.values().forEach(list::add);
        JsonObject out = msg("success", list.size() + " row(s)");
        out.add("onOfBillDtlList", list);
        return ok(out);
    }

    // ---- network information

    private Res network(Req r, JsonObject me) {
        JsonObject c = consumer(me, arg(r, "consumerNo"), "scNo", "accountNumber"), data = new JsonObject();
        if (c == null) {
            set(data, "STATUS", "FAIL", "STATUSMSG", "Consumer " + arg(r, "consumerNo") + " not found");
        } else {
            set(data, "STATUS", "SUCCESS", "STATUSMSG", "Network details found", "officeId", str(c, "officeId"),
                    "substationId", str(c, "substationId"), "feederId", str(c, "feederId"), "dtrId", str(c, "dtrId"),
                    "poleId", str(c, "poleId"),
                    "substationList", select("substations", "officeId", str(c, "officeId"), "substationId", "substationName"),
                    "feederList", select("feeders", "substationId", str(c, "substationId"), "feederId", "feederName"),
                    "dtrList", select("dtrs", "feederId", str(c, "feederId"), "dtrCode", "dtrId", "dtrName"),
                    "poleList", select("poles", "dtrId", str(c, "dtrId"), "poleId", "poleNum=poleNumber"));
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return ok(out);
    }

    /** Feeders of a substation (filtered by projectAreaFlag Y/N when sent), DTRs of a feeder, poles of a DTR. */
    private Res networkList(Req r, String kind, String parent, String listKey, String... fields) {
        // The flag arrives as "Yes"/"No" or "Y"/"N".
        String flag = arg(r, "projectAreaFlag"), area = kind.equals("feeders") && !flag.isEmpty() ? flag.substring(0, 1) : "";
        JsonArray list = new JsonArray();
        for (JsonElement e : s.items(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (is(arg(r, parent), o, parent) && (area.isEmpty() || is(area, o, "projectArea"))) {
                list.add(pick(o, fields));
            }
        }
        JsonObject out = new JsonObject();
        set(out, listKey, list, "status", list.isEmpty() ? "FAIL" : "SUCCESS",
                "statusMessage", list.isEmpty() ? "Nothing found for " + parent + " " + arg(r, parent)
                        : list.size() + " found");
        return ok(out);
    }

    /** Checks that pole, DTR, feeder and substation belong together, then moves the consumer there. */
    private Res networkUpload(Req r, JsonObject me) {
        JsonObject c = consumer(me, arg(r, "consumerNo"), "scNo", "accountNumber");
        JsonObject pole = find(s.items("poles"), "poleId", arg(r, "poleId"), "dtrId", arg(r, "dtrId"));
        JsonObject dtr = find(s.items("dtrs"), "dtrId", arg(r, "dtrId"), "feederId", arg(r, "feederId"));
        JsonObject feeder = find(s.items("feeders"), "feederId", arg(r, "feederId"),
                "substationId", arg(r, "substationId"));
        String why = c == null ? "Consumer " + arg(r, "consumerNo") + " not found"
                : pole == null || dtr == null || feeder == null ? "Pole, DTR, feeder and substation do not belong together"
                : null;
        if (why == null) {
            set(c, "substationId", arg(r, "substationId"), "feederId", arg(r, "feederId"), "dtrId", arg(r, "dtrId"),
                    "poleId", arg(r, "poleId"));
            store("networkUpdates", r, me);
        }
        String status = why == null ? "SUCCESS" : "FAIL", text = why == null ? "Network information updated for "
                + str(c, "accountNumber") : why;
        JsonObject out = msg(status, text);
        out.add("data", upper(status, text));
        return ok(out);
    }

    // ---- helpers

    /** Consumers in the offices of the reader's subdivisions. */
    private List<JsonObject> mine(JsonObject me) {
        Set<String> offices = new HashSet<>();
        for (JsonElement e : me.getAsJsonArray("subdivisions")) {
            offices.add(str(e.getAsJsonObject(), "subdivisionId"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.items("consumers")) {
            if (offices.contains(office(str(e.getAsJsonObject(), "officeId")))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject consumer(JsonObject me, String value, String... fields) {
        for (JsonObject c : mine(me)) {
            for (String field : fields) {
                if (is(value, c, field)) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The app sends office ids both bare ("2101") and prefixed ("100-2101"). */
    private static String office(String id) {
        return id.substring(id.indexOf('-') + 1);
    }

    private static boolean sameOffice(JsonObject c, String officeId) {
        return office(str(c, "officeId")).equals(office(officeId.trim()));
    }

    private static boolean billedThisMonth(JsonObject c) {
        return c.has("lastBillDate") && YearMonth.from(day(c, "lastBillDate")).equals(YearMonth.now());
    }

    private JsonArray select(String kind, String key, String value, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.items(kind)) {
            if (is(value, e.getAsJsonObject(), key)) {
                out.add(pick(e.getAsJsonObject(), fields));
            }
        }
        return out;
    }

    /** Keeps a copy of the request's arguments (query, JSON body or multipart fields) with who and when. */
    private JsonObject store(String kind, Req r, JsonObject me) {
        JsonObject saved = r.body().deepCopy();
        r.query().forEach(saved::addProperty);
        set(saved, "date", LocalDate.now().toString(), "uploadedBy", str(me, "username"));
        s.items(kind).add(saved);
        return saved;
    }

    private static boolean hasFile(Req r) {
        for (Map.Entry<String, JsonElement> e : r.body().entrySet()) {
            if (e.getValue().isJsonObject() && num(e.getValue().getAsJsonObject(), "bytes") > 0) {
                return true;
            }
        }
        return false;
    }

    private static String arg(Req r, String key) {
        String value = r.query().get(key);
        return (value != null ? value : str(r.body(), key)).trim();
    }

    private static boolean is(String value, JsonObject o, String key) {
        return !value.isEmpty() && value.equalsIgnoreCase(str(o, key));
    }

    private static Res ok(JsonElement body) {
        return new Res(200, body);
    }

    private static Res fail(boolean solar, String text) {
        JsonObject o = msg("FAILED", text);
        o.addProperty("STATUSMSG", text);
        return new Res(solar ? 200 : 417, o);
    }
}
