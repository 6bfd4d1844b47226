/*
 * Maps a numeric id to one fixed call on a receiver, so a single Function1 class can stand in for
 * many different one-argument callbacks. The id and the receiver are set once at construction.
 * Each invoke call then casts the receiver and the argument to the types that id expects and makes
 * the call. Every branch but one returns Unit; the continuation branch returns the result of the
 * awaited call instead.
 */
package app.presentation2

import kotlin.jvm.functions.Function1
import com.ldf.gulli.view.presentation.ui.details.audio.playlist.PlaylistAudioFragment
import com.ldf.gulli.view.presentation.ui.details.video.details.EpisodeDetailsBottomSheet
import com.ldf.gulli.view.presentation.ui.details.video.playlist.PlaylistVideoFragment
import com.ldf.gulli.view.presentation.ui.download.DownloadedProgramFragment
import com.ldf.gulli.view.presentation.ui.forgotpassword.ForgotPasswordFragment
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment
import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment
import com.ldf.gulli.view.presentation.ui.home.game.HomeGameFragment
import com.ldf.gulli.view.presentation.ui.watchedlist.WatchedListFragment
import app.gamedetails.GameDetailsBottomSheet
import app.ui.viewholder.BaseDownloadFragment
import app.ui.viewholder.BlockEvent
import app.ui.viewholder.BlockListFragment
import app.solrevex.ui.ProgramDetailsFragment
import app.solrevex.ui.DetailsActionType
import download.DownloadEvent
import app.result.ListResult2
import app.result.Result
import app.billing.DeeplinkListener
import scope.NetworkAwaiter
import forgotpassword.ForgotPasswordUiState
import app.base.state.EventMapper
import kotlin.coroutines.Continuation
import kotlin.Unit

// Forwards the single argument to the receiver's method selected by callbackId.
class ViewCallbackAdapter(private val callbackId: Int, private val receiver: Any?) : Function1<Any?, Any?> {
    /**
     * The casts are checked at run time, so a receiver or argument of the wrong class, or a null
     * where a type is required, throws instead of calling anything. Generic casts such as
     * List<Any> or ListResult2<Nothing> check only the outer class, not the element types.
     */
    override fun invoke(arg: Any?): Any {
        // Ids 0 to 22 each have a branch. Any other value, negative ones included, reaches the
        // else branch and is treated as the HomeGameFragment tutorial callback.
        when (callbackId) {
            0 -> {
                (receiver as WatchedListFragment).addItemViews(arg as List<Any>)
            }
            1 -> {
                (receiver as BlockListFragment).handleBlockEvent(arg as BlockEvent)
            }
            2 -> {
                (receiver as BaseDownloadFragment).onDownloadEvent(arg as DownloadEvent)
            }
            // Ids 3 and 4 behave the same: the receiver is itself a function and gets the list
            // unchanged, so here the adapter only adds the List type check.
            3 -> {
                (receiver as Function1<Any?, Any?>).invoke(arg as List<Any>)
            }
            4 -> {
                (receiver as Function1<Any?, Any?>).invoke(arg as List<Any>)
            }
            5 -> {
                (receiver as ProgramDetailsFragment).addItemViews(arg as List<Any>)
            }
            6 -> {
                (receiver as ProgramDetailsFragment).handleTutorialScreen(arg as DetailsActionType)
            }
            7 -> {
                (receiver as PlaylistAudioFragment).addItemViews(arg as List<Any>)
            }
            8 -> {
                (receiver as PlaylistAudioFragment).handleUIStateChange(arg as ListResult2<Nothing>)
            }
            9 -> {
                (receiver as EpisodeDetailsBottomSheet).onUiStateChanged(arg as ListResult2<Nothing>)
            }
            10 -> {
                (receiver as EpisodeDetailsBottomSheet).onDownloadEvent(arg as DownloadEvent)
            }
            11 -> {
                (receiver as PlaylistVideoFragment).addItemViews(arg as List<Any>)
            }
            12 -> {
                (receiver as PlaylistVideoFragment).handleUIStateChange(arg as ListResult2<Nothing>)
            }
            13 -> {
                (receiver as DownloadedProgramFragment).addItemViews(arg as List<Any>)
            }
            14 -> {
                (receiver as ForgotPasswordFragment).handleUIStateChange(arg as ForgotPasswordUiState)
            }
            15 -> {
                (receiver as GameDetailsBottomSheet).handleDownloadState(arg as Result)
            }
            16 -> {
                val continuation = arg as Continuation<Any?>;
                // This is the only branch whose result reaches the caller; the value from await is
                // passed back unchanged.
                return (receiver as NetworkAwaiter).await(continuation)
            }
            17 -> {
                (receiver as MainHomeFragment).handleTutorialScreen(arg as EventMapper)
            }
            // Ids 18 and 19 make the same call with the same argument type.
            18 -> {
                (receiver as MainHomeFragment).handleDeeplinkResult(arg as DeeplinkListener)
            }
            19 -> {
                (receiver as MainHomeFragment).handleDeeplinkResult(arg as DeeplinkListener)
            }
            20 -> {
                (receiver as HomeAudioFragment).handleUIStateChange(arg as ListResult2<Nothing>)
            }
            21 -> {
                (receiver as HomeAudioFragment).handleTutorialScreen(arg as Boolean)
            }
            22 -> {
                (receiver as HomeGameFragment).handleUIStateChange(arg as ListResult2<Nothing>)
            }
            else -> {
                (receiver as HomeGameFragment).handleTutorialScreen(arg as Boolean)
            }
        }
        // Every branch except 16 reaches this line, so those callbacks always yield Unit.
        return Unit
    }
}
