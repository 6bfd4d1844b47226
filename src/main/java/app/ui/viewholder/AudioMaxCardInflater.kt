/*
 * Wraps the generated ItemAudioMaxCardBinding.inflate as a singleton function object, so it can be
 * passed wherever an inflate function of this shape is expected.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemAudioMaxCardBinding

/**
 * Inflater of the max card on audio lists.
 */
object AudioMaxCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemAudioMaxCardBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemAudioMaxCardBinding =
        ItemAudioMaxCardBinding.inflate(inflater, parent, attachToParent)
}
