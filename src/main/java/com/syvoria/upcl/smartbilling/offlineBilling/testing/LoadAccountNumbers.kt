/*
 * Fills the search box's suggestions from stored consumers and handles a picked suggestion. Every
 * consumer row is read into pendingList as "number-name" strings, using the field chosen by the
 * check box or radio button, and the list is attached to auTV_seachNo. A pick runs
 * handleItemClick, which trims the text back to the number and searches for it.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import com.syvoria.upcl.smartbilling.utility.HideKeyboard
import com.syvoria.upcl.smartbilling.utility.RoomDB

internal suspend fun OfflineBillingFragmentTesting.loadAccountNumbers() {
    resultList = RoomDB.myroomDb(requireContext()).userDao().getAllAccountNoName().toMutableList()

    // While the box is checked, entries use the account number, and radioButton is refreshed from
    // the group's current choice so later unchecked calls can use it.
    if (binding.chkSearch.isChecked) {

        // Read the selected radio button while the check box is checked
        pendingList.clear()

        val selectedOption = rgSelectAcOption.checkedRadioButtonId
        radioButton =
            binding.root.findViewById<View>(selectedOption) as RadioButton


        for (i in 0..resultList.size - 1) {
            pendingList.add("${resultList[i].accountNo + "-" + resultList[i].name}")
        }
    } else {
        // While the box is unchecked, the label of the last stored radioButton picks the field;
        // any other label leaves pendingList unchanged.
        if (radioButton.text.toString().equals("Meter No")) {
            pendingList.clear()

            for (i in 0..resultList.size - 1) {
                pendingList.add(resultList[i].meterNo + "-" + resultList[i].name)
            }
        } else if (radioButton.text.toString().equals("Sc No")) {
            pendingList.clear()
            for (i in 0..resultList.size - 1) {

                pendingList.add(resultList[i].sCNo + "-" + resultList[i].name)

            }
        }
    }
    // Suggestions appear only after four characters are typed.
    auTV_seachNo.threshold = 4

    val adapterAccNumber = ArrayAdapter(
        requireContext(),
        android.R.layout.simple_expandable_list_item_1,
        pendingList
    )

    auTV_seachNo.setAdapter(adapterAccNumber)

    auTV_seachNo.onItemClickListener = ListItemClickListener(this, 0)
}

/**
 * A pick from the suggestions (ListItemClickListener case 0): clears the form and searches for
 * the picked entry's number.
 */
internal fun handleItemClick(fragment: OfflineBillingFragmentTesting, adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) =
        with(fragment) {
            clearFields()
            HideKeyboard.hideKeyboard(auTV_seachNo, requireContext())
            // Keeps only the text before the first "-", so "A100-Name" becomes "A100", and that
            // number is what searchByInput receives.
            auTV_seachNo.setText(
                "${
                    auTV_seachNo.text
                        .split("-")[0]
                        .toString()
                }"
            )

            searchByInput("${auTV_seachNo.text.split("-")[0]}")

        }
