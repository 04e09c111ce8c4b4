/*
 * Fills the premise dropdown from a successful observation list response. Items flagged "Y" are
 * turned into strings, appended to the fragment's observationList and bound to autvPremise through
 * an ArrayAdapter, after which the progress bar is hidden and the main layout shown. An empty or
 * missing body instead hides the progress bar and toasts "No Data found".
 */
package com.syvoria.upcl.smartbilling.fragments

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.model.observations.GetObservationsListModel
import retrofit2.Response

internal class ObservationListLoaded(private val fragment: AbnormalActivitiesFragment) :
    (Response<GetObservationsListModel?>?) -> Unit {
    override operator fun invoke(it: Response<GetObservationsListModel?>?) {
        // A null or unsuccessful response does nothing at all, so the progress bar keeps its
        // current state.
        if (it != null && it.isSuccessful){

            val list: GetObservationsListModel? = it?.body();

            if (list?.isNotEmpty()==true){

                for ( observationsListItem in list){

                    // The match is case-sensitive: for flags Y, N, y only the first item is added.
                    if (observationsListItem.displayFlag =="Y"){
                        // The list is not cleared here, so a second successful response appends
                        // its items after the earlier ones.
                        fragment.observationList.add(observationsListItem.observation.toString())

                    }

                }

                val adapter = ArrayAdapter(fragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, fragment.observationList)
                fragment.binding!!.autvPremise.setAdapter<ArrayAdapter<String>>(adapter)
                fragment.binding!!.autvPremise.setOnItemClickListener { parent, view, position, id ->
                    fragment.binding!!.autvPremise.setError(null)

                }

                fragment.binding!!.progressBarObservation.visibility = View.GONE
                // If no item had the "Y" flag, the layout is still shown with an empty dropdown.
                fragment.binding!!.mainCLObservation.visibility = View.VISIBLE
            }else{
                fragment.binding!!.progressBarObservation.visibility = View.GONE
                Toast.makeText(fragment.requireContext(), "No Data found", Toast.LENGTH_SHORT).show();

            }

        }

    }
}
