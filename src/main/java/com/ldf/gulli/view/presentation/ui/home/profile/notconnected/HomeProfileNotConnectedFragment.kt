/*
 * Shows the profile screen for a user who is not signed in: buttons lead to age selection,
 * settings, registration and login, a carousel with page dots fills the middle, and a looping
 * animator drives the root view's alpha. BaseFragment calls the hooks: initFlow listens to the
 * view model's UI state and toasts when parental control changes, and initListeners sends all five
 * buttons to the single onClick. initUI and updateSpacingWithInsets receive the window insets. The
 * animator created in initUI is stopped in onDestroyView, so initUI must have run before the view
 * is destroyed.
 */
package com.ldf.gulli.view.presentation.ui.home.profile.notconnected

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import app.analytics4.PianoSetProperties
import app.analytics4.Connection2
import app.analytics4.IdentifyYourself
import app.animation.BaseFragment
import app.animation.CarouselPageTransformer
import app.animation.HomeProfileViewModel
import app.billing.BatchManager
import app.billing.EventCategory
import app.ext2.collectOnViewLifecycleScope
import app.ext2.isSafe
import app.ext2.underlineTextButton
import app.ext2.updateMargins
import app.home2.AgeNavigationFactory
import app.navigation3.CarouselInfoAdapter
import app.navigation3.SpacingItemDecoration
import app.navigation4.GoToRegisterDirections
import app.ui.toPx
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentHomeProfileNotConnectedBinding
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.common.base.Configuration
import navigation.AppDestination
import androidx.core.graphics.Insets as SystemInsets
import javax.inject.Inject
import app.theme.StatusBarTheme
import toast.Toaster

internal class HomeProfileNotConnectedFragment : BaseFragment<FragmentHomeProfileNotConnectedBinding, HomeProfileViewModel>(), View.OnClickListener {
    @Inject
    lateinit var toaster: Toaster

    @Inject
    lateinit var batchManager: BatchManager

    /**
     * Built on first access and reused after that.
     */
    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(IdentifyYourself, Connection2, typeVision = "default") }

    override val configuration = Configuration(
        initStatusBarTheme = StatusBarTheme.LIGHT,
    )
    /**
     * Assigned in initUI and released in onDestroyView; being lateinit, reading it before initUI
     * throws.
     */
    private lateinit var backgroundAnimator: ValueAnimator

    override fun initFlow() {
        super.initFlow()
        collectOnViewLifecycleScope(viewModel.uiStateFlow) {
            val state = this
            // Only ParentalControlActivatedState gets a reaction; every other state is ignored
            // here.
            when (state) {
                is HomeProfileViewModel.UIState.ParentalControlActivatedState -> {
                    // True shows the "added" message and false shows the "removed" one.
                    toaster.shortToast(if (state.isParentalControlActivated) getString(R.string.home_profile_parental_added) else getString(R.string.home_profile_parental_removed))
                }

                else -> {}
            }
        }
    }

    override fun initListeners() {
        // The binding is touched only when isSafe() passes; otherwise no button gets a listener.
        if (isSafe()) {
            binding.let {
                it.btnAge.setOnClickListener(this)
                it.btnSettings.setOnClickListener(this)
                it.btnCreateAccount.setOnClickListener(this)
                it.btnLogin.setOnClickListener(this)
                it.btnChangeAge.setOnClickListener(this)
            }
        }
    }

    override fun initUI(insets: SystemInsets) {
        if (isSafe()) {
            binding.let {
                // The age button shows the icon of sessionManager's current age view.
                it.btnAge.setImageResource(sessionManager.currentAgeView.icon)
                it.btnChangeAge.underlineTextButton()
            }
        }

        if (isSafe()) {
            binding.let {
                val adapter = CarouselInfoAdapter()
                it.carousel.apply {
                    this.adapter = adapter
                    // One neighbour page is kept laid out on each side, and turning off clipping
                    // lets those neighbours draw outside the pager's bounds, where the page
                    // transformer can show them.
                    offscreenPageLimit = 1
                    clipChildren = false
                    clipToPadding = false
                    setPageTransformer(CarouselPageTransformer())
                    addItemDecoration(SpacingItemDecoration(50))
                }
                // The dots are bound after the adapter is set, so they follow the carousel's
                // pages.
                it.carouselDots.setViewPager2(it.carousel)
            }
        }

        // Alpha rises linearly from 0 to 1 over 90000 ms, then restarts from 0 forever; for
        // example, 45 s in, the root is at alpha 0.5.
        backgroundAnimator = ValueAnimator.ofFloat(0f, 1f)
        backgroundAnimator.apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 90000L
            addUpdateListener { animation ->
                binding.root.alpha = animation.animatedValue as Float
            }
        }
        backgroundAnimator.start()

        // The account event is sent each time initUI runs.
        batchManager.trackEvent(BatchManager.BatchEvent.GamesTrackEvent(EventCategory.ACCOUNT))
    }

    override fun onClick(view: View) {
        when (view.id) {
            // A failed cast to MainActivity makes the click do nothing. btnAge and btnChangeAge
            // share one destination.
            R.id.btnSettings -> (activity as? MainActivity)?.navigateTo(AgeNavigationFactory.goToPelneFen(withBackButton = true, withDestination = PelneFenDestination.PARENTAL))
            R.id.btnCreateAccount -> (activity as? MainActivity)?.navigateTo(GoToRegisterDirections(true))
            R.id.btnLogin -> (activity as? MainActivity)?.navigateTo(AppDestination.GO_TO_LOGIN_FROM_APP)
            R.id.btnAge, R.id.btnChangeAge -> (activity as? MainActivity)?.navigateTo(AgeNavigationFactory.goToDrabeRa(DrabeRaContext.HOME_PROFILE))
        }
    }

    override fun onDestroyView() {
        // Stopping the infinite animator before super.onDestroyView keeps its update callback from
        // writing to the binding of a view being torn down.
        backgroundAnimator.removeAllUpdateListeners()
        backgroundAnimator.cancel()
        super.onDestroyView()
    }

    override fun updateSpacingWithInsets(insets: SystemInsets) {
        // The top margin is the status inset plus 9.toPx; if 9.toPx is 18 and the inset is 24,
        // both buttons get 42.
        val top = insets.top + 9.toPx
        if (isSafe()) {
            binding.let {
                it.btnAge.updateMargins(top = top)
                it.btnSettings.updateMargins(top = top)
            }
        }
    }
}
