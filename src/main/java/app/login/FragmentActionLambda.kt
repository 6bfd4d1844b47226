/*
 * Each invoke builds one value, chosen by action id. List screens get a BlockListConfiguration and
 * details screens get a PianoSetProperties tracking bundle. Fragment data is read at invoke time,
 * not at construction, so every call reflects the fragment's current program or arguments. The
 * target must be the fragment class that the id casts to, or a ClassCastException follows. An id
 * outside 15, 24, 26, 27 and 28 throws IllegalArgumentException.
 */
package app.login

import app.analytics4.Audio
import app.analytics4.DrabeRaOrigin
import app.analytics4.PianoAnalytics
import app.analytics4.PianoSetProperties
import app.analytics4.VideoDestination
import app.ext2.formatForTracking
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import com.ldf.gulli.view.presentation.ui.details.audio.details.DetailsAudioFragment
import com.ldf.gulli.view.presentation.ui.details.audio.playlist.PlaylistAudioFragment
import com.ldf.gulli.view.presentation.ui.details.video.details.DetailsVideoFragment
import com.ldf.gulli.view.presentation.ui.details.video.playlist.PlaylistVideoFragment
import com.ldf.gulli.view.presentation.ui.watchedlist.WatchedListFragment

/**
 * Parameterless builders of the details, playlist and watched-list screens; [actionId] selects
 * the one run on [target]. The other ids of the decompiler-merged class ran inside libraries or for
 * screens of another version and stand in FragmentActionLambdaOtherKinds.
 */
class FragmentActionLambda(
    private val target: Any,
    private val actionId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (actionId) {
            // The watched list: its block list follows the content type of the arguments.
            15 -> BlockListConfiguration(
                blockListContentType = (target as WatchedListFragment).args.contentType,
                contextType = ContextType.WATCH_LIST,
                recyclerViewId = R.id.scrollingContent,
            )
            // On the audio details screen, a null program or a null name gives an empty title. For
            // example, program == null yields ParcelableNameCustom("").
            24 -> {
                val program = (target as DetailsAudioFragment).program
                val title = program?.name?.formatForTracking() ?: ""
                PianoSetProperties(PianoAnalytics.ParcelableName.ParcelableNameCustom(title), Audio, DrabeRaOrigin.SERIES_DETAILS)
            }
            26 -> {
                // This cast only checks the target type, and nothing from the fragment feeds the
                // audio playlist configuration.
                target as PlaylistAudioFragment
                BlockListConfiguration(
                    blockListContentType = ContentType.AUDIO,
                    contextType = ContextType.PLAYLIST,
                    recyclerViewId = R.id.recycler_view,
                )
            }
            // This is the same as id 24, but it is tracked as VideoDestination for the video
            // details screen.
            27 -> {
                val program = (target as DetailsVideoFragment).program
                val title = program?.name?.formatForTracking() ?: ""
                PianoSetProperties(PianoAnalytics.ParcelableName.ParcelableNameCustom(title), VideoDestination, DrabeRaOrigin.SERIES_DETAILS)
            }
            // This is the video counterpart of id 26. It uses the same recycler id, with VIDEO
            // content.
            28 -> {
                target as PlaylistVideoFragment
                BlockListConfiguration(
                    blockListContentType = ContentType.VIDEO,
                    contextType = ContextType.PLAYLIST,
                    recyclerViewId = R.id.recycler_view,
                )
            }
            else -> throw IllegalArgumentException("FragmentActionLambda: no action $actionId")
        }
    }
}
