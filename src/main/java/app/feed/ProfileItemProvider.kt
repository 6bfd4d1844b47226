/*
 * Builds a list of profile rows and appends a MoreItem only while that list holds fewer than ten
 * rows.
 */
package app.feed

import android.content.Context
import app.blocks.ContentItem
import app.blocks.MoreItem
import app.blocks.ProfileBlock
import app.profile3.ProfileSessionManager
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.Profile

class ProfileItemProvider(
    val context: Context,
    val session: ProfileSessionManager
) : BaseItemViewProvider() {

    fun getItemViews(): List<ContentItem> {
        val items = mutableListOf<ContentItem>()
        // Profiles come in the session's selected-first order.
        session.profilesSelectedFirst.forEach {
            addItemView(items, context, ProfileBlock(it))
        }
        // The count is taken after adding profiles, so ten profile rows leave out MoreItem.
        if (items.size < 10) {
            addItemView(items, context, MoreItem)
        }
        return items
    }

    // Its own JVM name: the base's getItemViews(List<Episode>, …) erases to the same signature.
    @JvmName("getContentItemViews")
    suspend fun getItemViews(
        contentList: List<Content>,
        contentType: ContentType,
        contextType: ContextType,
        filter: String?
    ): List<ContentItem> {
        val items = mutableListOf<ContentItem>()
        // Content that is not a Profile is dropped and does not count toward the ten-row limit.
        contentList.forEach { content ->
            if (content is Profile) {
                addItemView(items, context, ProfileBlock(content))
            }
        }
        if (items.size < 10) {
            addItemView(items, context, MoreItem)
        }
        return items
    }
}
