/*
 * Each test logs a parent in, starts MainActivity, enters one stored profile and then drives the
 * view models held by the activity directly, checking the profile session, the server's request
 * log and, in some tests, the drawn screen. enterProfile must run first in every test, because it
 * sets the activity and session fields that the helpers read. await polls the main looper,
 * fragments walks the fragment tree, field reaches private collaborators by reflection and collect
 * records flow emissions. Data on the server is seeded through post before a view model loads it.
 */
package app.personalization

import start.StoredLogin
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ldf.gulli.view.presentation.ui.profile.edit.exclude.ExcludeProgramFragment
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.home.HomeRun
import com.ldf.gulli.view.R
import android.os.PersistableBundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.billing.ThemeManager
import app.blocks.RecyclerBlockItem
import app.blocks.TitleItem
import app.di3.DatabaseModule
import app.blocks.WatchedEpisodeItem
import app.home.HomeViewModel
import app.home2.HomeContent
import app.mapper.AccountMapper
import app.mapper.UserMapper
import app.personalization.hilt.ThemeViewModel
import app.profile2.ChooseProfileViewModel
import app.profile3.ProfileSessionManager
import app.remote.UserApi
import app.repository.UserRepositoryImpl
import app.result.ListResult2
import app.theme.ApplyPersonalizationEvent
import app.theme.SelectTheme
import app.themepreview.ThemePreviewViewModel
import app.ui.classiccolor.ClassicColorViewModel
import app.usecase.LoginUseCase
import app.valbetix.ValbeTixViewModel
import com.ldf.gulli.view.presentation.ui.profile.edit.watched.ValbeTixFragment
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.Theme
import com.squareup.moshi.Moshi
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.converter.moshi.MoshiConverterFactory
import start.HostApp
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Jobs 21-25: a stored user's profile, entered from ChooseProfile, through the view models Hilt builds for MainActivity. */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ProfileContentJobsTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("solrevex.api.url")
        }
    }

    /**
     * Both fields are set by enterProfile and stay unset until it runs.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var session: ProfileSessionManager

    /**
     * Works like a polling wait, but asserts the condition at the end, so a timeout fails the test
     * with the message `what`.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(what, done())
    }

    private fun fragments(): List<Fragment> {
        val all = ArrayList<Fragment>()
        // Depth-first over added fragments only, each parent before its children.
        fun visit(list: List<Fragment>): Unit = list.filter { it.isAdded }.forEach { all += it; visit(it.childFragmentManager.fragments) }
        visit(activity.supportFragmentManager.fragments)
        return all
    }

    /**
     * The provider is keyed by class on the activity's store, so repeated calls within a test
     * return the same instance.
     */
    private inline fun <reified T : ViewModel> model(): T = ViewModelProvider(activity)[T::class.java]

    /**
     * Takes the first field declared on the owner's own class whose type is exactly `type`;
     * superclass fields are not searched, and a field of a subtype does not match.
     */
    private fun <T> field(owner: Any, type: Class<T>): T =
        type.cast(owner.javaClass.declaredFields.first { it.type == type }.apply { isAccessible = true }.get(owner))

    /**
     * The collector is launched in GlobalScope and never cancelled; the list grows only while the
     * main looper runs, so it is read through await.
     */
    private fun <T> collect(flow: Flow<T>): List<T> = ArrayList<T>().also { seen ->
        GlobalScope.launch(Dispatchers.Main.immediate) { flow.collect { seen += it } }
    }

    /** The parent logs in (stored as the app stores it), the app starts on ChooseProfile and the child's profile is entered. */
    private fun enterProfile(index: Int) {
        StoredLogin.parent(server.baseUrl())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await("ChooseProfile shown") { fragments().any { it is ChooseProfileFragment } }
        val chooser = model<ChooseProfileViewModel>()
        session = field(chooser, ProfileSessionManager::class.java)
        // Waiting for more than `index` profiles keeps profiles[index] in range.
        await("profiles loaded") { session.profiles.size > index }
        chooser.choose(session.profiles[index])
        await("pending profile") { session.pendingProfile != null }
        var switched = false
        // switchToPendingProfile is launched on Main, and the flag is set only after it returns,
        // so the wait covers the whole switch.
        GlobalScope.launch(Dispatchers.Main) { session.switchToPendingProfile(); switched = true }
        await("profile entered") { switched && session.currentProfile != null }
    }

    /** The screen [destination] opened as the app opens it: its list [list] is drawn. */
    private fun listDrawn(destination: Int, args: android.os.Bundle?, list: Int) {
        // Navigates directly through the nav controller, then waits for a resumed fragment whose
        // view contains the list id.
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.navigate(destination, args)
        await("list shown") { fragments().any { it.isResumed && it.view?.findViewById<View>(list) != null } }
        HomeRun.assertOnScreen(fragments().first { it.isResumed && it.view?.findViewById<View>(list) != null }.requireView().findViewById(list))
    }

    /**
     * The path is joined without a separator, so this relies on baseUrl() ending with '/'.
     */
    private fun requests() = URL(server.baseUrl() + "_stub/requests").readText()

    private fun post(path: String, json: String) {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        // Any response other than 200 fails the test, so the seeded data is known to be stored.
        assertEquals(200, c.responseCode)
    }

    private fun themes(gallery: ThemeViewModel): List<Theme> {
        await("themes listed") { gallery.uiState.value is ListResult2.Success<*> }
        // Themes are nested inside RecyclerBlockItem blocks, so the blocks' items are flattened
        // before filtering.
        return ((gallery.uiState.value as ListResult2.Success<*>).data as List<*>)
            .filterIsInstance<RecyclerBlockItem>().flatMap { it.block.items }.filterIsInstance<Theme>()
    }

    /** Runs the download jobs the app scheduled through the host (HostApp, as JobScheduler would). */
    private fun runScheduledDownloads() {
        var ran = 0
        // runDueJobs counts only the jobs run by one call, so the total is summed across polls.
        await("a download job run") { ran += (activity.application as HostApp).runDueJobs(); ran > 0 }
    }

    @Test
    fun job21_excludedProgramsAreSentThenHiddenFromTheProfilesHome() {
        enterProfile(0)
        val home = model<HomeViewModel>()
        fun programIds() = ((home.uiState.value as? ListResult2.Success<*>)?.data as? HomeContent)?.itemViews.orEmpty()
            .filterIsInstance<RecyclerBlockItem>().flatMap { it.block.items }.filterIsInstance<Program>().map { it.id }
        // The program must be on the home first; otherwise its later absence would prove nothing.
        await("program 1003 on the home") { "1003" in programIds() }

        val exclude = model<app.exclude.ProfileViewModel>()
        // Collecting starts before init, so every state from then on is recorded.
        val states = collect(exclude.validationState)
        exclude.init(session.currentProfile!!)
        exclude.excludePrograms(listOf("1003"))
        await("exclusion saved: $states") { states.any { it is ListResult2.Success<*> } }
        assertEquals(listOf("1003"), session.currentProfile!!.customisation.excluded)
        assertTrue(requests(), requests().contains("/excluded"))
        // Requiring a non-empty list keeps an empty home, not yet reloaded, from passing as
        // hidden.
        await("1003 hidden from the home: ${programIds()}") { programIds().isNotEmpty() && "1003" !in programIds() }
        listDrawn(R.id.excludeProgramFragment, bundleOf("selectedProfile" to session.currentProfile), R.id.scrollingContent)
        // On the exclusions screen the excluded program's tile is marked: its overlay lies over the whole image.
        await("exclusions shown: ${fragments().map { it.javaClass.simpleName }}") { fragments().any { it is ExcludeProgramFragment && it.view != null } }
        val tiles = fragments().filterIsInstance<ExcludeProgramFragment>().single().requireView().findViewById<ViewGroup>(R.id.scrollingContent)
        fun marked() = (0 until tiles.childCount).map(tiles::getChildAt).filter { it.findViewById<View>(R.id.excluded_overlay).isShown }
        // A height above 1 shows the tile's image has been laid out before the bounds are
        // compared.
        await("one marked tile with its image: ${marked()}") { marked().size == 1 && marked()[0].findViewById<View>(R.id.image).height > 1 }
        // The overlay's top and bottom must equal the image's, so it covers the whole image
        // vertically.
        marked()[0].let { tile -> assertEquals(tile.findViewById<View>(R.id.image).run { listOf(top, bottom) }, tile.findViewById<View>(R.id.excluded_overlay).run { listOf(top, bottom) }) }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun job22_watchHistoryListsTheProfilesWatchedEpisodes() {
        enterProfile(1)
        val profile = session.currentProfile!!
        // Seconds since the epoch, the unit the timer body's "date" field is sent in.
        val now = System.currentTimeMillis() / 1000
        listOf("1002-1-1", "1003-1-2").forEach {
            post("v1/profiles/${session.ticket}/profile/${profile.id}/timer", """{"last_media_id":"$it","position":30,"video_usage":60,"date":$now}""")
        }
        val history = model<ValbeTixViewModel>()
        history.init(profile)
        await("watched episodes listed: ${requests()}") { history.itemViews.value.any { it is WatchedEpisodeItem } }
        // Exactly the two media ids posted above, no more and no fewer.
        assertEquals(setOf("1002-1-1", "1003-1-2"), history.itemViews.value.filterIsInstance<WatchedEpisodeItem>().map { it.episode.mediaId }.toSet())
        listDrawn(R.id.valbeTixFragment, bundleOf("selectedProfile" to profile), R.id.scrollingContent)
        // A row draws its image and its info line ('Ep.02 - 12:40') inside the row's height.
        await("history shown") { fragments().any { it is ValbeTixFragment && it.isResumed } }
        val list = fragments().first { it is ValbeTixFragment }.requireView().findViewById<ViewGroup>(R.id.scrollingContent)
        await("an image loaded") { list.findViewById<ImageView>(R.id.image)?.drawable != null }
        // The row is taken as the parent of the first info line found in the list.
        val row = list.findViewById<View>(R.id.tv_info).parent as View
        listOf(R.id.image, R.id.tv_info).map { row.findViewById<View>(it) }.forEach {
            assertTrue("${it.top}-${it.bottom} in a row of ${row.height}", it.height > 0 && it.bottom <= row.height)
        }
    }

    @Test
    fun job23_choosingAThemeInTheGallerySetsItOnTheProfile() {
        enterProfile(0)
        // The theme is picked from the gallery's listed items before the screen is opened.
        val ocean = themes(model<ThemeViewModel>()).first { it.mediaId == "star_ocean" }
        listDrawn(R.id.personalizationFragment, null, R.id.scrolling_content)
        val preview = model<ThemePreviewViewModel>()
        val states = collect(preview.uiState)
        preview.onEvent(SelectTheme(ocean, ""))
        // The download jobs have to run before the preview can report success.
        runScheduledDownloads()
        await("theme set: $states") { states.any { it is ListResult2.Success<*> } }
        assertEquals("star_ocean", session.currentProfile!!.customisation.theme)
        assertTrue(requests(), requests().contains("/theme"))
    }

    @Test
    fun job24_aStarThemeIsDownloadedAndItsWallpaperAndAnimationsApplied() {
        enterProfile(1)
        // The video and audio homes both supply titles, so both are checked for the colour.
        val homes = listOf(model<HomeViewModel>().uiState, model<app.home.audio.HomeViewModel>().uiState)
        fun titles() = homes.flatMap { ((it.value as? ListResult2.Success<*>)?.data as? HomeContent)?.itemViews.orEmpty() }.filterIsInstance<TitleItem>()
        val space = themes(model<ThemeViewModel>()).first { it.mediaId == "star_space" }
        val preview = model<ThemePreviewViewModel>()
        val states = collect(preview.uiState)
        preview.onEvent(SelectTheme(space, ""))
        runScheduledDownloads()
        await("theme applied: $states") { states.any { it is ListResult2.Success<*> } }
        // ThemeManager is taken from the preview view model by reflection.
        val themes = field(preview, ThemeManager::class.java)
        assertEquals("star_space", themes.currentTheme?.mediaId)
        // The bottom bar's animation for the video type must already exist as a file.
        assertTrue(themes.getBottomBarLottie(app.billing.WallpaperType.VIDEO)?.isFile == true)
        await("wallpaper loaded") { themes.getWallpaper(app.billing.WallpaperType.VIDEO) != null }
        // back to the default theme: it has no second colour, the home's titles lose the star's
        await("titles in the star's colour") { titles().isNotEmpty() && titles().all { it.themeColor == themes.secondaryThemeColor } }
        // ApplyPersonalizationEvent returns the profile to classic_default, after which every
        // title's themeColor must become null.
        model<ThemeViewModel>().onEvent(ApplyPersonalizationEvent)
        await("titles back to no theme colour") { session.currentProfile!!.customisation.theme == "classic_default" && titles().all { it.themeColor == null } }
    }

    @Test
    fun job25_aClassicColourIsPreviewedThenApplied() {
        enterProfile(0)
        val gallery = model<ThemeViewModel>()
        val classic = themes(gallery).first { it.mediaId == "classic_default" }
        val colours = model<ClassicColorViewModel>()
        colours.initColors(gallery.themeColors)
        // Index 2 selects the same entry read from themeColors on the next line.
        colours.selectColor(2)
        val orange = gallery.themeColors[2]
        // Exactly one colour may be selected, and it must be that entry.
        await("orange previewed") { colours.uiState.value.singleOrNull { it.isSelected }?.themeColor?.id == orange.id }
        listDrawn(R.id.chooseClassicColorFragment, bundleOf("theme" to classic, "themeColors" to gallery.themeColors.toTypedArray()), R.id.rvChooseColor)

        val preview = model<ThemePreviewViewModel>()
        val states = collect(preview.uiState)
        // The classic theme is applied with the chosen colour's id; the profile and the
        // ThemeManager must both end up holding it.
        preview.onEvent(SelectTheme(classic, orange.id))
        runScheduledDownloads()
        await("colour applied: $states") { states.any { it is ListResult2.Success<*> } }
        assertEquals(orange.id, session.currentProfile!!.customisation.themeColor)
        assertNotNull(field(preview, ThemeManager::class.java).primaryThemeColor)
        assertEquals(orange.id, field(preview, ThemeManager::class.java).primaryThemeColor!!.id)
    }
}
