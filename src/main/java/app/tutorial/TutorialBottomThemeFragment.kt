/*
 * Shows a full-screen tutorial overlay whose card sits at the bottom of the screen and slides up
 * from below. newInstance puts the TutorialStep into the arguments. onCreateView builds the
 * layout, pads the card for the bottom inset, shows the captured drawable from TutorialCache, and
 * reads the step back to track the screen and fill in the texts. A tap on the inserted transparent
 * view goes through performClickAction. Taps on the root, the image or the dismiss button only
 * dismiss, so the dismiss listener receives false.
 */
package app.tutorial

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import app.ui.dimensInPx
import app.ui.getScreenHeight
import app.ui.getScreenWidth
import app.ui4.TransparentClickView
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentOverlayTutorialBottomThemeCustomizationBinding
import com.ldf.gulli.view.presentation.ui.MainActivity
import kotlin.math.roundToInt

class TutorialBottomThemeFragment : TutorialDialogFragment() {
    internal var binding: FragmentOverlayTutorialBottomThemeCustomizationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOverlayTutorialBottomThemeCustomizationBinding.inflate(inflater)

        // The overlay is a square whose side is the screen width times a fixed factor. For
        // example, a 1080 px wide screen gives about 1827.7, which is rounded to 1828 px.
        val containerHeight = requireContext().getScreenWidth() * 1.6923077f
        val roundedTransparentOverlay = TransparentClickView(requireContext()).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(containerHeight.roundToInt(), containerHeight.roundToInt())
            onClickedTransparentBackgroundListener = ::performClickAction
        }
        // Index 0 places the overlay first among the container's children. It is drawn beneath the
        // later children, and they get touches before it does.
        binding!!.container.addView(roundedTransparentOverlay, 0)

        binding!!.root.setOnClickListener { dismiss() }

        // Cloning keeps the container's existing constraints. With start and end both tied to the
        // card, the square is centred horizontally, and its top is aligned with the card's top.
        ConstraintSet().apply {
            clone(binding!!.container)
            connect(roundedTransparentOverlay.id, ConstraintSet.TOP, binding!!.tutorialItemContainer.id, ConstraintSet.TOP)
            connect(roundedTransparentOverlay.id, ConstraintSet.START, binding!!.tutorialItemContainer.id, ConstraintSet.START)
            connect(roundedTransparentOverlay.id, ConstraintSet.END, binding!!.tutorialItemContainer.id, ConstraintSet.END)
            applyTo(binding!!.container)
        }

        // Bottom padding is the inset plus the card padding. For example, a 48 px inset and 16 px
        // padding give 64 px.
        val padding = requireContext().dimensInPx(R.dimen.card_padding)
        (requireActivity() as MainActivity).requireInsets { insets ->
            binding?.tutorialItemContainer?.updatePadding(bottom = insets.bottom + padding)
        }

        // The drawable comes from the shared TutorialCache, which the base onDestroy keeps only
        // across configuration changes.
        binding!!.tutorialItemImage.setImageDrawable(TutorialCache.viewOfTutorial)
        binding!!.tutorialItemImage.setOnClickListener { dismiss() }

        // OR-ing keeps the existing paint flags and adds the underline.
        binding!!.btnDismiss.paintFlags = binding!!.btnDismiss.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // API 33 and up use the typed lookup; older versions cast the untyped result. Missing
        // arguments or a missing key skip tracking and leave the texts unset. A stored value that
        // is not a TutorialStep makes the cast throw.
        arguments?.let { args ->
            (if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("KEY_TUTORIAL_TYPE", TutorialStep::class.java)
            } else {
                args.getParcelable<Parcelable>("KEY_TUTORIAL_TYPE")
            }) as TutorialStep?
        }?.let { tutorialType ->
            trackScreen(tutorialType)
            with(tutorialType.tutorialTexts) {
                binding!!.tutorialItemTitle.text = requireContext().getString(tutorialTitle)
                binding!!.tutorialItemDescription.text = requireContext().getString(tutorialDescription)
            }
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!.container) {
            translationY = this@TutorialBottomThemeFragment.context?.getScreenHeight()?.toFloat() ?: 0f
            animate()
                    .translationY(0f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(400)
                    .start()
        }

        // This dismiss does not run the click action.
        binding!!.btnDismiss.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * The step travels in the arguments bundle, which the fragment restores when it is
         * recreated.
         */
        fun newInstance(tutorialType: TutorialStep): TutorialBottomThemeFragment {
            return TutorialBottomThemeFragment().apply {
                arguments = bundleOf("KEY_TUTORIAL_TYPE" to tutorialType)
            }
        }
    }
}
