/*
 * Binds an episode card from a ContextualItem. It sizes the root and the image, and fills in the
 * program, duration, season/episode and title text. It then loads a resized image and shows a
 * watch-progress bar whose colours depend on premium status. Child views are looked up by id, so
 * any ViewBinding whose layout has these ids can be used.
 */
package app.ui.viewholder

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.billing.AppConfig
import app.home.ContentClickListener
import app.blocks.ContentItem
import app.blocks.ContextualItem
import app.ext2.load
import app.ui.gone
import app.ui.visible
import app.ui.visibleIf
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.formattedDurationInMinutes
import com.ldf.solrevex.view.domain.model.formattedSeasonAndEpisode
import com.ldf.solrevex.view.domain.model.isUnitContent

class EpisodeViewHolder(private val binding: ViewBinding) :
    BlockAdapter.BlockViewHolder(binding.root) {
    /**
     * Each view is looked up once, when the holder is built, and not again on each bind.
     */
    private val image = binding.root.findViewById<ImageView>(R.id.image)
    private val tvProgramTitle = binding.root.findViewById<TextView>(R.id.tvProgramTitle)
    private val tvDuration = binding.root.findViewById<TextView>(R.id.tvDuration)
    private val tvInfo = binding.root.findViewById<TextView>(R.id.tvInfo)
    private val tvTitle = binding.root.findViewById<TextView>(R.id.tvTitle)
    private val progressIndicator =
        binding.root.findViewById<LinearProgressIndicator>(R.id.progressIndicator)

    override fun bind(
        fragment: Fragment,
        viewItem: ContentItem,
        listener: HomeActionListener,
        contentType: ContentType,
    ) {
        if (viewItem !is ContextualItem) return
        // Uses ContentClickListener, which, unlike the game and edito holders, is not given
        // contentType.
        binding.root.setOnClickListener(ContentClickListener(listener, viewItem, this, 9))

        binding.root.layoutParams.apply {
            height = viewItem.height
            width = viewItem.width
        }.also {
            binding.root.layoutParams = it
        }

        (viewItem as ContextualItem).also {
            // The image takes the card's full width but its own imageHeight.
            image.layoutParams.apply {
                height = it.imageHeight
                width = viewItem.width
            }.also { params ->
                image.layoutParams = params
            }
        }

        val episode = viewItem.content

        // Unit content hides both the season/episode line and the program title.
        tvInfo.visibleIf(!episode.isUnitContent)
        tvProgramTitle.visibleIf(!episode.isUnitContent)
        // The mother program's name takes priority over the name of the episode's own program.
        tvProgramTitle.text = episode.motherProgram?.name ?: episode.program.name
        tvDuration.text = episode.formattedDurationInMinutes
        tvInfo.text = episode.formattedSeasonAndEpisode

        tvTitle.text = episode.title

        // Fall back to the mother program's image when the episode has none
        val imageUrl = if (episode.image.isNullOrEmpty())
            episode.motherProgram?.image
        else episode.image

        // When neither the episode nor its mother program has an image, an empty string is resized
        // and loaded. The requested size matches the image view size set above.
        image.load(
            fragment,
            AppConfig.getResizedImageUrl(
                imageUrl ?: "",
                viewItem.width,
                viewItem.imageHeight,
            ),
            10,
        )

        // Only a positive watchedPosition shows the bar; otherwise the bar is hidden, so a
        // recycled view does not show another episode's progress.
        if (episode.watchedPosition > 0) {
            if (viewItem.isPremium) {
                progressIndicator.setIndicatorColor(
                    itemView.context.getColor(R.color.solrevex_max_red_primary),
                    itemView.context.getColor(R.color.solrevex_max_red_secondary),
                )
            } else {
                progressIndicator.setIndicatorColor(
                    itemView.context.getColor(R.color.solrevex_red_primary),
                    itemView.context.getColor(R.color.solrevex_red_secondary),
                )
            }
            // The bar fills watchedPosition out of durationInSeconds converted to Int; for
            // example, a duration of 1800 with watchedPosition 900 fills half the bar.
            progressIndicator.max = episode.durationInSeconds.toInt()
            progressIndicator.progress = episode.watchedPosition
            progressIndicator.visible()
        } else {
            progressIndicator.gone()
        }
    }
}
