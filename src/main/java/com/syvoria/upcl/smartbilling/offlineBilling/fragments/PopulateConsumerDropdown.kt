/*
 * Reads account rows from the local database, fills offlineBillList with "key-name" strings whose
 * key depends on the checked radio button, and attaches them to the autocomplete field. Picking an
 * entry goes to onConsumerItemClick, which keeps only the key and passes it to searchByType. The
 * fragment fields searchResults, offlineBillList and radioButton are written here and read
 * elsewhere.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import com.syvoria.upcl.smartbilling.utility.HideKeyboard
import com.syvoria.upcl.smartbilling.utility.LocationCheckUtils
import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Populates AutoCompleteTextView dropdown with consumer details.
 * Retrieves downloaded bills from RoomDB, filters them based on selected radio button,
 * and binds ArrayAdapter with OnItemClickListener.
 */
suspend fun OfflineBillingFragmentNew.populateConsumerDropdown() {

    // The query runs on the IO dispatcher; execution then resumes on the caller's context before
    // the view is touched.
    val downloadsBills = withContext(Dispatchers.IO) {
        val db = RoomDB.myroomDb(requireContext())
        val dao = db.userDao()

        val list = dao.getAllAccountNoName()
        list
    }

    // Early exit if not attached or binding is null
    if (!isAdded || binding == null) return


    // Keeps a mutable copy of the rows; each loop below indexes into it.
    searchResults = downloadsBills.toMutableList()
    val selectedId = binding!!.groupTwo.checkedRadioButtonId
    radioButton = binding!!.root.findViewById<RadioButton>(selectedId)

    // If radioOne is checked, entries are keyed by account number. Otherwise the checked button's
    // label selects meter number or Sc No. A label matching neither leaves offlineBillList
    // uncleared, so it keeps its earlier entries.
    if (binding!!.radioOne.isChecked) {
        offlineBillList.clear()
        val selectedId = binding!!.groupTwo.checkedRadioButtonId
        selectedId.toString()
        radioButton = binding!!.root.findViewById<RadioButton>(selectedId)
        for (i in searchResults.indices) {
            offlineBillList.add("${searchResults[i].accountNo}-${searchResults[i].name}")
        }
    } else {
        // The match is on exact display text, so a changed label skips this branch.
        if (radioButton.text.toString() == "Meter No") {
            offlineBillList.clear()
            for (i in searchResults.indices) {
                offlineBillList.add("${searchResults[i].meterNo}-${searchResults[i].name}")
            }
        } else if (radioButton.text.toString() == "Sc No") {
            offlineBillList.clear()
            for (i in searchResults.indices) {
                offlineBillList.add("${searchResults[i].sCNo}-${searchResults[i].name}")
            }
        }
    }

    // Suggestions appear only after four characters are typed.
    binding!!.autoTextViewConNo.threshold = 4
    val categoryAdapter =
        ArrayAdapter(requireContext(), android.R.layout.simple_expandable_list_item_1, offlineBillList)
    binding!!.autoTextViewConNo.setAdapter(categoryAdapter)
    binding!!.autoTextViewConNo.setOnItemClickListener { parent, clickedView, position, rowId ->
        onConsumerItemClick(parent, clickedView, position, rowId)
    }

}

/**
 * Handles selection of a consumer from the dropdown: keeps only the part
 * before "-" and searches by it once location is enabled.
 */
internal fun OfflineBillingFragmentNew.onConsumerItemClick(
    parent: AdapterView<*>?,
    clickedView: View?,
    position: Int,
    rowId: Long
) {
    clearForm()

    // Without location enabled, the field is still trimmed, but the user is sent to settings and
    // no search runs.
    if (!LocationCheckUtils.isLocationEnabled(requireContext())) {
        HideKeyboard.hideKeyboard(binding!!.autoTextViewConNo, requireContext())
        // Keeps the text before the first "-", for example "12345-NAME" becomes "12345".
        binding!!.autoTextViewConNo.setText(binding!!.autoTextViewConNo.text.split("-")[0].toString())
        LocationCheckUtils.redirectToLocationSettings(requireActivity())
        return
    }

    HideKeyboard.hideKeyboard(binding!!.autoTextViewConNo, requireContext())
    binding!!.autoTextViewConNo.setText(binding!!.autoTextViewConNo.text.split("-")[0].toString())

    // The text is already trimmed, so splitting again yields the same key.
    searchByType(binding!!.autoTextViewConNo.text.split("-")[0])
}
