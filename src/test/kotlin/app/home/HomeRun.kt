package app.home

import start.HostApp
import start.StoredLogin
import android.os.Looper
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ldf.gulli.view.R
import app.di3.DatabaseModule
import app.drabera.DrabeRaFragmentArgs
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaFragment
import app.mapper.AccountMapper
import app.mapper.UserMapper
import app.profile3.ProfileSessionManager
import app.remote.UserApi
import app.repository.UserRepositoryImpl
import app.usecase.LoginUseCase
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenFragment
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Steps the home job tests share: MainActivity started as the app starts, the home and its bottom-bar tabs. */
object HomeRun {
    fun all(activity: FragmentActivity): List<Fragment> {
        val out = ArrayList<Fragment>()
        fun visit(list: List<Fragment>): Unit = list.filter { it.isAdded }.forEach { out += it; visit(it.childFragmentManager.fragments) }
        visit(activity.supportFragmentManager.fragments)
        return out
    }

    /** Runs the main looper, its clock going on as time does (animations, delays), and the jobs that come due (unless not [runJobs]), until [done] or [ms]. */
    fun waitUntil(ms: Long = 10_000, runJobs: Boolean = true, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (runJobs) (RuntimeEnvironment.getApplication() as HostApp).runDueJobs()
            Thread.sleep(20)
        }
    }

    /** What a user sees of [view]: shown, laid out with a size inside the window; a list also with its rows drawn. */
    fun assertOnScreen(view: View) {
        fun seen() = view.isShown && view.getGlobalVisibleRect(Rect()) && (view !is RecyclerView || view.childCount > 0 && view.getChildAt(0).height > 0)
        waitUntil(5_000) { seen() }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        assertTrue("${runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()} not seen: ${view.width}x${view.height} at ${at.toList()} in ${view.rootView.height}, ${(view as? RecyclerView)?.childCount} rows", seen())
    }

    /** The text views under [v], in drawing order. */
    fun texts(v: View): Sequence<TextView> =
        if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { texts(v.getChildAt(it)) } else sequenceOf(v).filterIsInstance<TextView>()

    /** The shown text view under [v] that reads [t]. */
    fun text(v: View, t: String): TextView? = texts(v).firstOrNull { it.text.toString() == t && it.isShown }

    fun nav(activity: FragmentActivity): NavController =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** The home's own navigation: the screens opened inside the bottom-bar tabs. */
    fun tabNav(activity: FragmentActivity): NavController = all(activity).filterIsInstance<NavHostFragment>()[1].navController

    /** A finger's tap at the middle of what is seen of [view], sent to its window's root view: the view on top there takes it, as on a device. */
    fun tap(view: View) {
        val seen = Rect().also { view.getGlobalVisibleRect(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
            .forEach { view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, seen.exactCenterX(), seen.exactCenterY(), 0)) }
    }

    /** [tap] on [view]: the activity it starts. */
    fun tapStarts(activity: FragmentActivity, view: View): String? {
        tap(view)
        waitUntil(5_000) { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T {
        waitUntil { all(activity).any { it is T && it.isResumed } }
        return all(activity).filterIsInstance<T>().firstOrNull()
            ?: throw AssertionError("${T::class.simpleName} not shown: ${all(activity).map { it.javaClass.simpleName }}")
    }

    /** Starts MainActivity and waits for its first screen of the main graph ([first]). */
    fun start(first: Class<out Fragment>): FragmentActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil(15_000) { all(activity).any { first.isInstance(it) } }
        return activity
    }

    /** Passes the PIN gate on screen with the code it spells, as a parent types it. */
    fun passGate(activity: FragmentActivity) {
        val gate = shown<PelneFenFragment>(activity).viewModel
        waitUntil(3_000) { gate.securityCodeLiveData.value != null }
        "%03d".format(gate.securityCodeLiveData.value!!.number).forEach { gate.addInput(gate.padInputs.indexOf(it.digitToInt())) }
    }

    /** From the profile choice: its settings button, the PIN gate, the parental root. */
    fun toParentalRoot(activity: FragmentActivity): ParentalRootFragment {
        shown<ChooseProfileFragment>(activity).requireView().findViewById<View>(R.id.btnEnd).performClick()
        passGate(activity)
        return shown(activity)
    }

    /** The discover path's age selector: a guest picks its first age (the youngest). */
    fun pickAge(activity: FragmentActivity) {
        nav(activity).navigate(R.id.drabeRaFragment, DrabeRaFragmentArgs(DrabeRaContext.DISCOVER).toBundle())
        val age = shown<DrabeRaFragment>(activity)
        age.requireView().findViewById<View>(R.id.btn_select)!!.performClick()
    }

    /** To the home (a guest first picks an age on the age selector, as the discover path does), then the bottom-bar button [tab]. */
    inline fun <reified T : Fragment> openTab(activity: FragmentActivity, tab: Int): T {
        if (nav(activity).currentDestination?.id != R.id.mainHomeFragment) {
            pickAge(activity)
            waitUntil { nav(activity).currentDestination?.id == R.id.mainHomeFragment }
        }
        waitUntil { all(activity).any { it.view?.findViewById<View>(tab) != null } }
        (all(activity).firstNotNullOfOrNull { it.view?.findViewById<View>(tab) }
            ?: throw AssertionError("no home tab: ${nav(activity).currentDestination} ${all(activity).map { it.javaClass.simpleName }}")).performClick()
        return shown(activity)
    }

    /** Sends [body] (JSON) to the stand-in, as the app does, to set up what a test starts from. */
    fun send(method: String, url: String, body: String? = null): Int =
        (URL(url).openConnection() as HttpURLConnection).run {
            requestMethod = method
            if (body != null) { doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.use { it.write(body.toByteArray()) } }
            responseCode
        }

    /**
     * The parent has logged in before (the stored user, as the login job leaves it): MainActivity opens on
     * ChooseProfile; [before] gets the ticket and the first profile's id, then that profile is chosen.
     */
    fun startWithFirstProfile(baseUrl: String, before: (ticket: String, profileId: String) -> Unit): Pair<FragmentActivity, ProfileSessionManager> {
        StoredLogin.parent(baseUrl)
        val activity = start(ChooseProfileFragment::class.java)
        val choose = shown<ChooseProfileFragment>(activity)
        val session = choose.viewModel.javaClass.getDeclaredField("session").apply { isAccessible = true }.get(choose.viewModel) as ProfileSessionManager
        val profile = session.user.value!!.profiles.first()
        before(session.ticket!!, profile.id)
        choose.viewModel.choose(profile)
        // The setup screen waits for the profile's theme download (a job the host runs) and its minimum display time.
        waitUntil(30_000) { nav(activity).currentDestination?.id == R.id.mainHomeFragment }
        return activity to session
    }
}
