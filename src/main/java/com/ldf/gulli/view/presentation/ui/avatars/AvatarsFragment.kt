/*
 * Shows a list of avatars and handles the child's pick according to the AvatarsContext passed in
 * the navigation arguments. onViewCreated starts the view model with the current avatar id.
 * initFlow feeds its item list into the adapter and its result into handleUiState. A click is
 * tracked first. In HOME_PROFILE the click goes to the view model, and a later Success closes the
 * screen. In PARENTAL the avatar id is written straight into the previous back stack entry's
 * savedStateHandle under "STATE_SELECTED_AVATAR". The motion layout progress is saved in
 * onDestroyView and restored in initUI.
 */
package com.ldf.gulli.view.presentation.ui.avatars

import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.navArgs
import app.avatars.AvatarsFragmentArgs
import app.avatars.AvatarsFragmentBase
import app.avatars.AvatarsViewModel
import app.theme.StatusBarTheme
import app.blocks.TypedItem
import app.ui.viewholder.BlockEvent
import app.ui.viewholder.ClickOnAvatar
import app.billing.WallpaperType as ThemeKey
import app.ui.viewmodel.ViewStateViewModel.ViewState
import app.analytics4.ChooseAvatar
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.PianoAnalytics
import app.analytics4.PianoSetProperties
import app.analytics4.PianoTrackClickEvent
import app.theme.Select as SelectAvatarAction
import app.analytics4.Avatar as AvatarPage
import app.analytics4.ChildProfile
import app.analytics4.ParentArea
import app.sound.SoundType
import app.ext2.applyToAllConstrainSets
import app.ext2.applyToConstraintSet
import app.ext2.clearAndHide
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getDimens
import app.ext2.isSafe
import app.ext2.getSafeNavController
import toast.Toaster
import app.ui.toPx
import androidx.core.graphics.Insets as WindowInsets
import android.os.Bundle
import android.view.View
import com.bumptech.glide.MemoryCategory
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentAvatarsBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import app.result.ListResult2 as UIState
import javax.inject.Inject

