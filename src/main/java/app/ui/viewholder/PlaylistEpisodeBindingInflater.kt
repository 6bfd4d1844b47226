/*
 * Wraps ItemPlaylistEpisodeBinding.inflate as an untyped three-argument function, casting the
 * arguments to inflater, nullable parent and attach flag. Wrong argument types throw
 * ClassCastException.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemPlaylistEpisodeBinding

internal class PlaylistEpisodeBindingInflater : Function3<Any?, Any?, Any?, ItemPlaylistEpisodeBinding> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): ItemPlaylistEpisodeBinding {
        return ItemPlaylistEpisodeBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
    }

    companion object {
        @JvmField
        val INSTANCE = PlaylistEpisodeBindingInflater()
    }
}
