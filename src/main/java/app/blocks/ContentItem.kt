package app.blocks

import com.ldf.gulli.view.domain.model.Content

/**
 * Item du layout représentant un [Content].
 *
 * @property content Contenu stocké
 */
abstract class ContentItem(kind: Int, open val content: Content) : LayoutItem(kind) {
}
