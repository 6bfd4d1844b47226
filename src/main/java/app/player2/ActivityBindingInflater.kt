package app.player2

import android.view.LayoutInflater
import kotlin.jvm.functions.Function1
import com.ldf.gulli.view.databinding.ActivityVideoPlayerBinding

object ActivityBindingInflater : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val inflater = arg as LayoutInflater
        // The argument must be a LayoutInflater, or the cast throws.
        return ActivityVideoPlayerBinding.inflate(inflater)
    }
}
