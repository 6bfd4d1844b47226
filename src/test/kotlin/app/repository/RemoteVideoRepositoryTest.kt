/*
 * Tests RemoteVideoRepository and GetVideoHomeUseCase over a Retrofit VideoApi on a StubServer and
 * the mother-program Room database from DatabaseModule. The Moshi instance picks each ContentDTO
 * subtype from the item_type field and turns unknown types into null. The test loads the home and
 * the programs with the third argument true, checks which item types each named block holds, then
 * stops the server and checks the cached home, the failure after it, and the programs read with
 * false.
 */
package app.repository

import android.app.Application
import app.di3.DatabaseModule
import app.remote.VideoApi
import app.result.NetworkFailure
import app.result.Result
import app.usecase.GetVideoHomeUseCase
import com.ldf.solrevex.view.data.remote.dto.AudioPlaylistDTO
import com.ldf.solrevex.view.data.remote.dto.ContentDTO
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO
import com.ldf.solrevex.view.data.remote.dto.GameDTO
import com.ldf.solrevex.view.data.remote.dto.LiveDTO
import com.ldf.solrevex.view.data.remote.dto.MaxCardDTO
import com.ldf.solrevex.view.data.remote.dto.PlaylistDTO
import com.ldf.solrevex.view.data.remote.dto.ProgramDTO
import com.ldf.solrevex.view.data.remote.dto.TeaserDTO
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.MaxCard
import com.ldf.solrevex.view.domain.model.MotherProgram
import com.ldf.solrevex.view.domain.model.Playlist
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.Teaser
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteVideoRepositoryTest {

    // The item_type registration of NetworkModule.provideMoshi (that module is not built yet).
    private val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(ContentDTO::class.java, "item_type")
                .withSubtype(ProgramDTO::class.java, "replay_mother_program")
                .withSubtype(ProgramDTO::class.java, "audio_mother_program")
                .withSubtype(EpisodeDTO::class.java, "replay_episode")
                .withSubtype(EpisodeDTO::class.java, "audio_episode")
                .withSubtype(TeaserDTO::class.java, "teaser")
                .withSubtype(LiveDTO::class.java, "live")
                .withSubtype(PlaylistDTO::class.java, "playlist")
                .withSubtype(AudioPlaylistDTO::class.java, "audio_playlist")
                .withSubtype(GameDTO::class.java, "game")
                .withSubtype(MaxCardDTO::class.java, "max_card")
                .withDefaultValue(null)
        )
        .build()

    /**
     * The video home through GetVideoHomeUseCase: blocks whose items are of mixed types; a home
     * fetched for caching is served once more without the server, then the network is asked again.
     * The mother programs are stored in Room and read back from it when not forced.
     */
    @Test
    fun videoHomeAndProgramsThroughTheRepository() = runBlocking {
        // Started inside the test so it can be stopped halfway; finally stops it again.
        val server = StubServer.start(0)
        val database = DatabaseModule.provideMotherProgramDatabase(RuntimeEnvironment.getApplication())
        try {
            val api = Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(VideoApi::class.java)
            val repository = RemoteVideoRepository(api, DatabaseModule.provideMotherProgramDAO(database))
            val home = GetVideoHomeUseCase(repository)

            @Suppress("UNCHECKED_CAST")
            val blocks = (home.execute("", "", true) as Result.Success).data as List<Block>
            fun itemsOf(type: String) = blocks.first { it.type == type }.items
            // Unlike the checks below, this one has no isNotEmpty, so an empty teaser block also
            // passes.
            assertTrue(itemsOf("block_teasers").all { it is Teaser })
            assertTrue(itemsOf("carousel_content").let { it.isNotEmpty() && it.all { item -> item is Program } })
            assertTrue(itemsOf("block_tagedito_strate_contextuel").let { it.isNotEmpty() && it.all { item -> item is Episode } })
            assertTrue(itemsOf("block_playlists").let { it.isNotEmpty() && it.all { item -> item is Playlist } })
            // single() throws unless the block holds exactly one item.
            assertTrue(itemsOf("block_card_strate").single() is MaxCard)

            @Suppress("UNCHECKED_CAST")
            val programs = (repository.getAllProgram("", "", true) as Result.Success).data as List<MotherProgram>
            assertTrue(programs.isNotEmpty())

            server.stop()
            // assertSame: the very same list object, so this result came from memory, not from a
            // new parse.
            assertSame(blocks, (home.execute("", "") as Result.Success).data)
            // The next call finds no cached home and no server, so it gets NetworkFailure.
            assertSame(NetworkFailure, home.execute("", ""))
            @Suppress("UNCHECKED_CAST")
            val stored = (repository.getAllProgram("", "", false) as Result.Success).data as List<MotherProgram>
            // Compared as id sets, so neither order nor the other fields of the stored rows are
            // checked.
            assertEquals(programs.map { it.id }.toSet(), stored.map { it.id }.toSet())
        } finally {
            // Closed even when an assertion fails; on success the server gets a second stop call.
            database.close()
            server.stop()
        }
    }
}
