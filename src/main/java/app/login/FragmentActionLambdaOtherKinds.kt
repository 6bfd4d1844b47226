/*
 * Runs one of many no-argument actions chosen by an integer id against a target held as Any. Each
 * branch casts the target to the type it expects and returns a value whose type depends on the id:
 * Unit, a Boolean, a TrackingPage, a BlockListConfiguration, an adapter, preferences, a
 * descriptor, a hash and so on. The file-level suppressions let branches reach internal
 * kotlinx.serialization members and cast the untyped target to generic types. Ids 0 to 28 each
 * have a branch; any other id enqueues the target as a PendingTask. A target of the wrong type
 * throws ClassCastException at its branch's cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.login

import android.content.Context
import androidx.activity.ComponentActivity
import app.analytics4.PelneFenTag
import app.analytics4.AudioDetailsSection
import app.analytics4.AvatarsTag
import app.analytics4.CreateProfileWarningTag
import app.analytics4.HomeProfileSection
import app.analytics4.ParentalSection
import app.analytics4.PlayerTracker
import app.analytics4.TrackingPage
import app.analytics4.TrackingPageType
import app.analytics4.TrackingTag
import app.analytics4.VideoDetailsSection
import app.blocklist.ItemActionLambda
import app.blocks.BlockClickHandler
import app.blocks.BlockListAdapter
import app.ui.viewholder.BlockListFragment
import app.blocks.ZenneMexAccessFragment
import app.blockstyle.BlockStyle
import app.directions.PelneFenDirections
import app.ext2.formatForTracking
import app.extensions.safeNavController
import app.lambdas.BuilderActionLambda
import app.navigation2.CreateProfileWarningBottomSheet
import app.scheduling.TaskQueue
import app.tracking.TrackingClient
import app.tutorial.BottomDownloadTutorialFragment
import app.tutorial.BottomRightTutorialFragment
import app.tutorial.OverlayTutorialBottomFragment
import app.tutorial.OverlayTutorialImageFragment
import app.tutorial.TopLeftTutorialFragment
import app.tutorial.TopRightTutorialFragment
import app.tutorial.TutorialAvatarFragment
import app.tutorial.TutorialBottomThemeFragment
import app.tutorial.TutorialTopProfileFragment
import app.work.PendingTask
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenFragment
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsFragment
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment
import com.ldf.gulli.view.presentation.ui.details.audio.details.DetailsAudioFragment
import com.ldf.gulli.view.presentation.ui.details.audio.playlist.PlaylistAudioFragment
import com.ldf.gulli.view.presentation.ui.details.video.details.DetailsVideoFragment
import com.ldf.gulli.view.presentation.ui.details.video.playlist.PlaylistVideoFragment
import com.ldf.gulli.view.presentation.ui.login.LoginFragment
import com.ldf.solrevex.view.presentation.ui.player.video.BlockClickListener
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls
import com.ldf.gulli.view.presentation.ui.watchedlist.WatchedListFragment
import kotlin.reflect.KType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl

/**
 * The ids of the decompiler-merged [FragmentActionLambda] that nothing in the app creates: those
 * that ran inside libraries (androidx.activity reportFullyDrawn, kotlinx.serialization descriptors,
 * kotlin-reflect, the tracking SDK, a task queue) and the actions of other versions of the login,
 * video controls, profile warning, PIN gate, avatars and block-list screens (TrackingPage tags,
 * BlockListAdapter, ZenneMexAccessFragment), which this version does through its own code.
 * The ids with callers (15, 24, 26, 27, 28) stand in FragmentActionLambda.
 */
