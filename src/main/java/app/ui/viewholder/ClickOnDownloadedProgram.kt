/*
 * Event carrying the downloaded program that the user clicked.
 */
package app.ui.viewholder

import com.ldf.gulli.view.domain.model.DownloadedProgram

data class ClickOnDownloadedProgram(
    val program: DownloadedProgram
) : BlockEvent
