/*
 * Declares one suspending address lookup that delivers a Result for a query string.
 */
package app.download;

import app.result.Result;

import kotlin.coroutines.Continuation;

public interface AddressApi {
    public Object findAddress(String query, Continuation<? super Result> continuation);
}
