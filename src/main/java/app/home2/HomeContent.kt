/*
 * Bundles the home screen's slideshow teasers with its typed item list.
 */
package app.home2

import app.blocks.TypedItem
import com.ldf.solrevex.view.domain.model.Teaser

data class HomeContent(
    val slideshow: List<Teaser>,
    val itemViews: List<TypedItem>
)
