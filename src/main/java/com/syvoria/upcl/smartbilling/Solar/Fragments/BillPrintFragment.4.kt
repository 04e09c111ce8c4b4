package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.SecurePreferences

// This file is part 4 of 8 of the BillPrintFragment class. The other parts hold its remaining members.
// This part builds the printed bill layout and sends it to the receipt printer.
// Members used here and declared in other parts:
//   val dueDate: String
//   val electricityDuty: String
//   val energyCharge: String
//   val energyChargeRate: String
//   val excessDemand: String
//   val fixedCharge: String
//   val fppcaRAmt: String
//   val fppcaSAmt: String
//   val greenCess: String
//   val lastPaidAmount: String
//   val lpfSurcharge: String
//   val maxDemand: String
//   val meterNumber: String
//   val mf: String
//   val accountNumber: String
//   val monthYear: String
//   val otherDues: String
//   val presentReadingDate: String
//   val scno: String
//   val supplyType: String
//   val totalCappingUnits: String
//   val totalPayableAmount: String
//   and further: binding, showPrinterList(), onNoPrinterSelected(), billNumber, groupNo,
//   previousReadingDate, billedMonths, division, subDivision, disconnectionDate, consumerName,
//   address, contractedLoad, loadUnit, categoryCode, previousReadingKwh, currReadingKwh,
//   billedUnitsKwh, previousReadingKvah, currReadingKvah, billedUnitsKvah, pf, billBasis,
//   compensation, solarWaterRebate, currentDueAmount, prevBillArrears, currentLps,
//   asdInstallment, provisionalAmount, footerRow1Left, footerRow1Right, footerRow2Left,
//   footerRow2Right, footerRow3Left, footerRow3Right, remainingCappingUnits,
//   commonMsgInBillPrint, appVersionNumber, additionalEC, voltageSurcharge,
//   lastPaymentDate, asdAmount
class BillPrintFragment : Fragment() {
	/**
	 * Only "Y", in either case, enables the extra 48-column row in both layouts.
	 */
	var dmdViolationFlag: String = ""
	lateinit var welcomeActivity: Welcome
	lateinit var billDetails: BillingViewModel
	/**
	 * A null or empty value means no printer has been chosen. A non-empty value is passed to
	 * connect() as is.
	 */
	var printer: String? = null
	lateinit var prevBalance: String
	lateinit var supplyType2: String
	lateinit var lpfSurcharge2: String
	lateinit var greenCess2: String
	lateinit var accountNumber2: String
	lateinit var subdivision: String
	lateinit var division2: String
	lateinit var fuelCharge: String
	lateinit var rCap: String
	lateinit var contractedLoadUnit: String
	lateinit var meterNo: String
	lateinit var billAmountText: String
	lateinit var billAmountTextValue: String
	lateinit var billPeriod: String
	lateinit var solarRebate: String
	lateinit var billMonth2: String
	lateinit var consumerName2: String
	lateinit var fppcaRefund: String
	lateinit var maximumDemand: String
	lateinit var firstDate: String
	lateinit var dueDate2: String
	lateinit var toDate: String
	lateinit var previousPayment: String
	lateinit var previousKwh: String
	lateinit var previousKvah: String
	lateinit var fromDate: String
	lateinit var currentLps2: String
	lateinit var connectionNo: String
	lateinit var paymentDate: String
	lateinit var pfValue: String
	lateinit var mfValue: String
	lateinit var billMonth: String
	lateinit var blIssueDate: String
	lateinit var imageView: ImageView
	var logoBitmap: Bitmap? = null
	/**
	 * This is the source of the padded row printed when dmdViolationFlag is "Y". Changing it
	 * changes what that row shows in both layouts.
	 */
	var blankLine: String = " "
	
