package app.ui.click

import android.view.View
import app.blocks.EpisodeItem
import app.ui.viewholder.ButtonClick
import app.ui.viewholder.ContentAdapter
import app.ui.viewholder.HomeActionListener
import app.ui.viewholder.MoreViewHolder
import com.ldf.gulli.view.data.download.DownloadState

/**
 * Shared click listener; [kind] tells how [owner] and [arg] are to be read:
 * 2, a ContentAdapter and the EpisodeItem whose download button was clicked;
 * 3, the MoreViewHolder of a block and its HomeActionListener.
 */
class ClickHandler(
    private val kind: Int,
    private val owner: Any,
    private val arg: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                val item = arg as EpisodeItem
                (owner as ContentAdapter).listener.clickOnButton(
                    ButtonClick.Download(item.episode, item.downloadState == DownloadState.DOWNLOADED)
                )
            }
            else -> (arg as HomeActionListener).clickOnAdd((owner as MoreViewHolder).blockType)
        }
    }
}
