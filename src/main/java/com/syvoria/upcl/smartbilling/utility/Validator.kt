/*
 * Static checks on field input, account numbers, passwords, the device clock and billing window,
 * sync date, tariff codes, consumption and load limits, and device id. Several checks show an
 * alert through Alerts.showAlertMessage when they fail, so they need a Context that can display
 * one, while others return a plain result with no side effect. nullCheck returns true for an empty
 * field, unlike the other Boolean checks, where true means the value passes.
 */
package com.syvoria.upcl.smartbilling.utility

import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.EditText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class Validator {

    companion object {

        /**
         * Casts view to EditText, so any other View type throws ClassCastException; also sets or
         * clears the field's error text.
         */
        fun nullCheck(view: View, error: String?): Boolean {
            val enterTextId = (view as EditText).text.toString()

            return if (enterTextId.isNullOrEmpty()) {
                view.error = error
                true
            } else {
                view.error = null
                false
            }
        }

        /**
         * "Account No" matches in any case and needs at least 11 characters; "Sc No" must match
         * exactly and needs exactly 10; any other tag gives false, and a null accNumber throws
         * through !!.
         */
        fun accNumberValidation(accNumber: String?, tag: String?): Boolean {
            return if (tag.equals("Account No", ignoreCase = true))
                accNumber?.length!! >= 11
            else if (tag.equals("Sc No", ignoreCase = false))
                accNumber?.length!! == 10
            else false
        }

        /**
         * Needs at least 8 characters, a digit, and a character that is neither letter nor digit:
         * "abcdefg1!" passes, "abcdefg12" fails.
         */
        internal fun isValidPassword(password: String): Boolean {
            if (password.length < 8) {
                return false
            }
            if (password.filter { it.isDigit() }.firstOrNull() == null) {
                return false
            }
            if (password.filter { !it.isLetter() }.firstOrNull() == null) {
                return false
            }
            password.filter { !it.isLetterOrDigit() }.firstOrNull() ?: return false

            return true
        }

        /**
         * A missing AUTO_TIME setting reads as 0, so it counts as not automatic.
         */
        fun isTimeAutomatic(context: Context): Boolean {
            return Settings.Global.getInt(
                context.contentResolver,
                Settings.Global.AUTO_TIME, 0
            ) == 1
        }

        /**
         * Returns true without checking when both bounds are "NULL"; otherwise all three times are
         * parsed as HH:mm on the same base day, with seconds of the current time ignored because
         * parse stops after the minutes.
         */
        fun isInBetween(context: Context, startTime: String, endTime: String): Boolean {
            val cal = SimpleDateFormat("dd/M/yyyy HH:mm:ss").format(Date())

            var ret = true

            if (!startTime.equals("NULL", ignoreCase = true) || !endTime.equals("NULL", ignoreCase = true)) {
                val currentTime = cal.toString().split(" ")[1]
                val locale = Locale.ENGLISH
                val sdf = SimpleDateFormat("HH:mm", locale)

                // now holds startTime and start holds endTime.
                val now = Calendar.getInstance()
                now.time = sdf.parse(startTime)
                now.add(Calendar.DATE, 1)

                val start = Calendar.getInstance()
                start.time = sdf.parse(endTime)
                start.add(Calendar.DATE, 1)

                val current = Calendar.getInstance()

                current.time = sdf.parse(currentTime)
                current.add(Calendar.DATE, 1)

                // Handles a window crossing midnight: for 22:00–06:00 at 02:00, the end and
                // current time move two days ahead, so 02:00 lies between 22:00 and the shifted
                // 06:00.
                if (now.time > start.time) {
                    start.add(Calendar.DATE, 2)
                    if (current.time.before(now.time)) current.add(Calendar.DATE, 2)
                }

                val x = current.time
                // Both bounds are exclusive, so a current time exactly at startTime or endTime
                // fails.
                ret = if (x.after(now.time) && x.before(start.time)) true else false
            }
            if (!ret) Alerts.showAlertMessage("You can only generate bill between $startTime and $endTime", context)
            return ret
        }

        /**
         * syncInDate must be today's date in dd-MM-yyyy form, compared as text.
         */
        fun syncInDateValidation(syncInDate: String, context: Context): Boolean {
            val currentDate = SimpleDateFormat("dd-MM-yyyy").format(Date())
            val equalDate = syncInDate.equals(currentDate, ignoreCase = true)

            if (!equalDate) Alerts.showAlertMessage("Please delete previous days unbilled data and download new billing data again.", context)
            return equalDate
        }

        /**
         * Reformats yyyy-MM-dd HH:mm into dd-MM-yyyy HH:mm, returning null for empty or unparsable
         * input.
         */
        fun billIssueDateFormat(dateString: String?): String? {
            if (dateString == null || dateString.isEmpty())
                return null

            var result: String? = null

            try {
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(dateString)
                result = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(date!!)

            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * Compares calendar months only, ignoring days: from January to January of the next year
         * gives 12 (true), while February of the next year gives 13 (false); later dates give
         * negative totals and pass, and unparsable text throws ParseException.
         */
        fun isWithinTwelveMonths(previousDateStr: String): Boolean {
            val previousDate =
                SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).parse(previousDateStr) ?: return false

            val currentCalendar = Calendar.getInstance()
            val previousCalendar = Calendar.getInstance()

            previousCalendar.time = previousDate

            val yearsDiff = currentCalendar.get(Calendar.YEAR) - previousCalendar.get(Calendar.YEAR)
            val monthsDiff = currentCalendar.get(Calendar.MONTH) - previousCalendar.get(Calendar.MONTH)
            val totalMonths = yearsDiff * 12 + monthsDiff
            return totalMonths <= 12
        }

        /**
         * Returns false for codes starting 17, 18 or 00, for 12, 21, 23, 26, 99.7 and 99.8, and
         * for 99.16 only when the previous reading date is before the fixed cut-off; every other
         * code returns true.
         */
        fun supplyTypeValidation(subTariffCode: String, prevReadingDate: String): Boolean {
            if (subTariffCode.startsWith("17") ||subTariffCode.startsWith("18") ||subTariffCode.startsWith("00")  ||
                subTariffCode.equals("12", ignoreCase = true) || subTariffCode.equals("21", ignoreCase = true) ||
                subTariffCode.equals("23", ignoreCase = true) || subTariffCode.equals("26", ignoreCase = true)) {
                return false
            } else if (subTariffCode.equals("99.7", ignoreCase = true) || subTariffCode.equals("99.8", ignoreCase = true)) {
                return false
            } else if (subTariffCode.equals("99.16", ignoreCase = true)) {
                val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
                val cutOffDate = dateFormat.parse("04-01-2025")
                val billDay = dateFormat.parse(prevReadingDate) ?: return true


                return if (cutOffDate != null && billDay.before(cutOffDate))
                    false
                else
                    true
            } else
                return true
        }

        /**
         * Fails only for flag C, in any case, with supply type exactly 99.7 or 99.8.
         */
        fun dmdVoilationFlagValidate(dmdFlag: String, supplyType: String): Boolean {
            val x: String = if (dmdFlag.equals("C", ignoreCase = true) && (supplyType == "99.7" || supplyType == "99.8")) {
                "Restricted"
            } else {
                "OK"
            }

            return if (x == "Restricted") {
                false
            } else {
                true
            }
        }

        /**
         * With meter status MU and a stored maxBilledUnit, consumption may not exceed
         * maxBilledUnit times the load, with load floored at 1: a maximum of 100 with load 0.5
         * allows 100 units, so 120 fails. A non-numeric stored value becomes 0, which fails any
         * positive consumption.
         */
        fun billUnitValidation(context: Context, load: String, prevKwhUnit: String, enteredKwh: String, mtrStatus: String): Boolean {
            var cl: Double? = 0.0
            var ml = AppPreferences.preferences.getString("maxBilledUnit", "null")
            try { cl = if (!ml.equals("null", true)) ml?.toDouble() else 0.0 }
            catch (e: NumberFormatException){ cl = 0.0 }

            val cu = enteredKwh.toDouble() - prevKwhUnit.toDouble()
            cu.toString()
            var ul = load.toDouble()
            if (ul < 1.0) ul = 1.0
            val k = if (mtrStatus.equals("MU", true) && !ml.equals("null", true)) cu <= (cl!! * ul)
            else true
            k.toString()
            if (!k) Alerts.showAlertMessage("You cannot generate a bill because consumption is too high.", context)
            return k
        }

        /**
         * The entered load may be at most ten times the contracted load, floored at 1: load 0.4
         * allows up to 10, so 10.5 fails.
         */
        fun contratedLoadValidation(load: String, enteredLoad: String): Boolean {
            var k = true
            val e = if (load.toDouble() < 1.0) "1" else load
            val cl = e.toDouble() * 10
            if (!(enteredLoad.toDouble() <= cl))
                k = false

            return k
        }

        /**
         * Compares the current and login device ids ignoring case and alerts on a mismatch.
         */
        fun checkImeiNumOffline(context: Context, currImei: String, loginImei: String): Boolean {
            val isDeviceIDMatched = currImei.equals(loginImei, ignoreCase = true)
            if (!isDeviceIDMatched)
                Alerts.showAlertMessage("Device id not matched", context)

            return isDeviceIDMatched
        }
    }
}
