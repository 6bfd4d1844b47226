/*
 * Block event carrying the playlist whose item was clicked in a list.
 */
package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Playlist

data class ClickOnPlaylist(val playlist: Playlist) : BlockEvent
