/*
 * Singleton Function0 whose invoke returns the InstanceRegistry companion's instance on every
 * call.
 */
package app.provider;

import kotlin.jvm.functions.Function0;
import registry.InstanceRegistry;

public final class InstanceProvider implements Function0 {
    public static final InstanceProvider instance = new InstanceProvider();

    @Override // app.functional.Invoker0
    public final Object invoke() {
        Subscriber subscriber = Subscriber.INSTANCE;
        return InstanceRegistry.Companion.getInstance();
    }
}
