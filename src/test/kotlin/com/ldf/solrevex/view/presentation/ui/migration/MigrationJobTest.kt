package com.ldf.solrevex.view.presentation.ui.migration

import app.home.HomeRun
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.HostApp
import stubs.server.StubServer
import java.io.File

/** Job 4: a legacy install's user and downloaded video are taken over at start, the video by its accented program name; back from the profile choice does not go back to the migration; a video the server no longer knows, or an unreadable downloads list, keeps the old videos. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class MigrationJobTest {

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

    /** The legacy app's files folder, holding its user. */
    private fun legacyFiles(): File {
        val files = RuntimeEnvironment.getApplication().filesDir
        File(files, "user").writeText("""{"accountValidated":true,"birthdate":"01/01/1985","email":"old@example.com",
            "firstName":"Alex","gender":1,"id":"9","isChildSecurityActivated":false,"lastConnection":"","lastName":"Old",
            "newsletter":false,"profiles":[{"id":4,"firstName":"Sam","gender":1,"image":"101","birthdate":"01/01/2017",
            "todayWatchRemainingTime":0,"lastMediaId":"","lastMediaPosition":0,"videoUsage":0}],"registrationDate":"",
            "subscription":{"origin":"","items":[]},"ticket":"legacy","userName":"old","wifiOnly":false,"zipcode":"75011"}""")
        return files
    }

    @Test
    fun aLegacyUserAndItsVideoAreMovedAtStart() {
        // What the legacy app left in its files folder: the user, its downloads list and the video
        // of "Fusée Filante" 1, stored under the program and title without accents.
        val files = legacyFiles()
        File(files, "localVideo").writeText("""{"downloads":[{"profileId":"4","episode":{"mediaId":"1004-1-1"}}]}""")
        val legacy = File(files, "videos/fuseefilante/SEASON_1/decollageimmediat.mp4")
        legacy.parentFile!!.mkdirs()
        legacy.writeText("video")

        val activity = HomeRun.start(ChooseProfileFragment::class.java)
        assertTrue(HomeRun.all(activity).map { it.javaClass.simpleName }.toString(), HomeRun.all(activity).any { it is ChooseProfileFragment })
        assertTrue(File(files, "download/video/1004/1004-1-1.mp4").exists())
        assertFalse(File(files, "videos").exists())
        assertFalse(File(files, "user").exists())
        // Back from the profile choice leaves the app: the migration screen is no longer behind it.
        activity.onBackPressedDispatcher.onBackPressed()
        HomeRun.waitUntil(2_000) { HomeRun.all(activity).any { it is MigrationFragment } }
        assertFalse(HomeRun.all(activity).map { it.javaClass.simpleName }.toString(), HomeRun.all(activity).any { it is MigrationFragment })
    }

    @Test
    fun aVideoWhoseEpisodeIsNoLongerOnlineIsKept() {
        // Besides "Fusée Filante" 1-1, the legacy list holds 1-3, an episode the server no longer has.
        val files = legacyFiles()
        File(files, "localVideo").writeText("""{"downloads":[{"profileId":"4","episode":{"mediaId":"1004-1-1"}},
            {"profileId":"4","episode":{"mediaId":"1004-1-3"}}]}""")
        val known = File(files, "videos/fuseefilante/SEASON_1/decollageimmediat.mp4")
        val offline = File(files, "videos/fuseefilante/SEASON_1/retourauport.mp4")
        listOf(known, offline).forEach { it.parentFile!!.mkdirs(); it.writeText("video") }

        HomeRun.shown<ChooseProfileFragment>(HomeRun.start(ChooseProfileFragment::class.java))
        assertTrue(File(files, "download/video/1004/1004-1-1.mp4").exists())
        assertTrue("the video of the episode no longer online was deleted", offline.exists())
    }

    @Test
    fun anUnreadableDownloadsListKeepsTheVideos() {
        // The legacy downloads list was cut short (the app stopped while writing it).
        val files = legacyFiles()
        File(files, "localVideo").writeText("""{"downloads":[{"profileId":"4","episode":{"media""")
        val legacy = File(files, "videos/fuseefilante/SEASON_1/decollageimmediat.mp4")
        legacy.parentFile!!.mkdirs()
        legacy.writeText("video")

        HomeRun.shown<ChooseProfileFragment>(HomeRun.start(ChooseProfileFragment::class.java))
        assertTrue("the video was deleted", legacy.exists())
    }
}
