/*
 * Shows a horizontal snapping age carousel whose scroll offset cross-fades a stack of gradient
 * backgrounds, one per AgeView, plus a tous-mode switch. initUI builds the recycler and
 * backgrounds, then restores position and switch from saved view state, falling back to the
 * session or profile. The scroll listener keeps currentPosition and the progress tint in step with
 * the snapped item. On select, a logged-in user sends a validate event to the view model;
 * otherwise the age goes to TmpAgeViewSetter and navigation leaves. onDestroyView saves position
 * and switch for the next view.
 */
package com.ldf.gulli.view.presentation.ui.drabera

import app.theme.Validate as ValidateProfileAction
import app.animation.DispatchLambda
import app.drabera.DrabeRaAdapter
import app.drabera.DrabeRaBaseFragment
import app.drabera.DrabeRaFragmentArgs
import app.drabera.DrabeRaLambda
import app.drabera.NavigationActions as DrabeRaFragmentDirections
import app.drabera.TmpAgeViewSetter
import app.drabera.ProfileSettingsViewModel
import app.analytics4.PianoSetProperties
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.get
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.billing.BatchEventType
import app.billing.BatchManager
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentDrabeRaBinding
import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.solrevex.view.domain.model.tousModeEnabled
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexSwitchButton
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView
import com.ldf.gulli.view.util.helpers.SpeedLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getSafeNavController
import app.ext2.getViewLifecycleScope
import app.ext2.isSafe
import app.ext2.navigateSafe
import app.ext2.updateMargins
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.sound.SoundType
import app.ui4.SwitchState
import app.ui4.SwitchStateChangeListener
import app.ui.dimensInPx
import app.ui.getScreenWidth
import app.ui.invisible
import app.ui.toPx
import app.ui.viewmodel.ViewStateViewModel.ViewState

/**
 * The fragment is its own click and switch listener, so onClick dispatches on view id and
 * onSwitchStateChange on switch identity.
 */
