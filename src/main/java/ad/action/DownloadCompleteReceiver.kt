/*
 * Handles the download-complete broadcast for the single DownloadAction it was created with. For a
 * matching id it dispatches DOWNLOADED and opens the file as an image, or dispatches FAILED when
 * no file URI exists or an exception occurs. Afterwards it unregisters itself and logs the
 * action's finish.
 */
package ad.action

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.defaults.ActionState

class DownloadCompleteReceiver(private val action: DownloadAction) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent or a missing extra yields -1.
        val downloadID = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) ?: -1L
        val myDownloadID = action.downloadId
        // Broadcasts for other downloads return before the try, so the finally is skipped and the
        // receiver stays registered.
        if (myDownloadID != downloadID) return
        try {

            if (myDownloadID == downloadID) {
                // A null URI means DownloadManager has no downloaded file for this id, which is
                // reported as FAILED.
                val downloadUri = action.downloadManager.getUriForDownloadedFile(downloadID)
                if (downloadUri == null) {
                    action.listener?.get()?.let { dispatch(it, action, ActionState.FAILED) }
                } else {
                    action.listener?.get()?.let { dispatch(it, action, ActionState.DOWNLOADED) }

                    val i = Intent()
                    // The read URI permission flag lets the viewing activity open the downloaded
                    // content URI.
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    i.action = Intent.ACTION_VIEW
                    i.setDataAndType(downloadUri, "image/*")

                    context?.startActivity(i)
                }
            }
        } catch (e: java.lang.Exception) {
            println("exception download image $e")
            action.listener?.get()?.let { dispatch(it, action, ActionState.FAILED) }
        } finally {
            // The receiver unregisters after the broadcast for its own download, whatever the
            // outcome.
            context?.unregisterReceiver(this)
            action.listener?.get()?.logActionDidFinish(action)
        }
    }
}
