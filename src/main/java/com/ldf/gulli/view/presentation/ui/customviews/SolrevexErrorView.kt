/*
 * Error screen with an icon, title, subtitle and retry button, built on ErrorView. Each public
 * property's setter pushes the value into the inflated binding and then stores it, so assignments
 * from init or from callers update the UI at once. Init fills every field from styled attributes,
 * with string, color and drawable fallbacks. It also colors the retry button and forwards the
 * button's clicks to whatever listener is set at click time.
 */
package com.ldf.gulli.view.presentation.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ldf.gulli.view.R
import app.billing.ThemeManager
import app.ui4.ErrorButtonClickListener
import app.ui4.ErrorView
import com.ldf.gulli.view.databinding.SolrevexErrorViewBinding
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor

class SolrevexErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ErrorView(context, attrs, defStyleAttr) {
    /**
     * Declared before init, so the binding exists when init's assignments run the setters below.
     * The null initializers of those properties set the backing fields directly and touch no view.
     */
    private val binding =
        SolrevexErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    @DrawableRes
    var iconRes: Int? = null
        set(value) {
            // A null resource leaves the current image untouched but is still stored.
            if (value != null) {
                binding.icon.setImageResource(value)
            }
            field = value
        }

    var title: String? = null
        set(value) {
            binding.title.text = value.orEmpty()
            field = value
        }

    var subtitle: String? = null
        set(value) {
            binding.subtitle.text = value.orEmpty()
            field = value
        }

    var buttonText: String? = null
        set(value) {
            binding.btnRetry.setText(value.orEmpty())
            field = value
        }

    @ColorRes
    var buttonTextColor: Int? = null
        set(value) {
            if(value != null) {
                binding.btnRetry.setTextColorRes(value)
            }
            field = value
        }

    @ColorRes
    var textColor: Int? = null
        set(value) {
            // The color resource is resolved and applied to both the title and the subtitle.
            if (value != null) {
                binding.title.setTextColor(context.getColor(value))
                binding.subtitle.setTextColor(context.getColor(value))
            }
            field = value
        }

    var isLoader: Boolean = false

    var isLoading: Boolean = false
        set(value) {
            binding.btnRetry.isLoading = value
            field = value
        }

    private var listener: ErrorButtonClickListener? = null

    lateinit var themeManager: ThemeManager

    fun setListener(listener: ErrorButtonClickListener) {
        this.listener = listener
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SolrevexErrorView, defStyleAttr, 0)

        iconRes = typedArray.getResourceId(
            5, R.drawable.ic_round_warning_24
        )
        title = typedArray.getString(8) ?: context.getString(
            R.string.error_title
        )
        subtitle = typedArray.getString(6) ?: context.getString(R.string.error_subtitle)
        textColor = typedArray.getResourceId(
            7, R.color.text_secondary
        )

        buttonText = typedArray.getString(3) ?: context.getString(R.string.common_refresh)
        buttonTextColor = typedArray.getResourceId(4, R.color.white)
        isLoader = typedArray.getBoolean(9, false)
        binding.btnRetry.setUpBackground(
            backgroundColor = typedArray.getColor(2, context.getColor(R.color.base_600)),
            backgroundColorEnd = typedArray.getColor(1, context.getColor(R.color.base_400))
        )
        // The lambda reads listener on each click, so setListener can be called after
        // construction; with no listener, a click does nothing.
        binding.btnRetry.setOnClickListener { listener?.onErrorButtonClick() }
        // When attribute index 0 is true, the theme manager's primary colors replace the
        // background set just above; this step is skipped in the layout editor.
        if (!isInEditMode && typedArray.getBoolean(0, false)) {
            binding.btnRetry.setUpBackground(
                themeManager.primaryThemeColor.resolvedStartColor,
                themeManager.primaryThemeColor.resolvedEndColor
            )
        }
        typedArray.recycle()
    }

    fun setButtonBackground(@ColorRes startColor: Int?, @ColorRes endColor: Int?) {
        // Null resources pass through as null colors instead of being resolved.
        binding.btnRetry.setUpBackground(startColor?.let { context.getColor(it) }, endColor?.let { context.getColor(it) })
    }
}
