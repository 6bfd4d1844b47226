package game

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.game.GameActivity
import com.ldf.solrevex.view.domain.model.Game
import java.io.File

/**
 * GameActivity's web view client. The page shown first is the game's pre-roll, loaded with
 * "?mobileredirect=GAME_TO_LOAD"; when it goes on to GAME_TO_LOAD, the downloaded game takes over:
 * the index.html of its unzipped package, gamesPath/<mediaId>/index.html (DownloadManager2 unzips
 * game/<mediaId>.zip into game/<mediaId>). Without that file the activity says so and closes. Every
 * other address stays in the web view.
 */
class ContentWebViewClient(
    private val gamesPath: String?,
    private val game: Game,
    private val activity: GameActivity,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (!url.contains(GAME_TO_LOAD) || url.contains("mobileredirect=")) return false
        val index = gamesPath?.let { File(File(it, game.mediaId), "index.html") }
        if (index != null && index.exists()) {
            view.loadUrl(Uri.fromFile(index).toString())
        } else {
            activity.toaster.shortToast(activity.getString(R.string.error_general))
            activity.finish()
        }
        return true
    }

    companion object {
        const val GAME_TO_LOAD = "GAME_TO_LOAD"
    }
}
