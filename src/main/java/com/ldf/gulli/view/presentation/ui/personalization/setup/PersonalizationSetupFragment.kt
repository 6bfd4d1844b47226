/*
 * Shows a waiting screen while personalization setup finishes. The background is a screenshot
 * taken from the hosting activity, and the current profile's avatar colours tint the texts and the
 * gradient. When the fragment is opened with a shared element, the enter transition is held back
 * until the avatar has loaded. A true emission of viewModel.isReady builds a
 * PersonalizationAnimationAction, then starts a Timer-driven PatienceDotsTask and an avatar scale
 * animation. onDestroyView cancels the timer.
 */
package com.ldf.gulli.view.presentation.ui.personalization.setup

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionSet
import app.analytics4.PianoSetProperties
import app.analytics4.PersonalizationSetup
import dagger.hilt.android.AndroidEntryPoint
import app.ext2.collectOnViewLifecycleScope
import app.ext2.isSafe
import app.personalization.AvatarScaleAnimation
import app.personalization.HiltPersonalizationSetupFragment
import app.personalization.NoOpBackPressedCallback
import app.personalization.PatienceDotsTask
import app.personalization.PersonalizationAnimationAction
import app.personalization.PersonalizationSetupFragmentArgs
import app.personalization.PersonalizationSetupViewModel
import app.personalization.PersonalizationTransitionListener
import app.personalization.SequencedTransition
import com.ldf.gulli.view.databinding.FragmentPersonalizationSetupBinding
import com.ldf.solrevex.view.domain.model.avatarOrPlaceholder
import com.ldf.gulli.view.presentation.ui.common.base.Configuration
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexActivity
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView
import java.util.Timer

@AndroidEntryPoint
class PersonalizationSetupFragment : HiltPersonalizationSetupFragment<FragmentPersonalizationSetupBinding, PersonalizationSetupViewModel>() {
    override val configuration = Configuration(
    )
    /**
     * Built lazily, on first access, with PersonalizationSetup as the page.
     */
    override val pianoSetProperties: PianoSetProperties by lazy {
        PianoSetProperties(
            page = PersonalizationSetup
        )
    }
    /**
     * Null until the first true emission of isReady; a new instance replaces it on each later true
     * emission.
     */
    var animationAction: PersonalizationAnimationAction? = null
    /**
     * Set in startGlobalAnimation, then cancelled and cleared in onDestroyView.
     */
    internal var timer: Timer? = null
    private val args by navArgs<PersonalizationSetupFragmentArgs>()
    /**
     * A java.util.Timer accepts a given TimerTask only once, so a new task object is created each
     * time the animation starts.
     */
    internal var timerTask = PatienceDotsTask(this)
    override fun initUI(insets: Insets) {
        // Background
        binding.root.background = (activity as? SolrevexActivity<*>)?.getScreenshot()?.toDrawable(resources)

        // Init views
        if (!isSafe()) return
        with(binding){
            // Both colours are null when there is no current profile, and setGradientColors then
            // receives nulls.
            val startColor = sessionManager.currentProfile?.avatarOrPlaceholder?.getStartColor(root.context)
            val endColor = sessionManager.currentProfile?.avatarOrPlaceholder?.getEndColor(root.context)
            // The texts keep their layout colour when no end colour is available.
            endColor?.let {
                text2.setTextColor(it)
                text3.setTextColor(it)
            }

            // Freeze the title width once it has been measured
            text1.doOnPreDraw {
                text1.updateLayoutParams { width = text1.width }
            }

            background.setGradientColors(startColor, endColor)
            sessionManager.currentProfile?.avatarOrPlaceholder?.let {
                // The enter transition postponed in onViewCreated is resumed only from this load
                // callback.
                avatarView.setAvatar(this@PersonalizationSetupFragment, it) {
                    startPostponedEnterTransition()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is created enabled and registered against this fragment's lifecycle, so it
        // is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, NoOpBackPressedCallback(true))
    }

    override fun initFlow() {
        super.initFlow()
        // Collection is bound to the view lifecycle, so emissions stop with the view.
        collectOnViewLifecycleScope(viewModel.isReady) {
            // Only true emissions start the animation, and false is ignored. The pulse it starts
            // ends with animationAction, which opens home.
            if (this) {
                animationAction = PersonalizationAnimationAction(this@PersonalizationSetupFragment, binding)
                startGlobalAnimation()
            }
        }
    }

    private fun startGlobalAnimation() {
        if (!isSafe()) return
        with(binding) {
            // Posting defers the work to the view's message queue, after the current frame's
            // pending work.
            background.post {
                timerTask = PatienceDotsTask(this@PersonalizationSetupFragment)
                // A delay of 0 runs the task once, straight away, on the timer's own thread.
                timer = Timer().also { it.schedule(timerTask, 0L) }
                // Uses the defaults: a scale of 0.8 on both axes over 800 ms, with no end action.
                animateAvatar(avatar = avatarView)
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling discards the task if it has not run yet; nulling lets a later start create a
        // fresh Timer.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (args.withSharedElement) {
            // A 400 ms sequenced transition, used only when the arguments ask for a shared
            // element.
            sharedElementEnterTransition = SequencedTransition(duration = 400)
            (sharedElementEnterTransition as TransitionSet).addListener(PersonalizationTransitionListener(this))
            postponeEnterTransition()
        }
    }

    /**
     * Always animates binding.avatarView; the avatar argument, target scale and duration go to
     * AvatarScaleAnimation, which runs when the scale ends.
     */
    fun animateAvatar(
        avatar: SolrevexAvatarView,
        scaleX: Float = 0.8f,
        scaleY: Float = 0.8f,
        duration: Long = 800,
        onEndAction: (() -> Unit)? = null
    ) {
        binding.avatarView
            .animate()
            .scaleX(scaleX)
            .scaleY(scaleY)
            .setDuration(duration)
            .withEndAction(AvatarScaleAnimation(this, onEndAction, avatar, scaleX, duration))
            .start()
    }

}
