/*
 * A feature task whose dispatch hands the client and task source to the consumer of the given
 * TaskOptionsBuilder; the features, flag and integer go unchanged to ApiFeatureTask.
 */
package api.internal;

import api.ClientBase;
import common.Feature;
import app.adapter.TaskSource;

public final class ForwardingTask extends ApiFeatureTask {

    public final TaskOptionsBuilder delegate;

    public ForwardingTask(TaskOptionsBuilder taskOptionsBuilder, Feature[] featureArr, boolean z, int i) {
        super(featureArr, z, i);
        this.delegate = taskOptionsBuilder;
    }

    @Override
    public final void dispatch(ClientBase clientBase, TaskSource taskSource) {
        this.delegate.consumer.accept(clientBase, taskSource);
    }
}
