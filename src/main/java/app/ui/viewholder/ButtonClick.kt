package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Episode

/**
 * Sealed, so a when over ButtonClick can be exhaustive without else.
 */
sealed class ButtonClick {
        data class Download(
            val content: Episode,
            val isDownloaded: Boolean
        ) : ButtonClick()
    }
