/*
 * Change-password screen. It checks three fields locally, then sends the new password through
 * BillingViewModel, and on a SUCCESS status saves it as the stored password and pops back. Checks
 * run in order (any field empty, old password wrong, new and confirm differing), and only the
 * first failing one is reported. The server's status message is shown as a toast whatever the
 * status, and messages on the view model's message LiveData are shown as toasts too.
 */
package pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.network.ApiClientFactory
import com.billing.billingapp.Network.ViewModelFactory
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.fragments.Billing.ApiUrls
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.model.changePwd.ChangePasswordModel
import com.syvoria.upcl.smartbilling.model.changePwd.ChangePasswordReqModel
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import retrofit2.Response

/**
 * Change-password page opened from Settings. The old password must match the one stored at login,
 * and the new one is sent with the stored user code, IMEI and login id.
 */
class SettingsPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val oldPassword = view.findViewById<EditText>(R.id.et_old_password)
        val newPassword = view.findViewById<EditText>(R.id.et_new_password)
        val confirmPassword = view.findViewById<EditText>(R.id.et_confirm_password)
        // The view model is scoped to this fragment, so it outlives a recreated view as long as
        // the fragment stays.
        val viewModel = ViewModelProvider(this, ViewModelFactory(ApiUrls(ApiClientFactory.createAuthApi())))
            .get(BillingViewModel::class.java)
        // Observed with the view's lifecycle, so this observer goes away when the view is
        // destroyed and is added again when the view is recreated.
        viewModel.messageLiveData.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        view.findViewById<View>(R.id.btn_change_password).setOnClickListener {
            // The new password is read once, so the same string is checked, compared and sent.
            val newValue = newPassword.text.toString()
            when {
                oldPassword.text.isNullOrEmpty() || newValue.isEmpty() || confirmPassword.text.isNullOrEmpty() ->
                    Toast.makeText(requireContext(), getString(R.string.enter_all_entries), Toast.LENGTH_SHORT).show()
                // A missing stored password compares as "", and empty fields were already rejected
                // above, so any entry fails this check in that case.
                oldPassword.text.toString() != SecurePreferences.getStringShared("userPassword", "") ->
                    oldPassword.error = getString(R.string.wrong_old_password)
                newValue != confirmPassword.text.toString() ->
                    confirmPassword.error = getString(R.string.password_mismatch)
                else -> {
                    // A missing userCode, imeiNumber or loginId is sent as an empty string,
                    // because each lookup defaults to "".
                    val request = ChangePasswordReqModel(
                        ChangeValue = newValue,
                        employeeId = SecurePreferences.getStringShared("userCode", "").toString(),
                        userimei = SecurePreferences.getStringShared("imeiNumber", "").toString(),
                        username = SecurePreferences.getStringShared("loginId", "").toString()
                    )
                    // Each tap adds a new observer on a fresh LiveData; the cast expects a
                    // retrofit Response and throws ClassCastException for anything else.
                    viewModel.changePassword(request).observe(viewLifecycleOwner) { result ->
                        val body = (result as Response<*>).body() as ChangePasswordModel?
                        Toast.makeText(requireContext(), body?.sTATUSMSG.toString(), Toast.LENGTH_SHORT).show()
                        // A null body makes sTATUS null and this check false, so nothing is saved,
                        // the screen stays, and the toast above reads "null".
                        if (body?.sTATUS.equals("SUCCESS", ignoreCase = true)) {
                            // This is stored before the screen pops, so a later change checks the
                            // old password against the new value.
                            SecurePreferences.putStringShared("userPassword", newValue)
                            parentFragmentManager.popBackStack()
                        }
                    }
                }
            }
        }
    }
}
