/*
 * Shows a warning-style bottom sheet with dismiss, discover and login buttons. Callers register
 * callbacks through chainable setters before the sheet's view is created. Each button is then
 * wired to a DialogButtonListener with its own index, so the sheet itself runs no listener
 * directly.
 */
package app.navigation3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.profile.SerializerSupplier
import app.analytics4.PianoSetProperties
import app.ext2.underlineTextButton
import com.ldf.gulli.view.databinding.BottomSheetRegisterBinding
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog

class RegisterBottomSheet : BaseBottomSheetDialog<BottomSheetRegisterBinding>() {

    companion object {
        const val TAG = "RegisterBottomSheetFragment"
    }

    /**
     * Inflation is handed to the base dialog through the generated binding's inflate function.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetRegisterBinding = BottomSheetRegisterBinding::inflate
    /**
     * Built lazily, on first access, by casting the supplier's result.
     */
    override val pianoSetProperties: PianoSetProperties by lazy { SerializerSupplier(16).invoke() as PianoSetProperties }
    override val type = SolrevexBottomSheetDialog.BottomSheetType.WARNING

    /**
     * These are plain fields without accessors. They live only in this instance, so a sheet
     * re-created by the system starts with all three null.
     */
    @JvmField internal var dismissListener: (() -> Unit)? = null
    @JvmField internal var loginListener: (() -> Unit)? = null
    @JvmField internal var discoverListener: (() -> Unit)? = null


    /**
     * Returns this so the three setters can be chained in one expression.
     */
    fun onClickDismiss(listener: () -> Unit): RegisterBottomSheet {
        dismissListener = listener
        return this
    }

    fun onClickLogin(listener: () -> Unit): RegisterBottomSheet {
        loginListener = listener
        return this
    }

    fun onClickDiscover(listener: () -> Unit): RegisterBottomSheet {
        discoverListener = listener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The login button text is underlined before the click handlers are attached.
        binding.btnLogin.apply {
            underlineTextButton()
        }

        // Each button closes the sheet; discover and login run their listener 200 ms later.
        binding.btnDismiss.setOnClickListener(DialogButtonListener(this, 0))
        // The indices map 0 to dismiss, 1 to discover and 2 to login.
        binding.btnDiscover.setOnClickListener(DialogButtonListener(this, 1))
        binding.btnLogin.setOnClickListener(DialogButtonListener(this, 2))
    }
}
