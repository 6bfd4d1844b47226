/*
 * Subscription offers screen. initUI loads the offers URL into a WebView driven by a
 * ZenneMexWebViewClient bound to this fragment and logs a subscription-started event. As a
 * PurchaseListener, it shows a progress dialog while a purchase is processed. On error or success
 * it dismisses that dialog and toasts the message. Each callback runs on the main thread in the
 * view lifecycle scope and does nothing when that scope is unavailable. The close button leads to
 * profile creation when reached from registration and pops the back stack otherwise. The fragment
 * unregisters from billingManager when its view is destroyed.
 */
package com.ldf.gulli.view.presentation.ui.zennemex

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.Insets
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentZenneMexBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ext2.getSafeNavController
import app.ext2.getViewLifecycleScope
import app.ext2.isSafe
import app.ext2.navigate
import zennemex.navigation.SolrevexNavigator
import zennemex.ZenneMexBaseFragment
import zennemex.navigation.ZenneMexFragmentArgs
import zennemex.navigation.ZenneMexWebViewClient
import zennemex.navigation.SuccessViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.billing.AppConfig
import app.billing.BatchManager
import app.billing.BillingManager
import app.billing.PurchaseListener
import app.billing.StartedSubscription
import toast.Toaster

@AndroidEntryPoint
class ZenneMexFragment :
    ZenneMexBaseFragment<FragmentZenneMexBinding, SuccessViewModel>(), View.OnClickListener, PurchaseListener {

    @Inject lateinit var batchManager: BatchManager
    @Inject lateinit var billingManager: BillingManager
    @Inject lateinit var toaster: Toaster


    /**
     * Holds the dialog from the latest onPurchaseProcessing; error and success dismiss it, and it
     * stays null until processing starts.
     */
    internal var progressDialog: AlertDialog? = null

    internal val safeArgs: ZenneMexFragmentArgs by navArgs()

    // Boîte de dialogue affichée pendant la vérification de l'abonnement
    private val dialogProgressBar: MaterialAlertDialogBuilder?
        get() {
            // With no context the getter returns null, and onPurchaseProcessing then stores null
            // in progressDialog.
            val context = context ?: return null
            val builder = MaterialAlertDialogBuilder(context, 2132083551)
            val progressBar = ProgressBar(context)
            progressBar.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            builder.setTitle("Vérification de votre abonnement...")?.setView(progressBar)
            return builder
        }


    override fun initUI(insets: Insets) {
        // The top inset is applied as a margin so the close button sits below the status bar area.
        binding.btnClose.layoutParams = (binding.btnClose.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = insets.top }

        // The WebView is set up only when isSafe() holds, yet the event below is tracked in every
        // case.
        if(isSafe()){
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.webViewClient = ZenneMexWebViewClient(this)
            binding.webView.loadUrl(AppConfig.urlOffers)
        }
        batchManager.trackEvent(StartedSubscription)
    }

    override fun initListeners() {
        binding.btnClose.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnClose -> {
                // fromRegister comes from the navigation arguments and decides where closing
                // leads.
                if(safeArgs.fromRegister){
                    navigate(SolrevexNavigator().goToCreateProfile())
                } else {
                    getSafeNavController()?.popBackStack()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Unregistering here keeps purchase callbacks from reaching a fragment whose binding is
        // gone.
        billingManager.removeListener(this)
        super.onDestroyView()
    }

    override fun onPurchaseProcessing() {
        // Launching on Dispatchers.Main keeps dialog work on the UI thread whichever thread the
        // billing callback arrives on.
        getViewLifecycleScope()?.launch(Dispatchers.Main) {
            progressDialog = dialogProgressBar?.show()
        }

    }


    override fun onPurchaseError(errorMessage: String) {
        getViewLifecycleScope()?.launch(Dispatchers.Main) {
            progressDialog?.dismiss()
            toaster.shortToast(errorMessage)
        }
    }

    override fun onPurchaseSuccess(successMessage: String) {
        getViewLifecycleScope()?.launch(Dispatchers.Main) {
            progressDialog?.dismiss()
            toaster.shortToast(successMessage)
        }
    }


}
