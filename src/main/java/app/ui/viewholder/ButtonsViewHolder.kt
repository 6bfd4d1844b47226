/*
 * Binds a card with up to two action buttons, each of which reports a fixed action to the
 * adapter's listener when clicked. The secondary button is shown only while the adapter reports no
 * logged-in user.
 */
package app.ui.viewholder

import androidx.viewbinding.ViewBinding
import app.blocks.TypedItem
import com.jaltevo.gotools.views.GoButton
import com.google.android.material.button.MaterialButton
import com.ldf.gulli.view.R
import app.ui.visibleIf

class ButtonsViewHolder(
    private val adapter: ContentAdapter,
    binding: ViewBinding
) : ContentAdapter.BaseHolder(binding.root) {
    /**
     * The video card names its buttons btn_max_*, the audio card btnMax*; a layout lacking either
     * button still binds without error.
     */
    private val primaryButton: GoButton? = itemView.findViewById(R.id.btn_max_discover) ?: itemView.findViewById(R.id.btnMaxDiscover)
    private val secondaryButton: MaterialButton? = itemView.findViewById(R.id.btn_max_login) ?: itemView.findViewById(R.id.btnMaxLogin)

    /**
     * Each bind replaces both click listeners and rechecks isLoggedIn, so a recycled holder shows
     * the current login state. Buttons missing from the layout are skipped by the null-safe calls.
     */
    override fun bind(viewItem: TypedItem) {
        secondaryButton?.visibleIf(!adapter.isLoggedIn)
        primaryButton?.setOnClickListener { adapter.listener.clickOnButton(PrimaryButtonAction) }
        secondaryButton?.setOnClickListener { adapter.listener.clickOnButton(SecondaryButtonAction) }
    }
}
