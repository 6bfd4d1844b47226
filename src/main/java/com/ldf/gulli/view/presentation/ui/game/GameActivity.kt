/*
 * Shows one game full screen in a WebView. The Game comes from the intent extra under gameKey and
 * sets the screen orientation before the activity is created. Next, onCreate hides the system bars
 * and extends the WebView user agent with the app version and device class. It then turns on
 * JavaScript, DOM storage and file access, logs a load event and opens the game's preRoll page
 * through a ContentWebViewClient given the local "game" file path. Without a Game it shows an
 * error toast and finishes; the WebView is destroyed in onDestroy.
 */
package com.ldf.gulli.view.presentation.ui.game

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.pm.PackageInfoCompat
import com.ldf.gulli.view.R
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.solrevex.view.domain.model.Game
import dagger.hilt.android.AndroidEntryPoint
import app.ext2.isRunningOnCar
import app.ext2.isTablet
import game.BaseBindingActivity
import game.ContentWebViewClient
import javax.inject.Inject
import app.billing.BatchManager
import toast.Toaster

@AndroidEntryPoint
class GameActivity : BaseBindingActivity() {

    companion object {
        const val gameKey = "gameKey"
    }

    @Inject
    lateinit var downloadManager: DownloadManager2
    @Inject
    lateinit var batchManager: BatchManager
    @Inject
    lateinit var toaster: Toaster

    override fun onCreate(savedInstanceState: Bundle?) {
        // API 33 and later use the typed lookup and older releases the untyped one; either yields
        // null when the extra is absent, which sends the activity to the error branch below.
        val game: Game? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(gameKey, Game::class.java) else intent.getParcelableExtra(gameKey)

        // Définir l'orientation au plus tôt, avant super.onCreate
        requestedOrientation = if (game?.isLandscape == true)
            // A null game also lands on portrait here, before the activity finishes further down.
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onCreate(savedInstanceState)
        enableFullScreen()
        hideSystemBars()
        requireInsets { }

        binding.btnClose.setOnClickListener {
            finish()
        }

        binding.webviewGame.setBackgroundColor(getColor(R.color.black))
        val settings = binding.webviewGame.settings
        // Looking up the app's own package can throw NameNotFoundException; it is only printed, so
        // the user agent keeps its default value and setup goes on.
        try {
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this@GameActivity.packageManager.getPackageInfo(this@GameActivity.packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                this@GameActivity.packageManager.getPackageInfo(this@GameActivity.packageName, 0)
            }
            // toInt keeps only the low 32 bits of the long version code.
            val versionNumber = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
            // For version code 42 on a tablet this appends " LAMobile<userAgentOS
            // string>/42/TABLETTE", with a leading space so it stays apart from the default agent
            // text.
            val userAgentExtension = " LAMobile${getString(R.string.userAgentOS)}/$versionNumber/${if (isTablet()) "TABLETTE" else "MOBILE"}"
            settings.userAgentString = settings.userAgentString + userAgentExtension
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        settings.setAllowFileAccessFromFileURLs(true)
        // Pages loaded from files may read other file URLs, but not content from other origins.
        settings.setAllowUniversalAccessFromFileURLs(false)
        binding.webviewGame.requestFocus(View.FOCUS_DOWN)
        // path stays null when no local file is returned and is handed as is to
        // ContentWebViewClient.
        val file = downloadManager?.getLocalFile("game")
        val path = file?.absolutePath
        if (game != null) {
            batchManager.trackEvent(BatchManager.BatchEvent.GameLoaded(game.name))
            // For a preRoll of "games/run" the loaded URL becomes
            // "games/run/?mobileredirect=GAME_TO_LOAD".
            val url = game.preRoll.addSlashIfNeeded() + "?mobileredirect=GAME_TO_LOAD"
            // The client is set before loadUrl so it handles the very first navigation.
            binding.webviewGame.webViewClient = ContentWebViewClient(path, game, this@GameActivity)
            binding.webviewGame.loadUrl(url)
        } else {
            toaster.shortToast(getString(R.string.error_general))
            finish()
        }
    }

    override fun onDestroy() {
        // The WebView is released while the activity is still alive, before the base class tears
        // it down.
        binding.webviewGame.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow closes the game the same way as the close button.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Each pause while running on a car display dispatches a back press, sending that event
        // through the registered back handling.
        if(isRunningOnCar()) onBackPressedDispatcher.onBackPressed()
        super.onPause()
    }

    // Ajoute un "/" final à l'URL s'il n'y en a pas déjà un
    private fun String.addSlashIfNeeded(): String = this + if (endsWith("/")) "" else "/"

}
