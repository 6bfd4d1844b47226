/*
 * Wraps ItemVideoEpisodeBinding.inflate as an untyped three-argument function, casting the
 * arguments to inflater, nullable parent and attach flag. Wrong argument types throw
 * ClassCastException.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemVideoEpisodeBinding

internal class VideoEpisodeBindingInflater : Function3<Any?, Any?, Any?, ItemVideoEpisodeBinding> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): ItemVideoEpisodeBinding {
        return ItemVideoEpisodeBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
    }

    companion object {
        @JvmField
        val INSTANCE = VideoEpisodeBindingInflater()
    }
}