	/**
	 * Prints the bill to the Bluetooth printer whose identifier is in printer. If no printer is
	 * chosen, nothing is printed and no connection is opened; the printer list is shown instead.
	 * The preprinted layout fills blank stationery, and the other layout prints its own labels.
	 * Each Thread.sleep(100) blocks the calling thread for 100 ms.
	 */
	fun printBill3() {
		if (!printer.isNullOrEmpty()) {
			val btPrinter = BluetoothPrinter()
			btPrinter.pause()
			btPrinter.connect(printer)
			btPrinter.pause()
			
			val receiptPrinter = ReceiptPrinter()
			receiptPrinter.setPrinter(btPrinter)
			// In this layout each value's position comes only from its leading spaces and fixed
			// widths, and its row comes from the count of %n. Adding or removing one newline or
			// space shifts every later value off its place on the form.
			if (binding.preprintedOption.isChecked) {
				var s1: String = ""
				var s2: String = ""
				// The preference defaults to true when unset. When true, two extra single-space
				// lines are fed at the top here and at the bottom in s49/s50. When false, s1, s2,
				// s49 and s50 stay empty and are never printed.
				if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
					s1 = String.format(" %n")
					s2 = String.format(" %n")
				}
				val s3 = String.format(" %n%n")
				// %18s pads on the left but never truncates, so a value longer than 18 characters
				// pushes the row wider. Only the fields passed through take() are cut to fit.
				val s4 = String.format("      %18s%n", billNumber)
				val s5 = String.format("       %13s     %4s%n%n", scno, groupNo)
				val s6 = String.format("        %11s%n", accountNumber)
				val s7 = String.format(" %13s       %8s%n", presentReadingDate, monthYear)
				val s8 = String.format("  %8s        %8s%n", previousReadingDate, presentReadingDate)
				val s9 = String.format("    %4s            %7s%n", billedMonths, monthYear)
				// Values are cut before padding. For example, a 20-character division prints its
				// first 14 characters, then "/", then at most 12 of subDivision.
				val s10 = String.format("  %14s/%12s%n%n", division.take(14), subDivision.take(12))
				val s11 = String.format("    %8s        %8s%n%n", dueDate, disconnectionDate)
				// %-24s left-aligns and pads on the right. "ABC" becomes "ABC" followed by 21
				// spaces, and a 30-character name keeps its first 24 characters.
				val s12 = String.format(" %-24s%n", consumerName.take(24))
				val s13 = String.format("  %-59s%n", address.take(59))
				val s14 = String.format(" %n%n")
				val s15 = String.format("    %10s          %5s%n", meterNumber, mf)
				val s16 = String.format("    %10s          %5s%n%n", contractedLoad, maxDemand)
				val s17 = String.format("    %10s          %5s%n", categoryCode, supplyType)
				val s18 = String.format(" %n%n")
				// split(".")[0] keeps only the integer part without rounding: "1234.56" prints as
				// "1234". A value with no dot prints whole, and an empty string prints as blank
				// padding.
				val s19 = String.format("   %-7s[I] %7s[I] %6s%n", previousReadingKwh.split(".")[0],
					currReadingKwh.split(".")[0],
					billedUnitsKwh.split(".")[0])
				val s20 = String.format(" %n")
				val s21 = String.format("   %-7s[I] %7s[I] %6s%n%n%n", previousReadingKvah.split(".")[0],
					currReadingKvah.split(".")[0],
					billedUnitsKvah.split(".")[0])
				// pf.take(4) truncates instead of rounding: "0.987" prints as "0.98".
				val s22 = String.format("       %4s       %3s%n", pf.take(4), billBasis)
				val s23 = String.format(" %n%n%n")
				val s24 = String.format("%-20s%n", energyChargeRate)
				val s25 = String.format("                   %10s%n", energyCharge)
				val s26 = String.format("                   %10s%n", fixedCharge)
				val s27 = String.format("                   %10s%n%n", excessDemand)
				val s28 = String.format("                %6s/%6s%n", fppcaSAmt, fppcaRAmt)
				val s29 = String.format("                   %10s%n%n", electricityDuty)
				val s30 = String.format("                   %10s%n%n", greenCess)
				val s31 = String.format("                   %10s%n", lpfSurcharge)
				val s32 = String.format("                   %10s%n%n", provisionalAmount)
				val s33 = String.format("                   %10s%n", compensation)
				val s34 = String.format("                   %10s%n%n", solarWaterRebate)
				val s35 = String.format("                   %10s%n", otherDues)
				val s36 = String.format("                   %10s%n%n", currentDueAmount)
				val s37 = String.format("                   %10s%n", prevBillArrears)
				val s38 = String.format("                   %10s%n%n%n", currentLps)
				val s39 = String.format("                   %10s%n%n", totalPayableAmount)
				val s40 = String.format("                   %10s%n%n%n%n", asdInstallment)
				// Formatted but not printed
				String.format("                   %10s%n%n", "####")
				val s41 = String.format("                   %10s%n%n%n", lastPaidAmount)
				// Formatted but not printed
				String.format(" %n")
				val s42 = String.format("   %8s           %7s%n", footerRow1Left, footerRow1Right)
				val s43 = String.format("   %8s           %7s%n", footerRow2Left, footerRow2Right)
				val s44 = String.format("   %8s           %7s%n", footerRow3Left, footerRow3Right)
				// The capping line appears only for supply types beginning "0.", "00.", "17." or
				// "18.", ignoring case. For any other type an empty string still goes through
				// "%s%n", so a blank row is printed and the row count stays the same.
				val s45 = String.format("%s%n", if (supplyType.startsWith("0.", true)
					|| supplyType.startsWith("00.", true)
					|| supplyType.startsWith("17.", true)
					|| supplyType.startsWith("18.", true)) {
					"   T.CAP:$totalCappingUnits  R.CAP:$remainingCappingUnits"
				} else {
					""
				})
				// Formatted but not printed
				String.format(" %n%n%n")
				String.format("%-60s%n", commonMsgInBillPrint)
				// blankLine is padded to 48 columns. With the default " ", this prints a row of 48
				// spaces, and only when dmdViolationFlag is "Y".
				val s46 = String.format("%-48s%n", blankLine)
				val s47 = String.format("                   %10s%n", "v" + appVersionNumber)
				val s48 = String.format(" %n%n%n")
				var s49: String = ""
				var s50: String = ""
				if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
					s49 = String.format(" %n")
					s50 = String.format(" %n")
				}

				if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
					// s1 and s2 are non-empty only under this same preference, so this guard
					// matches the one that filled them.
					receiptPrinter.printer.printText(s1.toByteArray(), s1)
					receiptPrinter.printer.printText(s2.toByteArray(), s2)
				}
				receiptPrinter.printer.printText(s3.toByteArray(), s3)
				receiptPrinter.printer.printText(s4.toByteArray(), s4)
				receiptPrinter.printer.printText(s5.toByteArray(), s5)
				receiptPrinter.printer.printText(s6.toByteArray(), s6)
				receiptPrinter.printer.printText(s7.toByteArray(), s7)
				receiptPrinter.printer.printText(s8.toByteArray(), s8)
				receiptPrinter.printer.printText(s9.toByteArray(), s9)
				receiptPrinter.printer.printText(s10.toByteArray(), s10)
				receiptPrinter.printer.printTextWithDelay(s11.toByteArray(), s11, 100L)
				receiptPrinter.printer.printText(s12.toByteArray(), s12)
				receiptPrinter.printer.printText(s13.toByteArray(), s13)
				receiptPrinter.printer.printText(s14.toByteArray(), s14)
				receiptPrinter.printer.printText(s15.toByteArray(), s15)
				receiptPrinter.printer.printText(s16.toByteArray(), s16)
				receiptPrinter.printer.printText(s17.toByteArray(), s17)
				receiptPrinter.printer.printText(s18.toByteArray(), s18)
				receiptPrinter.printer.printText(s19.toByteArray(), s19)
				receiptPrinter.printer.printText(s20.toByteArray(), s20)
				receiptPrinter.printer.printText(s21.toByteArray(), s21)
				receiptPrinter.printer.printText(s22.toByteArray(), s22)
				receiptPrinter.printer.printText(s23.toByteArray(), s23)
				receiptPrinter.printer.printText(s24.toByteArray(), s24)
				receiptPrinter.printer.printText(s25.toByteArray(), s25)
				receiptPrinter.printer.printText(s26.toByteArray(), s26)
				receiptPrinter.printer.printTextWithDelay(s27.toByteArray(), s27, 100L)
				receiptPrinter.printer.printText(s28.toByteArray(), s28)
				receiptPrinter.printer.printText(s29.toByteArray(), s29)
				receiptPrinter.printer.printText(s30.toByteArray(), s30)
				receiptPrinter.printer.printText(s31.toByteArray(), s31)
				receiptPrinter.printer.printText(s32.toByteArray(), s32)
				receiptPrinter.printer.printText(s33.toByteArray(), s33)
				receiptPrinter.printer.printText(s34.toByteArray(), s34)
				receiptPrinter.printer.printText(s35.toByteArray(), s35)
				receiptPrinter.printer.printTextWithDelay(s36.toByteArray(), s36, 100L)
				receiptPrinter.printer.printText(s37.toByteArray(), s37)
				receiptPrinter.printer.printText(s38.toByteArray(), s38)
				receiptPrinter.printer.printText(s39.toByteArray(), s39)
				receiptPrinter.printer.printText(s40.toByteArray(), s40)
				receiptPrinter.printer.printText(s41.toByteArray(), s41)
				receiptPrinter.printer.printText(s42.toByteArray(), s42)
				receiptPrinter.printer.printText(s43.toByteArray(), s43)
				receiptPrinter.printer.printTextWithDelay(s44.toByteArray(), s44, 100L)
				receiptPrinter.printer.printText(s45.toByteArray(), s45)

