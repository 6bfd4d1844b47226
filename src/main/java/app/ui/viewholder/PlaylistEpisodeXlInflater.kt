/*
 * Exposes ItemPlaylistEpisodeXlBinding.inflate as a singleton function object, usable wherever a
 * (LayoutInflater, ViewGroup?, Boolean) binding factory is expected.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemPlaylistEpisodeXlBinding

object PlaylistEpisodeXlInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemPlaylistEpisodeXlBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemPlaylistEpisodeXlBinding =
        ItemPlaylistEpisodeXlBinding.inflate(inflater, parent, attachToParent)
}
