package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.AfterClass
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File

/**
 * The start command (README, "Start the app"): the host's part and no more. It starts the backend
 * stand-in, lets Robolectric create the manifest's application (SolrevexApp) and launches
 * MainActivity, then follows the steps file named by `-Dsteps=<file>`, printing after each step
 * the screen's name and visible texts and saving a PNG of the screen into `-Dshots=<dir>`
 * (default `target/start`, which also gets the printed report as `report.txt`). Without `-Dsteps` the
 * normal test run skips it.
 *
 * Steps, one a line (`#` starts a comment):
 *   tap id:<view id name> | tap text:<visible text>   clicks the view (or its nearest clickable parent)
 *   type id:<view id name> <text>                      sets the text of an EditText
 *   back                                               presses back
 *   wait [ms]                                          lets the main looper and the app's threads run (default 1000 ms)
 * After each step the runner lets the app settle for `-Dsettle=<ms>` (default 500 ms).
 * `-Ddeeplink=<uri>` starts MainActivity with that link as its intent's data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostApp::class, qualifiers = "w360dp-h640dp-xhdpi")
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

    private lateinit var controller: ActivityController<out Activity>
    private lateinit var log: File
    private val settleMs = (System.getProperty("settle") ?: "500").toLong()

    @Test
    fun run() {
        val stepsName = System.getProperty("steps")
        assumeTrue("no -Dsteps=<file>: the start command is skipped", !stepsName.isNullOrBlank())
        val steps = findFile(stepsName!!).readLines()
        val shots = File(System.getProperty("shots") ?: "target/start").apply { mkdirs() }
        log = File(shots, "report.txt").apply { writeText("") }
        say("start: backend stand-in at ${server?.baseUrl()}")

        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(MAIN_ACTIVITY) as Class<Activity>
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        System.getProperty("deeplink")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        controller = Robolectric.buildActivity(activityClass, intent).setup()
        settle(settleMs)
        report(0, "start", shots)

        var n = 0
        for (raw in steps) {
            val line = raw.substringBefore('#').trim()
            if (line.isEmpty()) continue
            n++
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            when (word) {
                "tap" -> tap(find(rest) ?: error("step $n: no visible view $rest"))
                "type" -> {
                    val target = rest.substringBefore(' ')
                    val view = find(target) as? EditText ?: error("step $n: no visible text field $target")
                    view.requestFocus()
                    view.setText(rest.substringAfter(' ', ""))
                }
                "back" -> controller.get().onBackPressed()
                "wait" -> settle(rest.ifEmpty { "1000" }.toLong())
                else -> error("step $n: unknown step '$line' (tap, type, back, wait)")
            }
            settle(settleMs)
            report(n, line, shots)
        }
        controller.pause().stop().destroy()
    }

    private fun say(line: String) {
        println(line)
        log.appendText(line + "\n")
    }

    private fun findFile(name: String): File {
        // Maven runs the tests in the app module's folder; a path given from the root is found there too.
        return listOf(File(name), File("..", name)).firstOrNull { it.isFile } ?: error("steps file $name not found")
    }

    /** Lets the main looper run while the app's own threads (network, IO dispatcher) finish. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The window roots in z order (activity first, then dialogs and popups), as the window manager holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(instance) as List<View>).filter { it.isShown }
    }

    private fun views(root: View): Sequence<View> = sequence {
        if (!root.isShown) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** `id:<name>` or `text:<text>`; the topmost window that holds it wins. */
    private fun find(target: String): View? {
        val activity = controller.get()
        val all = roots().reversed().asSequence().flatMap { views(it) }
        return when {
            target.startsWith("id:") -> {
                val id = activity.resources.getIdentifier(target.removePrefix("id:"), "id", activity.packageName)
                if (id == 0) null else all.firstOrNull { it.id == id }
            }
            target.startsWith("text:") -> {
                val text = target.removePrefix("text:")
                all.firstOrNull { it is TextView && it.text?.toString()?.trim() == text }
                    ?: all.firstOrNull { it is TextView && it.text?.toString()?.contains(text, ignoreCase = true) == true }
            }
            else -> error("a view is named id:<name> or text:<text>, not $target")
        }
    }

    private fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
    }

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
        val activity = controller.get()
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
        val file = File(shots, "step-%02d.png".format(n))
        try {
            val decor = activity.window.decorView
            val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            roots.forEach { it.draw(canvas) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            say("png: ${file.absolutePath}")
        } catch (e: Throwable) {
            say("png: none (${e.javaClass.simpleName}: ${e.message})")
        }
    }
}
