package start

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/**
 * The start command (README, "Start the app"): the host's part and no more. It starts the backend
 * stand-in, lets Robolectric create the manifest's application (SolrevexApp) and launches
 * MainActivity, then follows the steps file named by `-Dsteps=<file>`, printing after each step
 * the screen's name and visible texts and saving a PNG of the screen into `-Dshots=<dir>`
 * (default `target/start`, which also gets the printed report as `report.txt`). Without `-Dsteps` the
 * normal test run skips it.
 *
 * Steps, one a line (a line that starts with `#` is a comment):
 *   tap id:<view id name> [n] | tap text:<visible text>   touches the screen (down, up) at the view's visible centre (the n-th view of that id, 1 by default)
 *   type id:<view id name> <text>                      types the text, key by key, into that text field or the one inside that view
 *   scroll id:<view id name>                           scrolls that list or scroll view (or the one inside it) by one screen
 *   scroll id:<view id name> up                        scrolls it one screen back toward its top
 *   link <url>                                         a tap on a link of the topmost WebView's page: its client gets the URL, the WebView loads it where the client doesn't take it
 *   back                                               presses back in the topmost window (a sheet or dialog first)
 *   home [ms]                                          presses home: the app stays in the background (default 3000 ms), then comes back to the front
 *   wait [ms]                                          lets the app run (default 1000 ms)
 *   end                                                ends the run
 * After each step the runner lets the app settle for `-Dsettle=<ms>` (default 500 ms). While the app runs, its clock
 * follows real time, its windows are drawn as a display draws them, HostApp runs the jobs that are due, and activities
 * that the app starts are launched on top (their results handed back when they finish). The report names the URL each
 * WebView on screen last loaded, and the toasts shown since the step before. With `-Dfollow=true` the
 * runner waits for lines appended to the steps file until a line `end`.
 * `-Ddeeplink=<uri>` starts MainActivity with that link as its intent's data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostApp::class, shadows = [HostMediaSession::class, HostMediaController::class, HostActivity::class], qualifiers = "w360dp-h640dp-xhdpi")
class StartRunner {

    companion object {
        private const val MAIN_ACTIVITY = "com.ldf.gulli.view.presentation.ui.MainActivity"
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            if (System.getProperty("steps").isNullOrBlank()) return
            // Set before the application is created, so the app's network module reads it.
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }

    private val stack = ArrayList<Pair<ActivityController<out Activity>, Intent>>()
    private val top get() = stack.last().first.get()
    private lateinit var app: HostApp
    private lateinit var log: File
    private val settleMs = (System.getProperty("settle") ?: "500").toLong()
    private val follow = System.getProperty("follow").toBoolean()
    private var frame: Bitmap? = null
    private var toastsSeen = 0

    @Test
    fun run() {
        val stepsName = System.getProperty("steps")
        assumeTrue("no -Dsteps=<file>: the start command is skipped", !stepsName.isNullOrBlank())
        val stepsFile = findFile(stepsName!!)
        val shots = File(System.getProperty("shots") ?: "target/start").apply { mkdirs() }
        log = File(shots, "report.txt").apply { writeText("") }
        say("start: backend stand-in at ${server?.baseUrl()}")
        app = RuntimeEnvironment.getApplication() as HostApp

        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MAIN_ACTIVITY)
        System.getProperty("deeplink")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        launch(intent)
        settle(settleMs)
        report(0, "start", shots)

        var n = 0
        var read = 0
        while (true) {
            // Following, only whole lines count: the last one may still be being written.
            val lines = stepsFile.readText().split('\n').let { if (follow) it.dropLast(1) else it }
            if (read == lines.size) {
                if (!follow) break
                settle(200)
                continue
            }
            val line = lines[read++].trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            if (line == "end") break
            n++
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            try {
                when (word) {
                    "tap" -> touch(find(rest, inSight = true) ?: error("no view in sight: $rest"))
                    "type" -> {
                        val target = rest.substringBefore(' ')
                        val field = find(target, inSight = true) { v -> views(v).firstOrNull { it is EditText } != null }
                            ?.let { v -> views(v).first { it is EditText } as EditText } ?: error("no text field in sight: $target")
                        field.requestFocus()
                        // Key by key, as a keyboard types: each character is one change of the text.
                        field.text.clear()
                        rest.substringAfter(' ', "").forEach { field.append(it.toString()) }
                    }
                    "scroll" -> {
                        // `up`: back toward the top (or start), as a finger drags the other way.
                        val way = if (rest.endsWith(" up")) -1 else 1
                        val target = rest.removeSuffix(" up")
                        val list = find(target) { v -> views(v).any { it.canScrollVertically(way) || it.canScrollHorizontally(way) } }
                            ?.let { v -> views(v).first { it.canScrollVertically(way) || it.canScrollHorizontally(way) } }
                            ?: error("nothing left to scroll in $rest")
                        // A list scrolls as a finger drags it: its nested-scrolling parents (a collapsing header) take their part first
                        // going down, what the list leaves going up (the header opens again at the top).
                        val (dx, dy) = if (list.canScrollVertically(way)) 0 to list.height * way else list.width * way to 0
                        if (list is RecyclerView) list.nestedScrollBy(dx, dy) else list.scrollBy(dx, dy)
                    }
                    "link" -> {
                        val web = roots().reversed().asSequence().flatMap { views(it) }.filterIsInstance<WebView>().firstOrNull() ?: error("no WebView on screen")
                        say(if (followLink(web, rest)) "link: taken by the WebView's client" else "link: loaded by the WebView")
                    }
                    "back" -> back()
                    "home" -> {
                        stack.last().first.pause().stop()
                        settle(rest.ifEmpty { "3000" }.toLong())
                        stack.last().first.restart().resume().topActivityResumed(true)
                    }
                    "wait" -> settle(rest.ifEmpty { "1000" }.toLong())
                    else -> error("unknown step (tap, type, scroll, link, back, home, wait, end)")
                }
            } catch (e: IllegalStateException) {
                // Following, a person corrects the step; a steps file written beforehand stops here.
                if (!follow) throw IllegalStateException("step $n: $line: ${e.message}", e)
                say("step $n not done: ${e.message}")
            }
            settle(settleMs)
            report(n, line, shots)
        }
        stack.reversed().forEach { it.first.pause().stop().destroy() }
    }

    private fun say(line: String) {
        println(line)
        log.appendText(line + "\n")
    }

    private fun findFile(name: String): File {
        // Maven runs the tests in the app module's folder; a path given from the root is found there too.
        return listOf(File(name), File("..", name)).firstOrNull { it.isFile } ?: error("steps file $name not found")
    }

    /**
     * Lets the app run for [ms] as on a device: the main looper's clock follows real time (delayed messages and
     * coroutine delays come due), the app's threads run, due jobs run, started activities show and finished ones
     * hand back their result.
     */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        var last = System.currentTimeMillis()
        do {
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            drawFrame()
            app.runDueJobs()
            while (true) launch(shadowOf(app).nextStartedActivity ?: break)
            while (stack.size > 1 && top.isFinishing) finishTop()
        } while (now < end)
    }

    /**
     * A display frame: Android draws the windows as they change, and the drawables that animate (an image's
     * cross-fade as it arrives) run on those frames; Robolectric draws none, so here the windows are drawn.
     */
    private fun drawFrame() {
        val decor = top.window.decorView
        if (decor.width == 0 || decor.height == 0) return
        if (frame?.width != decor.width || frame?.height != decor.height) frame = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        runCatching { Canvas(frame!!).let { canvas -> roots().forEach { it.draw(canvas) } } }
    }

    /** The app's own activities go on top, the one below stopped; an intent for another app (browser, store) is only reported. */
    private fun launch(intent: Intent) {
        val name = intent.component?.takeIf { it.packageName == app.packageName }?.className
        if (name == null) return say("started outside the app: $intent")
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) while (stack.isNotEmpty()) stack.removeLast().first.pause().stop().destroy()
        stack.lastOrNull()?.first?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        stack += Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup() to intent
        if (stack.size > 1) say("started: ${name.substringAfterLast('.')}")
    }

    /** The finished activity goes; the one below comes back and gets its result, if it asked for one. */
    private fun finishTop() {
        val (controller, intent) = stack.removeLast()
        val child = controller.pause().stop().destroy().get()
        val below = stack.last().first.restart()
        runCatching { shadowOf(below.get()).receiveResult(intent, shadowOf(child).resultCode, shadowOf(child).resultIntent) }
        below.resume().topActivityResumed(true)
        say("finished: ${child.javaClass.simpleName} (result ${shadowOf(child).resultCode})")
    }

    /** The back key goes to the topmost window: a dialog, sheet or popup closes; the activity takes it otherwise. */
    private fun back() {
        val root = roots().last()
        if (root == top.window.decorView) return top.onBackPressed()
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
    }

    /** The window roots in z order, from the top activity's own window up to its dialogs and popups, as the window manager holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        val all = field.get(instance) as List<View>
        return all.drop(all.indexOf(top.window.decorView).coerceAtLeast(0)).filter { it.isShown }
    }

    private fun views(root: View): Sequence<View> = sequence {
        if (!root.isShown) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** `id:<name>` or `text:<text>`; the topmost window that holds it wins; [inSight]: only a view with some part on screen. */
    private fun find(target: String, inSight: Boolean = false, fits: (View) -> Boolean = { true }): View? {
        val all = roots().reversed().asSequence().flatMap { views(it) }.filter { (!inSight || it.getGlobalVisibleRect(Rect())) && fits(it) }
        return when {
            target.startsWith("id:") -> {
                val id = top.resources.getIdentifier(target.removePrefix("id:").substringBefore(' '), "id", top.packageName)
                if (id == 0) null else all.filter { it.id == id }.elementAtOrNull(target.substringAfter(' ', "1").toInt() - 1)
            }
            target.startsWith("text:") -> {
                val text = target.removePrefix("text:")
                all.firstOrNull { it is TextView && it.text?.toString()?.trim() == text }
                    ?: all.firstOrNull { it is TextView && it.text?.toString()?.contains(text, ignoreCase = true) == true }
            }
            else -> error("a view is named id:<name> or text:<text>, not $target")
        }
    }

    /**
     * A finger's touch at the view's visible centre. As on a device, the topmost window there takes it, or a modal
     * window above (a dialog, a coach mark) takes it wherever it falls; then whatever view of that window takes it.
     */
    private fun touch(view: View) {
        val rect = Rect().also { view.getGlobalVisibleRect(it) }
        val at = IntArray(2).also { view.rootView.getLocationOnScreen(it) }
        val x = rect.exactCenterX() + at[0]
        val y = rect.exactCenterY() + at[1]
        val window = roots().reversed().first { root ->
            val flags = (root.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
            val on = IntArray(2).also { root.getLocationOnScreen(it) }
            root === view.rootView || flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 &&
                (flags and (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0 ||
                    x >= on[0] && x < on[0] + root.width && y >= on[1] && y < on[1] + root.height)
        }
        val from = IntArray(2).also { window.getLocationOnScreen(it) }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), it, x - from[0], y - from[1], 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            window.dispatchTouchEvent(event)
            event.recycle()
            if (it == MotionEvent.ACTION_DOWN) say("touched: ${name(taker(window))}")
        }
    }

    /** The view that took the touch: down the touch targets each ViewGroup keeps. */
    private fun taker(root: View): View {
        val targetField = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
        var v = root
        while (v is ViewGroup) {
            val target = targetField.get(v) ?: break
            v = target.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(target) as View
        }
        return v
    }

    private fun name(v: View) = runCatching { "id:" + v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)

    private fun screenName(activity: Activity): String {
        val parts = mutableListOf(activity.javaClass.simpleName)
        if (activity is FragmentActivity) {
            fun visit(fragments: List<Fragment>) {
                for (f in fragments) {
                    if (!f.isVisible) continue
                    when {
                        f is NavHostFragment -> visit(f.childFragmentManager.fragments)
                        f is DialogFragment && f.dialog?.isShowing == true -> parts += f.javaClass.simpleName + " (dialog)"
                        else -> {
                            parts += f.javaClass.simpleName
                            visit(f.childFragmentManager.fragments)
                        }
                    }
                }
            }
            visit(activity.supportFragmentManager.fragments)
        }
        if (activity.isFinishing) parts += "(finishing)"
        return parts.joinToString(" > ")
    }

    private fun report(n: Int, step: String, shots: File) {
        val activity = top
        val roots = roots()
        val texts = roots.asSequence().flatMap { views(it) }
            .filterIsInstance<TextView>()
            .mapNotNull { t -> (t.text?.toString() ?: "").trim().ifEmpty { (t as? EditText)?.hint?.toString()?.let { "[$it]" } } }
            .filter { it.isNotEmpty() }
            .distinct().toList()
        val ids = roots.asSequence().flatMap { views(it) }
            .filter { it.isClickable && it.id != View.NO_ID }
            .mapNotNull { runCatching { activity.resources.getResourceEntryName(it.id) }.getOrNull() }
            .distinct().toList()
        say("--- step $n: $step")
        say("screen: ${screenName(activity)}")
        say("texts: ${texts.joinToString(" | ")}")
        say("tappable ids: ${ids.joinToString(", ")}")
        // Robolectric's WebView loads nothing and its toasts take no window: what a person would see of them is named here.
        roots.asSequence().flatMap { views(it) }.filterIsInstance<WebView>().forEach { say("web ${name(it)}: ${shadowOf(it).lastLoadedUrl ?: "nothing loaded"}") }
        val toast = ShadowToast.getTextOfLatestToast()?.takeIf { ShadowToast.shownToastCount() > toastsSeen }?.also { say("toast: $it") }
        toastsSeen = ShadowToast.shownToastCount()
        app.getSystemService(JobScheduler::class.java).allPendingJobs.takeIf { it.isNotEmpty() }?.let { jobs ->
            say("jobs waiting: ${jobs.joinToString { "${it.id} ${it.service.shortClassName}" }}")
        }
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.takeIf { it.isNotEmpty() }?.let { list ->
            say("notifications: ${list.joinToString(" | ") { "${it.extras.getCharSequence(Notification.EXTRA_TITLE)} / ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}${it.actions?.joinToString(", ", " [", "]") { a -> a.title }.orEmpty()}" }}")
        }
        val file = File(shots, "step-%02d.png".format(n))
        try {
            val decor = activity.window.decorView
            val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            roots.forEach { it.draw(canvas) }
            toast?.let { drawToast(canvas, it) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            say("png: ${file.absolutePath}")
        } catch (e: Throwable) {
            say("png: none (${e.javaClass.simpleName}: ${e.message})")
        }
    }

    /** A toast as the system draws it, near the bottom of the screen. */
    private fun drawToast(canvas: Canvas, text: String) {
        val d = top.resources.displayMetrics.density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * d }
        val w = paint.measureText(text)
        val x = (canvas.width - w) / 2
        val y = canvas.height - 64 * d
        canvas.drawRoundRect(x - 16 * d, y - 24 * d, x + w + 16 * d, y + 12 * d, 18 * d, 18 * d, paint.apply { color = 0xE6323232.toInt() })
        canvas.drawText(text, x, y, paint.apply { color = Color.WHITE })
    }
}
