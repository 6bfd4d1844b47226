/*
 * Abstract suspending action that takes four strings and completes through a Continuation typed
 * for Result; both constructors do nothing.
 */
package app.usecase;

import kotlin.coroutines.Continuation;

import app.result.Result;

public abstract class SuspendableAction {
    public SuspendableAction() {}

    public abstract Object execute(String str, String str2, String str3, String str4, Continuation<? super Result> continuation);

    public SuspendableAction(int i) {}
}
