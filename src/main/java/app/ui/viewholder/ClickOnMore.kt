/*
 * Event for a click on more, with link, name, block key and content type.
 */
package app.ui.viewholder

import com.ldf.gulli.view.domain.enums.ContentType

data class ClickOnMore(
    val linkMore: String,
    val name: String,
    val blockKey: Int,
    val contentType: ContentType
) : BlockEvent