class AvatarsFragment : AvatarsFragmentBase<FragmentAvatarsBinding, AvatarsViewModel>(),
    View.OnClickListener {

    @Inject
    lateinit var toaster: Toaster

    /**
     * Built on first use because it reads the navigation arguments. PARENTAL maps to ParentArea,
     * and any other context maps to ChildProfile.
     */
    private val pianoSetPropertiesLazy = lazy {
        PianoSetProperties(AvatarPage, if (argsLazy.value.contextType == AvatarsContext.PARENTAL) ParentArea else ChildProfile)
    }

    // Lazy loader for the navigation arguments
    private val argsLazy: Lazy<AvatarsFragmentArgs> = navArgs()

    override val configuration = BlockListConfiguration(
        initStatusBarTheme = StatusBarTheme.DARK,
        glideMemoryCategory = MemoryCategory.HIGH,
        backPressedSound = SoundType.UPDATE_AVATAR,
        blockListContentType = ContentType.OTHER,
        recyclerViewId = R.id.scrollingContent
    )

    override fun initFlow() {
        super.initFlow()
        // Both collections are tied to the view lifecycle, so the handlers only run while binding
        // exists.
        collectOnViewLifecycleScope(viewModel.itemViews, ::handleItemViews)
        collectOnViewLifecycleScope(viewModel.result, ::handleUiState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing selected avatar id is passed on as an empty string, never null.
        viewModel.init(argsLazy.value.selectedAvatarId ?: "")
    }

    override fun handleBlockEvent(event: BlockEvent) {
        when (event) {
            is ClickOnAvatar -> {
                val avatar = event.avatarClicked

                // ✅ TRACKING: Click on Avatar
                val clickData = PianoTrackClickEvent(
                    eventClick = ClickContext.ACTION,
                    click = ChooseAvatar,
                    generalPlacement = ClickArea.BODY,
                    detailedPlacement = PianoAnalytics.ContentDestination.Custom(avatar.categoryId),
                    customProperties = mapOf("avatar" to avatar.id),
                    position = event.position
                )
                // The click is tracked before any navigation, so it is recorded even when
                // returnWithAvatar pops this screen.
                pianoAnalytics.trackClickEvent(clickData)

                // HOME_PROFILE saves through the view model, and the screen closes only when
                // handleUiState sees Success. PARENTAL hands the id back and closes at once.
                if (argsLazy.value.contextType == AvatarsContext.HOME_PROFILE) {
                    viewModel.onEvent(SelectAvatarAction(avatar))
                } else {
                    returnWithAvatar(avatar.id)
                }
            }
        }
    }

    // Hands the chosen avatar (if any) back to the previous screen and closes this one
    private fun returnWithAvatar(avatarId: String?) {
        // A null id, from the back button or a Success, writes nothing, so the previous screen's
        // stored value is left unchanged.
        avatarId?.let {
            getSafeNavController()?.previousBackStackEntry?.savedStateHandle?.set("STATE_SELECTED_AVATAR", it)
        }

        // The sound plays only in HOME_PROFILE, which matches the styling done in initUI.
        if (argsLazy.value.contextType == AvatarsContext.HOME_PROFILE) {
            soundBoard.play(SoundType.UPDATE_AVATAR)
        }

        // The pop comes after the result is written, so the previous entry already holds the id
        // when it resumes.
        getSafeNavController()?.popBackStack()
    }

    override fun initListeners() {
        if (isSafe()) {
            binding.apply {
                btnBack.setOnClickListener(this@AvatarsFragment)
            }
        }
    }

    /**
     * The top margins come from system bar insets plus fixed offsets. For example, with insets.top
     * of 24 px and backTranslateY of 10 px, startMargin is 34 px.
     */
    override fun updateSpacingWithInsets(insets: WindowInsets) {
        binding.root.let { motionLayout ->
            val backTranslateY =
                getDimens(motionLayout.context, R.dimen.spacing8) - 41.toPx
            val startMargin = insets.top + backTranslateY
            val titleTranslateY =
                getDimens(motionLayout.context, R.dimen.spacing10) - 41.toPx
            val titleMargin = insets.top + 59.toPx
            // The title and the list are adjusted with applyToConstraintSet. The back button
            // margins go through applyToAllConstrainSets.
            motionLayout.applyToConstraintSet(R.id.title) {
                constrainedHeight(R.id.title, true)
                setMargin(R.id.title, ConstraintSet.TOP, titleTranslateY + insets.top)
            }
            motionLayout.applyToConstraintSet(R.id.rvAvatars) {
                setMargin(R.id.rvAvatars, ConstraintSet.TOP, titleMargin)
            }
            motionLayout.applyToAllConstrainSets {
                setMargin(R.id.backLayout, ConstraintSet.TOP, startMargin)
                setMargin(R.id.backLayout, ConstraintSet.START, insets.left)
            }
        }
    }

    override fun initUI(insets: WindowInsets) {
        if (isSafe()) {
            binding.let {
                // This finds the saved state whose id equals the root view id. If there is none,
                // or its state is not a Float, the progress keeps its layout default.
                val previousProgress = (viewModel.viewStates.firstOrNull {
                    it.id == binding.root.id
                } as? ViewState<Float>)?.state
                previousProgress?.let {
                    binding.root.progress = it
                }
                // All of this styling applies only to HOME_PROFILE. In PARENTAL the layout keeps
                // its default colours, icon and back handling.
                if (argsLazy.value.contextType == AvatarsContext.HOME_PROFILE) {
                    soundBoard.play(SoundType.UPDATE_AVATAR)

                    if (isSafe()) {
                        // --- GRADIENT AND BACKGROUND LOGIC ---
                        val gradientStart = themeManager.primaryThemeColor.resolvedStartColor
                        // The same start and end colours are used for all three gradient views, so
                        // they match.
                        val gradientEnd = themeManager.primaryThemeColor.resolvedEndColor

                        // 1. Apply Top Screen Gradient (bgTopGradient)
                        it.bgTopGradient.setGradientColors(gradientStart, gradientEnd)

                        // 2. Apply Header Gradient (headerGradient)
                        it.headerGradient.setGradientColors(gradientStart, gradientEnd)

                        // 3. Apply Header Background Gradient (headerBackground)
                        it.headerBackground.setGradientColors(gradientStart, gradientEnd)

                        // 4. Apply Background Pattern (backgroundPattern)
                        val patternDrawable = themeManager.getWallpaper(ThemeKey.PROFILE)
                        // If the theme has no PROFILE wallpaper, the pattern view keeps its
                        // current background.
                        patternDrawable?.let { patternDrawable ->
                            it.backgroundPattern.background = patternDrawable
                        }
                    }

                    // Swap Back Icon to Orange version
                    it.btnBack.setImageResource(R.drawable.ic_back_arrow_orange)

                    // Register the generic back-press handling
                    addGenericBackPressed()
                }
            }
        }
    }

    private fun handleItemViews(list: List<TypedItem>) {
        // The loader is hidden on every emission, even an empty one. An empty list does not
        // replace what the adapter already shows.
        binding.progress.clearAndHide()
        if (list.isNotEmpty()) {
            adapter.submitList(list)
        }
    }

    /**
     * Null states are ignored. Success closes the screen without passing an id, because the
     * selection was already handed to the view model. Failure shows the first error message, if
     * there is one, as a short toast.
     */
    private fun handleUiState(state: UIState<*>?) {
        if (state != null && isSafe()) {
            binding.apply {
                when (state) {
                    is UIState.Success -> returnWithAvatar(null)
                    is UIState.Failure -> state.errors?.firstOrNull()?.message?.asString(context)?.let {
                        toaster.shortToast(it)
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onClick(view: View) {
        when {
            // Only the back button id is handled. It closes the screen without returning an
            // avatar.
            view.id == R.id.btn_back -> returnWithAvatar(null)
        }
    }

    override fun onDestroyView() {
        // The progress is saved before super runs, while binding can still be read. initUI reads
        // it back when the view is recreated.
        viewModel.saveViewState(
            ViewState(
                id = binding.root.id,
                state = binding.root.progress
            )
        )
        super.onDestroyView()
    }

    /**
     * The getter shares the lazily built properties, so the context is resolved only once.
     */
    override val pianoSetProperties: PianoSetProperties
        get() = pianoSetPropertiesLazy.value
}
