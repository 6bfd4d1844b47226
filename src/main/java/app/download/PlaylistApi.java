/*
 * Suspending calls for programs, playlists, episodes and lists, each taking a token and profile id
 * first and handing a Result to the continuation. Paged calls take an int page number and page
 * size, while getHome and getAllProgram take a forceRefresh flag instead. Its method set overlaps
 * ProgramApi's, though getAllProgram here also takes the token and profile id.
 */
package app.download;

import app.result.Result;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface PlaylistApi {
    public Object tokenize(String token, String profileId, Continuation<? super Result> continuation);

    public Object getProgramDetails(String token, String profileId, String programId, String seasonId, Continuation<? super Result> continuation);

    public Object getSeasonMore(String token, String profileId, String programId, String seasonId, int page, int pageSize, Continuation<? super Result> continuation);

    public Object getHome(String token, String profileId, boolean forceRefresh, Continuation<? super Result> continuation);

    public Object getPlaylist(String token, String profileId, String playlistId, int page, int pageSize, Continuation<? super Result> continuation);

    public Object getPlayerSuggestions(String token, String profileId, String episodeId, Continuation<? super Result> continuation);

    public Object getAllProgram(String token, String profileId, boolean forceRefresh, Continuation<? super Result> continuation);

    public Object getContextualPlaylist(String token, String profileId, String playlistId, int page, int pageSize, Continuation<? super Result> continuation);

    /**
     * filters is a string-to-string map passed along with the paging values.
     */
    public Object getList(String token, String profileId, String listId, int page, int pageSize, Map<String, String> filters, Continuation<? super Result> continuation);

    public Object getEpisode(String token, String profileId, String episodeId, Continuation<? super Result> continuation);
}
