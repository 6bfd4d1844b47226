/*
 * Function object that delegates to ItemTitleBinding.inflate, passing on the same inflater, parent
 * and attach flag it receives.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.ItemTitleBinding

object TitleInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemTitleBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ItemTitleBinding =
        ItemTitleBinding.inflate(inflater, parent, attachToParent)
}
