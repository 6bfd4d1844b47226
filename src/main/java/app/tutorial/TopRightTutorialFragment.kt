/*
 * Highlights one item by redrawing its drawable from TutorialCache at the cached position, inside
 * a badge background, next to the TutorialStep's title and description, with a transparent click
 * square behind. onCreateView works in order: it adds and constrains the transparent view, sizes
 * and places the highlighted image, pins it inside textContainer, and applies inset margins to the
 * container. It then fills the texts. TutorialCache is read here, so its drawable and location
 * need to be set before the view is created. With no drawable, the image shrinks to its padding
 * alone. onViewCreated animates the container translation to zero. Every tap listener set here
 * calls exitTutorial.
 */
package app.tutorial

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import app.ui.dimensInPx
import app.ui.getScreenWidth
import app.ui.toPx
import app.ui4.TransparentClickView
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentOverlayTutorialTopRightBinding
import com.ldf.gulli.view.presentation.ui.MainActivity
import kotlin.math.roundToInt

class TopRightTutorialFragment : TutorialDialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOverlayTutorialTopRightBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOverlayTutorialTopRightBinding.inflate(inflater)
        // Same scaling as the bottom page; e.g. a 720 px wide screen gives 1218.46, rounded to
        // 1218 px.
        val statusBarSize = requireContext().getScreenWidth() * 1.6923077f

        val transparentView =
            TransparentClickView(requireContext()).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(statusBarSize.roundToInt(), statusBarSize.roundToInt())
                onClickedTransparentBackgroundListener = { exitTutorial() }
            }
        // Index 0 puts the square first in drawing order, beneath the other children.
        binding.container.addView(transparentView, 0)
        binding.clickableBackground.setOnClickListener {
            exitTutorial()
        }
        var constraints = ConstraintSet()
        constraints.clone(binding.container)
        // Only bottom and start tie to textContainer, so the fixed-size square shares the text
        // block's bottom-start corner and extends up and toward the end.
        constraints.connect(transparentView.id, ConstraintSet.BOTTOM, binding.textContainer.id, ConstraintSet.BOTTOM)
        constraints.connect(transparentView.id, ConstraintSet.START, binding.textContainer.id, ConstraintSet.START)
        constraints.applyTo(binding.container)
        // Pixel padding kept on every side of the drawable, which the badge background shows
        // through as a ring.
        val offsetSize = 5.toPx
        binding.tutorialItemImage.apply {
            // Drawable size plus padding on both sides; e.g. an intrinsic width of 48 px with a 15
            // px offset gives 78 px, and a null drawable gives 30 px.
            layoutParams =
                ConstraintLayout.LayoutParams(
                    (TutorialCache.viewOfTutorial?.intrinsicWidth ?: 0) + 2 * offsetSize,
                    (TutorialCache.viewOfTutorial?.intrinsicHeight ?: 0) + 2 * offsetSize,
                ).apply {
                    // The left margin subtracts the padding and the touchable side padding from
                    // locationX, while the top margin subtracts only the padding; e.g. locationX
                    // 300, offset 15 and side padding 8 give 277.
                    leftMargin = TutorialCache.locationX - offsetSize - requireContext().dimensInPx(R.dimen.tutorial_item_touchable_padding_sides)
                    topMargin = TutorialCache.locationY - offsetSize
                }
            setPadding(offsetSize, offsetSize, offsetSize, offsetSize)
            // Prefers viewOfTutorialDrawable and falls back to viewOfTutorial, while the size
            // above always comes from viewOfTutorial.
            setImageDrawable(TutorialCache.viewOfTutorialDrawable ?: TutorialCache.viewOfTutorial)
            background = requireContext().getDrawable(R.drawable.ic_grid_item_unread_badge)
            setOnClickListener {
                exitTutorial()
            }
        }

        // A new set cloned from textContainer pins the image to its top-start corner, from which
        // the margins above offset it.
        constraints = ConstraintSet()
        constraints.clone(binding.textContainer)
        constraints.connect(binding.tutorialItemImage.id, ConstraintSet.TOP, binding.textContainer.id, ConstraintSet.TOP)
        constraints.connect(binding.tutorialItemImage.id, ConstraintSet.START, binding.textContainer.id, ConstraintSet.START)
        constraints.applyTo(binding.textContainer)
        binding.btnDismiss.paintFlags = binding.btnDismiss.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        val activity = requireActivity() as MainActivity
        // The container margins follow the callback's inset rectangle on all four sides.
        activity.requireInsets { statusBars -> val navigationBars = statusBars
            binding.container
                .updateLayoutParams<MarginLayoutParams> {
                    topMargin = statusBars.top
                    leftMargin = statusBars.left
                    rightMargin = statusBars.right
                    bottomMargin = navigationBars.bottom
                }
        }
        val tutorialType =
            arguments?.run {
                // API 33 and later use the typed getParcelable; both branches yield null when the
                // key is absent.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    getParcelable("KEY_TUTORIAL_TYPE", TutorialStep::class.java)
                } else {
                    getParcelable<TutorialStep>("KEY_TUTORIAL_TYPE")
                }
            }
        // Without a step, tracking is skipped and the layout's own texts stay.
        if (tutorialType != null) {
            trackScreen(tutorialType)
            binding.tutorialItemTitle.text = requireContext().getString(tutorialType.tutorialTexts.tutorialTitle)
            binding.tutorialItemDescription.text =
                requireContext().getString(tutorialType.tutorialTexts.tutorialDescription)
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Eases any translation on the container back to 0 on both axes over 400 ms; this page
        // sets no start offset itself.
        binding.container.animate()
            .translationX(0f)
            .translationY(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(400)
            .start()
        binding.btnDismiss.setOnClickListener { exitTutorial() }
    }

    companion object {
        /**
         * The step is stored under KEY_TUTORIAL_TYPE in the arguments, which onCreateView reads
         * back, so it is still there when the fragment is recreated.
         */
        fun newInstance(tutorialType: TutorialStep): TopRightTutorialFragment =
            TopRightTutorialFragment().apply {
                arguments =
                    bundleOf(
                        "KEY_TUTORIAL_TYPE" to tutorialType,
                    )
            }
    }
}
