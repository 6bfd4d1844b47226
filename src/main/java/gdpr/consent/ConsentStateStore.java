/*
 * Holds the previous consent state as a JSON object and turns publish, empty-publish and
 * cache-cleanup requests into tasks handed to one shared TaskExecutor. Each task gets this store
 * as its ConsentStateHolder, so it can read or replace the previous state once it runs.
 */
package gdpr.consent;

import java.util.HashSet;

import org.json.JSONObject;

import state.CleanupCacheTask;
import state.ConsentStateHolder;
import state.PublishEmptyStateTask;
import state.PublishStateTask;
import state.TaskExecutor;

public class ConsentStateStore implements ConsentStateHolder {

    /**
     * Shared by every task this store creates; each public method below builds one new task and
     * submits it here.
     */
    public final TaskExecutor taskExecutor;

    public ConsentStateStore(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    /**
     * Previous consent state!
     */
    public JSONObject previousState;

    @Override
    public final void setPreviousState(JSONObject previousState) {
        this.previousState = previousState;
    }

    @Override
    public final JSONObject getPreviousState() {
        return previousState;
    }

    /**
     * Returns as soon as the task is submitted; when it runs is up to the executor.
     */
    public final void publishState(JSONObject stateMap, HashSet<String> validationErrorsSet, long startTime) {
        PublishStateTask task = new PublishStateTask(this, validationErrorsSet, stateMap, startTime, 0);
        taskExecutor.submitTask(task);
    }

    public final void publishEmptyState(JSONObject stateMap, HashSet<String> validationErrorsSet, long startTime) {
        PublishEmptyStateTask task = new PublishEmptyStateTask(this, validationErrorsSet, stateMap, startTime, 0);
        taskExecutor.submitTask(task);
    }

    public final void cleanupCache() {
        CleanupCacheTask task = new CleanupCacheTask(this, 0);
        taskExecutor.submitTask(task);
    }

}
