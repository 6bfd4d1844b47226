/*
 * Shows the new-experience screen: a paged carousel built by CarouselInfoAdapter with a dots
 * indicator, a create-profile button and a logout button. The buttons and the visibility of the
 * logout button depend on the session view model's login state. Work is split across base-class
 * hooks: initFlow collects state, initListeners wires the buttons, and initUI applies the bottom
 * inset and builds the carousel.
 */
package com.ldf.gulli.view.presentation.ui.newexperience

import android.view.View
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import app.animation.CarouselPageTransformer
import app.animation.DispatchLambda
import app.presentation.BaseHiltFragment
import app.presentation.NewExperienceClickListener
import app.presentation.SessionViewModel
import androidx.core.graphics.Insets as WindowInsets
import app.navigation3.CarouselInfoAdapter
import carousel.CarouselType
import app.navigation3.SpacingItemDecoration
import app.ext2.collectOnViewLifecycleScope
import app.ext2.isSafe
import app.analytics4.PianoSetProperties
import app.profile.SerializerSupplier
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentNewExperienceBinding
import com.ldf.gulli.view.presentation.ui.common.base.Configuration

class NewExperienceFragment : BaseHiltFragment<FragmentNewExperienceBinding, SessionViewModel>() {
    override val configuration = Configuration()

    /**
     * Lazy, so the properties object is created on the first read of pianoSetProperties and then
     * reused for later reads.
     */
    private val pianoSetPropertiesLazy =
        lazy {
            SerializerSupplier(4).invoke() as PianoSetProperties
        }

    override val pianoSetProperties: PianoSetProperties
        get() = pianoSetPropertiesLazy.value

    override fun initFlow() {
        // Calling super first keeps whatever the base class collects.
        super.initFlow()
        // The logout button is visible only while logged in; a logout leads back to login.
        // Collection is tied to the view lifecycle.
        collectOnViewLifecycleScope(viewModel.isLoggedIn) {
            binding.btnLogOut.visibility = if (this) View.VISIBLE else View.GONE
            // After the visibility update, the same login flag is handed to a DispatchLambda bound
            // to this fragment.
            DispatchLambda(this@NewExperienceFragment, 2).invoke(this)
        }
    }

    override fun initListeners() {
        binding.btnCreateProfile.setOnClickListener(NewExperienceClickListener(this, 0))
        binding.btnLogOut.setOnClickListener(NewExperienceClickListener(this, 1))
    }

    override fun initUI(insets: WindowInsets) {
        // A zero bottom inset leaves the layout's own padding untouched.
        if (insets.bottom > 0) {
            binding.fakeBottomSheet.updatePadding(bottom = insets.bottom)
        }
        // When isSafe() is false, the carousel gets no adapter and the dots are never bound.
        if (isSafe()) {
            binding.carousel.apply {
                adapter = CarouselInfoAdapter(CarouselType.NEW_EXPERIENCE)
                // Keeping one neighbouring page alive and turning off clipping lets adjacent pages
                // draw outside the pager's bounds, where the page transformer and the 50-unit
                // spacing decoration can show them.
                offscreenPageLimit = 1
                clipChildren = false
                clipToPadding = false
                setPageTransformer(CarouselPageTransformer())
                addItemDecoration(SpacingItemDecoration(50))
            }
            // The dots are bound to the same pager, so they follow its current page.
            binding.carouselDots.setViewPager2(binding.carousel)
        }
    }
}
