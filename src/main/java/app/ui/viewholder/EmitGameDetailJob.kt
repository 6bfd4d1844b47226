/*
 * Forwards a "more" click's title, path, item id and content type to blockEvents as one
 * ClickOnMore event.
 */
package app.ui.viewholder

import com.ldf.gulli.view.domain.enums.ContentType

suspend fun ContentViewModel.emitGameDetail(
    clickMoreTitle: String,
    clickMorePath: String,
    itemId: Int,
    contentType: ContentType,
) {
    blockEvents.emit(ClickOnMore(clickMoreTitle, clickMorePath, itemId, contentType))
}
