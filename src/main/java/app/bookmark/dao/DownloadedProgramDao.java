/*
 * Declares the data-access contract for downloaded programs and their episodes. Programs and
 * episodes are each read, inserted, partially updated, counted or removed by id or by parent
 * program id. Methods taking a Continuation are Kotlin suspend functions as Java sees them: each
 * returns its result or a suspension marker. Methods returning Flow give streams that emit fresh
 * lists when the underlying data changes.
 */
package app.bookmark.dao;

import com.ldf.solrevex.view.data.local.entity.DownloadedProgramEntity;
import com.ldf.solrevex.view.data.local.entity.EpisodeEntity;
import com.ldf.solrevex.view.data.local.entity.update.DownloadedEpisodeExpirationUpdate;
import com.ldf.solrevex.view.data.local.entity.update.DownloadedEpisodeStateUpdate;
import com.ldf.solrevex.view.data.local.entity.update.DownloadedProgramProfilesUpdate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface DownloadedProgramDao {
	public Flow<List<DownloadedProgramEntity>> getProgramsAsFlow();

	public Object getPrograms(final Continuation<? super List<DownloadedProgramEntity>> continuation);

	public Object getProgram(final String id, final Continuation<? super DownloadedProgramEntity> continuation);

	public Object insertProgram(final DownloadedProgramEntity program, final Continuation<? super Unit> continuation);

	public Object removeAllPrograms(final Continuation<? super Unit> continuation);

	public Object removeProgram(final String id, final Continuation<? super Unit> continuation);

	/**
	 * Takes a dedicated update object rather than a whole entity, so only the fields that object
	 * carries are meant to change.
	 */
	public Object updateProgramProfiles(final DownloadedProgramProfilesUpdate program,
			final Continuation<? super Unit> continuation);

	public Object getEpisodesByProgramId(final String programId, final Continuation<? super List<EpisodeEntity>> continuation);

	/**
	 * Returns a raw Flow; callers must cast the emitted values, since no element type is declared.
	 */
	public Flow getEpisodesByProgramIdAsFlow(final String programId);

	public Object getEpisodeById(final String id, final Continuation<? super EpisodeEntity> continuation);

	public Object insertEpisode(final EpisodeEntity episode, final Continuation<? super Unit> continuation);

	public Object updateEpisodeExpiration(final DownloadedEpisodeExpirationUpdate episode,
			final Continuation<? super Unit> continuation);

	public Object updateEpisodeState(final DownloadedEpisodeStateUpdate episode,
			final Continuation<? super Unit> continuation);

	/**
	 * Resumes with the number of episodes stored under the given program id.
	 */
	public Object countEpisodesByProgramId(final String programId, final Continuation<? super Integer> continuation);

	public Object removeEpisodeById(final String episodeId, final Continuation<? super Unit> continuation);

	/**
	 * Removes every episode of one program without touching the program row itself, which
	 * removeProgram handles separately.
	 */
	public Object removeEpisodesByProgramId(final String programId, final Continuation<? super Unit> continuation);

	public Object removeAllEpisodes(final Continuation<? super Unit> continuation);
}
