/*
 * Contract for storing and querying downloaded episodes, keyed by profile id and, for
 * program-level calls, by a program id. Every method is a Kotlin suspend function in its Java
 * form: the trailing Continuation receives the typed result, and the Object return is either that
 * result or the coroutine suspension marker. addDownload records an episode with its Program and a
 * starting DownloadState and answers with a DownloadState. updateDownloadState and
 * updateDownloadExpiration change an existing entry, and the getters read entries back per
 * episode, per program or as a Flow.
 */
package app.download;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import com.ldf.gulli.view.data.download.DownloadState;
import com.ldf.gulli.view.domain.enums.ContentType;
import com.ldf.gulli.view.domain.model.DownloadedProgram;
import com.ldf.solrevex.view.domain.model.Episode;
import com.ldf.solrevex.view.domain.model.Program;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

public interface DownloadRepository {
    public Object addDownload(Episode episode, String profileId, Program program, DownloadState downloadState, Continuation<? super DownloadState> continuation);

    public Object getAllDownloadedEpisodes(String profileId, String programId, Continuation<? super List<Episode>> continuation);

    public Object getAllDownloadedProgram(String profileId, Continuation<? super List<DownloadedProgram>> continuation);

    /**
     * Unlike getAllDownloadedProgram, this suspends to hand back a Flow, which can emit a new list
     * over time instead of one snapshot, and it also takes a ContentType.
     */
    public Object getAllDownloadedProgramAsFlow(String profileId, ContentType contentType, Continuation<? super Flow<List<DownloadedProgram>>> continuation);

    public Object getDownloadState(Episode episode, String profileId, Continuation<? super DownloadState> continuation);

    /**
     * onProgramRemoved is a Kotlin function value that takes an Episode and returns Unit, so
     * callers pass a side-effect callback.
     */
    public Object removeAllDownload(String profileId, String programId, Function1<? super Episode, Unit> onProgramRemoved, Continuation<? super Unit> continuation);

    /**
     * Removes a single episode; deleteFiles is passed through as a flag, and the Boolean outcome
     * reaches the caller through the continuation.
     */
    public Object removeDownload(String profileId, String programId, String episodeId, boolean deleteFiles, Continuation<? super Boolean> continuation);

    public Object updateDownloadExpiration(Episode episode, long expiration, Continuation<? super Unit> continuation);

    public Object updateDownloadState(Episode episode, DownloadState downloadState, Continuation<? super Unit> continuation);
}
