/*
 * Wraps the receiver's isBlockingThread check as a zero-argument invoker, casting the receiver to
 * AnalyticsLifecycle.ActivityComponent on each call.
 */
package app.threading

import app.functional.Invoker0
import kotlin.jvm.internal.q_2

class BlockingThreadCheck(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : q_2(arity, receiver, owner, name, signature, flags, 0), Invoker0 {
    override operator fun invoke(): Any {
        return (receiver as AnalyticsLifecycle.ActivityComponent).isBlockingThread()
    }
}
