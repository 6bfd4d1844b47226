/*
 * Holds the generated ItemPlaylistXlBinding inflate as a function value, so it can be passed as a
 * binding factory.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemPlaylistXlBinding

val itemPlaylistXlInflater:(LayoutInflater, ViewGroup?, Boolean) -> ItemPlaylistXlBinding = ItemPlaylistXlBinding::inflate
