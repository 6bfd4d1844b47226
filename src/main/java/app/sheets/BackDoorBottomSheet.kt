/*
 * Shows a lock-type sheet that, once the login and password fields both match fixed values, hides
 * both inputs and shows bold-labelled user and device lines. Every edit in either field calls
 * onInputChange. The close and mail buttons both delegate to ShareClickListener, with indices 0
 * and 1.
 */
package app.sheets

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import app.profile3.ProfileSessionManager
import app.ui.gone
import app.ui.hideKeyboard
import app.ui.visible
import com.ldf.gulli.view.databinding.BottomSheetBackdoorPianoBinding
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog.BottomSheetType

class BackDoorBottomSheet : BackDoorBaseSheet<BottomSheetBackdoorPianoBinding>() {

    /**
     * Must be assigned before buildUserIdText runs, otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var session: ProfileSessionManager

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetBackdoorPianoBinding
        get() = BottomSheetBackdoorPianoBinding::inflate
    override val type: BottomSheetType = BottomSheetType.LOCK

    /**
     * Produces a bold "user_id: " label followed by the session's user id, or by a not-logged-in
     * text when the id is null.
     */
    fun buildUserIdText(): SpannableStringBuilder {
        return SpannableStringBuilder()
            .bold {
                append("user_id: ")
            }
            .append(session.userId ?: "Non logué")
    }

    /**
     * The value after the device_id label is Build.MANUFACTURER and Build.MODEL joined by a single
     * space.
     */
    fun buildDeviceIdText(): SpannableStringBuilder {
        return SpannableStringBuilder()
            .bold {
                append("device_id: ")
            }
            .append(Build.MANUFACTURER + " " + Build.MODEL)
    }

    @Suppress("USELESS_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener(ShareClickListener(this, 0))

        binding.inputLogin.onInputChange(::onInputChange)
        binding.inputPassword.onInputChange(::onInputChange)

        // Rebuilds both texts at tap time, so the current session values are shared by mail.
        binding.btnMail.setOnClickListener(ShareClickListener(this, 1))
    }

    /**
     * Reads both fields again rather than using the passed text, so an edit to either field
     * rechecks the whole pair.
     */
    fun onInputChange(text: String) {
        val login = binding.inputLogin.getValue()
        val password = binding.inputPassword.getValue()

        // Only an exact, case-sensitive match of both values reveals the ids; any other input
        // leaves the view unchanged.
        if (login == "solrevexPIANO" && password == "pianoSOLREVEX") {
            // The texts are built here rather than at creation, so they show the session as it is
            // at unlock time.
            binding.deviceId.text = buildDeviceIdText()
            binding.userId.text = buildUserIdText()

            binding.btnMail.visible()
            // The keyboard is hidden before the password field goes away, and focus then moves to
            // the title so no hidden input keeps it.
            binding.inputPassword.hideKeyboard()
            binding.inputPassword.gone()
            binding.inputLogin.gone()
            binding.deviceId.visible()
            binding.userId.visible()
            binding.tvTitle.requestFocus()
        }
    }

    companion object {
        const val TAG = "BackDoorBottomSheet"
    }
}
