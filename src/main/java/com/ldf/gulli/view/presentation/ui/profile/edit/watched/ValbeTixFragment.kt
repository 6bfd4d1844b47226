/*
 * Shows the list of items the view model emits for the profile passed by navigation, inside the
 * block list the base fragment sets up from configuration. onCreate takes the profile, or shows a
 * failure toast and pops back when it is missing. initUI tints both gradients with the avatar
 * colors. initFlow subscribes addItemViews to viewModel.itemViews before calling
 * viewModel.init(profile). Only the back button is wired, and block events are ignored.
 */
package com.ldf.gulli.view.presentation.ui.profile.edit.watched

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.navigation.fragment.navArgs
import app.analytics4.PianoSetProperties
import app.ext2.applyToAllConstrainSets
import app.ext2.applyToConstraintSet
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getDimens
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.ext2.onTransitionProgress
import app.animation.ProgramItemAnimator
import app.profile.SerializerSupplier
import app.parental.ui.MenuMarginUpdater
import app.profile.ConstraintValueUpdater
import toast.Toaster
import app.ui.toPx
import app.blocks.TypedItem
import app.ui.viewholder.BlockEvent
import app.valbetix.ValbeTixBaseFragment
import app.valbetix.ValbeTixFragmentArgs
import app.valbetix.ValbeTixViewModel
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentWatchedBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.avatarOrPlaceholder
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ValbeTixFragment : ValbeTixBaseFragment<FragmentWatchedBinding, ValbeTixViewModel>(), View.OnClickListener {
    /**
     * Built on first access; the cast throws if the supplier returns anything other than a
     * PianoSetProperties.
     */
    override val pianoSetProperties: PianoSetProperties by lazy { SerializerSupplier(15).invoke() as PianoSetProperties }

    /**
     * Read by the base fragment: the content type is OTHER, the context is WATCH_LIST, the list
     * view is given by literal id, and ProgramItemAnimator animates item changes.
     */
    override val configuration: BlockListConfiguration =
            BlockListConfiguration(
                blockListContentType = ContentType.OTHER,
                contextType = ContextType.WATCH_LIST,
                recyclerViewId = 2131362916,
                itemAnimator = ProgramItemAnimator(),
            )

    // Args
    private val navArgs: ValbeTixFragmentArgs by navArgs()
    /**
     * Set only in onCreate when the navigation argument is present; initUI and initFlow check
     * isInitialized before using it.
     */
    private lateinit var profile: Profile

    @Inject
    lateinit var toaster: Toaster

    /**
     * A null list is ignored and leaves loading untouched; a non-null list replaces the adapter
     * contents, then loading is cleared on the scroll listener if there is one.
     */
    private fun addItemViews(list: List<TypedItem>?) {
        if (list != null) {
            adapter.submitList(list)
            scrollListener?.loading = false
        }
    }

    /**
     * Only tints the gradients; adapter and scrollListener, used in addItemViews, are not declared
     * in this class.
     */
    override fun initUI(insets: Insets) {
        if (isSafe() && ::profile.isInitialized) {
            binding.apply {
                val avatar = profile.avatarOrPlaceholder
                bgTopGradient.setGradientColors(
                    avatar.getStartColor(bgTopGradient.context),
                    avatar.getEndColor(bgTopGradient.context),
                )
                headerGradient.setGradientColors(
                    avatar.getStartColor(headerGradient.context),
                    avatar.getEndColor(headerGradient.context),
                )
            }
        }
    }

    override fun initListeners() {
        if (!isSafe()) return
        binding.apply {
            btnBack.setOnClickListener(this@ValbeTixFragment)
            // Both transition callbacks are empty, so transition progress has no effect on this
            // screen.
            root.onTransitionProgress({ _, _ -> }, { })
        }
    }

    override fun initFlow() {
        super.initFlow()
        // Without a profile nothing is collected and the view model is never started, so the list
        // stays as the base fragment left it.
        if (!::profile.isInitialized) return
        // Collection is tied to the view lifecycle; each emission goes through addItemViews, which
        // drops null lists.
        collectOnViewLifecycleScope(viewModel.itemViews, ::addItemViews)
        viewModel.init(profile)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // View binding names btnBack after btn_back, so this matches the listener set in
            // initListeners.
            R.id.btn_back -> {
                getSafeNavController()?.popBackStack()
            }
        }
    }

    /**
     * Same layout arithmetic as the exclusion screen: with insets.top 24 and 59.toPx 118, the
     * literal-id view gets 142. Only the updater selectors 5, 14 and 15 differ.
     */
    override fun updateSpacingWithInsets(insets: Insets) {
        binding.apply {
            root.let { root ->
                val headerTranslation =
                    root.context.getDimens(R.dimen.page_header_height) - 41.toPx
                val headerTranslationDiff = insets.top + 59.toPx
                val buttonTranslation =
                    root.context.getDimens(R.dimen.page_header_button_y) - 41.toPx
                val buttonTranslationDiff = insets.top + buttonTranslation
                root.applyToAllConstrainSets(MenuMarginUpdater(insets, buttonTranslationDiff, 5))
                root.applyToConstraintSet(
                    R.id.headerGradient,
                    ConstraintValueUpdater(headerTranslation + insets.top, 14)
                )
                root.applyToConstraintSet(
                    2131362292,
                    ConstraintValueUpdater(headerTranslationDiff, 15)
                )
            }
        }
    }

    /**
     * Smoothly scrolls back to the first item of the list from the configuration.
     */
    override fun scrollTop() {
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Every block event is ignored here; nothing is forwarded to the view model.
     */
    override fun handleBlockEvent(event: BlockEvent) {
        // No Business
    }

    /**
     * A missing profile argument leaves profile unassigned, shows a failure toast and pops the
     * back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (navArgs.selectedProfile != null) {
            profile = navArgs.selectedProfile!!
        }
        else {
            toaster.show(R.string.airship_general_failure, 0)
            getSafeNavController()?.popBackStack()
        }
    }
}
