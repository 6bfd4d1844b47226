/*
 * Wraps ItemWatchedRemainingTimeBinding.inflate in a Function3 object that takes an inflater, an
 * optional parent and an attach-to-root flag.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemWatchedRemainingTimeBinding

object WatchedRemainingTimeInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemWatchedRemainingTimeBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemWatchedRemainingTimeBinding =
        ItemWatchedRemainingTimeBinding.inflate(p1, p2, p3)
}
