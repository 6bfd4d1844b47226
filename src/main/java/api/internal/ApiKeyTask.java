/*
 * Pairs an EndedState with a freshly created TaskSource so the two travel together as one holder.
 */
package api.internal;

import app.adapter.TaskSource;

public final class ApiKeyTask {
    public final EndedState apiKey;
    public final TaskSource taskSource = new TaskSource();

    public ApiKeyTask(EndedState endedState) {
        this.apiKey = endedState;
    }
}
