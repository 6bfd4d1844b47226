/*
 * Adapts ItemVideoEpisodeXlBinding.inflate to an untyped three-argument function, casting its
 * arguments to inflater, optional parent and attach flag.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemVideoEpisodeXlBinding

object ItemVideoEpisodeXlInflater : Function3<Any?, Any?, Any?, ItemVideoEpisodeXlBinding> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = ItemVideoEpisodeXlBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
}
