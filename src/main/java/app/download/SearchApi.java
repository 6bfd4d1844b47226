/*
 * Suspending search calls for one profile, each taking a token and profile id and delivering a
 * Result through the continuation; only textualSearch carries a request bundle.
 */
package app.download;

import app.result.Result;

import com.ldf.solrevex.view.data.remote.bundle.TextualSearchBundle;

import kotlin.coroutines.Continuation;

public interface SearchApi {
    public Object textualSearch(String token, String profileId, TextualSearchBundle textualSearchBundle, Continuation<? super Result> continuation);

    public Object getRecommendations(String token, String profileId, Continuation<? super Result> continuation);

    public Object getAlphabet(String token, String profileId, Continuation<? super Result> continuation);
}
