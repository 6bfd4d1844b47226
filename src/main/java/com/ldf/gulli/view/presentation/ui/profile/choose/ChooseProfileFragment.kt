/*
 * Shows the account's profiles in a grid and reacts when one is picked. initUI sets up the grid,
 * restores the saved motion progress and wires the buttons. initFlow feeds profile lists into the
 * adapter and hands each profile to launch to ChooseProfileAction. onDestroyView stores the motion
 * progress in the view model, and the next initUI reads it back. Spacing is recomputed from the
 * window insets on every transition progress change.
 */
package com.ldf.gulli.view.presentation.ui.profile.choose

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics4.ChooseProfile
import app.analytics4.PianoSetProperties
import app.ext2.applyToAllConstrainSets
import app.ext2.applyToConstraintSet
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getDimens
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.ext2.isTablet
import app.ext2.navigate
import app.ext2.onTransitionProgress
import app.profile2.ChooseProfileAction
import app.profile2.ChooseProfileBaseFragment
import app.profile2.ChooseProfileFragmentArgs
import app.profile2.ChooseProfileHolder
import app.profile2.ChooseProfileViewModel
import app.profile2.ProfileAdapter
import app.profile2.ProfileSelectListener
import app.theme.StatusBarTheme
import app.ui.gone
import app.ui.toPx
import app.ui.viewmodel.ViewStateViewModel.ViewState
import app.ui.visible
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentChooseProfileBinding
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import com.ldf.gulli.view.presentation.ui.common.base.Configuration
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView

class ChooseProfileFragment : ChooseProfileBaseFragment<FragmentChooseProfileBinding, ChooseProfileViewModel>(),
    ProfileSelectListener, View.OnClickListener {

    override val configuration = Configuration(StatusBarTheme.DARK)

    private var selectedAvatarView: SolrevexAvatarView? = null

    /**
     * This is computed once, on first access. The login state and age view read at that moment
     * stay for the fragment's life: a logged-out session gives "default", even if the user logs in
     * later.
     */
    override val pianoSetProperties: PianoSetProperties by lazy {
        PianoSetProperties(ChooseProfile, typeVision = if (sessionManager.isLoggedIn) sessionManager.currentAgeView.age.toString() else "default")
    }

    /**
     * The adapter is a lazy fragment property, not a view property, so the same instance and its
     * list are reused when the view is recreated. The fragment is its select listener.
     */
    private val adapter by lazy { ProfileAdapter(this) }

    private val args: ChooseProfileFragmentArgs by navArgs()

    override fun initUI(insets: Insets) {
        if (isSafe()) {
            binding.apply {
                (scrollingContent.layoutManager as? GridLayoutManager)?.spanCount =
                    if (context?.isTablet() == true) 3 else 2

                scrollingContent.adapter = adapter
            }
        }

        if (isSafe()) {
            binding.apply {
                // Each progress change reapplies spacing with the insets captured at this initUI
                // call, not fresh ones.
                root.onTransitionProgress({ _, _ ->
                    updateSpacingWithInsets(insets)
                }, ChooseProfileAction(this@ChooseProfileFragment, 0))

                // Restore the motion progress saved for this layout, if any
                val rootId = root.id
                val savedState = viewModel.viewStates.firstOrNull { it.id == rootId } as? ViewState<*>
                // A saved value of 0.6 puts the layout back at 0.6. With no saved state for this
                // id, it starts at 0f.
                root.progress = savedState?.state as Float? ?: 0f

                // The back button is only shown and wired when the navigation argument asks for
                // it. Otherwise its layout default stands.
                if (args.withCloseButton) {
                    btnBack.visible()
                    btnBack.setOnClickListener(this@ChooseProfileFragment)
                }
                addGenericBackPressed()

                btnEnd.setOnClickListener(this@ChooseProfileFragment)
            }
        }

    }

    override fun onClick(view: View) {
        // Both buttons share this one listener and are told apart by view id. Any other id does
        // nothing.
        when (view.id) {
            R.id.btnBack -> getSafeNavController()?.popBackStack()
            R.id.btnEnd -> navigate(
                ChooseProfileHolder.Companion.goToPelneFen(true, PelneFenDestination.PARENTAL)
            )
        }
    }

    /**
     * Every emission hides the spinner. An empty list leaves the adapter showing whatever it held
     * before, unless the session is gone (a logout in the parental area pops back here): then the
     * logged-out screens take over, from login.
     */
    private fun addItems(profiles: List<Profile>) {
        // When isSafe fails, the whole emission is dropped, including hiding the spinner.
        if(!isSafe()) return
        binding.apply {
            progress.gone()

            if (profiles.isNotEmpty()) {
                adapter.submitList(profiles)
            } else if (!sessionManager.isLoggedIn) {
                // popUpTo chooseProfileFragment with inclusive true removes this screen from the
                // back stack, so going back from login does not return here.
                getSafeNavController()?.navigate(R.id.go_to_login_from_app, null, NavOptions.Builder().setPopUpTo(R.id.chooseProfileFragment, true).build())
            }
        }
    }

    override fun initFlow() {
        super.initFlow()

        viewModel.apply {
            // Each profile list emitted while collection runs goes to addItems.
            this@ChooseProfileFragment.collectOnViewLifecycleScope(profiles, ::addItems)

            // The view model has already stored the chosen profile as the session's pending one.
            this@ChooseProfileFragment.collectOnViewLifecycleScope(profileToLaunch, ChooseProfileAction(this@ChooseProfileFragment, 1))
        }
    }

    /**
     * Opens the personalization setup, which switches the session to the pending profile and then
     * opens home.
     */
    internal fun launchLotteryBehaviour(profile: Profile) {
        navigate(ChooseProfileHolder.Companion.goToPersonalizationSetup())
    }

    override fun onProfileSelected(avatarView: SolrevexAvatarView, profile: Profile) {
        // The tap is forwarded to the view model. The follow-up comes back through
        // profileToLaunch, not through a return value.
        selectedAvatarView = avatarView
        viewModel.choose(profile)
    }

    override fun onDestroyView() {
        viewModel.apply {
            binding.apply {
                // The progress is keyed by root.id, the same key initUI uses when it restores it.
                saveViewState(
                    ViewState(
                        root.id,
                        root.progress
                    )
                )
            }

        }

        // The view state is saved before this call, while binding still refers to the view being
        // destroyed.
        super.onDestroyView()
    }

    override fun updateSpacingWithInsets(insets: Insets) {
        binding.apply {
            // Example: an avatar height of 240px at density 2, minus 41dp (82px), plus a top inset
            // of 48 gives a spacer of 206px.
            val scrollOffset = getDimens(
                root.context,
                R.dimen.solrevex_choose_profile_avatar_height
            ) - 41.toPx + (insets.top )

            // Example: a top inset of 48 plus 59dp at density 2 (118px) puts the back button
            // container 166px from the top.
            val buttonOffset =
                insets.top + (59.toPx )

            // The barrier margin goes into every constraint set, so all motion states agree on the
            // top inset.
            root.applyToAllConstrainSets {
                setMargin(R.id.top_barrier, ConstraintSet.TOP, insets.top )
            }
            root.applyToConstraintSet(R.id.spacer) {
                // The height is truncated to whole pixels, so 206.7 becomes 206.
                constrainHeight(R.id.spacer, scrollOffset.toInt())
            }
            root.applyToConstraintSet(R.id.back_button_container) {
                setMargin(
                    R.id.back_button_container,
                    ConstraintSet.TOP,
                    buttonOffset
                )
            }

        }
    }


}
