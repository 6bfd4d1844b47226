/*
 * Receives the outcome of an enqueued Call: a Response or an IOException.
 */
package net.jalvovia;

import java.io.IOException;

public interface Callback {

    void onResponse(Call call, Response response);

    void onFailure(Call call, IOException e);
}
