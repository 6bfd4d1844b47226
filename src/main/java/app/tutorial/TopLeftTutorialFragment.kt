/*
 * Shows a tutorial overlay that rings a captured image of a UI element with a red stroke at the
 * element's captured position, beside a title and description. onCreateView inflates the binding,
 * puts an oversized transparent click view behind everything, sizes the image from TutorialCache
 * plus padding, links views with constraint sets, and reads the TutorialStep stored by
 * newInstance. Every tap target calls exitTutorial. onViewCreated animates the container's
 * translation to zero over 400 ms but sets no starting offset itself.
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
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import app.ui.getScreenWidth
import app.ui.toPx
import app.ui4.TransparentClickView
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentOverlayTutorialTopLeftBinding
import com.ldf.gulli.view.presentation.ui.MainActivity
import kotlin.math.roundToInt

class TopLeftTutorialFragment : TutorialDialogFragment() {

    private var _binding: FragmentOverlayTutorialTopLeftBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(
            tutorialType: TutorialStep
        ) = TopLeftTutorialFragment().also { fragment ->
            fragment.arguments = bundleOf(
                "KEY_TUTORIAL_TYPE" to tutorialType
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOverlayTutorialTopLeftBinding.inflate(inflater)

        val ratio = 1.6923077f

        // This is the same square sizing as the bottom-right overlay: screen width times ratio, so
        // 1080 px gives a 1828 px side.
        val itemSpace = requireContext().getScreenWidth() * ratio

        val transparentClickView = TransparentClickView(requireContext()).apply {
            id = ViewCompat.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(itemSpace.roundToInt(), itemSpace.roundToInt())
            onClickedTransparentBackgroundListener = {
                exitTutorial()
            }
        }
        // Index 0 keeps it beneath the other children, so they take touches before it.
        binding.container.addView(transparentClickView, 0)

        binding.root.setOnClickListener {
            exitTutorial()
        }


        // Constraints
        val guideSet = ConstraintSet().apply {
            clone(binding.container)

            // Only bottom and end are linked, so the square extends up and to the left from the
            // text container's bottom-end corner.
            connect(transparentClickView.id, BOTTOM, binding.textContainer.id, BOTTOM)
            connect(transparentClickView.id, END, binding.textContainer.id, END)
        }
        guideSet.applyTo(binding.container)

        with(binding.tutorialItemImage) {
            val marginPadding = 5.toPx
            // Padding grows the view on each side: a 96×48 image with a marginPadding of 15 px
            // becomes 126×78. The margins subtract the same 15 px, so the image content begins at
            // the captured x/y offset from the text container's top-left.
            layoutParams = ConstraintLayout.LayoutParams(
                (TutorialCache.viewOfTutorial?.intrinsicWidth ?: 0) + 2 * marginPadding,
                (TutorialCache.viewOfTutorial?.intrinsicHeight ?: 0) + 2 * marginPadding
            ).apply {
                leftMargin = TutorialCache.locationX - marginPadding
                topMargin = TutorialCache.locationY - marginPadding
            }
            // This padding holds the image in from the stroke background set below.
            setPadding(marginPadding, marginPadding, marginPadding, marginPadding)
            setImageDrawable(TutorialCache.viewOfTutorial)
            background = requireContext().getDrawable(R.drawable.shape_circle_stroke_red)
            setOnClickListener { exitTutorial() }
        }

        // Constraints
        ConstraintSet().apply {
            clone(binding.textContainer)

            // Top and start links make the margins above measure from the text container's
            // top-left corner.
            connect(binding.tutorialItemImage.id, TOP, binding.textContainer.id, TOP)
            connect(binding.tutorialItemImage.id, START, binding.textContainer.id, START)
        }.applyTo(binding.textContainer)

        binding.btnDismiss.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        (requireActivity() as MainActivity).apply {
            // The callback pads the text container's bottom by the reported bottom inset.
            requireInsets { insets ->
                this@TopLeftTutorialFragment.binding.textContainer.updatePadding(bottom = insets.bottom)
            }
        }


        // Typed lookup is used on API 33 and later, and the deprecated lookup on older versions;
        // missing arguments skip tracking and leave both texts unset.
        val tutorialStep = arguments?.let {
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

        binding.container.animate().apply {
            translationX(0f)
            translationY(0f)
            interpolator = AccelerateDecelerateInterpolator()
            duration = 400
        }.start()

        binding.btnDismiss.setOnClickListener {
            exitTutorial()
        }
    }

}
