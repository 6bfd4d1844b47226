/*
 * A single shared function object that inflates the audio player activity's view binding from a
 * given LayoutInflater.
 */
package app.browser

import android.view.LayoutInflater
import com.ldf.gulli.view.databinding.ActivityAudioPlayerBinding

class ActivityInflater private constructor() : (LayoutInflater) -> Any {

    override fun invoke(layoutInflater: LayoutInflater): Any = ActivityAudioPlayerBinding.inflate(layoutInflater)

    companion object {
        val INFLATER = ActivityInflater()
    }
}
