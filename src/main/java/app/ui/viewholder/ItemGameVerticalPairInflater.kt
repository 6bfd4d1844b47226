/*
 * Exposes the generated binding's inflate(inflater, parent, attachToParent) as a function value,
 * so it can be passed wherever a binding factory is expected.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemGameVerticalPairBinding

val itemGameVerticalPairInflater: (
    LayoutInflater, ViewGroup?, Boolean
) -> ItemGameVerticalPairBinding = ItemGameVerticalPairBinding::inflate