class FragmentActionLambdaOtherKinds(
    private val target: Any,
    private val actionId: Int,
) : () -> Any? {
    /**
     * The opt-ins cover buildSerialDescriptor with PolymorphicKind, withContext and hashCodeImpl,
     * used by ids 22 and 25.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(): Any? {
        return when (actionId) {
            // The when is the function's value, so branches that only act return Unit explicitly.
            0 -> {
                (target as LoginFragment).onDiscoverButtonClicked()
                Unit
            }
            // Shows the loading state before notifying the listener; with no listener set, only
            // the loading state changes.
            1 -> {
                val controls = target as VideoPlayerControls
                controls.prepareForLoading()
                controls.actionsListener?.invoke(BlockClickListener)
                Unit
            }
            // Yields true when god mode is off in the profile's customisation.
            2 -> {
                val profile = (target as Profile)
                !profile.customisation.godModeEnabled
            }
            // Age label: the current age view's age when a session manager exists and the user is
            // logged in, otherwise "default"; a logged-in age of 6 gives "6".
            3 -> {
                val sessionManager = (target as CreateProfileWarningBottomSheet).sessionManager
                val age = sessionManager?.let {
                    if (it.isLoggedIn) it.currentAgeView.age.toString() else "default"
                } ?: "default"
                TrackingPage(CreateProfileWarningTag, age = age)
            }
            // Only the LOGIN destination tracks "default"; any other destination uses the current
            // age view, so an age of 8 becomes "8".
            4 -> {
                val pelneFenFragment = target as PelneFenFragment
                val destination = pelneFenFragment.args.withDestination
                val age = if (destination != PelneFenDestination.LOGIN) {
                    val ageView = pelneFenFragment.sessionManager.currentAgeView
                    ageView.age.toString()
                } else {
                    "default"
                }
                TrackingPage(PelneFenTag, age = age)
            }
            // An exhaustive when over the two avatar contexts picks the section, so adding an
            // AvatarsContext value stops this from compiling until it is handled.
            5 -> {
                val section = when ((target as AvatarsFragment).args.avatarsContext) {
                    AvatarsContext.HOME_PROFILE -> HomeProfileSection
                    AvatarsContext.PARENTAL -> ParentalSection
                }
                TrackingPage(AvatarsTag, section)
            }
            // Ids 6 to 14 each dismiss a different tutorial overlay type and return whatever
            // dismiss() returns.
            6 -> (target as TutorialAvatarFragment).dismiss()
            7 -> (target as OverlayTutorialBottomFragment).dismiss()
            8 -> (target as OverlayTutorialImageFragment).dismiss()
            9 -> (target as BottomRightTutorialFragment).dismiss()
            10 -> (target as TopLeftTutorialFragment).dismiss()
            11 -> (target as TopRightTutorialFragment).dismiss()
            12 -> (target as BottomDownloadTutorialFragment).dismiss()
            13 -> (target as TutorialBottomThemeFragment).dismiss()
            14 -> (target as TutorialTopProfileFragment).dismiss()
            // The content type comes from the screen's arguments; the context is the watch list,
            // and item actions go to ItemActionLambda kind 0.
            15 -> {
                val args = (target as WatchedListFragment).args
                BlockListConfiguration(
                    showTitle = true,
                    blockStyle = BlockStyle.DETAILS,
                    blockListContentType = args.contentType,
                    contextType = ContextType.WATCH_LIST,
                    containerId = 2131362916,
                    itemAction = ItemActionLambda(0),
                )
            }
            // reportFullyDrawn returns nothing, so null is returned explicitly.
            16 -> {
                (target as ComponentActivity).reportFullyDrawn()
                null
            }
            // The target is cast unchecked to a function type, which the file's UNCHECKED_CAST
            // suppression allows; the branch yields trackScreenAfterLock's result.
            17 -> SolrevexFragment.trackScreenAfterLock(target as () -> Unit)
            // Reads the content type, context type and view-pool flag from the fragment's
            // configuration and the login state from its session manager. It then builds an
            // adapter whose block clicks go through a BlockClickHandler on the same fragment.
            18 -> {
                val fragment = target as BlockListFragment
                val blockListContentType = fragment.configuration.blockListContentType
                val contextType = fragment.configuration.contextType
                val loggedIn = fragment.sessionManager.isLoggedIn
                val viewPoolEnabled = fragment.configuration.viewPoolEnabled
                BlockListAdapter(
                    fragment,
                    blockListContentType,
                    contextType,
                    loggedIn,
                    viewPoolEnabled,
                    BlockClickHandler(fragment)
                )
            }
            // as? gives null when the host is not a MainActivity, and then nothing navigates.
            19 -> {
                val host = (target as ZenneMexAccessFragment).activity as? MainActivity
                host?.navigateTo(PelneFenDirections.goToPelneFen(destination = PelneFenDestination.SOLREVEX_MAX))
                Unit
            }
            // Mode 0 is Context.MODE_PRIVATE; the SharedPreferences object itself is the result.
            20 -> (target as Context).getSharedPreferences("Solrevex2022", 0)
            // Builds a new tracking client from the tracker's context on each call; nothing here
            // caches it.
            21 -> TrackingClient((target as PlayerTracker).context)
            // Builds an open polymorphic descriptor whose elements are added by
            // BuilderActionLambda kind 28, then attaches the serializer's base class as its
            // context.
            22 -> {
                val serializer = target as PolymorphicSerializer<*>
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = BuilderActionLambda(serializer, 28)
                ).withContext(serializer.baseClass)
            }
            // Returns the classifier of the first type in the list; an empty list throws
            // IndexOutOfBoundsException.
            23 -> (target as ArrayList<KType>)[0].classifier
            // A missing program or name gives an empty title instead of failing; the page is
            // tagged as series details in the audio section.
            24 -> {
                val program = (target as DetailsAudioFragment).program
                val title = program?.name?.formatForTracking() ?: ""
                TrackingPage(TrackingTag.Content.Named(title), AudioDetailsSection, TrackingPageType.SERIES_DETAILS)
            }
            25 -> {
                // The hash is computed from the descriptor together with its type-parameter
                // descriptors, so type parameters take part in it.
                val descriptor = target as SerialDescriptorImpl
                descriptor.hashCodeImpl(descriptor.typeParametersDescriptors)
            }
            // With no nav controller the flag is false, so the playlist is configured as outside
            // the nested graph.
            26 -> {
                val safeNavController = (target as PlaylistAudioFragment).safeNavController
                // True when the current navigation graph is the nested one with this id
                val isInNestedGraph = safeNavController != null && safeNavController.graph.id == 2131362473
                BlockListConfiguration(
                    showTitle = true,
                    isInNestedGraph = isInNestedGraph,
                    blockStyle = BlockStyle.DETAILS,
                    blockListContentType = ContentType.AUDIO,
                    contextType = ContextType.PLAYLIST,
                    itemAction = ItemActionLambda(0),
                )
            }
            // Same rule as id 24, tagged in the video details section.
            27 -> {
                val program = (target as DetailsVideoFragment).program
                val title = program?.name?.formatForTracking() ?: ""
                TrackingPage(TrackingTag.Content.Named(title), VideoDetailsSection, TrackingPageType.SERIES_DETAILS)
            }
            // Same nested-graph rule as id 26, with video as the content type.
            28 -> {
                val safeNavController = (target as PlaylistVideoFragment).safeNavController
                // True when the current navigation graph is the nested one with this id
                val isInNestedGraph = safeNavController != null && safeNavController.graph.id == 2131362473
                BlockListConfiguration(
                    showTitle = true,
                    isInNestedGraph = isInNestedGraph,
                    blockStyle = BlockStyle.DETAILS,
                    blockListContentType = ContentType.VIDEO,
                    contextType = ContextType.PLAYLIST,
                    itemAction = ItemActionLambda(0),
                )
            }
            else -> {
                // Reached by every id outside 0 to 28; the target must be a PendingTask or the
                // cast throws.
                TaskQueue.enqueue(target as PendingTask)
                Unit
            }
        }
    }
}
