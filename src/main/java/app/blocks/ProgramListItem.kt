/*
 * Wraps a program Content as a grid cell whose size follows screen width, with 3 columns on
 * tablets and 2 otherwise. calculateHeight stores width and height as it computes them, so those
 * fields are set only once it has run.
 */
package app.blocks

import android.content.Context
import app.ext2.isTablet
import app.ext2.lowerCaseAndRemoveSpace
import app.layout.ViewType as ContentKind
import app.ui.getScreenWidth
import app.ui.toPx
import com.ldf.gulli.view.domain.model.Content
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Program

/**
 * Item du layout représentant un [Program] ou un [DownloadedProgram].
 *
 * @property content Contenu stocké
 */
class ProgramListItem(override val content: Content, private val zenneMexAllowed: Boolean = false) :
    ContentItem(ContentKind.PROGRAM_LIST.value, content) {
    override val id: String
        get() = "program_${content.name.lowerCaseAndRemoveSpace()}"

    override fun calculateHeight(context: Context): Int {

        val numberOfColumns =
            if (context.isTablet()) {
                3
            } else {
                2
            }

        // With 1080 px of screen and 20.toPx at 40, two columns give (1080 - 40) / 2 - 40 = 480,
        // then height 480 * 3 / 2 + 40 = 760.
        width = (getScreenWidth(context) - 20.toPx) / numberOfColumns - 20.toPx


        height = width * 3 / 2 + 20.toPx

        return height
    }

    fun getImage(): String {
        return when (content) {
            is DownloadedProgram -> content.image
            is Program -> content.image23
            else -> ""
        }
    }

    fun getShowZenneMex(): Boolean = zenneMexAllowed && content.isSvodOnly
}
