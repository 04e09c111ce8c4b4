/*
 * Hosts the billing app's main screen. On creation it loads the session token and stored user
 * fields, and it starts a 30-minute idle timer that every user interaction resets; if the timer
 * runs out, finishAffinity closes the task. Back presses are routed by the type of fragment shown
 * in frag_container. Confirming the exit prompt sends a logout through BillingViewModel, and
 * whichever observer fires first hides the loader, removes the token and finishes the task.
 */
package com.syvoria.upcl.smartbilling

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.billing.billingapp.Network.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.syvoria.upcl.smartbilling.Solar.Fragments.SolarBillingFragment
import com.syvoria.upcl.smartbilling.fragments.Billing.ApiUrls as ApiRepository
import com.syvoria.upcl.smartbilling.fragments.Billing.BillPrintFragment
import com.syvoria.upcl.smartbilling.fragments.Billing.BillPrintFragment2
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingFragment
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.fragments.AbnormalActivitiesFragment
import com.syvoria.upcl.smartbilling.fragments.MeterDetailFragment
import com.syvoria.upcl.smartbilling.fragments.SettingsFragment
import com.syvoria.upcl.smartbilling.fragments.SyncFragment
import com.syvoria.upcl.smartbilling.fragments.otherOptions.NetworkInformationFragment
import com.syvoria.upcl.smartbilling.fragments.otherOptions.OnlinePendingFragment
import com.syvoria.upcl.smartbilling.fragments.otherOptions.OtherOptionsFragment
import com.syvoria.upcl.smartbilling.fragments.otherOptions.ReportsFragment
import com.syvoria.upcl.smartbilling.fragments.otherOptions.UpdateMobileNumberFragment
import com.syvoria.upcl.smartbilling.model.logout.LogoutModel
import com.syvoria.upcl.smartbilling.offlineBilling.exportImport.ExportImportBillData
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.BillingReportFragment
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.BookWisePendingBillFragment
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.DownloadConsumerDataFragment
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.OfflineBillingFragmentNew
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.OfflineDashboardFragment
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.OfflineOtherOptFragment
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.UploadStatusFragment
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import retrofit2.Response
import app.network.ApiClientFactory
import app.network.ApiService
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.print.OfflineBillPrintFragment

class Welcome : AppCompatActivity() {

    lateinit var alert2: AlertDialog
    /**
     * Created on the main looper in onCreate, so the timeout runnable runs on the UI thread.
     */
    private lateinit var mHandler: Handler
    /**
     * Idle timeout in milliseconds: 60000 * 30 = 1,800,000 ms, which is 30 minutes.
     */
    private var mTime = 60000 * 30L.toLong()
    /**
     * Queued on mHandler by startHandler; when it runs, it calls finishActivity.
     */
    private lateinit var mRunnable: Runnable

    var authToken: String? = null
    /**
     * These user fields are loaded from SecurePreferences in onCreate, with an empty string as the
     * default.
     */
    var keyValue: String = ""
    var userCode: String = ""
    var userPassword: String = ""
    var userName: String = ""
    var imeiNumber: String = ""
    var officeId: String = ""
    /**
     * Holds Int results keyed by String; onCreate treats any value of -1
     * (PackageManager.PERMISSION_DENIED) as a denial.
     */
    val permissionResults: MutableMap<String, Int> = mutableMapOf()


    /**
     * Shows a loading dialog, builds the view model over a new ApiService, then starts the logout
     * call and observes both its response and the view model's message LiveData.
     */
    private fun logoutRequest() {
        ProgressDialog.displayLoading(this, false, "Logging out.....")
        val apiService: ApiService = ApiClientFactory.createApiWithInterceptor()
        val apiRepository = ApiRepository(apiService)
        // ViewModelProvider returns the activity-scoped instance if one already exists, so on
        // repeated logouts the factory is used only the first time.
        val viewModel: BillingViewModel = ViewModelProvider(
            this,
            ViewModelFactory(apiRepository)
        ).get(BillingViewModel::class.java)

        val logOutCall = viewModel.logout()
        // Both observers are bound to this activity's lifecycle and are removed once it is
        // destroyed.
        logOutCall.observe(this) { responseState ->
            handleLogoutResponse(this, responseState as Response<*>?)
        }
        viewModel.messageLiveData.observe(
            this
        ) { message -> handleLogoutMessage(this, viewModel, message) }
    }



