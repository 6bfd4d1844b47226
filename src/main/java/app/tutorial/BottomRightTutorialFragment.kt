/*
 * Shows a tutorial overlay that draws a captured image of a UI element near the bottom-left of the
 * screen, over a square backing view, with a title and description, and slides it in from the
 * bottom-right. onCreateView inflates the binding, adds an oversized transparent click view, and
 * sizes and places the image from TutorialCache, so captureView must have finished first or the
 * image collapses to 0×0. It then applies constraint sets and reads the TutorialStep that
 * newInstance stored. onViewCreated offsets the container by one screen in each direction and
 * animates it back to zero; every tap target pops the navigation back stack.
 */
package app.tutorial

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import app.ui.dimensInPx
import app.ui.getScreenHeight
import app.ui.getScreenWidth
import app.ui.toPx
import app.ui4.TransparentClickView
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentOverlayTutorialBottomRightBinding
import com.ldf.gulli.view.presentation.ui.MainActivity
import kotlin.math.roundToInt

class BottomRightTutorialFragment : TutorialDialogFragment() {

    private var _binding: FragmentOverlayTutorialBottomRightBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    internal val binding get() = _binding!!

    companion object {
        /**
         * The step is stored under the same key that onCreateView reads back, so the two strings
         * must stay equal.
         */
        fun newInstance(
            tutorialType: TutorialStep
        ) = BottomRightTutorialFragment().let { fragment ->
            fragment.arguments = bundleOf(
                "KEY_TUTORIAL_TYPE" to tutorialType
            )
            fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOverlayTutorialBottomRightBinding.inflate(inflater)
        val ratio = 1.6923077f

        // The click area is a square whose side is the screen width times ratio; a 1080 px wide
        // screen gives 1827.69, rounded to 1828 px.
        val itemSpace = requireContext().getScreenWidth() * ratio

        val transparentClickView = TransparentClickView(requireContext()).apply {
            id = ViewCompat.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(itemSpace.roundToInt(), itemSpace.roundToInt())
            onClickedTransparentBackgroundListener = {
                findNavController().popBackStack()
            }
        }
        // Index 0 places it beneath the other children, so views added later sit on top of it and
        // get touches first.
        binding.container.addView(transparentClickView, 0)

        binding.root.setOnClickListener {
            findNavController().popBackStack()
        }

        // Constraints
        val guideSet = ConstraintSet().apply {
            clone(binding.container)

            // Only top and start are linked, so the square hangs down and to the right from the
            // item container's top-left corner.
            connect(transparentClickView.id, TOP, binding.tutorialItemContainer.id, TOP)
            connect(transparentClickView.id, START, binding.tutorialItemContainer.id, START)
        }
        guideSet.applyTo(binding.container)

        val marginPadding = 5.toPx
        with(binding.tutorialItemImage) {
            layoutParams = ConstraintLayout.LayoutParams(
                TutorialCache.viewOfTutorial?.intrinsicWidth ?: 0,
                TutorialCache.viewOfTutorial?.intrinsicHeight ?: 0
            ).apply {
                // The image sits 20.toPx left of the captured x position, and is lifted by
                // marginPadding plus the search_width dimension; that dimension counts as 0 when
                // there is no context.
                updateMargins(
                    left = TutorialCache.locationX - 20.toPx,
                    bottom = marginPadding + (context?.dimensInPx(R.dimen.search_width) ?: 0)
                )
            }
            setImageDrawable(TutorialCache.viewOfTutorial)
            setOnClickListener { findNavController().popBackStack() }
        }


        with(binding.tutorialItemBackground) {
            // Both sides use the intrinsic width, so the backing view is square: a 100 px wide
            // image with a marginPadding of 15 px gives 130×130.
            layoutParams = ConstraintLayout.LayoutParams(
                marginPadding * 2 + (TutorialCache.viewOfTutorial?.intrinsicWidth ?: 0),
                marginPadding * 2 + (TutorialCache.viewOfTutorial?.intrinsicWidth ?: 0)
            ).apply {
                // This negative margin works against the bottom-to-bottom link to the image that
                // is added below.
                updateMargins(
                    bottom = -marginPadding
                )
            }
        }

        // Constraints
        ConstraintSet().apply {
            clone(binding.tutorialItemContainer)

            connect(binding.tutorialItemBackground.id, BOTTOM, binding.tutorialItemImage.id, BOTTOM)
            connect(binding.tutorialItemBackground.id, START, binding.tutorialItemImage.id, START)
            // Linking both start and end to the image centres the backing view horizontally over
            // it.
            connect(binding.tutorialItemBackground.id, END, binding.tutorialItemImage.id, END)
        }.applyTo(binding.tutorialItemContainer)


        (requireActivity() as MainActivity).apply {
            // The callback pads the item container's bottom by the reported bottom inset plus
            // marginPadding.
            requireInsets { insets ->

                this@BottomRightTutorialFragment.binding.tutorialItemContainer.apply {
                    updatePadding(bottom = insets.bottom + marginPadding)
                }
            }
        }

        // Cloning again picks up the links set above, then pins the image to the parent's
        // bottom-start, and the margins set earlier offset it from there.
        ConstraintSet().apply {
            clone(binding.tutorialItemContainer)

            connect(binding.tutorialItemImage.id, BOTTOM, PARENT_ID, BOTTOM)
            connect(binding.tutorialItemImage.id, START, PARENT_ID, START)
        }.applyTo(binding.tutorialItemContainer)

        binding.btnDismiss.apply {
            // OR adds the underline flag while keeping any flags already set.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        val tutorialStep = arguments?.let {
            // API 33 and later use the typed lookup, and older versions use the deprecated one;
            // missing arguments or a missing key skip tracking and leave both texts unset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("KEY_TUTORIAL_TYPE", TutorialStep::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<TutorialStep>("KEY_TUTORIAL_TYPE")
            }
        }

        tutorialStep?.let { step ->
            trackScreen(step)
            binding.tutorialItemTitle.text = requireContext().getString(
                step.tutorialTexts.tutorialTitle
            )
            binding.tutorialItemDescription.text = requireContext().getString(
                step.tutorialTexts.tutorialDescription
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The container starts one full screen right and down, so the animation below slides it in
        // from the bottom-right; with no context the offsets are 0 and nothing moves.
        binding.container.translationY = context?.getScreenHeight()?.toFloat() ?: 0f
        binding.container.translationX = context?.getScreenWidth()?.toFloat() ?: 0f

        binding.container.animate().apply {
            translationY(0f)
            translationX(0f)
            interpolator = AccelerateDecelerateInterpolator()
            duration = 400
        }.start()

        binding.btnDismiss.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
