/*
 * Shows profiles as a RecyclerView list, with each row displaying a first name and an avatar.
 * ListAdapter diffs each newly submitted list against the old one off the main thread, using the
 * callback below. Each holder keeps a reference to the adapter, so that avatar loading and click
 * handlers can reach the hosting fragment.
 */
package app.profile2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.ContentClickListener
import app.player.ads.ItemClickListener
import com.ldf.gulli.view.databinding.ChooseProfileItemBinding
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.avatarOrPlaceholder
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment

class ProfileAdapter(val fragment: ChooseProfileFragment) :
    ListAdapter<Profile, ProfileAdapter.ProfileViewHolder>(object : DiffUtil.ItemCallback<Profile>() {
        /**
         * Identity and content both use Profile equality, so a profile whose fields change is
         * treated as removed and re-added rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: Profile, newItem: Profile): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Profile, newItem: Profile): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        // Passing false leaves it to RecyclerView to attach the row, because an item view must not
        // already be attached to the parent.
        return ProfileViewHolder(
            ChooseProfileItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            this
        )
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ProfileViewHolder(
        val binding: ChooseProfileItemBinding,
        private val adapter: ProfileAdapter
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind(item: Profile) {
            val context = binding.root.context

            binding.apply {
                tvFirstname.text = item.firstName
                avatarView.setAvatar(adapter.fragment, item.avatarOrPlaceholder)

                // Touches anywhere on the row go to ItemClickListener with mode 3, while taps on
                // the avatar go to ContentClickListener with mode 1 and the bound profile. The
                // lint suppression on bind concerns this touch listener.
                root.setOnTouchListener(ItemClickListener(binding, 3))
                avatarView.setOnClickListener(ContentClickListener(adapter, binding, item, 1))
            }
        }

        companion object {
            /**
             * This is 0, the same value that RecyclerView's default getItemViewType returns, and
             * this adapter does not override that method.
             */
            const val VIEW_TYPE = 0
        }

    }
}
