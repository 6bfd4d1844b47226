/*
 * Lets the user choose a colour for a classic theme passed in through navigation arguments, and
 * shows that colour on the theme preview before moving to the full theme preview. The colours from
 * the arguments are handed to the view model in onCreate. Adapter clicks call selectColor, and the
 * view model's uiState list is collected into bindThemeColor. That method refreshes the adapter
 * and tints the preview with the first selected item, storing it as selectedColor. The preview
 * button then forwards selectedColor, which stays null until an item marked as selected arrives.
 */
package com.ldf.gulli.view.presentation.ui.personalization.chooseclassiccolor

import app.analytics4.DrabeRaOrigin
import app.analytics4.ChildProfile
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.PianoSetProperties
import app.analytics4.PianoTrackClickEvent
import app.analytics4.Preview
import app.analytics4.WallpapersDestination
import app.analytics4.WallpapersPopUpDestination
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.navigation.fragment.navArgs
import app.billing.BatchEventType
import app.billing.BatchManager
import app.ui.classiccolor.ChooseClassicColorFragmentArgs
import app.ui.classiccolor.ComponentHolder as ChooseClassicColorFragmentDirections
import app.ui.classiccolor.ClassicColorAdapter
import app.ui.classiccolor.ClassicColorViewModel
import app.ui.classiccolor.HiltFragmentBase
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentChooseClassicColorBinding
import com.ldf.solrevex.view.domain.model.ThemeColor
import app.ext2.collectOnViewLifecycleScope
import app.ext2.formatForTracking
import app.ext2.isSafe
import app.ext2.navigate
import app.ext2.resizeAndLoad
import app.ext2.getSafeNavController
import app.blocks.ThemeClassicColorItemView as ThemeColorItem
import javax.inject.Inject
import app.ui.toPx

class ChooseClassicColorFragment : HiltFragmentBase<FragmentChooseClassicColorBinding, ClassicColorViewModel>(), View.OnClickListener {

    @Inject
    lateinit var batchManager: BatchManager
    private val args: ChooseClassicColorFragmentArgs by navArgs()

    /**
     * Nullable because it is created in initUI only when the view is safe. bindThemeColor skips
     * submission while it is null.
     */
    private var colorAdapter: ClassicColorAdapter? = null

    /**
     * Read lazily, because navigation arguments are only available once the fragment has its
     * arguments bundle.
     */
    private val theme by lazy {
        args.theme
    }

    private val themeColors by lazy {
        args.themeColors
    }

    private var selectedColor : ThemeColor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the view model in onCreate, before any view exists, so the list is ready for
        // initFlow's collector.
        viewModel.initColors(themeColors.toList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pianoAnalytics.setProperties(
            PianoSetProperties(
                page = WallpapersPopUpDestination,
                pageChapter1 = ChildProfile,
                pageChapter2 = DrabeRaOrigin.THEME,
                pageChapter3 = theme.name.formatForTracking(),
            )
        )
        // The colour property falls back to an empty string when no colour has been selected yet.
        pianoAnalytics.trackScreen(
            mutableMapOf<String, Any>(
                "app_papier_peint" to theme.name.formatForTracking(),
                "app_color" to (selectedColor?.id?.formatForTracking() ?: ""),
            )
        )
    }

    override fun initFlow() {
        super.initFlow()
        // The collected list arrives as the lambda receiver, so it is passed on as this.
        collectOnViewLifecycleScope(viewModel.uiState) {
            bindThemeColor(this)
        }
    }

    override fun initListeners() {
        if (isSafe()) {
            binding.apply {
                btnBack.setOnClickListener(this@ChooseClassicColorFragment)
                btnPreview.setOnClickListener(this@ChooseClassicColorFragment)
            }
        }
    }

    override fun initUI(insets: Insets) {
        if (isSafe()) {
            binding.apply {
                // Gives the bottom sheet an 8dp bottom padding only when there is a bottom inset,
                // such as a gesture or navigation bar.
                if (insets.bottom > 0) {
                    fakeBottomSheet.setPadding(
                        /* left = */fakeBottomSheet.paddingLeft,
                        /* top = */fakeBottomSheet.paddingTop,
                        /* right = */fakeBottomSheet.paddingRight,
                        /* bottom = */8.toPx
                    )
                }

                (btnBack.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = insets.top
                }.also {
                    // Reassigning the params makes the view apply the new top margin.
                    btnBack.layoutParams = it
                }

                if (isSafe()) {
                    tvThemeName.text = theme.name
                    ivThemePreview.resizeAndLoad(this@ChooseClassicColorFragment, theme.thumbnail, 20)
                }

                rvChooseColor.apply {
                    // Each tapped item is reported to the view model. The view model's new uiState
                    // then drives selection through bindThemeColor.
                    colorAdapter = ClassicColorAdapter {
                        viewModel.selectColor(it)
                    }
                    adapter = colorAdapter
                    clipChildren = false
                    clipToPadding = false
                }
                // Records a theme colour selection event each time the UI is set up.
                batchManager.trackEvent(BatchManager.BatchEvent.SelectThemeColor(type = BatchEventType.SELECT_THEME_COLOR))
            }
        }

    }

    private fun bindThemeColor(list: List<ThemeColorItem>) {
        if (isSafe()) {
            binding.apply {
                colorAdapter?.submitList(list)
                // Uses the first item marked as selected. If none is selected, selectedColor and
                // the preview tint keep their previous values.
                list.firstOrNull { it.isSelected }?.themeColor?.let {
                    selectedColor = it
                    ivThemePreview.setColorFilter(it.parsedStartColor)
                    // The gradient runs from the selected colour's start value to its end value,
                    // so it matches the tint on the preview image.
                    bgTopGradient.setGradientColors(startColor = it.parsedStartColor, endColor = selectedColor?.parsedEndColor)
                }
            }
        }

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                getSafeNavController()?.popBackStack()
            }
            R.id.btnPreview -> {
                pianoAnalytics.trackClickEvent(
                    PianoTrackClickEvent(
                        eventClick = ClickContext.ACTION,
                        click = Preview,
                        generalPlacement = ClickArea.BODY,
                        detailedPlacement = WallpapersDestination,
                        appWallpaper = theme.name.formatForTracking(),
                        appColor = selectedColor?.id?.formatForTracking() ?: ""
                    )
                )
                // Opens the theme preview with this theme and the current selectedColor, which may
                // be null if nothing has been selected.
                navigate(
                    ChooseClassicColorFragmentDirections.Companion.goToThemePreview(
                        theme = theme,
                        themeColor = selectedColor
                    )
                )
            }
        }
    }
}
