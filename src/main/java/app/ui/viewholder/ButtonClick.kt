package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Episode

/**
 * Open, so the Java button actions of this package (ProfileButtonAction and the others) can extend it.
 */
abstract class ButtonClick {
        data class Download(
            val content: Episode,
            val isDownloaded: Boolean
        ) : ButtonClick()
    }
