/*
 * Turns a binding-inflate function into a supplier with no arguments that inflates with the held
 * activity's layout inflater on each call.
 */
package app.ext2

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

class InflaterSupplier(val inflater: (l: LayoutInflater) -> ViewBinding, val activity: AppCompatActivity) :
    () -> ViewBinding {

    override fun invoke(): ViewBinding {
        return inflater.invoke(activity.layoutInflater)
    }
}
