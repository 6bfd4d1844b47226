/*
 * Serves as one DiffUtil item callback for several list types, switching on a fixed itemType.
 * areItemsTheSame decides identity, areContentsTheSame decides whether a matched item needs
 * rebinding, and getChangePayload gives a partial-update payload only for type 4. Types 0, 2, 4, 6
 * and 7, and any unknown type, treat any two items as the same item, so only the content checks
 * tell those items apart. The identity and content checks for one type may cast to different
 * classes, so each list's items must satisfy both.
 */
package app.ui.classiccolor

import androidx.recyclerview.widget.DiffUtil
import app.blocks.AudioPlaylistListItem
import app.blocks.AudioProgramListItem
import app.blocks.ContentItem
import app.blocks.LayoutItem
import app.blocks.ProgramListItem
import app.blocks.ThemeClassicColorItemView as ThemeColorItem
import app.exclude.ExcludeProgramItemView as ExcludeProgramItem
import app.search.SearchAlphabetItemView as SearchAlphabetItem
import com.ldf.solrevex.view.domain.model.Country
import com.ldf.solrevex.view.domain.model.FullAddress
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Teaser

/**
 * itemType picks the comparison for a list; each branch casts, so items of another type throw
 * ClassCastException. T is the item type of the list that uses it.
 */
class ColorDiffCallback<T : Any>(private val itemType: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (itemType) {
            0 -> { // ClassicColor
                true
            }
            1 -> {
                oldItem as Profile
                newItem as Profile
                oldItem.id == newItem.id
            }
            2 -> { // TypeExcludeProgram
                true
            }
            3 -> {
                // Type 3 mixes item kinds: two items match only when both are the same kind with
                // equal id, or equal content.code for audio playlists; any other kind never
                // matches.
                when {
                    newItem is ProgramListItem -> {
                        oldItem is ProgramListItem && oldItem.id == newItem.id
                    }
                    newItem is AudioPlaylistListItem -> {
                        oldItem is AudioPlaylistListItem && oldItem.content.code == newItem.content.code
                    }
                    newItem is AudioProgramListItem -> {
                        oldItem is AudioProgramListItem && oldItem.id == newItem.id
                    }
                    else -> false
                }
            }
            4 -> {
                true
            }
            5 -> {
                // Type 5 matches by LayoutItem id here, but its content check casts to
                // ContentItem, so its items must be both.
                oldItem as LayoutItem
                newItem as LayoutItem
                oldItem.id == newItem.id
            }
            6 -> {
                true
            }
            7 -> {
                true
            }
            else -> {
                true
            }
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (itemType) {
            0 -> {
                oldItem as ThemeColorItem
                newItem as ThemeColorItem
                // Only isSelected counts, so a changed mainColor alone does not rebind the swatch.
                oldItem.isSelected == newItem.isSelected
            }
            1 -> {
                oldItem as Profile
                newItem as Profile
                oldItem == newItem
            }
            2 -> { // TypeExcludeProgram
                oldItem as ExcludeProgramItem
                newItem as ExcludeProgramItem
                oldItem == newItem
            }
            3 -> {
                // Contents are compared with ContentItem's equals, whichever kind of item matched
                // above.
                oldItem as ContentItem
                newItem as ContentItem
                oldItem == newItem
            }
            4 -> { // Search
                oldItem as SearchAlphabetItem
                newItem as SearchAlphabetItem
                oldItem == newItem
            }
            5 -> {
                oldItem as ContentItem
                newItem as ContentItem
                oldItem == newItem
            }
            6 -> {
                oldItem as FullAddress
                newItem as FullAddress

                // An address counts as unchanged when address, city and zipcode all match; any
                // other field is ignored.
                oldItem.address == newItem.address
                        && oldItem.city == newItem.city
                        && oldItem.zipcode == newItem.zipcode
            }
            7 -> {
                oldItem as Country
                newItem as Country
                // Countries compare by id only, so a change in any other field does not rebind the
                // row.
                oldItem.id == newItem.id
            }
            // Type 8 and every unknown type compare Teasers by name alone.
            8 -> {
                oldItem as Teaser
                newItem as Teaser
                oldItem.name == newItem.name
            }
            else -> {
                oldItem as Teaser
                newItem as Teaser
                oldItem.name == newItem.name
            }
        }
    }

    override fun getChangePayload(oldItem: T, newItem: T): Any? {
        return when (itemType) {
            4 -> {
                oldItem as SearchAlphabetItem
                newItem as SearchAlphabetItem
                // For example, the same alphabet key with isSelected going from false to true
                // gives the payload true, so the row can update just its selection. Any other
                // difference gives null, which leads to a full rebind.
                if (oldItem.alphabet.key == newItem.alphabet.key && oldItem.isSelected != newItem.isSelected) {
                    newItem.isSelected
                } else null
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
