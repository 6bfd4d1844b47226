/*
 * Shows a sheet for a locked bookmark or download, chosen from the ARG_TYPE argument that
 * newInstance writes. The sheet type and the analytics properties are resolved lazily by
 * SheetLazyProvider; the properties depend on the type and on the session's login and premium
 * state. onViewCreated fills in the texts and routes every button to this sheet's onClick, which
 * dismisses the sheet and then, after 200 ms on the main dispatcher, runs the matching callback.
 * Callbacks are set through the chainable onClick setters and must be set before a tap; when a
 * callback is null, the tap only dismisses.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.analytics4.PianoSetProperties
import app.ext2.executeAfterDelay
import app.ext2.underlineTextButton
import app.sound.SoundType
import app.ui.gone
import app.ui.visible
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.BottomSheetBookmarkBinding
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog.BottomSheetType
import kotlinx.coroutines.Dispatchers

class LockedFeatureBottomSheet : LockedFeatureBaseSheet<BottomSheetBookmarkBinding>(), View.OnClickListener {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetBookmarkBinding
        get() = BottomSheetBookmarkBinding::inflate
    /**
     * Index 0 reads ARG_TYPE: only the exact name "DOWNLOAD" gives DOWNLOAD, and any other value
     * or a missing argument gives BOOKMARK.
     */
    override val type: BottomSheetType by lazy { SheetLazyProvider(this, 0).invoke() as BottomSheetType }
    /**
     * Index 1 reads type, so on this path type is resolved first.
     */
    override val pianoSetProperties: PianoSetProperties by lazy { SheetLazyProvider(this, 1).invoke() as PianoSetProperties }

    private var createAccountListener: (() -> Unit)? = null
    private var loginListener: (() -> Unit)? = null
    private var zenneMexListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.soundBoard?.play(SoundType.INFO)

        binding.apply {
            // Only DOWNLOAD replaces the title and description; BOOKMARK keeps the texts from the
            // layout.
            if (type == BottomSheetType.DOWNLOAD) {
                tvTitle.text = getString(R.string.download_paywall_short_title)
                // A user who is not logged in gets the connection text, and a logged-in
                // non-premium user gets the plain paywall text. A premium user, or a null
                // sessionManager, falls through to the connection text.
                tvDescription.text = when {
                    sessionManager?.isLoggedIn == false -> getString(R.string.download_paywall_description_connection)
                    sessionManager?.isPremium == false -> getString(R.string.download_paywall_description)
                    else -> getString(R.string.download_paywall_description_connection)
                }

                // A logged-in non-premium user sees the zenneMex block instead of the
                // create-account and login buttons, with only its discover button wired. A null
                // sessionManager keeps the default buttons.
                if (sessionManager?.isLoggedIn == true && sessionManager?.isPremium == false) {
                    btnCreateAccount.gone()
                    btnLogin.gone()
                    zenneMex.root.visible()
                    zenneMex.btnMaxLogin.gone()
                    zenneMex.btnMaxDiscover.setOnClickListener(this@LockedFeatureBottomSheet)
                }
            }
            // These listeners are attached for both types, even when the buttons are hidden.
            btnCreateAccount.setOnClickListener(this@LockedFeatureBottomSheet)
            btnLogin.setOnClickListener(this@LockedFeatureBottomSheet)
            btnCancel.setOnClickListener(this@LockedFeatureBottomSheet)

            btnCancel.underlineTextButton()
        }
    }

    /**
     * Each branch that has a callback dismisses first and runs the callback 200 ms later on
     * Dispatchers.Main.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_create_account -> {
                dismissAllowingStateLoss()
                createAccountListener?.let { executeAfterDelay(200L, Dispatchers.Main, it) }
            }
            R.id.btn_login, R.id.btn_max_login -> {
                dismissAllowingStateLoss()
                loginListener?.let { executeAfterDelay(200L, Dispatchers.Main, it) }
            }
            R.id.btn_cancel -> dismissAllowingStateLoss()
            R.id.btn_max_discover -> {
                dismissAllowingStateLoss()
                zenneMexListener?.let { executeAfterDelay(200L, Dispatchers.Main, it) }
            }
        }
    }

    fun onClickCreateAccount(listener: (() -> Unit)): LockedFeatureBottomSheet {
        this.createAccountListener = listener
        return this
    }

    fun onClickLogin(listener: (() -> Unit)): LockedFeatureBottomSheet {
        this.loginListener = listener
        return this
    }

    fun onClickZenneMex(listener: (() -> Unit)): LockedFeatureBottomSheet {
        this.zenneMexListener = listener
        return this
    }

    companion object {
        const val TAG = "LockedFeatureBottomSheet"

        /**
         * Stores the enum's name, which SheetLazyProvider compares with "DOWNLOAD"; any other
         * LockReason name produces a bookmark sheet.
         */
        fun newInstance(type: LockReason): LockedFeatureBottomSheet =
            LockedFeatureBottomSheet().apply {
                arguments = bundleOf(
                    "ARG_TYPE" to type.name,
                )
            }
    }
}
