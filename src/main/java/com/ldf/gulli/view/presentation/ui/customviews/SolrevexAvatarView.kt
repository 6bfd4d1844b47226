/*
 * Layered avatar view with an image drawn over foreground and background layers. setAvatar applies
 * any given drawables directly or, when there is no background, starts AvatarGradientTask to build
 * one; it then loads the image from a URL or a drawable resource. fadeThemeStarIn swaps the layers
 * with a fade, and setProgram loads a resized program image. The companion holds a placeholder
 * bitmap shared by every instance.
 */
package com.ldf.gulli.view.presentation.ui.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.AvatarViewBinding
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.solrevex.view.domain.model.Program
import app.ext2.load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.billing.AppConfig
import app.ui.gone
import app.ui.visible
import app.ui4.AvatarGradientTask

class SolrevexAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = AvatarViewBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        var bitmapPatate: Bitmap? = null
            private set
        val patatePool: MutableMap<Long, Bitmap> = LinkedHashMap()
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SolrevexAvatarView, defStyleAttr, defStyleRes)
        // The first instance to reach this point decodes the shared placeholder; if the drawable
        // yields null, the next instance tries again.
        if (bitmapPatate == null) {
            bitmapPatate =
                context.getDrawable(R.drawable.ic_patate_placeholder)
                    ?.toBitmap()
        }
        a.getBoolean(R.styleable.SolrevexAvatarView_alwaysBlink, false)
        a.recycle()
    }

    fun fadeThemeStarIn(
        foregroundDrawable: Drawable?,
        backgroundDrawable: Drawable?,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        binding.apply {
            // The background fades out over 200 ms and the drawables are swapped while it is
            // invisible. The foreground then jumps to full alpha with zero duration, becomes
            // visible and fires onAnimationEnd. The background fades back in with the default
            // duration, so the callback can run before that fade ends.
            avatarBackground.animate().alpha(0f).setDuration(200).withEndAction {
                avatarForeground.foreground = foregroundDrawable
                avatarBackground.background = backgroundDrawable
                avatarForeground.animate().alpha(1f)
                    .apply {
                        this.duration = 0
                        this.withEndAction {
                            avatarForeground.visible()
                            onAnimationEnd?.invoke()
                        }
                    }
                avatarBackground.animate().alpha(1f)
            }.start()
        }
    }

    fun getAvatar(): ImageView = binding.avatarImage

    fun setAvatar(
        fragment: Fragment,
        avatar: Avatar,
        backgroundDrawable: Drawable? = null,
        foregroundDrawable: Drawable? = null,
        onLoaded: (() -> Unit)? = null
    ) {
        binding.apply {
            foregroundDrawable?.let {
                avatarForeground.visible()
                avatarForeground.foreground = it
            }
            backgroundDrawable?.let {
                avatarBackground.background = it
            } ?: run {
                avatarForeground.gone()
                avatarForeground.foreground = null
                CoroutineScope(Dispatchers.Main).launch {
                    AvatarGradientTask(avatar, this@SolrevexAvatarView, this@apply)
                }
            }
            // A null or blank URL falls back to drawableRes; when both are missing, nothing is
            // loaded and onLoaded is never called.
            avatar.imageUrl?.takeIf { it.isNotBlank() }?.let {
                avatarImage.load(
                    fragment,
                    it,
                    readyListener = onLoaded
                )
            } ?: run {
                avatar.drawableRes?.let {
                    avatarImage.setImageResource(it)
                    onLoaded?.invoke()
                }
            }
        }
    }

    fun setProgram(
        fragment: Fragment,
        program: Program,
        height: Int,
        width: Int
    ) {
        binding.apply {
            // Note the argument order: this method takes height before width, but passes width
            // before height to the resize helper.
            avatarImage.load(
                fragment = fragment,
                url = AppConfig.getResizedImageUrl(
                    program.imagePatate,
                    width,
                    height
                )
            )
            // Each call resets the background to the placeholder drawable.
            avatarBackground.background = context.getDrawable(R.drawable.ic_patate_placeholder)
        }
    }
}
