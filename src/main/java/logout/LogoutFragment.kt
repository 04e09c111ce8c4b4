package logout

import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.SecurePreferences

/**
 * A screen that logs the reader out (billinglogics' DialogClickListener, kind 2): whatever the
 * server answers, the token is removed and the task closes, as Welcome's exit does.
 */
class LogoutFragment : Fragment() {
    companion object {
        fun onLogoutResult(fragment: LogoutFragment, result: Any?) {
            ProgressDialog.hideLoading()
            SecurePreferences.removeKeyShared("token")
            fragment.requireActivity().finishAffinity()
        }

        fun onLogoutMessage(fragment: LogoutFragment, viewModel: BillingViewModel, message: String?) {
            ProgressDialog.hideLoading()
            if (!message.isNullOrEmpty()) {
                SecurePreferences.removeKeyShared("token")
                fragment.requireActivity().finishAffinity()
                viewModel.messageLiveData.value = null
            }
        }
    }
}
