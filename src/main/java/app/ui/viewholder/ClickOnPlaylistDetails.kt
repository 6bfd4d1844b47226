/*
 * Block event carrying the playlist details of a clicked item.
 */
package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.PlaylistDetails

data class ClickOnPlaylistDetails(val playlistDetails: PlaylistDetails) : BlockEvent
