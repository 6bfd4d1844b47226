/*
 * Exposes the no-internet row's binding inflater as a stateless singleton, usable wherever a
 * (LayoutInflater, ViewGroup?, Boolean) function is expected.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemNoInternetBinding

/**
 * Inflater of the no-internet row.
 */
object NoInternetItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemNoInternetBinding {
    /**
     * Forwards all three arguments unchanged to ItemNoInternetBinding.inflate.
     */
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemNoInternetBinding =
        ItemNoInternetBinding.inflate(inflater, parent, attachToParent)
}
