/*
 * Shows a bottom tutorial overlay that places a cached snapshot of a UI element at its captured
 * horizontal position, inside a boxed background, with a title and description. onCreateView
 * inflates the layout and puts a square TransparentClickView behind the item container. It sizes
 * the image from TutorialCache and offsets it by TutorialCache.locationX, then reads the
 * TutorialStep from the arguments. onViewCreated slides the container up from below the screen.
 * Taps on the root, the image and the dismiss button all go to ActionOverlayClickListener.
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
import androidx.core.os.bundleOf
import app.ui.getScreenHeight
import app.ui.getScreenWidth
import app.ui.toPx
import app.ui4.TransparentClickView
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentOverlayTutorialBottomBinding
import com.ldf.gulli.view.presentation.ui.MainActivity
import kotlin.math.roundToInt

class OverlayTutorialImageFragment : TutorialDialogFragment() {

    lateinit var binding: FragmentOverlayTutorialBottomBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOverlayTutorialBottomBinding.inflate(inflater)

        // For a 1000 px wide screen this gives 1692.3, which rounds to a 1692 px square.
        val transparentBackgroundSize = requireContext().getScreenWidth() * TUTORIAL_BOTTOM_IMAGE_SIZE

        val transparentClickView = TransparentClickView(requireContext())
        transparentClickView.id = View.generateViewId()
        transparentClickView.layoutParams = ConstraintLayout.LayoutParams(
            transparentBackgroundSize.roundToInt(),
            transparentBackgroundSize.roundToInt()
        )
        transparentClickView.onClickedTransparentBackgroundListener = { dismiss() }

        binding.container.addView(transparentClickView, 0)
        // The root, the image and the dismiss button pass 0, 1 and 2 respectively to the same
        // listener class.
        binding.root.setOnClickListener(ActionOverlayClickListener(this, 0))

        ConstraintSet().apply {
            // Cloning keeps the container's existing constraints. The top, start and end links
            // centre the click view on the item container.
            clone(binding.container)
            connect(
                transparentClickView.id,
                ConstraintSet.TOP,
                binding.tutorialItemContainer.id,
                ConstraintSet.TOP
            )
            connect(
                transparentClickView.id, ConstraintSet.START,
                binding.tutorialItemContainer.id, ConstraintSet.START
            )
            connect(
                transparentClickView.id, ConstraintSet.END,
                binding.tutorialItemContainer.id, ConstraintSet.END
            )
            applyTo(binding.container)
        }

        val padding = 5.toPx
        // Each side is the intrinsic size plus padding on both sides. A null cached drawable
        // leaves only 2×padding.
        val layoutParams = ConstraintLayout.LayoutParams(
            padding * 2 + (TutorialCache.viewOfTutorial?.intrinsicWidth ?: 0),
            padding * 2 + (TutorialCache.viewOfTutorial?.intrinsicHeight ?: 0)
        ).apply {
            // Subtracting padding lines up the drawable's content, not its padded edge, with the
            // captured x. For example, locationX 300 and padding 15 give a margin of 285, and a
            // locationX below the padding gives a negative margin.
            setMargins(
                TutorialCache.locationX - padding, 0, 0, 0)
        }

        binding.tutorialItemImage.run {
            this.layoutParams = layoutParams
            setPadding(padding, padding, padding, padding)
            setImageDrawable(TutorialCache.viewOfTutorial)
            // The box drawable fills the padded area around the snapshot.
            background = requireContext().getDrawable(R.drawable.ic_tutorial_bar_box)
            setOnClickListener(ActionOverlayClickListener(this@OverlayTutorialImageFragment, 1))
        }
        (requireActivity() as MainActivity).requireInsets(TutorialPaddingListener(padding, 2, this))

        // Only bottom and start are connected, so the left margin alone sets the horizontal
        // position and the image is not centred.
        ConstraintSet().apply {
            clone(binding.tutorialItemContainer)
            connect(
                binding.tutorialItemImage.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            connect(
                binding.tutorialItemImage.id, ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            applyTo(binding.tutorialItemContainer)
        }

        binding.btnDismiss.paintFlags = binding.btnDismiss.paintFlags or Paint.UNDERLINE_TEXT_FLAG


        // The step is read with KEY_TUTORIAL_TYPE, the same key newInstance writes. A missing
        // argument skips tracking and leaves the layout's texts.
        val tutorialStep = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_TUTORIAL_TYPE, TutorialStep::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<TutorialStep>(KEY_TUTORIAL_TYPE)
        }

        tutorialStep?.also { tutorialType ->
            trackScreen(tutorialType)

            binding.run {
                tutorialItemTitle.text = requireContext().getString(tutorialType.tutorialTexts.tutorialTitle)
                tutorialItemDescription.text = requireContext().getString(tutorialType.tutorialTexts.tutorialDescription)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts one screen height below its final place, or at 0 when the context is gone, before
        // the 400 ms slide.
        binding.container.translationY = context?.getScreenHeight()?.toFloat() ?: 0f

        binding.container.animate().translationY(0f).setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(400).start()

        binding.btnDismiss.setOnClickListener(ActionOverlayClickListener(this, 2))
    }

    companion object {
        /**
         * This key is shared by newInstance and onCreateView, so both sides must use it unchanged.
         */
        const val KEY_TUTORIAL_TYPE = "KEY_TUTORIAL_TYPE"

        private const val TUTORIAL_BOTTOM_IMAGE_SIZE = 1.6923077f

        fun newInstance(tutorialType: TutorialStep) : OverlayTutorialImageFragment {
            return OverlayTutorialImageFragment().apply {
                arguments = bundleOf(
                    KEY_TUTORIAL_TYPE to tutorialType
                )
            }
        }
    }

}
