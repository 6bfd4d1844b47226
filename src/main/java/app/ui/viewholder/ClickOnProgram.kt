/*
 * Block event carrying a clicked program together with its content type.
 */
package app.ui.viewholder

import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Program

data class ClickOnProgram(val program: Program, val contentType: ContentType) : BlockEvent
