/*
 * Sends a value back to the sheet. With kind 0 it reports a tapped FullAddress and closes the
 * sheet; with any other kind it submits the value as the suggestion list.
 */
package app.findaddress

import com.ldf.solrevex.view.domain.model.FullAddress

class ForwardingCallback(
    private val fragment: FindAddressBottomSheet,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val address = p1 as FullAddress
                fragment.listener?.invoke(address)
                // Closes the sheet even when this runs after the fragment's state has been saved.
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                @Suppress("UNCHECKED_CAST") val addresses = p1 as List<FullAddress>
                fragment.suggestionsAdapter.submitList(addresses)
            }
        }
    }
}