    /**
     * Builds and shows a cancellable Yes/No exit prompt; pressing back on the dialog or choosing
     * No only dismisses it.
     */
    private fun showExitAlertDialog() {
        val dialog = AlertDialog.Builder(this).apply {
            setMessage("Do you want to exit the app?")
            setCancelable(true)
            setTitle("Alert..!!")


            setPositiveButton(
                "Yes"
            ) { di, i ->
                onExitDialogConfirm(this@Welcome, di, i)
            }

            setNegativeButton("No") { di, i ->
                onExitDialogCancel(di, i)
            }
        }

        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // toString on a nullable turns a missing token into the text "null" instead of null;
        // officeId below behaves the same way.
        authToken =    (AppPreferences.preferences.getString("token",null) as String?).toString()
        keyValue = SecurePreferences.getStringShared("keyValue", "").toString()
        userCode = SecurePreferences.getStringShared("userCode", "").toString()
        userPassword = SecurePreferences.getStringShared("userPassword", "").toString()
        userName = SecurePreferences.getStringShared("loginId", "").toString()
        imeiNumber = SecurePreferences.getStringShared("imeiNumber", "").toString()
        officeId =  (AppPreferences.preferences.getString("selectedSubDivision",null) as String?).toString()

        mHandler = Handler(Looper.getMainLooper())
        mRunnable = Runnable { finishActivity(this) }
        // Starts the idle countdown; onUserInteraction restarts it on every key or touch event.
        startHandler()

        // The alert is hidden only when no stored result is -1, and this includes an empty map.
        if (!permissionResults.values.contains(-1)) {
            // alert2 is lateinit; if it was never assigned, reading it throws
            // UninitializedPropertyAccessException, and the empty catch absorbs that.
            try {
                alert2.hide()
            } catch (e: Exception) {

            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        stopHandler()
        // The null argument clears every pending callback and message on this handler, so
        // finishActivity cannot run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The framework calls this for each key, touch or trackball event sent to the activity;
     * removing and re-posting the runnable resets the full 30 minutes.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        stopHandler()
        startHandler()
    }

    private fun startHandler() {
        // stopHandler must run before this; otherwise an older copy of mRunnable stays queued and
        // fires at its earlier deadline.
        mHandler.postDelayed(mRunnable, mTime)
    }

    private fun stopHandler() {
        mHandler.removeCallbacks(mRunnable)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        try {
            // The back action is chosen from this fragment's type; the when checks branches top to
            // bottom, so the first matching type decides.
            val currentFragment = supportFragmentManager.findFragmentById(R.id.frag_container)

            when (currentFragment) {
                is OfflineBillPrintFragment -> {
                    // From the offline print screen, back shows a new OfflineBillingFragmentNew by
                    // replacing the container; this adds no back-stack entry.
                    val obfn = OfflineBillingFragmentNew()
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.frag_container, obfn)
                    transaction.commit()
                }

                is BillingFragment, is OfflineBillingFragmentNew, is BillPrintFragment2 , is BillPrintFragment , is OfflineDashboardFragment, is SettingsFragment, is OtherOptionsFragment,
                is NetworkInformationFragment, is ReportsFragment, is DownloadConsumerDataFragment, is AbnormalActivitiesFragment, is MeterDetailFragment,
                is OfflineOtherOptFragment,is BillingReportFragment,is BookWisePendingBillFragment,is SolarBillingFragment,
                is SyncFragment, is common.CommonFragment, is OnlinePendingFragment,
                is UploadStatusFragment,is ExportImportBillData
                    -> {
                    if (!(currentFragment is UpdateMobileNumberFragment)) {
                        // For these screens, back pops the last back-stack entry; if the stack is
                        // empty, popBackStack does nothing and the activity stays open.
                        supportFragmentManager.popBackStack()
                    }
                }

                is DashboardFragment -> {
                    // On the dashboard, back pops any remaining entry and asks before leaving; the
                    // activity is closed only after the user confirms and the logout completes.
                    supportFragmentManager.popBackStack()
                    showExitAlertDialog()
                }
                is com.syvoria.upcl.smartbilling.Solar.Fragments.BillPrintFragment2 -> {
                    // Both solar print screens go back to a new SolarBillingFragment, again by
                    // replace with no back-stack entry.
                    val solarBillingFragment = SolarBillingFragment()
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.frag_container, solarBillingFragment)
                    transaction.commit()
                }

                is com.syvoria.upcl.smartbilling.Solar.Fragments.BillPrintFragment -> {
                    val solarBillingFragment = SolarBillingFragment()
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.frag_container, solarBillingFragment)
                    transaction.commit()
                }


                else -> {
                    // Any other fragment, or an empty container, falls back to the default back
                    // handling.
                    super.onBackPressed()
                }
            }
        } catch (ex: Exception) {
            // Exceptions from the branches above, such as IllegalStateException from a commit
            // after the state was saved, are caught and ignored.
            ex.message
        }
    }


    companion object {
        /**
         * finishAffinity closes this activity and every activity below it in the task that shares
         * its affinity; this is the idle-timeout action.
         */
        fun finishActivity(welcome: Welcome) {
            welcome.finishAffinity()
        }
        /**
         * A non-empty message ends the logout: it hides the loader, removes the token and closes
         * the task. The message LiveData is then reset to null, which notifies the observer again,
         * but with null it only hides the loader.
         */
        private fun handleLogoutMessage(welcome: Welcome, viewModel: BillingViewModel, message: String?) {
            ProgressDialog.hideLoading()
            if (!message.isNullOrEmpty()) {
                (message.toString())
                SecurePreferences.removeKeyShared("token")
                welcome.finishAffinity()
                viewModel.messageLiveData.value = null

            }
        }

        @JvmStatic
        fun handleLogoutResponse(welcome: Welcome, responseState: Response<*>?) {

            // A null response or null body gives a null status; String?.equals on a null receiver
            // returns false here, so that case takes the else branch.
            val responseBody = responseState?.body() as LogoutModel?
            val status = responseBody?.status

            // Both branches run the same steps, so a failed or unreadable logout still removes the
            // token and closes the task.
            if (status.equals("success", ignoreCase = true)) {

                ProgressDialog.hideLoading()
                SecurePreferences.removeKeyShared("token")
                welcome.finishAffinity()


            } else {
                ProgressDialog.hideLoading()
                SecurePreferences.removeKeyShared("token")
                welcome.finishAffinity()
            }
        }

        fun onExitDialogConfirm(welcome: Welcome, di: DialogInterface, i: Int) {
            // Exit goes through logout rather than finishing directly, so the token is removed as
            // part of leaving.
            welcome.logoutRequest()
        }

        /**
         * No extra work is needed here, because the dialog dismisses itself after a button click.
         */
        fun onExitDialogCancel(di: DialogInterface, i: Int) {

        }
    }
}
