package app.billing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.gamedetails.GameDetailsBottomSheet
import com.ldf.solrevex.view.domain.model.Game
import com.ldf.gulli.view.presentation.ui.MainActivity

/**
 * Suspends until the activity is destroyed. Each time it reaches RESUMED, it shows the game's
 * details sheet unless one tagged GameDetailsBottomSheet is already attached, which avoids
 * duplicates.
 */
suspend fun resumedGameCollector(item: Game, activity: MainActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (activity.supportFragmentManager.findFragmentByTag("GameDetailsBottomSheet") == null) {
            GameDetailsBottomSheet.create(item).show(activity.supportFragmentManager, "GameDetailsBottomSheet")
        }
    }
}
