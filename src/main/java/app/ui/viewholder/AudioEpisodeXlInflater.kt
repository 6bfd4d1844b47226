/*
 * Wraps the generated ItemAudioEpisodeXlBinding.inflate in a singleton function object, so it can
 * be passed wherever a (LayoutInflater, ViewGroup?, Boolean) factory is expected.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemAudioEpisodeXlBinding

object AudioEpisodeXlInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemAudioEpisodeXlBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemAudioEpisodeXlBinding =
        ItemAudioEpisodeXlBinding.inflate(inflater, parent, attachToParent)
}