@AndroidEntryPoint
class DrabeRaFragment : DrabeRaBaseFragment<FragmentDrabeRaBinding, ProfileSettingsViewModel>(),
    View.OnClickListener, SwitchStateChangeListener {

    @Inject
    lateinit var batchManager: BatchManager

    /**
     * Computed once on first access; the cast throws if the invoked result is not a
     * PianoSetProperties.
     */
    override val pianoSetProperties: PianoSetProperties by lazy { DrabeRaLambda(this, 0).invoke() as PianoSetProperties }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {
        // When isSafe() is false no listener is attached at all.
        if (isSafe()) with(binding) {
            recyclerView.addOnScrollListener(scrollListener)
            btnSelect.setOnClickListener(this@DrabeRaFragment)
            switchTousMode.setListener(this@DrabeRaFragment)

            // Returning false lets the touch continue to normal handling after the animation
            // starts.
            lottieIcon.setOnTouchListener { _, _ ->
                lottieIcon.playAnimation()
                false
            }

            // In both profile-creation contexts the back button is hidden and gets no listener,
            // matching the back-press callback, which also refuses to pop there.
            if (contextType == DrabeRaContext.CREATE_PROFILE_PARENTAL || contextType == DrabeRaContext.CREATE_PROFILE_ONBOARDING) {
                btnBack.invisible()
            } else {
                btnBack.setOnClickListener(this@DrabeRaFragment)
            }
        }
    }

    override fun initFlow() {
        super.initFlow()

        // Each uiState emission leads where the screen's context says (DispatchLambda case 16).
        collectOnViewLifecycleScope(viewModel.uiState) {
            DispatchLambda(this@DrabeRaFragment, 16).invoke(this)
        }
        // Registered with the view lifecycle owner, so the callback goes away with the view. It
        // always consumes back presses, even when it doesn't pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (contextType != DrabeRaContext.CREATE_PROFILE_PARENTAL && contextType != DrabeRaContext.CREATE_PROFILE_ONBOARDING) {
                    getSafeNavController()?.popBackStack()
                }
            }
        })
    }

    //region Age selector
    val args by navArgs<DrabeRaFragmentArgs>()

    /**
     * Read lazily from the navigation arguments, so the first access must come after the fragment
     * has its arguments.
     */
    val contextType by lazy { args.contextType }

    private val profile by lazy { args.profile }

    /**
     * Adapter position of the snapped item, used directly as an index into AgeView.entries; -1
     * until initUI restores it.
     */
    internal var currentPosition = -1

    /**
     * Mirrors the switch; set by updateTousMode and onSwitchStateChange and sent with the validate
     * event.
     */
    internal var isTousModeEnabled = false

    override fun updateSpacingWithInsets(insets: Insets) {
        // The system inset plus the pixel value of 9, so the button clears the status bar with a
        // small gap.
        val topMargin = insets.top + 9.toPx
        if (isSafe()) {
            binding.btnBack.updateMargins(top = topMargin)
        }
    }

    /**
     * Only turns the mode on; false leaves both the flag and the switch untouched.
     */
    private fun updateTousMode(enabled: Boolean) = when {
        enabled -> {
            isTousModeEnabled = true
            binding.switchTousMode.setState(SwitchState.ON)
        }
        else -> Unit
    }

    internal fun setProgressTint(color: Int) {
        binding.progress.indeterminateTintList = ColorStateList.valueOf(color)
    }

    // Cross-fades the gradient backgrounds of the two age views surrounding the scroll offset
    internal fun updateBackground(offset: Float) {
        // offset is a fraction of the scroll range; with offset 0.15, index is 1, sectionStart
        // about 0.111 and progress about 0.35, so view 1 gets alpha 0.65 and view 2 gets 0.35.
        val index = (offset / 0.11111111F).toInt()
        // A next view is required; when index reaches the last child nothing changes and the
        // alphas from the previous call stay.
        if (index < binding.backgroundContainer.childCount - 1) {
            val sectionStart = index * 0.11111111F
            val currentView = binding.backgroundContainer[index]
            val nextView = binding.backgroundContainer[index + 1]
            // Only the immediate neighbours outside the pair are cleared; views further away keep
            // whatever alpha they last had.
            if (index < binding.backgroundContainer.childCount - 2) {
                binding.backgroundContainer[index + 2].alpha = 0F
            }
            if (index > 0) {
                binding.backgroundContainer[index - 1].alpha = 0F
            }
            val progress = (offset - sectionStart) / 0.11111111F
            var currentAlpha = 1 - progress
            // Snapping values near 0 and 1 to exact ends makes a section's edge show one
            // background fully opaque.
            if (currentAlpha < 0.01) {
                currentAlpha = 0F
            } else if (currentAlpha > 0.99) {
                currentAlpha = 1F
            }
            currentView.alpha = currentAlpha
            nextView.alpha = when {
                progress < 0.01 -> 0F
                progress > 0.99 -> 1F
                else -> progress
            }
        }
    }

    /**
     * Attached in initUI and queried by the scroll listener for the centered child.
     */
    internal val snapHelper = LinearSnapHelper()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Range minus extent is the maximum offset, so the ratio runs from 0 to 1; a zero
            // range, when content fits, skips the update and avoids dividing by zero.
            val scrollRange = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
            if (scrollRange > 0) {
                updateBackground(recyclerView.computeHorizontalScrollOffset().toFloat() / scrollRange)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Position and tint are only committed once scrolling stops, not during drags or
            // flings.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val snapView = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
            val position = recyclerView.getChildAdapterPosition(snapView)
            // A child without a known adapter position is ignored and currentPosition keeps its
            // old value.
            if (position == RecyclerView.NO_POSITION) return
            currentPosition = position
            setProgressTint(ContextCompat.getColor(recyclerView.context, AgeView.entries[position].startColor))
        }
    }

    private fun initializeBackgrounds(startingViewPosition: Int) {
        if (isSafe()) with(binding) {
            // Child i of backgroundContainer matches AgeView.entries[i], which updateBackground
            // relies on; only the starting view begins opaque.
            AgeView.entries.forEachIndexed { position, ageView ->
                backgroundContainer.addView(
                    SolrevexView(root.context).apply {
                        setGradientColorsRes(ageView.startColor, ageView.endColor)
                        alpha = if (position == startingViewPosition) 1F else 0F
                    },
                    position
                )
            }
        }
    }

    private fun initializeRecyclerView() {
        binding.recyclerView.apply {
            // A null itemAnimator turns off item change animations.
            itemAnimator = null
            layoutManager = SpeedLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false, 130F)

            // Tapping an item scrolls it to the center; the idle-state listener then updates
            // currentPosition.
            adapter = DrabeRaAdapter { position -> smoothScrollToPosition(position) }

            // Unclipped children and padding let neighbouring items draw into the side padding.
            clipChildren = false
            clipToPadding = false

            // Side paddings so the selected item is centered on screen
            val itemWidth = context.dimensInPx(R.dimen.age_selector_item_width)
            // For example a 1080 px screen and a 300 px item give 390 px on each side, so even the
            // first and last items can sit centered.
            updatePadding(
                left = (context.getScreenWidth() - itemWidth) / 2,
                right = (context.getScreenWidth() - itemWidth) / 2
            )
        }
    }

    override fun initUI(insets: Insets) {
        if (isSafe()) {
            // Home contexts show a close icon instead of the back icon.
            if (contextType.isHome) {
                binding.btnBack.setImageResource(R.drawable.ic_close)
            }
        }

        initializeRecyclerView()

        snapHelper.attachToRecyclerView(binding.recyclerView)

        if (isSafe()) with(binding) {
            // Saved view state wins over session defaults; the session lookup treats DISCOVER like
            // a home context.
            currentPosition = viewModel.getViewState<Int>(recyclerView.id)?.state
                ?: sessionManager.getAgeView(profile, contextType.isHome || contextType == DrabeRaContext.DISCOVER).ordinal

            initializeBackgrounds(currentPosition)

            // Saved switch state first, then the session flag for home contexts, else the
            // profile's flag, where a missing profile counts as off.
            updateTousMode(
                viewModel.getViewState<SwitchState>(switchTousMode.id)?.state?.let { it == SwitchState.ON }
                    ?: when {
                        contextType.isHome -> sessionManager.isTousModeEnabled
                        else -> profile?.tousModeEnabled == true
                    }
            )

            // Restores the carousel without animation; the starting background was already made
            // opaque.
            recyclerView.scrollToPosition(currentPosition)
        }

        // Runs on every initUI call, so each recreation of the view sends another SELECT_AGE
        // event.
        batchManager.trackEvent(BatchManager.BatchEvent.Event(BatchEventType.SELECT_AGE))
    }
    //endregion

    override fun onClick(view: View) = when (view.id) {
        R.id.btn_select -> {
            // Uses the last snapped position, so pressing during a scroll selects the previous
            // item.
            val ageView = AgeView.entries[currentPosition]

            when {
                // logged in
                sessionManager.isLoggedIn -> profile?.let {
                    viewModel.onEvent(ValidateProfileAction(it, ageView, isTousModeEnabled))
                } ?: Unit

                // not logged in
                else -> {
                    // Launched without waiting, so navigation below proceeds right away.
                    getViewLifecycleScope()?.launch {
                        TmpAgeViewSetter(this@DrabeRaFragment, ageView).setTmpAgeView()
                    }

                    when {
                        // DISCOVER goes on to home; every other logged-out context returns to the
                        // previous screen.
                        contextType == DrabeRaContext.DISCOVER -> getSafeNavController()?.navigateSafe(DrabeRaFragmentDirections.Companion.goToHome())
                        else -> getSafeNavController()?.popBackStack()
                    }
                    Unit
                }
            }
        }

        R.id.btn_back -> {
            getSafeNavController()?.popBackStack()
            Unit
        }

        else -> Unit
    }

    /**
     * Only the tous-mode switch updates state; any other switch is ignored.
     */
    override fun onSwitchStateChange(switchButton: SolrevexSwitchButton, state: SwitchState) {
        if (isSafe()) {
            when (switchButton) {
                binding.switchTousMode -> isTousModeEnabled = state == SwitchState.ON
                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Played in onCreate rather than per view, so a view recreated from the back stack without
        // a new fragment does not replay it.
        soundBoard.play(SoundType.AGE_SELECTOR)
    }

    override fun onDestroyView() {
        // Detached before the view goes; initListeners adds it again to the next view's recycler.
        binding.recyclerView.removeOnScrollListener(scrollListener)

        // Saved before super.onDestroyView, while binding is still usable; initUI reads both
        // entries back by view id.
        viewModel.saveViewState(
            ViewState(binding.recyclerView.id, currentPosition),
            ViewState(binding.switchTousMode.id, binding.switchTousMode.state)
        )

        super.onDestroyView()
    }

    companion object
}
