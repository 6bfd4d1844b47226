/*
 * Shows a tutorial overlay whose texts come from a TutorialStep in the arguments bundle, with a
 * transparent click square and a dismiss button held above the bottom inset. onCreateView inflates
 * the layout, constrains the transparent view to the item container, fills the title and
 * description from the step, and empties TutorialCache. onViewCreated then slides the container up
 * from below the screen. Every tap listener set here calls exitTutorial. Build it with newInstance
 * so the step is in the arguments.
 */
package app.tutorial

import android.annotation.SuppressLint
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
import app.ui.getScreenHeight
import app.ui.getScreenWidth
import app.ui4.TransparentClickView
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentOverlayTutorialBottomDownloadBinding
import com.ldf.gulli.view.presentation.ui.MainActivity
import kotlin.math.roundToInt

class BottomDownloadTutorialFragment : TutorialDialogFragment() {

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     * Being internal, it is reachable from elsewhere in the module.
     */
    internal lateinit var binding: FragmentOverlayTutorialBottomDownloadBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOverlayTutorialBottomDownloadBinding.inflate(inflater)
        // Side of the transparent square, scaled from the screen width; e.g. a 1080 px wide screen
        // gives 1827.7, rounded to 1828 px.
        val statusBarSize = requireContext().getScreenWidth() * 1.6923077f
        val transparentView =
            TransparentClickView(requireContext()).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(statusBarSize.roundToInt(), statusBarSize.roundToInt())
                onClickedTransparentBackgroundListener = { exitTutorial() }
            }

        // Index 0 places it first in drawing order, beneath the other children of the container.
        binding.container.addView(transparentView, 0)
        binding.root.setOnClickListener { exitTutorial() }
        val constraints = ConstraintSet()
        constraints.clone(binding.container)
        // Top, start and end all tie to tutorialItemContainer, so the fixed-width square shares
        // its top edge and is centred horizontally on it.
        constraints.connect(transparentView.id, ConstraintSet.TOP, binding.tutorialItemContainer.id, ConstraintSet.TOP)
        constraints.connect(transparentView.id, ConstraintSet.START, binding.tutorialItemContainer.id, ConstraintSet.START)
        constraints.connect(transparentView.id, ConstraintSet.END, binding.tutorialItemContainer.id, ConstraintSet.END)
        constraints.applyTo(binding.container)
        val tutorialPadding = requireContext().dimensInPx(R.dimen.tutorial_page_horizontal_window_margins)
        val activity = requireActivity() as MainActivity
        // The bottom margin is the callback's bottom inset plus the page margin; e.g. an inset of
        // 120 px and a margin of 48 px give 168 px.
        activity.requireInsets { imeBounds ->
            binding.btnDismiss.updateLayoutParams<MarginLayoutParams> {
                bottomMargin = imeBounds.bottom + tutorialPadding
            }
        }
        binding.btnDismiss.paintFlags = binding.btnDismiss.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        val tutorialType =
            arguments?.run {
                // API 33 and later use the typed getParcelable, and older versions use the untyped
                // one; both yield null when the key is absent.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    getParcelable("KEY_TUTORIAL_TYPE", TutorialStep::class.java)
                } else {
                    getParcelable<TutorialStep>("KEY_TUTORIAL_TYPE")
                }
            }
        // Without a step, tracking is skipped and the title and description keep the layout's own
        // text.
        if (tutorialType != null) {
            trackScreen(tutorialType)
            binding.tutorialItemTitle.text = requireContext().getString(tutorialType.tutorialTexts.tutorialTitle)
            binding.tutorialItemDescription.text =
                requireContext().getString(tutorialType.tutorialTexts.tutorialDescription)
        }
        // Empties the shared cache that TopRightTutorialFragment reads its item drawable and
        // position from.
        TutorialCache.clear()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The container starts one screen height below its place and eases to 0 over 400 ms; with
        // no context the start offset is 0 and nothing moves.
        binding.container.translationY = context?.getScreenHeight()?.toFloat() ?: 0f
        binding.container.animate()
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
        fun newInstance(tutorialType: TutorialStep): BottomDownloadTutorialFragment =
            BottomDownloadTutorialFragment().apply {
                arguments =
                    bundleOf(
                        "KEY_TUTORIAL_TYPE" to tutorialType,
                    )
            }
    }
}
