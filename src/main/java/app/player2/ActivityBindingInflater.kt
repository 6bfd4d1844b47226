/*
 * Gives the video player activity's view binding as a plain function value, inflating the layout
 * from the given LayoutInflater.
 */
package app.player2

import android.view.LayoutInflater
import com.ldf.gulli.view.databinding.ActivityVideoPlayerBinding

object ActivityBindingInflater : (LayoutInflater) -> ActivityVideoPlayerBinding {
    override fun invoke(inflater: LayoutInflater): ActivityVideoPlayerBinding {
        return ActivityVideoPlayerBinding.inflate(inflater)
    }
}
