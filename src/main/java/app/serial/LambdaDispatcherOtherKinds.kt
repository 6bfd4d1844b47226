/*
 * Runs one of sixteen actions, chosen by caseId, on the stored target with a single argument. Some
 * cases describe or build kotlinx.serialization descriptors and JSON trees, two publish a mapped
 * Result into a view model's state flow, and the rest update a screen's fragment, activity or
 * binding: insets, status bar, consent links and a scroll reset of the home screens. Each case
 * casts target, and often args, to its own types, so a caseId only works with a target of the
 * matching type. Cases 0 and 4 return a String and case 11 returns target; every other branch
 * returns Unit. No state is kept between calls.
 */
package app.serial

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext2.applyToAllConstrainSets
import app.ext2.enableCollapsingScroll
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.home2.AgeGatedFragment
import app.playlist2.PlaylistViewModel as ListResultViewModel
import app.playlist.PlaylistViewModel
import app.profile2.MarginsApplier
import app.result.ListResult2
import app.result.NetworkFailure
import app.result.Result as Outcome
import app.theme.StatusBarTheme
import app.ui.getToPx
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.ActivityGameBinding
import com.ldf.gulli.view.databinding.FragmentDownloadedProgramBinding
import com.ldf.gulli.view.databinding.FragmentHomeAudioBinding
import com.ldf.gulli.view.databinding.FragmentHomeGameBinding
import com.ldf.gulli.view.domain.model.NetworkError
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.gulli.view.presentation.ui.details.video.details.DetailsVideoFragment
import com.ldf.gulli.view.presentation.ui.download.DownloadedProgramFragment
import com.ldf.gulli.view.presentation.ui.game.GameActivity
import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment
import com.ldf.gulli.view.presentation.ui.home.game.HomeGameFragment
import com.ldf.gulli.view.presentation.ui.gdpr.GDPRFragment
import kotlin.jvm.internal.Ref
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.AbstractJsonTreeEncoder

/**
 * The kinds of the decompiler-merged [LambdaDispatcher] that nothing in the app creates: those that
 * ran inside kotlinx.serialization (0, 3, 4, 5, 9, 10, 11; the app uses the real library) and the
 * screen kinds of other versions of DetailsVideoFragment, DownloadedProgramFragment, GameActivity,
 * GDPRFragment, AgeGatedFragment and the home fragments, which set their own listeners.
 *
 * One function object whose behaviour is chosen by caseId. The target must be the type that case
 * casts to, or the cast throws ClassCastException. Any caseId other than 0 to 15 falls to the
 * HomeGameFragment branch.
 */
