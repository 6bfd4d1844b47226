/*
 * Shows one profile block. Clicks go through ItemClickListener, and the root takes the block's
 * height. The name, the current-profile marker and the avatar all come from the wrapped profile.
 */
package app.ui.viewholder

import androidx.fragment.app.Fragment
import app.blocks.ContentItem
import app.blocks.ProfileBlock
import app.ui.visibleIf
import com.ldf.gulli.view.databinding.ItemProfileBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.avatarOrPlaceholder

class ProfileViewHolder(
    private val binding: ItemProfileBinding
) : BlockAdapter.BlockViewHolder(binding.root) {

    override fun bind(
        fragment: Fragment,
        viewItem: ContentItem,
        listener: HomeActionListener,
        contentType: ContentType
    ) {
        // Items of any other type are ignored, leaving the holder as it was last bound.
        if (viewItem !is ProfileBlock) return
        binding.root.setOnClickListener(
            ItemClickListener(listener, viewItem, contentType, this, 8)
        )

        binding.root.apply {
            layoutParams = layoutParams.apply {
                height = viewItem.height
            }
        }
        binding.apply {
            val item = viewItem.content
            tvProfileName.text = item.firstName
            // The marker's visibility is driven by isCurrentProfile on each bind.
            icSelected.visibleIf(item.isCurrentProfile)
            avatarView.setAvatar(fragment, item.avatarOrPlaceholder)
        }
    }
}
