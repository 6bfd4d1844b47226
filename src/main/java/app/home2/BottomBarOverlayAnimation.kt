/*
 * Places a copy of a bottom bar button, drawn from its cached bitmap, at the button's screen
 * position, then animates it on the main thread toward a random point just off screen.
 */
package app.home2

import android.view.View
import android.view.ViewGroup
import app.ui.getScreenHeight
import app.ui.getScreenWidth
import app.ui.getToPx
import com.ldf.gulli.view.databinding.FragmentMainHomeBinding
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun bottomBarOverlayAnimation(
    element: View,
    fragment: MainHomeFragment,
    binding: FragmentMainHomeBinding
) {
    val location = IntArray(2)
    element.getLocationOnScreen(location)
    val overlay = View(fragment.context).apply {
        layoutParams = ViewGroup.LayoutParams( element.width, element. height)
        x = location[0]. toFloat()
        y = location[1]. toFloat()
        background = fragment.bottomBarViews[element.id]
    }
    val screenWidth = getScreenWidth(binding.root. context)
    val screenHeight = binding.root. context.getScreenHeight()
    // X is drawn from [-screenWidth/2, 3*screenWidth/2); a width of 1000 gives -500 to 1499.
    var translationX = Random().nextInt(screenWidth * 2) - screenWidth / 2
    // Values left of the screen become getToPx(-85) and values right of it screenWidth +
    // getToPx(85), so the end point sits just past an edge.
    if (translationX < 0) {
        translationX = getToPx(-85)
    } else if(translationX > screenWidth) {
        translationX = screenWidth + getToPx(85)
    }
    // A side exit gets a random Y in the top half of the screen; an on-screen X instead leaves
    // through the top at getToPx(-85).
    val translationY: Int = if (translationX < 0 || translationX > screenWidth) {
        Random().nextInt(screenHeight / 2)
    } else {
        getToPx(-85)
    }
    withContext(Dispatchers.Main) {
        animateView(binding, overlay, translationY, translationX)
    }
}
