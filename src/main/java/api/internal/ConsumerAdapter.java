/*
 * Adapts a TaskConsumer to BinderStubBase by casting it to TaskCallback and its two arguments to a
 * ClientBase and a TaskSource.
 */
package api.internal;

import api.ClientBase;
import calls.TaskCallback;
import remote.TaskConsumer;
import app.adapter.TaskSource;

public final class ConsumerAdapter implements BinderStubBase {

    public final TaskConsumer consumer;

    public ConsumerAdapter(TaskConsumer taskConsumer) {
        this.consumer = taskConsumer;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ((TaskCallback) this.consumer).accept((ClientBase) obj, (TaskSource) obj2);
    }
}
