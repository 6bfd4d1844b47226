/*
 * Base bottom sheet that inflates a shared frame, either with a Lottie status animation or
 * without, and places the subclass's own binding inside its placeholder. During onCreateView it
 * also makes the dialog window draw behind the system bars, colours the animation's circular
 * gradient from the sheet type or the current theme, and can force the sheet fully open. After the
 * view exists it reports the screen to analytics when properties are given; setImageAndBackground
 * fills the frame's image through Glide, and a listener set with onDismiss runs on every
 * dismissal.
 */
package com.ldf.gulli.view.presentation.ui.common.base

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import app.analytics4.PianoAnalytics
import app.analytics4.PianoSetProperties
import app.billing.AppConfig
import app.ext2.addGradient
import app.ext2.isValidForGlide
import app.ext2.mask
import app.profile3.ProfileSessionManager
import app.sound.SoundManager
import app.ui.toPx
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import com.ldf.solrevex.view.domain.model.isStar
import javax.inject.Inject

abstract class SolrevexBottomSheetDialog<VB : ViewBinding> :
        BottomSheetDialogFragment() {


    /**
     * Only has an effect when the current theme is a star theme; the gradient then uses the
     * theme's colours instead of the type's.
     */
    open val applyTheme: Boolean = false
    open val isLottie: Boolean = true
    open val type: BottomSheetType = BottomSheetType.INFO
    private var dismissListener: (() -> Unit)? = null
    private var image: AppCompatImageView? = null
    /**
     * Set in onCreateView only when the frame has a placeholder and cleared in onDestroyView;
     * binding and withBinding are valid only in between.
     */
    private var _binding: ViewBinding? = null

    open val alwaysExpanded = false

    open val pianoSetProperties: PianoSetProperties? = null

    /**
     * Must be injected before onViewCreated whenever pianoSetProperties is non-null, or the
     * lateinit read throws.
     */
    @Inject
    lateinit var pianoAnalytics: PianoAnalytics

    /**
     * Null when the host is not a SolrevexActivity, so sessionManager, soundBoard and themeManager
     * are all null there.
     */
    private val parentActivity get() = this.activity as? SolrevexActivity<*>

    val sessionManager: ProfileSessionManager? get() = parentActivity?.sessionManager

    val soundBoard: SoundManager? get() = parentActivity?.soundBoard

    val themeManager get() = parentActivity?.themeManager

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    @Suppress("UNCHECKED_CAST")
    val binding get() = _binding as VB

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // With a null container inflate returns the new frame itself; with a container it attaches
        // the frame and returns the container, which is why the method returns rootView.
        val view = LayoutInflater.from(context)
                .inflate(if (isLottie) R.layout.bottom_sheet_dialog_lottie else R.layout.bottom_sheet_dialog, container)

        // Skipped when the fragment has no dialog.
        dialog?.window?.run {
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.WHITE

            val controller = WindowInsetsControllerCompat(this, this.decorView)
            controller.isAppearanceLightNavigationBars = true
            // Lets the sheet content draw under the transparent status bar and the white
            // navigation bar.
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }

        val placeholder = view.findViewById<FrameLayout>(R.id.placeholder)
        placeholder?.also {
            // Inflated with attachToRoot false and then added by hand so the binding owns its own
            // root.
            _binding = bindingInflater.invoke(inflater, it, false)
            it.addView(binding.root)
        }

        val lottie = view.findViewById<LottieAnimationView>(R.id.ivStatus)
        lottie?.run {
            setAnimation(type.lottieRes)
            // For example, INFO with applyTheme false draws primaryDarkColor to
            // secondaryDarkColor; with a star theme and applyTheme true both ends come from
            // primaryThemeColor.
            background = BitmapDrawable(this.resources, context.getDrawable(R.drawable.gradient_circle)?.toBitmap()?.addGradient(
                    startColor = if (themeManager?.currentTheme.isStar() && applyTheme) themeManager?.primaryThemeColor.resolvedStartColor else context.getColor(type.startColor),
                    endColor = if (themeManager?.currentTheme.isStar() && applyTheme) themeManager?.primaryThemeColor.resolvedEndColor else context.getColor(type.endColor),
            ))
        }


        image = view.findViewById(R.id.iv)
        // The show listener runs on every show and jumps straight to the expanded state, skipping
        // the collapsed peek height.
        if (alwaysExpanded) dialog?.setOnShowListener { _ ->
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return view.rootView
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onDestroyView() {
        // Cleared before super so nothing keeps the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Returns this so the listener can be chained where the sheet is created.
     */
    fun onDismiss(listener: () -> Unit): SolrevexBottomSheetDialog<VB> {
        this.dismissListener = listener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pianoSetProperties?.let {
            pianoAnalytics.setProperties(it)
            // The screen is tracked only after properties are set, and only for sheets that
            // provide them.
            pianoAnalytics.trackScreen()
        }
    }

    /**
     * Does nothing if the view is not created yet or the frame has no R.id.iv; the background is
     * set even when Glide is skipped.
     */
    fun setImageAndBackground(url: String, background: Drawable? = null) {
        this.image?.run {
            this.background = background
            if (context.isValidForGlide()) {
                val request =
                        Glide.with(this.context)
                                .asBitmap()
                                .load(AppConfig.getResizedImageUrl(url, 70.toPx, 70.toPx))
                                .disallowHardwareConfig()
                request
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                            ) {
                                // Reads the image field again, so a result arriving after it
                                // became null is dropped.
                                image?.setImageBitmap(resource.mask(this@run.context))
                            }

                            // Nothing is held here to release; the bitmap was handed straight to
                            // the image view.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
            }
        }
    }

    /**
     * Every type uses the dark gradient pair unless it passes its own; only BOOKMARK and DOWNLOAD
     * do.
     */
    enum class BottomSheetType(
            val lottieRes: Int,
            val startColor: Int = R.color.primaryDarkColor,
            val endColor: Int = R.color.secondaryDarkColor,
    ) {
        WARNING(R.raw.caution),
        INFO(R.raw.bg_misc_anim_round_info),
        LOCK(R.raw.bg_misc_anim_round_free_vp),
        RATING(R.raw.bg_misc_anim_round_reviews),
        OUT_OF_TIME(R.raw.bg_misc_anim_round_clock),
        MAIL(R.raw.lottie_email),
        UPDATE(R.raw.bg_misc_anim_round_info),
        ALLOW_ACCESS(R.raw.lottie_access_book),
        BOOKMARK(R.raw.lottie_bookmark_load, R.color.primaryMagentaCOlor, R.color.secondaryMagentaCOlor),
        DOWNLOAD(R.raw.lottie_load, R.color.primaryBlueSkyColor, R.color.secondaryBlueSkyColor)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's own dismissal handling, whether the sheet was dismissed in
        // code or cancelled by the user.
        dismissListener?.invoke()
    }

    fun withBinding(block: VB.() -> Unit) {
        binding.block()
    }
}
