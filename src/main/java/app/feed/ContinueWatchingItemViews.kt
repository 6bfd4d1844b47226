/*
 * Builds the item list for a continue-watching screen: one remaining-time header for the profile,
 * drawn in the classic theme color and spaced 10.toPx from what follows, then one watched-episode
 * item per episode in input order, each added through the base provider's addItemView.
 */
package app.feed

import android.content.Context
import app.blocks.RemainingTimeItemView as RemainingTimeItem
import app.blocks.TypedItem
import app.blocks.WatchedEpisodeItem
import app.layout.ViewType
import app.profile3.ProfileSessionManager
import app.ui.toPx
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.ThemeColor
import com.ldf.solrevex.view.domain.model.resolvedMainColor

class ContinueWatchingItemViews(
    val context: Context,
    val sessionManager: ProfileSessionManager,
): BaseItemViewProvider(){

    fun getItemViews(profile: Profile, episodes: List<Episode>): List<TypedItem> {

        val list: ArrayList<TypedItem> = ArrayList()
        val remainingItem = RemainingTimeItem(
            profile = profile,
            viewType = ViewType.WATCHED_REMAINING_TIME,
            color = ThemeColor.CLASSIC_COLOR.resolvedMainColor
        )
        remainingItem.marginBottom = 10.toPx
        addItemView(list, context, remainingItem)
        episodes.forEach { episode ->
            val item = WatchedEpisodeItem(episode = episode)
            // Every episode item reads the premium flag from the session, but the header item
            // never has it set here.
            item.isPremium = sessionManager.isPremium
            addItemView(list, context, item)
        }
        return list

    }
}
