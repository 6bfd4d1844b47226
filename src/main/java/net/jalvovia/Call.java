/*
 * Request execution handle: run now with execute or queue with a Callback; it can be cancelled,
 * inspected and cloned.
 */
package net.jalvovia;

import streams.Timeout;

public interface Call extends Cloneable {

    Response execute();

    void enqueue(Callback callback);

    void cancel();

    boolean isExecuted();

    boolean isCanceled();

	Timeout timeout();

    Request request();

    Call clone();
}
