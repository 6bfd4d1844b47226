package app.home2

import android.view.View
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment

// Every bottom bar button forwards its click to the fragment.
fun MainHomeFragment.bottomBarClickListener(): View.OnClickListener =
    View.OnClickListener { view -> clickBottomBar(view) }
