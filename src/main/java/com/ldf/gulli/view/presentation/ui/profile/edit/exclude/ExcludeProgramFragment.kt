/*
 * Lets the user mark programs for the profile passed by navigation and submit them as exclusions.
 * onCreate takes the profile from the navigation arguments, or shows a failure toast and pops back
 * when it is missing. initUI tints both gradients from the profile avatar, sets the grid width and
 * creates the adapter. initFlow routes viewModel.uiState and validationState through
 * ExcludeProgramStateObserver, then starts the view model with the profile. The validate button
 * reads the adapter's current list, so it depends on initUI having assigned the adapter.
 */
package com.ldf.gulli.view.presentation.ui.profile.edit.exclude

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics4.PianoSetProperties
import app.exclude.ExcludeProgramFragmentArgs
import app.exclude.ExcludeProgramItemView
import app.exclude.ExcludeProgramStateObserver
import app.profile.SerializerSupplier
import app.exclude.HiltExcludeProgramFragment
import app.exclude.ProfileViewModel
import app.exclude.ProgramAdapter
import app.ext2.applyToAllConstrainSets
import app.ext2.applyToConstraintSet
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getDimens
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.ext2.isTablet
import app.ext2.onTransitionProgress
import app.parental.ui.MenuMarginUpdater
import app.profile.ConstraintValueUpdater
import toast.Toaster
import app.ui.toPx
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentExcludeProgramBinding
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.avatarOrPlaceholder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExcludeProgramFragment : HiltExcludeProgramFragment<FragmentExcludeProgramBinding, ProfileViewModel>(),
    View.OnClickListener {
    /**
     * Built on first access; the `as` cast throws if the supplier returns anything other than a
     * PianoSetProperties.
     */
    override val pianoSetProperties: PianoSetProperties by lazy { SerializerSupplier(14).invoke() as PianoSetProperties }

    // Args
    private val navArgs: ExcludeProgramFragmentArgs by navArgs()
    /**
     * Set only in onCreate, and only when the navigation argument is present; initUI and initFlow
     * read it only once it is assigned.
     */
    private lateinit var profile: Profile
    /**
     * Assigned only in initUI, and only when isSafe() holds; reading it before that, as the
     * validate click does, throws UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: ProgramAdapter

    @Inject
    lateinit var toaster: Toaster

    /**
     * Replaces the adapter's contents wholesale, so it needs the adapter to be initialized first.
     */
    private val itemsObserver: (List<ExcludeProgramItemView>) -> Unit = {
        adapter.submitList(it)
    }

    private val statusObserver: (Int) -> Unit = {

    }

    /**
     * The two isSafe() blocks are separate so the grid and adapter are still set up when no
     * profile was received; only the gradient tinting needs the profile.
     */
    override fun initUI(insets: Insets) {
        if (isSafe() && ::profile.isInitialized) {
            binding.apply {
                val avatar = profile.avatarOrPlaceholder
                // Both gradients get the same start and end colors from one avatar, so header and
                // background stay matched.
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
        if (isSafe()) {
            // Tablets get 4 columns and other devices 3; a null context counts as non-tablet, and
            // a layout manager that is not a GridLayoutManager is left untouched by the safe cast.
            binding.apply {
                (scrollingContent.layoutManager as? GridLayoutManager)?.spanCount = if (context?.isTablet() == true) 4 else 3
                // A fresh adapter is made on every initUI call, and the field is repointed so
                // onClick and itemsObserver act on the adapter actually attached to the list.
                scrollingContent.adapter = ProgramAdapter(this@ExcludeProgramFragment).also {
                    adapter = it
                }
            }
        }
    }

    override fun initListeners() {
        if (!isSafe()) return
        binding.apply {
            btnBack.setOnClickListener(this@ExcludeProgramFragment)
            btnValidate.setOnClickListener(this@ExcludeProgramFragment)
            // The first progress callback is ignored; each value from the second is forwarded to
            // an ExcludeProgramStateObserver built with 2.
            root.onTransitionProgress({ _, _ -> }, { ExcludeProgramStateObserver(this@ExcludeProgramFragment, 2)(it) })
        }
    }

    override fun initFlow() {
        super.initFlow()
        // Inside the collect block `this` is the emitted value, so the fragment is passed with a
        // qualified this; a new observer is created for each emission.
        collectOnViewLifecycleScope(viewModel.uiState) { ExcludeProgramStateObserver(this@ExcludeProgramFragment, 0)(this) }
        collectOnViewLifecycleScope(viewModel.validationState) { ExcludeProgramStateObserver(this@ExcludeProgramFragment, 1)(this) }

        // Runs after both collectors are registered, and is skipped when onCreate found no profile
        // argument.
        if (::profile.isInitialized) viewModel.init(profile)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                getSafeNavController()?.popBackStack()
            }

            R.id.btnValidate -> {
                // Sends the ids of items flagged excluded in the adapter's current list; when
                // nothing is flagged, an empty list is still sent.
                viewModel.excludePrograms(adapter.currentList.filter { it.excluded }.map { it.program.id })
            }
        }
    }

    /**
     * Worked example: if 59.toPx gives 118 and insets.top is 24, headerTranslationDiff is 142. The
     * header gradient instead gets page_header_height minus 41.toPx plus the same 24.
     */
    override fun updateSpacingWithInsets(insets: Insets) {
        binding.apply {
            root.let { root ->
                val headerTranslation =
                    root.context.getDimens(R.dimen.page_header_height) - 41.toPx
                val headerTranslationDiff = insets.top + 59.toPx
                val buttonTranslation =
                    root.context.getDimens(R.dimen.page_header_button_y) - 41.toPx
                // Adds the status-bar inset to the button's y offset, which is
                // page_header_button_y minus 41.toPx, then applies it to every constraint set
                // through MenuMarginUpdater.
                val buttonTranslationDiff = insets.top + buttonTranslation
                root.applyToAllConstrainSets(MenuMarginUpdater(insets, buttonTranslationDiff, 4))
                root.applyToConstraintSet(
                    R.id.headerGradient,
                    ConstraintValueUpdater(headerTranslation + insets.top, 12)
                )
                // The view with this literal id gets headerTranslationDiff, which ignores
                // page_header_height unlike the header gradient above.
                root.applyToConstraintSet(
                    2131362292,
                    ConstraintValueUpdater(headerTranslationDiff, 13)
                )
            }
        }
    }

    /**
     * With the argument missing, profile stays unassigned, so later gradient tinting and
     * viewModel.init are skipped rather than crashing.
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