class LambdaDispatcherOtherKinds(
    @JvmField val target: Any,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {

    /**
     * Case 14, case 15 and the last branch ignore args. The other cases cast it when they first
     * use it, so an argument of the wrong type throws at that cast.
     */
    override fun invoke(args: Any?): Any? {
        when {
            caseId == 0 -> {
                val descriptor = target as SerialDescriptorImpl
                // args is the element index. For example, index 2 with element name "id", whose
                // descriptor has the serialName "kotlin.String", gives "id: kotlin.String". An
                // index outside the element range throws from the lookup.
                val name = descriptor.elementNames[(args as Int).toInt()]
                val elementDescriptor = descriptor.elementDescriptors[args.toInt()]
                return name + ": " + elementDescriptor.serialName
            }
            caseId == 1 -> {
                val result = args as Outcome
                val vm = target as PlaylistViewModel
                // Retries until the state flow's compareAndSet succeeds. The new state depends
                // only on result, so each attempt computes the same value, and the loop ends once
                // no other writer changes the state between the read and the swap.
                while (true) {
                    val current = vm.mutableUiState.value
                    // Success keeps its data and Error keeps its error list. A NetworkFailure
                    // becomes a failure holding only NetworkError, and any other Result subtype
                    // throws NoWhenBranchMatchedException.
                    val updated = when (result) {
                        is Outcome.Success -> ListResult2.Success(result.data)
                        is Outcome.Error -> ListResult2.Failure(result.errors)
                        is NetworkFailure -> ListResult2.Failure(listOf(NetworkError))
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (vm.mutableUiState.compareAndSet(current, updated)) {
                        return Unit
                    }
                }
            }
            caseId == 2 -> {
                val existing = args as Program?
                val f = target as DetailsVideoFragment
                // There are three outcomes. With no program yet and none given, a toast is shown
                // and the screen is popped. With no program yet and one given, the program is
                // stored, pendingProgram is dropped and the delayed UI starts. With a program
                // already shown and a new one given, the program is replaced and the season tabs
                // are rebuilt. A null argument while a program is shown changes nothing.
                if (f.program == null && existing == null) {
                    f.getToaster().show(2132017700, 0)
                    // getSafeNavController may answer null, and then nothing is popped.
                    getSafeNavController(f)?.popBackStack()
                } else if (f.program == null) {
                    f.pendingProgram = null
                    f.program = existing
                    f.launchDelayedUI()
                } else if (existing != null) {
                    f.program = existing
                    f.populateSeasonTabs()
                }
                return Unit
            }
            caseId == 3 -> {
                val builder = args as ClassSerialDescriptorBuilder
                val serializer = target as ObjectSerializer<*>
                // The object's descriptor takes the annotations held by the serializer.
                builder.annotations = serializer._annotations
                return Unit
            }
            caseId == 4 -> {
                val descriptor = target as PluginGeneratedSerialDescriptor
                val name = descriptor.names[(args as Int).toInt()]
                val elementDescriptor = descriptor.getElementDescriptor(args.toInt())
                return name + ": " + elementDescriptor.serialName
            }
            caseId == 5 -> {
                val builder = args as ClassSerialDescriptorBuilder
                val serializers = target as TripleSerializer<*, *, *>
                // The triple is described as three elements named first, second and third, in that
                // order, which gives them the indices 0, 1 and 2. Each element uses the descriptor
                // of its component serializer.
                builder.element("first", serializers.aSerializer.descriptor)
                builder.element("second", serializers.bSerializer.descriptor)
                builder.element("third", serializers.cSerializer.descriptor)
                return Unit
            }
            // Same mapping and retry loop as case 1, applied to the other playlist view model's
            // uiStateFlow.
            caseId == 6 -> {
                val result = args as Outcome
                val vm = target as ListResultViewModel
                while (true) {
                    val current = vm.uiStateFlow.value
                    val updated = when (result) {
                        is Outcome.Success -> ListResult2.Success(result.data)
                        is Outcome.Error -> ListResult2.Failure(result.errors)
                        is NetworkFailure -> ListResult2.Failure(listOf(NetworkError))
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (vm.uiStateFlow.compareAndSet(current, updated)) {
                        return Unit
                    }
                }
            }
            caseId == 7 -> {
                // The status bar switches to light content only when args equals
                // R.id.recycler_view; any other id leaves it unchanged.
                if ((args as Int).toInt() == R.id.recycler_view) {
                    val themeResId = StatusBarTheme.LIGHT
                    val fragment = target as DownloadedProgramFragment
                    fragment.setStatusBarTheme(themeResId)
                }
                return Unit
            }
            caseId == 8 -> {
                val windowInsets = args as Insets
                val binding = target as FragmentDownloadedProgramBinding
                val container = binding.root
                // The window insets are applied as margins, through MarginsApplier, to every
                // constraint set of the downloaded-program screen's root.
                applyToAllConstrainSets(container, MarginsApplier(4, windowInsets))
                return Unit
            }
            caseId == 9 -> {
                val value = args as JsonElement
                val writer = target as AbstractJsonTreeEncoder
                // The element is stored under the key on top of the encoder's tag stack. An empty
                // stack makes last() throw NoSuchElementException.
                val key = writer.tagStack.last() as String
                writer.putElement(key, value)
                return Unit
            }
            caseId == 10 -> {
                val value = args as JsonElement
                val holder = target as Ref.ObjectRef<Any?>
                // Whoever holds the same Ref reads the element from it after this call.
                holder.element = value
                return Unit
            }
            caseId == 11 -> {
                // The cast only checks that args is a List. The answer is always target, whatever
                // the list holds.
                args as List<*>
                val serializer = target as KSerializer<*>
                return serializer
            }
            caseId == 12 -> {
                val windowInsets = args as Insets
                val activity = target as GameActivity
                val binding = activity.getBinding() as ActivityGameBinding
                val layoutParams = binding.btnClose.layoutParams as ViewGroup.MarginLayoutParams
                // The close button moves down by the top inset; for example, a 24 px inset gives a
                // 24 px top margin.
                layoutParams.topMargin = windowInsets.top
                binding.btnClose.setLayoutParams(layoutParams)
                // Only when the requested orientation is 1 does the game view also move, to the
                // top inset plus what 62.getToPx() answers. Otherwise its margin stays as it was.
                if (activity.getRequestedOrientation() == 1) {
                    val webviewGame = (activity.getBinding() as ActivityGameBinding).webviewGame
                    val webLayoutParams = webviewGame.getLayoutParams() as ViewGroup.MarginLayoutParams
                    webLayoutParams.topMargin = windowInsets.top + 62.getToPx()
                    webviewGame.setLayoutParams(webLayoutParams)
                }
                return Unit
            }
            caseId == 13 -> {
                val uri = args as Uri
                val uriString = args.toString()
                // The whole URI string is searched. A link containing Didomi's vendor call opens
                // the vendor preferences instead of a browser.
                if (uriString.contains("Didomi.preferences.show('vendors')")) {
                    val hostActivity = (target as GDPRFragment).activity
                    // Without a host activity, the vendor link does nothing.
                    if (hostActivity != null) {
                        (target as GDPRFragment).viewModel.didomiManager.showPreferenceVendors(hostActivity)
                    }
                } else {
                    // Any other link goes to the system with a VIEW intent. If no app can handle
                    // it, startActivity throws ActivityNotFoundException.
                    val browserIntent = Intent("android.intent.action.VIEW", uri)
                    (target as GDPRFragment).startActivity(browserIntent)
                }
                return Unit
            }
            caseId == 14 -> {
                (target as AgeGatedFragment).setPropertiesAndTrackScreen()
                return Unit
            }
            caseId == 15 -> {
                // The reset runs only when isSafe answers true for the fragment; otherwise the
                // call just returns Unit.
                if (isSafe(target as HomeAudioFragment)) {
                    val fragment = target as HomeAudioFragment
                    val binding = fragment.getBinding() as FragmentHomeAudioBinding
                    // Saved state in the view model and in the home type is cleared before the
                    // views are reset.
                    fragment.getViewModel().clearViewState()
                    fragment.getHomeType().clearNestedRecyclerViewStates()
                    // totalScrollY goes back to 0 together with the header. The scrim becomes
                    // transparent, the toolbar background is set to 0, and the app bar expands
                    // without animation.
                    fragment.totalScrollY = 0
                    binding.slideshow.setCurrentItem(0)
                    binding.toolbarScrim.setAlpha(0.0f)
                    binding.toolbar.setBackgroundColor(0)
                    binding.appBarLayout.setExpanded(true, false)
                    val appBarLayout = binding.appBarLayout
                    appBarLayout.enableCollapsingScroll(true)
                    val recyclerView = binding.recyclerView
                    val fragmentContext = (target as HomeAudioFragment).getContext()
                    // A new layout manager placed at position 0 replaces the old one, so the
                    // previous scroll position is not kept.
                    val layoutManager = LinearLayoutManager(fragmentContext)
                    layoutManager.scrollToPosition(0)
                    recyclerView.setLayoutManager(layoutManager)
                }
                return Unit
            }
            else -> {
                // This is the same reset as case 15, for HomeGameFragment. Any caseId not matched
                // above also lands here, and then target must be a HomeGameFragment or the cast
                // throws.
                if (isSafe(target as HomeGameFragment)) {
                    val fragment = target as HomeGameFragment
                    val binding = fragment.getBinding() as FragmentHomeGameBinding
                    fragment.getViewModel().clearViewState()
                    fragment.getHomeType().clearNestedRecyclerViewStates()
                    fragment.totalScrollY = 0
                    binding.slideshow.setCurrentItem(0)
                    binding.toolbarScrim.setAlpha(0.0f)
                    binding.toolbar.setBackgroundColor(0)
                    binding.appBarLayout.setExpanded(true, false)
                    val appBarLayout = binding.appBarLayout
                    appBarLayout.enableCollapsingScroll(true)
                    val recyclerView = binding.recyclerView
                    val fragmentContext = (target as HomeGameFragment).getContext()
                    val layoutManager = LinearLayoutManager(fragmentContext)
                    layoutManager.scrollToPosition(0)
                    recyclerView.setLayoutManager(layoutManager)
                }
                return Unit
            }
        }
    }
}
