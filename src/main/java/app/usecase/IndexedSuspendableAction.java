/*
 * Abstract suspending action that takes four strings and an int and completes through a
 * Continuation typed for Result; both constructors do nothing.
 */
package app.usecase;

import kotlin.coroutines.Continuation;

import app.result.Result;

public abstract class IndexedSuspendableAction {
    public IndexedSuspendableAction() {}

    public abstract Object execute(String str, String str2, String str3, String str4, int i, Continuation<? super Result> continuation);

    public IndexedSuspendableAction(int i) {}
}
