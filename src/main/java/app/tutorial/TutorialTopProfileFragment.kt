/*
 * Shows a full-screen tutorial overlay whose card sits at the top of the screen and slides down
 * from above. newInstance stores the TutorialStep in the arguments. onCreateView inserts a square
 * TransparentClickView behind the card and anchors it to the card's bottom. It then pads the card
 * for the top inset, tracks the screen, sets the title and description, and clears TutorialCache.
 * Only the transparent view triggers performClickAction, which runs the click action. The root and
 * the dismiss button just dismiss.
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
import com.ldf.gulli.view.databinding.FragmentOverlayTutorialTopProfilManagementBinding
import com.ldf.gulli.view.presentation.ui.MainActivity
import kotlin.math.roundToInt

class TutorialTopProfileFragment : TutorialDialogFragment() {
    internal var binding: FragmentOverlayTutorialTopProfilManagementBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOverlayTutorialTopProfilManagementBinding.inflate(inflater)

        // The square's side is the screen width times a fixed factor. For example, a 1080 px width
        // gives about 1828 px after rounding.
        val containerHeight = requireContext().getScreenWidth() * 1.6923077f
        val roundedTransparentOverlay = TransparentClickView(requireContext()).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(containerHeight.roundToInt(), containerHeight.roundToInt())
            onClickedTransparentBackgroundListener = ::performClickAction
        }
        // At index 0 the overlay draws beneath the card and receives touches only where no later
        // child takes them.
        binding!!.container.addView(roundedTransparentOverlay, 0)

        binding!!.root.setOnClickListener { dismiss() }

        // The overlay's bottom is aligned with the card's bottom and centred between its start and
        // end, so an oversized square extends upward.
        ConstraintSet().apply {
            clone(binding!!.container)
            connect(roundedTransparentOverlay.id, ConstraintSet.BOTTOM, binding!!.tutorialItemContainer.id, ConstraintSet.BOTTOM)
            connect(roundedTransparentOverlay.id, ConstraintSet.START, binding!!.tutorialItemContainer.id, ConstraintSet.START)
            connect(roundedTransparentOverlay.id, ConstraintSet.END, binding!!.tutorialItemContainer.id, ConstraintSet.END)
            applyTo(binding!!.container)
        }

        // Top padding is the inset top plus the card padding. For example, 24 + 16 gives 40 px.
        val padding = requireContext().dimensInPx(R.dimen.card_padding)
        (requireActivity() as MainActivity).requireInsets { insets ->
            binding?.tutorialItemContainer?.updatePadding(top = insets.top + padding)
        }

        // The underline flag is added to the existing paint flags, not substituted for them.
        binding!!.btnDismiss.paintFlags = binding!!.btnDismiss.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // With absent arguments or an absent key, both tracking and the texts are skipped.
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

        // No image is taken from TutorialCache here; it is emptied as soon as the view is built.
        TutorialCache.clear()

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!.container) {
            // The container starts one full screen height above its place and animates to 0 over
            // 400 ms. Without a context the offset is 0, so there is no slide.
            translationY = this@TutorialTopProfileFragment.context?.getScreenHeight()?.toFloat()?.times(-1) ?: 0f
            animate()
                    .translationY(0f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(400)
                    .start()
        }

        binding!!.btnDismiss.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * The arguments bundle carries the step, so it is read back after the fragment is
         * recreated.
         */
        fun newInstance(tutorialType: TutorialStep): TutorialTopProfileFragment {
            return TutorialTopProfileFragment().apply {
                arguments = bundleOf("KEY_TUTORIAL_TYPE" to tutorialType)
            }
        }
    }
}
