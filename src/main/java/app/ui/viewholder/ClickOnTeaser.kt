/*
 * Block event carrying a clicked teaser; equal teasers make equal events.
 */
package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Teaser

data class ClickOnTeaser(val teaser: Teaser) : BlockEvent
