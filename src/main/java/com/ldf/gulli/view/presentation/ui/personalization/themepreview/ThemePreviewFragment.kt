package com.ldf.gulli.view.presentation.ui.personalization.themepreview

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.navigation.fragment.navArgs
import app.analytics4.DrabeRaOrigin
import app.analytics4.ButtonBottomScreen
import app.analytics4.ChildProfile
import app.analytics4.ChooseTheme
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.PianoSetProperties
import app.analytics4.PianoTrackClickEvent
import app.analytics4.Preview2
import app.billing.BatchEventType
import app.billing.BatchManager
import dagger.hilt.android.AndroidEntryPoint
import app.theme.SelectTheme
import app.ext2.applyToAllConstrainSets
import app.ext2.applyToConstraintSet
import app.ext2.collectOnViewLifecycleScope
import app.ext2.formatForTracking
import app.ext2.getDimens
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.ext2.resizeAndLoad
import app.themepreview.ThemePreviewBaseFragment
import app.themepreview.ThemePreviewFragmentArgs
import app.themepreview.ThemePreviewViewModel
import app.personalization.hilt.ThemeType
import app.result.ListResult2
import toast.Toaster
import app.ui.toPx
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentThemePreviewBinding
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedMainColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import com.ldf.solrevex.view.domain.model.isClassic
import com.ldf.solrevex.view.domain.model.isStar
import javax.inject.Inject

@AndroidEntryPoint
class ThemePreviewFragment : ThemePreviewBaseFragment<FragmentThemePreviewBinding, ThemePreviewViewModel>(), View.OnClickListener {

    /**
     * Keeping the Lazy lets theme and themeColor read the arguments only on first use.
     */
    private val argsLazy = navArgs<ThemePreviewFragmentArgs>()

    private val themeColor by lazy {
        argsLazy.value.themeColor
    }

    private val theme by lazy {
        argsLazy.value.theme
    }

    @Inject
    lateinit var batchManager: BatchManager
    @Inject
    lateinit var toaster: Toaster

    override fun initFlow() {
        super.initFlow()
        // Every selection result leaves this screen; Loading is not a result yet.
        collectOnViewLifecycleScope(viewModel.uiState) {
            // Nothing is popped when getSafeNavController() returns null.
            if (this !is ListResult2.Loading) getSafeNavController()?.popBackStack()
        }
    }

    override fun initListeners() {
        if (!isSafe()) return
        with(binding) {
            // Both buttons share onClick, which tells them apart by view id.
            btnBack.setOnClickListener(this@ThemePreviewFragment)
            btnSet.setOnClickListener(this@ThemePreviewFragment)
        }
    }

