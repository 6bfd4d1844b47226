/*
 * Suspending source of the Configuration, which is handed to the continuation directly rather than
 * wrapped in a Result.
 */
package app.download;

import com.ldf.solrevex.view.domain.model.Configuration;

import kotlin.coroutines.Continuation;

public interface ConfigurationApi {
    public Object getConfiguration(Continuation<? super Configuration> continuation);
}
