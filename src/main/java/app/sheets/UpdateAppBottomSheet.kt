/*
 * Update-app bottom sheet that cannot be dismissed by back press or outside touch. It fills its
 * title and subtitle from remote config versioning data when that data is present, and forwards
 * install taps to a listener set through onClickInstall.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics4.PianoSetProperties
import app.analytics4.UpdateAppPopUpDestination
import remoteconfig.RemoteConfigManager
import com.ldf.gulli.view.databinding.BottomSheetUpdateAppBinding
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog

class UpdateAppBottomSheet : UpdateAppBaseSheet<BottomSheetUpdateAppBinding>() {
    private var onInstallListener: (() -> Unit)? = null
    /**
     * Must be assigned before the view is created. onViewCreated reads it, and an unset value
     * throws UninitializedPropertyAccessException.
     */
    lateinit var remoteConfig: RemoteConfigManager
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetUpdateAppBinding =
        BottomSheetUpdateAppBinding::inflate
    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(UpdateAppPopUpDestination, typeVision = "default") }
    override val type = SolrevexBottomSheetDialog.BottomSheetType.UPDATE

    /**
     * Returns this so the call can be chained onto construction. With no listener set, install
     * taps do nothing.
     */
    fun onClickInstall(listener: () -> Unit): UpdateAppBottomSheet {
        this.onInstallListener = listener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = false

        val versioning = remoteConfig.versioning
        // With no versioning data, the layout's own title and subtitle stay.
        if (versioning != null) {
            binding.tvTitle.setText(versioning.invalidVersionTitle)
            binding.tvSubtitle.setText(versioning.invalidVersionDescription)
        }

        binding.btnInstall.setOnClickListener {
            onInstallListener?.invoke()
        }
    }

    companion object {
        const val TAG = "UpdateAppBottomSheet"
    }
}