				// The comparison ignores case, so "y" also matches. Any other value, including the
				// empty default, leaves this row out.
				if (dmdViolationFlag.equals("Y", true)) {
					receiptPrinter.printer.printText(s46.toByteArray(), s46)
				}

				Thread.sleep(100)
				receiptPrinter.printer.printText(s47.toByteArray(), s47)
				receiptPrinter.printer.printText(s48.toByteArray(), s48)
				if (SecurePreferences.getBooleanShared("printExtraNewLine", true)) {
					receiptPrinter.printer.printText(s49.toByteArray(), s49)
					receiptPrinter.printer.printText(s50.toByteArray(), s50)
				}

				if (logoBitmap != null) {
					// centerAlign is set before the bitmap so the logo sits centered below the
					// text rows.
					receiptPrinter.centerAlign()
					receiptPrinter.printBitmapDithered(logoBitmap)
					Thread.sleep(100)
				}

				btPrinter.close()
			} else {
				// The header rows are 22 characters wide, and the labelled rows are sized to about
				// the same width. Each label is counted into its row's total, so shortening a
				// label changes the alignment of its value.
				val s1 = String.format("----------------------%n")
				val s2 = String.format("   NORTHWIND ENERGY   %n")
				val s3 = String.format("  UTILITY SERVICES CO %n")
				val s4 = String.format("  GSTN:00AAAAA0000A0Z0%n")
				val s5 = String.format("----------------------%n")
				val s6 = String.format("   ELECTRICITY BILL   %n")
				val s7 = String.format("----------------------%n")
				val s8 = String.format("BILL NO:%-12s%n", billNumber)
				val s9 = String.format("CONN. NO:%14s%n", scno)
				val s10 = String.format("ACCOUNT NO:%-12s%n", accountNumber)
				val s11 = String.format("METER NO  :%-12s%n", meterNumber)
				val s12 = String.format("CATEGORY  :%-12s%n", categoryCode)
				// The load and its unit are joined before padding. For example, "5" and "KW" give
				// "5KW" padded to 7.
				val s13 = String.format("CONTRACTED LOAD:%-7s%n", contractedLoad + loadUnit)
				val s14 = String.format("SUPPLY TYPE:%-12s%n", supplyType)
				val s15 = String.format("FROM DATE :%-12s%n", previousReadingDate)
				val s16 = String.format("TO DATE   :%-12s%n", presentReadingDate)
				val s17 = String.format("BILLED DAYS:%-12s%n", billedMonths)
				val s18 = String.format("BILL MONTH:%-12s%n", monthYear)
				val s19 = String.format("DUE DATE  :%-12s%n", dueDate)
				val s20 = String.format("DISC. DATE:%-12s%n", disconnectionDate)
				val s21 = String.format("DIVISION  :%-12s%n", division.take(12))
				val s22 = String.format("SUBDIVISION:%-11s%n", subDivision.take(11))
				val s23 = String.format("NAME      :%-12s%n", consumerName.take(12))
				val s24 = String.format("ADDRESS   :%-48s%n", address.take(48))
				val s25 = String.format("MF :%-5s    PF :%-6s%n", mf, pf)
				val s26 = String.format(" %n%n")
				val s27 = String.format("CURRENT KWH :%10s%n", currReadingKwh)
				val s28 = String.format("PREV. KWH   :%10s%n", previousReadingKwh)
				val s29 = String.format("CONSUM.KWH  :%10s%n", billedUnitsKwh)
				val s30 = String.format("CURRENT KVAH:%10s%n", currReadingKvah)
				val s31 = String.format("PREV. KVAH  :%10s%n", previousReadingKvah)
				val s32 = String.format("MAX. DEMAND :%10s%n", maxDemand)
				val s33 = String.format("BILL BASIS  :%10s%n", billBasis)
				val s34 = String.format(" %n%n%n")
				val s35 = String.format("ENERGY CHARGE:%9s%n", energyCharge)
				val s36 = String.format("%-22s%n", energyChargeRate)
				val s37 = String.format("FIXED CHARGE :%9s%n", fixedCharge)
				val s38 = String.format("EXCESS DEMAND:%9s%n", excessDemand)
				val s39 = String.format("E.D          :%9s%n", electricityDuty)
				val s40 = String.format("FUEL CHG     :%9s%n", fuelCharge)
				val s41 = String.format("FPPCA(REFUND):%9s%n", fppcaRAmt)
				val s42 = String.format("FPPCA        :%9s%n", fppcaSAmt)
				val s43 = String.format("APPS         :%9s%n", additionalEC)
				val s44 = String.format("GREEN CESS   :%9s%n", greenCess)
				val s45 = String.format("VOLTAGE S/C  :%9s%n", voltageSurcharge)
				val s46 = String.format("LPF SURCHARGE:%9s%n", lpfSurcharge)
				val s47 = String.format("OTHER DUES   :%9s%n", otherDues)
				val s48 = String.format("SOLAR REBATE :%9s%n", solarWaterRebate)
				val s49 = String.format("PROV.AMT ADJ.:%9s%n", provisionalAmount)
				val s50 = String.format("CURRENT BILL :%9s%n", currentDueAmount)
				val s51 = String.format("CURRENT LPS  :%9s%n", currentLps)
				val s52 = String.format("PREV BALANCE :%9s%n", prevBillArrears)
				val s53 = String.format("ASD INSTALLMENT:%7s%n", asdInstallment)
				val s54 = String.format("TOTAL BILL AMT:%9s%n", totalPayableAmount)
				val s55 = String.format(" %n")
				val s56 = String.format("PREV PAYMENT :%9s%n", lastPaidAmount)
				val s57 = String.format("PAYMENT DATE:%10s%n", lastPaymentDate)
				val s58 = String.format(" %n")
				// The capping rule is the same as in the preprinted layout, but without the
				// leading indent. Other supply types still produce a blank row.
				val s59 = String.format("%s%n", if (supplyType.startsWith("0.", true)
					|| supplyType.startsWith("00.", true)
					|| supplyType.startsWith("17.", true)
					|| supplyType.startsWith("18.", true)) {
					"T.CAP:$totalCappingUnits  R.CAP:$remainingCappingUnits"
				} else {
					""
				})
				// %45s right-aligns the message in 45 columns. A 20-character message gets 25
				// leading spaces, and a longer one is printed whole.
				val s60 = String.format("%45s%n", commonMsgInBillPrint)
				val s61 = String.format("%-48s%n", blankLine)
				val s62 = String.format(" %n%n")
				// s62 to s70 form a short summary after a two-line feed. It repeats the connection
				// number, account, total, bill date, due date and ASD amount, followed by the
				// version.
				val s63 = String.format("CONN. NO:%14s%n", scno)
				val s64 = String.format("ACCOUNT NO:%12s%n", accountNumber)
				val s65 = String.format("T.Bill AMT:%12s%n", totalPayableAmount)
				val s67 = String.format("BILL DATE  :%12s%n", blIssueDate)
				val s68 = String.format("DUE DATE   :%12s%n", dueDate)
				val s69 = String.format("ASD RQD      :%12s%n", asdAmount)
				val s70 = String.format("              v%-9s%n", appVersionNumber)

				receiptPrinter.printer.printText(s1.toByteArray(), s1)
				receiptPrinter.printer.printText(s2.toByteArray(), s2)
				receiptPrinter.printer.printText(s3.toByteArray(), s3)
				receiptPrinter.printer.printText(s4.toByteArray(), s4)
				receiptPrinter.printer.printText(s5.toByteArray(), s5)
				receiptPrinter.printer.printText(s6.toByteArray(), s6)
				receiptPrinter.printer.printText(s7.toByteArray(), s7)
				receiptPrinter.printer.printText(s8.toByteArray(), s8)
				receiptPrinter.printer.printText(s9.toByteArray(), s9)
				receiptPrinter.printer.printText(s10.toByteArray(), s10)
				receiptPrinter.printer.printText(s11.toByteArray(), s11)
				receiptPrinter.printer.printText(s12.toByteArray(), s12)
				receiptPrinter.printer.printTextWithDelay(s13.toByteArray(), s13, 100L)
				receiptPrinter.printer.printText(s14.toByteArray(), s14)
				receiptPrinter.printer.printText(s15.toByteArray(), s15)
				receiptPrinter.printer.printText(s16.toByteArray(), s16)
				receiptPrinter.printer.printText(s17.toByteArray(), s17)
				receiptPrinter.printer.printText(s18.toByteArray(), s18)
				receiptPrinter.printer.printText(s19.toByteArray(), s19)
				receiptPrinter.printer.printText(s20.toByteArray(), s20)
				receiptPrinter.printer.printText(s21.toByteArray(), s21)
				receiptPrinter.printer.printText(s22.toByteArray(), s22)
				receiptPrinter.printer.printTextWithDelay(s23.toByteArray(), s23, 100L)
				receiptPrinter.printer.printText(s24.toByteArray(), s24)
				receiptPrinter.printer.printText(s25.toByteArray(), s25)
				receiptPrinter.printer.printText(s26.toByteArray(), s26)
				receiptPrinter.printer.printText(s27.toByteArray(), s27)
				receiptPrinter.printer.printText(s28.toByteArray(), s28)
				receiptPrinter.printer.printText(s29.toByteArray(), s29)
				receiptPrinter.printer.printText(s30.toByteArray(), s30)
				receiptPrinter.printer.printText(s31.toByteArray(), s31)
				receiptPrinter.printer.printText(s32.toByteArray(), s32)
				receiptPrinter.printer.printText(s33.toByteArray(), s33)
				receiptPrinter.printer.printText(s26.toByteArray(), s26)
				receiptPrinter.printer.printText(s35.toByteArray(), s35)
				receiptPrinter.printer.printText(s36.toByteArray(), s36)
				receiptPrinter.printer.printTextWithDelay(s37.toByteArray(), s37, 100L)
				receiptPrinter.printer.printText(s38.toByteArray(), s38)
				receiptPrinter.printer.printText(s39.toByteArray(), s39)
				receiptPrinter.printer.printText(s40.toByteArray(), s40)
				receiptPrinter.printer.printText(s41.toByteArray(), s41)
				receiptPrinter.printer.printText(s42.toByteArray(), s42)
				receiptPrinter.printer.printText(s43.toByteArray(), s43)
				receiptPrinter.printer.printText(s44.toByteArray(), s44)
				receiptPrinter.printer.printText(s45.toByteArray(), s45)
				receiptPrinter.printer.printText(s46.toByteArray(), s46)
				receiptPrinter.printer.printText(s47.toByteArray(), s47)
				receiptPrinter.printer.printText(s48.toByteArray(), s48)
				receiptPrinter.printer.printText(s49.toByteArray(), s49)
				receiptPrinter.printer.printTextWithDelay(s50.toByteArray(), s50, 100L)
				receiptPrinter.printer.printText(s51.toByteArray(), s51)
				receiptPrinter.printer.printText(s52.toByteArray(), s52)
				receiptPrinter.printer.printText(s53.toByteArray(), s53)
				receiptPrinter.printer.printText(s54.toByteArray(), s54)
				receiptPrinter.printer.printText(s55.toByteArray(), s55)
				receiptPrinter.printer.printText(s56.toByteArray(), s56)
				receiptPrinter.printer.printTextWithDelay(s57.toByteArray(), s57, 100L)
				receiptPrinter.printer.printText(s58.toByteArray(), s58)
				receiptPrinter.printer.printText(s59.toByteArray(), s59)
				receiptPrinter.printer.printTextWithDelay(s60.toByteArray(), s60, 100L)

				if (dmdViolationFlag.equals("Y", true)) {
					receiptPrinter.printer.printText(s61.toByteArray(), s61)
				}
				receiptPrinter.printer.printText(s62.toByteArray(), s62)
				receiptPrinter.printer.printText(s63.toByteArray(), s63)
				receiptPrinter.printer.printText(s64.toByteArray(), s64)
				receiptPrinter.printer.printText(s65.toByteArray(), s65)
				receiptPrinter.printer.printText(s67.toByteArray(), s67)
				receiptPrinter.printer.printText(s68.toByteArray(), s68)
				receiptPrinter.printer.printText(s69.toByteArray(), s69)
				receiptPrinter.printer.printText(s70.toByteArray(), s70)
				// s34 (three blank lines) is sent last to feed paper past the summary.
				receiptPrinter.printer.printText(s34.toByteArray(), s34)
			}
			if (logoBitmap != null) {
				receiptPrinter.centerAlign()
				receiptPrinter.printBitmapDithered(logoBitmap)
				Thread.sleep(100)
			}
			// The connection is closed only after the logo so that the bitmap is sent while it is
			// still open.
			btPrinter.close()
		} else {
			// The printer list is shown before onNoPrinterSelected runs. In this path no
			// connection is created.
			showPrinterList()
			onNoPrinterSelected()
		}
	}

}
