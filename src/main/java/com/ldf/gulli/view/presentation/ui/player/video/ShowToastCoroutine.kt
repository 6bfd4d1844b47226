/*
 * Shows the activity's cannot-load-video-player string as a short toast through its toaster, from
 * a suspending call.
 */
package com.ldf.gulli.view.presentation.ui.player.video

import com.ldf.gulli.view.R

class ShowToastCoroutine(private val activity: VideoPlayerActivity) {


    suspend fun showToast(){
        activity.toaster.shortToast(
            activity.getString(
                R.string.solrevex_error_cannot_load_video_player_toast
            )
        )
    }
}