    override fun initUI(insets: Insets) {
        if (!isSafe()) return
        with(binding) {
            // background gradient
            if (isSafe()) {
                // The three views get the same start/end pair so the header and the page
                // background match.
                bgTopGradient.setGradientColors(themeColor.resolvedStartColor, themeColor.resolvedEndColor)
                headerBackground.setGradientColors(themeColor.resolvedStartColor, themeColor.resolvedEndColor)
                headerGradient.setGradientColors(themeColor.resolvedStartColor, themeColor.resolvedEndColor)
            }

            // theme perso
            if (isSafe()) {
                tvTitle.text = theme.name
                tvCopyright.text = theme.copyright
                // Only classic themes get the background thumbnail, tinted with the main colour at
                // 15% opacity.
                if (theme.themeType == ThemeType.CLASSIC.value) {
                    ivBgThemePreview.setColorFilter(themeColor.resolvedMainColor)
                    ivBgThemePreview.alpha = 0.15f
                    ivBgThemePreview.resizeAndLoad(this@ThemePreviewFragment, theme.thumbnail, 20)
                }
                ivThemePreview.resizeAndLoad(this@ThemePreviewFragment, theme.previewWallpaper, 20)
            }
            // Fires on every initUI pass, whatever the theme type.
            batchManager.trackEvent(BatchManager.BatchEvent.SelectThemeEvent(BatchEventType.SELECT_THEME))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page properties are set before trackScreen is called.
        pianoAnalytics.setProperties(
            PianoSetProperties(
                page = Preview2,
                pageChapter1 = ChildProfile,
                pageChapter2 = DrabeRaOrigin.THEME,
                pageChapter3 = theme.name.formatForTracking()
            )
        )
        // Every key is always sent; those that don't apply carry "". A classic theme fills
        // app_papier_peint and app_color, and a star theme fills app_theme.
        pianoAnalytics.trackScreen(mutableMapOf<String, Any>(
            "app_theme" to (if (theme.isStar()) theme.name.formatForTracking() else ""),
            "app_papier_peint" to (if (theme.isClassic()) theme.name.formatForTracking() else ""),
            "app_color" to (if (theme.isClassic()) themeColor?.id?.formatForTracking() ?: "" else ""),
        )
        )

    }

    /**
     * Non-classic themes send null wallpaper and colour. Star themes add av_show with the
     * formatted name, and other themes send an empty map.
     */
    private fun trackClick() {
        pianoAnalytics.trackClickEvent(
            PianoTrackClickEvent(
                eventClick = ClickContext.ACTION,
                click = ChooseTheme,
                generalPlacement = ClickArea.BODY,
                detailedPlacement = ButtonBottomScreen,
                appWallpaper = if (theme.isClassic()) theme.name.formatForTracking() else null,
                appColor = if (theme.isClassic()) themeColor?.id?.formatForTracking() else null,
                customProperties = if (theme.isStar()) {
                    mapOf("av_show" to theme.name.formatForTracking())
                } else {
                    emptyMap()
                }
            )
        )

    }

    override fun updateSpacingWithInsets(insets: Insets) {
        // With a bottom inset, the fake bottom sheet's bottom padding becomes 8.toPx; otherwise
        // its padding is left as it is.
        if (insets.bottom > 0) {
            binding.fakeBottomSheet.setPadding(
                binding.fakeBottomSheet.paddingLeft,
                binding.fakeBottomSheet.paddingTop,
                binding.fakeBottomSheet.paddingRight,
                8.toPx
            )
        }
        val motionLayout = binding.root
        // Example: with a top inset of 24, a dimension of 150 and 41.toPx equal to 41,
        // expandedMargin is 24 + 109 = 133.
        val expandedMargin = insets.top + (motionLayout.context.getDimens(2131165489) - 41.toPx)
        val collapsedMargin = motionLayout.context.getDimens(2131165491) - 41.toPx
        // The back button's top margin grows with the top inset.
        val backButtonMargin = 59.toPx + insets.top
        // One constraint set gets the collapsed title margin, another gets the back-button margin,
        // and every set gets the preview and bottom-sheet margins.
        motionLayout.applyToConstraintSet(2131362986) {
            setMargin(R.id.tvTitle, ConstraintSet.TOP, collapsedMargin + insets.top)
        }
        motionLayout.applyToConstraintSet(2131362292) {
            setMargin(R.id.btnBack, ConstraintSet.TOP, backButtonMargin)
        }
        motionLayout.applyToAllConstrainSets {
            setMargin(R.id.ivThemePreview, ConstraintSet.TOP, expandedMargin)
            setMargin(R.id.fakeBottomSheet, ConstraintSet.BOTTOM, insets.bottom)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Back leaves without any event or analytics.
            R.id.btnBack -> getSafeNavController()?.popBackStack()
            R.id.btnSet -> {
                trackClick()
                // A colour id is sent only for classic themes; otherwise, or when the id is null,
                // "" is sent.
                viewModel.onEvent(SelectTheme(theme, if (theme.isClassic()) themeColor?.id.orEmpty() else ""))
            }
        }
    }
}
