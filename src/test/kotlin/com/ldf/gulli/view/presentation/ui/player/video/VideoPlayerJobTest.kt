package com.ldf.gulli.view.presentation.ui.player.video

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.billing.AppConfig
import app.billing.WatchedRepository
import app.blocks.RecyclerBlockItem
import app.home2.HomeContent
import app.result.ListResult2
import com.ldf.solrevex.view.domain.model.Episode
import app.home.HomeRun
import app.injection.AppComponent
import app.sheets.OutOfTimeBottomSheet
import app.ui.viewholder.EditoViewHolder
import app.ui.viewholder.PlaylistItemViewHolder
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.details.video.details.DetailsVideoFragment
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import com.ldf.solrevex.view.presentation.ui.player.video.VideoPlayerController.PlayerState
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import start.HostApp
import start.StoredLogin
import stubs.server.StubServer
import java.net.URL
import java.time.Duration

/** Jobs 40, 41, 43, 32 and 38: from the app's start, a program of the video home, then an episode's image, plays in VideoPlayerActivity on the stand-in and then shows in the home's "Reprendre" row; the home's playlist card plays its playlist to its end screen; the live link plays the config's stream; the link's last episode plays to its end screen, whose first suggestion opens that programme's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class, qualifiers = "w360dp-h640dp")
class VideoPlayerJobTest {

    companion object {
        private var server: StubServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
            System.clearProperty("solrevex.api.url")
        }
    }

    init {
        // WorkManager keeps its instance in statics, which outlive the test's application: each test gets its own.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }

    private val component = (RuntimeEnvironment.getApplication() as HostApp).generatedComponent() as AppComponent
    private val session = component.provideProfileSessionManagerProvider.get()

    /** Lets the app run, its clock moving by [step] ms at a time (the player plays at the clock's pace), and its due jobs, until [done]. */
    private fun play(step: Long = 1000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            (RuntimeEnvironment.getApplication() as HostApp).runDueJobs()
            Thread.sleep(10)
        }
    }

    private fun views(v: View): Sequence<View> = sequence { yield(v); if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i))) }

    /** The parent logged in before: the app opens on the profiles, [name]'s avatar is tapped, then the home shows. */
    private fun startAs(name: String): FragmentActivity {
        StoredLogin.parent(server!!.baseUrl())
        val main = HomeRun.start(ChooseProfileFragment::class.java)
        val label = { views(HomeRun.shown<ChooseProfileFragment>(main).requireView()).firstOrNull { it is TextView && it.text.toString() == name } }
        HomeRun.waitUntil { label() != null }
        (label()!!.parent as View).findViewById<View>(R.id.avatarView).performClick()
        HomeRun.waitUntil(30_000) { HomeRun.nav(main).currentDestination?.id == R.id.mainHomeFragment }
        return main
    }

    /** A program's tile on the video home, then the first episode's image on its details: the player MainActivity starts. */
    private fun tapAnEpisode(main: FragmentActivity) {
        val home = HomeRun.shown<HomeVideoFragment>(main)
        val tile = { views(home.requireView()).filterIsInstance<RecyclerView>().flatMap { list -> views(list).filter { list.findContainingViewHolder(it) is EditoViewHolder } }.firstOrNull() }
        HomeRun.waitUntil { tile() != null }
        tile()!!.performClick()
        val details = HomeRun.shown<DetailsVideoFragment>(main)
        HomeRun.waitUntil { details.view?.findViewById<View>(R.id.image) != null }
        details.requireView().findViewById<View>(R.id.image).performClick()
    }

    /** The activity MainActivity started, launched as the host launches it. */
    private fun started(main: FragmentActivity): Pair<VideoPlayerActivity, Intent> {
        HomeRun.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().also { controller = it }.get() to intent
    }

    private var controller: ActivityController<VideoPlayerActivity>? = null

    private fun requests() = URL(server!!.baseUrl() + "_stub/requests").readText()

    @Test
    fun aFreeProfilePlaysAnEpisodeToItsEndThenPartOfTheNextAndBothGoToTheWatchedList() {
        val main = startAs("Hugo") // no watch-time limit: the episodes play to their end
        tapAnEpisode(main)
        val player = started(main).first
        val exo = player.playerHolder.exoPlayer!!
        play { player.playerHolder.currentState == PlayerState.Ended }
        val first = player.viewModel.currentEpisode.value!!
        assertEquals(first.downloadUrl, exo.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(player.playerHolder.withAds) // a free profile
        // At the end, the end screen shows its next button; tapped, the next episode plays.
        val nextButton = player.findViewById<View>(R.id.btnNext)
        assertTrue(nextButton.isShown)
        nextButton.performClick()
        play { player.viewModel.currentEpisode.value?.mediaId != first.mediaId && exo.currentPosition >= 5_000 }
        val next = player.viewModel.currentEpisode.value!!
        assertNotEquals(first.mediaId, next.mediaId)
        assertEquals(next.downloadUrl, exo.currentMediaItem?.localConfiguration?.uri.toString())
        // Closed part-way, the player ends as the host ends it.
        player.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(player.isFinishing)
        controller!!.pause().stop().destroy()
        val watched = component.providesWatchedRepositoryProvider.get() as WatchedRepository
        HomeRun.waitUntil { watched.getPosition(next.mediaId, ContentType.VIDEO) > 0 }
        assertTrue(watched.getPosition(next.mediaId, ContentType.VIDEO) > 0)
        // Back from the details: the home's "Reprendre" row has it in the same session (job 32).
        main.onBackPressedDispatcher.onBackPressed()
        val home = HomeRun.shown<HomeVideoFragment>(main).viewModel
        fun resumed() = (home.uiState.value as? ListResult2.Success<HomeContent>)?.data?.itemViews.orEmpty().filterIsInstance<RecyclerBlockItem>()
            .filter { it.block.view == "repriselecture" }.flatMap { it.block.items }.filterIsInstance<Episode>().map { it.mediaId }
        HomeRun.waitUntil { next.mediaId in resumed() }
        assertTrue(resumed().toString(), next.mediaId in resumed())
        // The progress sync (a job the host runs): the server's watched list has both episodes.
        val onServer = { URL(server!!.baseUrl() + "v1/profiles/${session.ticket}/profile/${session.currentProfileId}/watched").readText() }
        fun listed() = listOf(first, next).all { onServer().contains("\"media_id\":\"${it.mediaId}\"") }
        play(100) { listed() }
        assertTrue(onServer(), listed())
    }

    @Test
    fun aProfileWhoseTimeRunsOutWhilePlayingIsStoppedWith1002AndGetsTheSheet() {
        val main = startAs("Léa") // her daily limit is shorter than an episode
        tapAnEpisode(main)
        val (player, intent) = started(main)
        play { player.isFinishing }
        assertEquals(1002, shadowOf(player).resultCode)
        assertTrue(session.currentProfile!!.todayWatchRemainingTime <= 0)
        shadowOf(main).receiveResult(intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        val sheet = { HomeRun.all(main).filterIsInstance<OutOfTimeBottomSheet>().firstOrNull() }
        HomeRun.waitUntil { sheet() != null }
        assertTrue(sheet() != null)

        // With no time left, the episode tapped again shows the sheet again and starts no player.
        sheet()!!.dismissNow()
        HomeRun.all(main).filterIsInstance<DetailsVideoFragment>().single().requireView().findViewById<View>(R.id.image).performClick()
        HomeRun.waitUntil(2_000) { sheet() != null }
        assertTrue(sheet() != null)
        assertNull(shadowOf(main).nextStartedActivity)
        // The usage sync (a job the host runs): the timer reaches the server.
        play(100) { requests().contains("/timer") }
        assertTrue(requests().contains("/timer"))
    }

    @Test
    fun theHomesPlaylistCardPlaysThePlaylistsEpisodesInTurnThenItsEndScreen() {
        val main = HomeRun.start(PadlockFragment::class.java)
        val list = HomeRun.openTab<HomeVideoFragment>(main, R.id.bottom_video).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val card = { views(list).filterIsInstance<RecyclerView>().flatMap { l -> views(l).filter { l.findContainingViewHolder(it) is PlaylistItemViewHolder } }.firstOrNull() }
        HomeRun.waitUntil { card() != null || run { list.scrollBy(0, 200); false } }
        card()!!.performClick()
        val player = started(main).first
        // Spécial vacances as the youngest guest sees it: La carte mystérieuse, then Le roi lion, then Bonjour printemps.
        play { player.playerHolder.currentState == PlayerState.Ended }
        assertEquals("1001-1-1", player.viewModel.currentEpisode.value?.mediaId)
        player.findViewById<View>(R.id.btnNext).performClick()
        play { player.viewModel.currentEpisode.value?.mediaId != "1001-1-1" }
        assertEquals("1003-1-1", player.viewModel.currentEpisode.value?.mediaId)
        play { player.playerHolder.currentState == PlayerState.Ended }
        player.findViewById<View>(R.id.btnNext).performClick()
        play { player.viewModel.currentEpisode.value?.mediaId != "1003-1-1" }
        assertEquals("1005-1-3", player.viewModel.currentEpisode.value?.mediaId)
        // At the playlist's end the end screen shows the suggestions and no next button; the last episode is asked for once.
        val endScreen = { player.playerHolder.currentState == PlayerState.Ended && player.findViewById<View>(R.id.first_suggestion).isShown && !player.findViewById<View>(R.id.btnNext).isShown }
        play { endScreen() }
        assertTrue("no end screen (suggestions, no next button) at the playlist's end", endScreen())
        assertEquals(1, Regex("media/video/1005-1-3").findAll(requests()).count())
    }

    @Test
    fun theLiveLinkPlaysTheStreamFromTheConfig() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("gullireplay://live"))).setup().get()
        HomeRun.waitUntil { HomeRun.all(main).any { it is PadlockFragment } }
        HomeRun.openTab<HomeVideoFragment>(main, R.id.bottom_video) // the link runs once the home is up
        val player = started(main).first
        play(100) { requests().contains("/live/seg-") }
        assertTrue(player.playerHolder.isLiveContent)
        assertEquals(AppConfig.liveInfo!!.liveUrl, player.playerHolder.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(requests(), requests().contains("/live/index.m3u8") && requests().contains("/live/seg-"))
    }

    @Test
    fun theLastEpisodesEndScreenOpensTheFirstSuggestionsDetails() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("gullireplay://video/seriemere/1005"))).setup().get()
        HomeRun.waitUntil { HomeRun.all(main).any { it is PadlockFragment } }
        // The discover path's age selector, its youngest age: the link then opens the details over the home.
        HomeRun.pickAge(main)
        val mimi = HomeRun.shown<DetailsVideoFragment>(main)
        HomeRun.waitUntil { HomeRun.text(mimi.requireView(), "S.01 Ep.03 - 5 min") != null }
        HomeRun.tap(HomeRun.text(mimi.requireView(), "S.01 Ep.03 - 5 min")!!)
        val (player, intent) = started(main)
        val first = player.findViewById<View>(R.id.first_suggestion)
        play { player.playerHolder.currentState == PlayerState.Ended && first.isShown } // v1/video/player/1005-1-3: Safari Savane, then Les Petits Pirates
        HomeRun.tap(first)
        HomeRun.waitUntil(5_000) { player.isFinishing }
        shadowOf(main).receiveResult(intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        val opened = { HomeRun.all(main).filterIsInstance<DetailsVideoFragment>().lastOrNull { it.isResumed }?.program?.name }
        HomeRun.waitUntil { opened() == "Safari Savane" }
        assertEquals("Safari Savane", opened())
    }
}
