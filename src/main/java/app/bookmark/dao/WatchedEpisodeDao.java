/*
 * Contract for watched-episode storage. Every method except getAllEpisodes is in compiled suspend
 * form and takes a Continuation. getAllEpisodes instead returns a Flow of lists directly.
 */
package app.bookmark.dao;

import com.ldf.solrevex.view.data.local.entity.WatchedEpisodeEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface WatchedEpisodeDao {
    Object insertEpisode(WatchedEpisodeEntity watchedEpisodeEntity, Continuation<? super Unit> continuation);

    Object insertAllEpisodes(List<WatchedEpisodeEntity> episodes, Continuation<? super Unit> continuation);

    Object getEpisodeById(String id, Continuation<? super WatchedEpisodeEntity> continuation);

    Flow<List<WatchedEpisodeEntity>> getAllEpisodes(String id);

    Object removeEpisodeById(String id, Continuation<? super Unit> continuation);

    Object removeAll(Continuation<? super Unit> continuation);

    Object removeAllEpisodes(String id, Continuation<? super Unit> continuation);
}
