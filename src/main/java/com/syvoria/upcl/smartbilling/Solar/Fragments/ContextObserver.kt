/*
 * Adapts a LiveData of Retrofit responses to one of three fragment handlers, chosen by the
 * buttonType fixed at construction. The two public constructors decide the pairing: the
 * SolarBillingFragment one passes the caller's buttonType with a FragmentManager, while the
 * BillingFragment one fixes type 2 and stores a Ref.LongRef that onChanged never reads. Because
 * lifecycleOwner and view are kept as general types, each branch casts them back to what its
 * handler needs.
 */
package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.syvoria.upcl.smartbilling.Solar.Model.SolarBillResponseModel
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingFragment

import kotlin.jvm.internal.Ref

import retrofit2.Response

// buttonType 0 and 1 forward to the solar billing handlers, any other value to the billing handler
class ContextObserver private constructor(
    private val buttonType: Int,
    private val context: Context,
    private val lifecycleOwner: Fragment,
    private val view: Any,
) : Observer<Response<*>> {

    /**
     * Any buttonType other than 0 or 1 here sends a SolarBillingFragment into the BillingFragment
     * cast in onChanged, which throws ClassCastException.
     */
    constructor(context: Context, fragment: SolarBillingFragment, view: FragmentManager, buttonType: Int) :
            this(buttonType, context, fragment, view)

    constructor(fragment: BillingFragment, context: Context, view: Ref.LongRef) :
            this(2, context, fragment, view)

    override fun onChanged(response: Response<*>) {

        when(buttonType){

            0 -> {
                @Suppress("UNCHECKED_CAST")
                (lifecycleOwner as SolarBillingFragment).onBillingResponse(context,
                    view as FragmentManager, response as Response<SolarBillResponseModel>?)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (lifecycleOwner as SolarBillingFragment).onMeterChangeBillingResponse(context,
                    view as FragmentManager, response as Response<SolarBillResponseModel>?)
            }
            else ->  {
                BillingFragment.onBillingSubmitResponse(lifecycleOwner as BillingFragment, response)
            }

        }
    }
}
