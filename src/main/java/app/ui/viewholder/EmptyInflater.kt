/*
 * Exposes EmptyBinding.inflate as a reusable function object taking an inflater, an optional
 * parent and an attach flag.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.EmptyBinding

object EmptyInflater : Function3<LayoutInflater, ViewGroup?, Boolean, EmptyBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): EmptyBinding =
        EmptyBinding.inflate(p1, p2, p3)
}
