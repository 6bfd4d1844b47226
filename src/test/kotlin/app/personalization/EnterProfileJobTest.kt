/*
 * Drives MainActivity under Robolectric from the profile chooser into a profile whose theme was
 * set on the stub server beforehand, then checks each step from the tap to the home screen. The
 * server is started once for the class, and its URL is exposed through a system property.
 * storeUserWithStarTheme logs in twice around the theme change, so the stored user already carries
 * the new theme when the activity starts. The test then waits in turn for the loading screen, the
 * scheduled download job, the downloaded file and the home screen, polling the main looper between
 * steps, and finally reads the server's request log to check that all three homes were fetched.
 */
package app.personalization

import android.app.job.JobScheduler
import android.os.Looper
import app.home.HomeRun
import com.ldf.gulli.view.presentation.ui.personalization.setup.PersonalizationSetupFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di3.DatabaseModule
import app.mapper.AccountMapper
import app.mapper.UserMapper
import app.profile2.ProfileAdapter
import app.remote.UserApi
import app.repository.UserRepositoryImpl
import app.result.Result
import app.usecase.LoginUseCase
import com.airbnb.lottie.LottieAnimationView
import com.ldf.gulli.view.R
import com.ldf.gulli.view.data.download.DownloadJobService
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import com.ldf.solrevex.view.domain.model.User
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import start.HostApp
import stubs.server.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Job 18: entering a profile with a star theme downloads the theme, prefetches the homes and opens home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class EnterProfileJobTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0).also { System.setProperty("solrevex.api.url", it.baseUrl()) }
        }

        /**
         * Clearing the property after the class keeps the URL of this run's server from leaking
         * into later test classes.
         */
        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("solrevex.api.url")
        }
    }

    private fun shown(activity: FragmentActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.fragments.orEmpty()

    /**
     * Each pass advances the paused main looper by 20 ms of fake time and sleeps 20 ms of real
     * time, so network and job threads can progress. It gives up silently after `seconds` of wall
     * time, for example 30 000 ms for until(30), so the callers assert afterwards.
     */
    private fun until(seconds: Int = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Returns the raw body of the server's request log; the test searches it by substring, so
     * "v1/video/home" matches any recorded path containing it.
     */
    private fun requests() = URL(server.baseUrl().trimEnd('/') + "/_stub/requests").readText()

    /** Stores the seed parent as a logged-in user, Léa on the star theme "star_space" (set on the stand-in first). */
    private fun storeUserWithStarTheme() {
        // The database is opened here only to hand it to the repository, and it is closed once
        // both logins are done.
        val database = DatabaseModule.provideUserDatabase(RuntimeEnvironment.getApplication())
        val login = LoginUseCase(UserRepositoryImpl(
            Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
                .create(UserApi::class.java),
            UserMapper(AccountMapper()), AccountMapper(), database
        ))
        runBlocking {
            // The cast fails the test at once if the login returns anything other than
            // Result.Success.
            val user = (login.execute("parent@example.com", "Parent#2024") as Result.Success).data as User
            val lea = user.profiles.first { it.firstName == "Léa" }
            // The theme is set with a plain HTTP POST on the server's theme endpoint, bypassing
            // the app; anything other than a 200 response fails the test.
            val post = URL(server.baseUrl().trimEnd('/') + "/v1/profiles/${user.ticket}/profile/${lea.id}/theme")
                .openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            post.setRequestProperty("Content-Type", "application/json")
            post.outputStream.use { it.write("""{"theme":"star_space","theme_color":"star_space_main"}""".toByteArray()) }
            assertEquals(200, post.responseCode)
            // Logging in a second time fetches the user again, so the stored copy includes the
            // theme that was just set on the server.
            login.execute("parent@example.com", "Parent#2024")
        }
        database.close()
    }

    @Test
    fun enteringAProfileDownloadsItsThemePrefetchesTheHomesThenShowsHome() {
        storeUserWithStarTheme()
        // The activity is built only after the login is stored, so that on start-up it finds a
        // logged-in user and shows the chooser.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { shown(activity).any { it is ChooseProfileFragment } }
        val choose = shown(activity).filterIsInstance<ChooseProfileFragment>().single()
        val list = choose.requireView().findViewById<RecyclerView>(R.id.scrollingContent)
        // Waits until the list holds two rows, which the seed data is expected to give.
        until { list.childCount == 2 }
        val lea = choose.sessionManager.profiles.first { it.firstName == "Léa" }
        // The row is found by the profile's index in the adapter's current list;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which makes
        // the !! fail the test.
        list.findViewHolderForAdapterPosition((list.adapter as ProfileAdapter).currentList.indexOf(lea))!!
            .itemView.findViewById<android.view.View>(R.id.avatarView).performClick()
        // The loading screen shows the profile's avatar on its gradient while the theme downloads.
        until { shown(activity).any { it is PersonalizationSetupFragment && it.view != null } }
        val setup = shown(activity).first { it is PersonalizationSetupFragment }.requireView()
        listOf(R.id.background, R.id.avatarView, R.id.avatar_image).forEach { HomeRun.assertOnScreen(setup.findViewById(it)) }

        // The screen schedules the theme's download job; the host runs it in DownloadJobService.
        val jobs = activity.getSystemService(JobScheduler::class.java)
        // Waits for a pending job aimed at DownloadJobService; single() then requires there to be
        // exactly one.
        until { jobs.allPendingJobs.any { it.service.className == DownloadJobService::class.java.name } }
        val job = jobs.allPendingJobs.single { it.service.className == DownloadJobService::class.java.name }
        assertEquals("THEME", job.extras.getString(DownloadJobService.DOWNLOAD_TYPE_KEY))
        val theme = choose.themeManager.currentProfileTheme!!
        assertEquals("star_space", theme.mediaId)
        // runDueJobs returns how many jobs it ran, so the loop repeats until at least one has run.
        until { (activity.application as HostApp).runDueJobs() > 0 }
        // The download counts as complete only once a file exists at the path derived from the
        // theme's localPath.
        until { File(DownloadManager2.getCompleteDownloadPath(theme.localPath)).exists() }

        // Allows 30 s, because the homes are prefetched before home is shown.
        until(30) { shown(activity).any { it is MainHomeFragment } }
        // The condition never holds, so this always idles the full 2 s.
        until(2) { false } // home lays out its tabs and lists
        assertTrue(shown(activity).map { it.javaClass.simpleName }.toString(), shown(activity).any { it is MainHomeFragment })
        // the star theme's bar: each button draws its own animation of the theme, not an empty one
        val bar = listOf(R.id.bottom_video, R.id.bottom_audio, R.id.bottom_game).map { activity.findViewById<LottieAnimationView>(it) }
        until { bar.all { it.composition != null } }
        // Every button's composition must carry layers; the message names the view's resource
        // entry.
        bar.forEach { assertTrue(it.resources.getResourceEntryName(it.id) + " draws no layer", it.composition!!.layers.isNotEmpty()) }
        // The set of compositions must have three elements, so each button needs a distinct
        // animation.
        assertEquals("the bar's animations", 3, bar.map { it.composition }.toSet().size)
        val session = choose.sessionManager
        assertEquals(lea.id, session.currentProfileId)
        val paths = requests()
        // Each home path must appear somewhere in the request log.
        listOf("v1/video/home", "v1/audio/home", "v1/game/home").forEach {
            assertTrue("$it not requested: $paths", paths.contains(it))
        }
    }
}
