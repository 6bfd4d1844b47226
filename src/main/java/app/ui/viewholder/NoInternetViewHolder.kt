/*
 * Fills a no-connection error view from a NoInternetItem. A press on its button becomes a
 * subscribe action sent to the adapter's listener.
 */
package app.ui.viewholder

import app.blocks.NoInternetItem
import app.blocks.TypedItem
import app.ui4.ErrorButtonClickListener
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.ItemNoInternetBinding

class NoInternetViewHolder(
    private val adapter: ContentAdapter,
    private val binding: ItemNoInternetBinding
) : ContentAdapter.BaseHolder(binding.root), ErrorButtonClickListener {

    override fun bind(viewItem: TypedItem) {
        (viewItem as? NoInternetItem)?.let { item ->
            binding.root.run {
                iconRes = R.drawable.ic_no_connection
                // Title, subtitle and button text are string resource ids resolved through the
                // view's context; a null id leaves that text null.
                title = item.title?.let { context.getString(it) }
                subtitle = item.subtitle?.let { context.getString(it) }
                textColor = item.textColor
                buttonTextColor = item.buttonTextColor ?: R.color.white
                buttonText = item.buttonText?.let { context.getString(it) }
                // Each bind clears the loading state and re-registers this holder as the button
                // listener, so a recycled view carries nothing stale.
                isLoading = false
                setButtonBackground(
                    item.buttonStartColor,
                    item.buttonEndColor
                )

                setListener(this@NoInternetViewHolder)
            }
        }
    }

    override fun onErrorButtonClick() {
        adapter.listener.clickOnButton(SubscribeButtonAction.INSTANCE)
    }
}
