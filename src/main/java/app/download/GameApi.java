/*
 * Suspending game calls, each taking a token and profile id and delivering a Result through the
 * continuation; getHome adds a forceRefresh flag.
 */
package app.download;

import app.result.Result;

import kotlin.coroutines.Continuation;

public interface GameApi {
    public Object tokenize(String token, String profileId, Continuation<? super Result> continuation);

    public Object getHome(String token, String profileId, boolean forceRefresh, Continuation<? super Result> continuation);

    public Object getGameById(String token, String profileId, String gameId, Continuation<? super Result> continuation);
}
