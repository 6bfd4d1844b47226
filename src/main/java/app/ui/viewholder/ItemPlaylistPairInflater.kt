/*
 * Holds the generated ItemPlaylistPairBinding inflate as a function value, so callers can pass it
 * as a binding factory.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemPlaylistPairBinding

val itemPlaylistPairInflater: (
    LayoutInflater, ViewGroup?, Boolean
) -> ItemPlaylistPairBinding = ItemPlaylistPairBinding::inflate
