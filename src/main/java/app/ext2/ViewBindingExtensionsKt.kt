/*
 * Inflates a binding from this group's context with this group as parent but not attached, so the
 * caller adds the root.
 */
package app.ext2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> ViewGroup.viewBinding(bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T): T {
    val inflater = LayoutInflater.from(context)
    return bindingInflater.invoke(inflater, this, false)
}
