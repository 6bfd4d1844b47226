/*
 * Suspending program catalogue calls for details, seasons, home, playlists, lists and episodes,
 * each handing a Result to the continuation. All but getAllProgram take a token and profile id
 * first. getSeasonMore, getPlaylistDetails and getList page with an int page and pageSize.
 */
package app.download;

import app.result.Result;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface ProgramApi {
    public Object tokenize(String token, String profileId, Continuation<? super Result> continuation);

    public Object getProgramDetails(String token, String profileId, String programId, String seasonId, Continuation<? super Result> continuation);

    public Object getSeasonMore(String token, String profileId, String programId, String seasonId, int page, int pageSize, Continuation<? super Result> continuation);

    public Object getHome(String token, String profileId, boolean forceRefresh, Continuation<? super Result> continuation);

    public Object getPlaylists(String token, String profileId, String programId, Continuation<? super Result> continuation);

    public Object getPlaylistDetails(String token, String profileId, String playlistId, int page, int pageSize, Continuation<? super Result> continuation);

    /**
     * This is the only call without a token or profile id; it takes just forceRefresh, unlike
     * PlaylistApi's method of the same name.
     */
    public Object getAllProgram(boolean forceRefresh, Continuation<? super Result> continuation);

    public Object getList(String token, String profileId, String listId, int page, int pageSize, Map<String, String> filters, Continuation<? super Result> continuation);

    public Object getEpisode(String token, String profileId, String episodeId, Continuation<? super Result> continuation);
}
