/*
 * Shows one tutorial overlay step with the current profile avatar and a title and description
 * taken from the TutorialStep argument, then slides the content down from above the screen.
 * newInstance stores the step in the arguments, onCreateView inflates the binding and wires the
 * views, and onViewCreated starts the entry animation and the dismiss button. The binding is
 * shared with TutorialPaddingListener (kind 0), which sets the bottom padding of
 * tutorialItemContainer when insets are delivered. Taps on the transparent overlay and on the
 * dismiss button call exitTutorial.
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
import app.profile3.ProfileSessionManager
import app.ui.dimensInPx
import app.ui.getScreenHeight
import app.ui.getScreenWidth
import app.ui4.TransparentClickView
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentOverlayTutorialTopChangeAvatarBinding
import com.ldf.gulli.view.presentation.ui.MainActivity
import javax.inject.Inject
import kotlin.math.roundToInt

class TutorialAvatarFragment : OverlayTutorialChangeAvatarDialogFragmentBase() {

    /**
     * Assigned in onCreateView and read with !! here and by TutorialPaddingListener, so any access
     * before onCreateView throws.
     */
    var binding: FragmentOverlayTutorialTopChangeAvatarBinding? = null

    @Inject
    lateinit var sessionManager: ProfileSessionManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOverlayTutorialTopChangeAvatarBinding.inflate(inflater)

        // The side is derived from the screen width, for example 360 px gives 360 × 1.6923077 ≈
        // 609.2, which rounds to 609 px.
        val buttonSize = (requireContext().getScreenWidth() * 1.6923077f).roundToInt()
        val overlay = TransparentClickView(requireContext()).apply {
            this.id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(buttonSize, buttonSize)
            onClickedTransparentBackgroundListener = ::exitTutorial
        }
        // Index 0 puts the overlay first in the child order, so it is drawn beneath the tutorial
        // content.
        binding!!.container.addView(overlay, 0)
        binding!!.root.setOnClickListener { performClickAction() }
        // Cloning first keeps the container's existing constraints. Bottom, start and end are tied
        // to tutorialItemContainer, which centres the square horizontally on it and aligns their
        // bottoms. The top stays unconstrained.
        ConstraintSet().apply {
            clone(binding!!.container)
            connect(overlay.id, ConstraintSet.BOTTOM, binding!!.tutorialItemContainer.id, ConstraintSet.BOTTOM)
            connect(overlay.id, ConstraintSet.START, binding!!.tutorialItemContainer.id, ConstraintSet.START)
            connect(overlay.id, ConstraintSet.END, binding!!.tutorialItemContainer.id, ConstraintSet.END)
            applyTo(binding!!.container)
        }
        // With kind 0, the listener sets the bottom padding of tutorialItemContainer to
        // insets.bottom minus this offset.
        val insetOffset = requireContext().dimensInPx(R.dimen.margin_xxs)
        (requireActivity() as MainActivity).requireInsets(
            TutorialPaddingListener(insetOffset, 0, this)
        )

        binding!!.tutorialItemAvatar.setAvatar(this, sessionManager.currentAvatar)
        binding!!.tutorialItemButtonImage.setImageDrawable(TutorialCache.otherViewOfTutorial)
        binding!!.tutorialItemAvatar.setOnClickListener { performClickAction() }
        binding!!.tutorialItemButtonImage.setOnClickListener { performClickAction() }
        binding!!.btnDismiss.paintFlags = binding!!.btnDismiss.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The typed getParcelable overload is only available from API 33 on
        arguments?.let {
            // If the arguments or the step are missing, tracking is skipped and the title and
            // description keep their layout text.
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("KEY_TUTORIAL_TYPE", TutorialStep::class.java)
            else it.getParcelable<TutorialStep>("KEY_TUTORIAL_TYPE")
        }?.let { tutorialType ->
            trackScreen(tutorialType)
            binding!!.tutorialItemTitle.text = requireContext().getString(tutorialType.tutorialTexts.tutorialTitle)
            binding!!.tutorialItemDescription.text = requireContext().getString(tutorialType.tutorialTexts.tutorialDescription)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The container starts one screen height above its place, for example -800 for an 800 px
        // screen, and animates to 0 over 400 ms. Without a context it starts at 0, so it does not
        // slide.
        binding!!.container.translationY = context?.let { it.getScreenHeight() * -1f } ?: 0f
        binding!!.container.animate()
            .translationY(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(400)
            .start()

        binding!!.btnDismiss.setOnClickListener { exitTutorial() }
    }

    companion object {
        /**
         * The key must match the one read in onCreateView, or the step is not found.
         */
        fun newInstance(tutorialType: TutorialStep): TutorialAvatarFragment = TutorialAvatarFragment().apply {
            arguments = bundleOf("KEY_TUTORIAL_TYPE" to tutorialType)
        }
    }
}
