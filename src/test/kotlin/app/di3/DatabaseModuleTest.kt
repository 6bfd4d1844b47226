/*
 * Round-trips downloaded programs through the database and DAO that DatabaseModule provides, using
 * the plain Application. Two programs are inserted and the first one's profile list is replaced.
 * The stored row must then equal a copy holding the new profiles. Removing the second program
 * leaves only the first, with no episodes counted, and the database is closed at the end.
 */
package app.di3

import android.app.Application
import com.ldf.gulli.view.domain.enums.DownloadType
import com.ldf.solrevex.view.data.local.entity.DownloadedProgramEntity
import com.ldf.solrevex.view.data.local.entity.update.DownloadedProgramProfilesUpdate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseModuleTest {

    @Test
    fun downloadedProgramsRoundTripThroughTheDownloadDatabaseAsTheAppOpensIt() = runBlocking {
        val database = DatabaseModule.provideDownloadDatabase(RuntimeEnvironment.getApplication())
        val dao = DatabaseModule.provideDownloadDAO(database)
        val kept = DownloadedProgramEntity("p1", listOf("kid1"), DownloadType.VIDEO, "Name", "Sub", "img", null, "#fff", "0", "")
        dao.insertProgram(kept)
        dao.insertProgram(kept.copy(id = "p2", type = DownloadType.AUDIO))
        // The update carries the whole new list for p1, so the row read back holds both kid1 and
        // kid2.
        dao.updateProgramProfiles(DownloadedProgramProfilesUpdate("p1", listOf("kid1", "kid2")))

        assertEquals(kept.copy(profileIds = listOf("kid1", "kid2")), dao.getProgram("p1"))
        // Removing one program by id leaves the other one and no episode of either.
        dao.removeProgram("p2")
        assertNull(dao.getProgram("p2"))
        assertEquals(listOf("p1"), dao.getPrograms().map { it.id })
        assertEquals(0, dao.countEpisodesByProgramId("p1"))
        database.close()
    }
}
