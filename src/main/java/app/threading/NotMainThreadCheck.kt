/*
 * Wraps the receiver's isNotMainThread check as a zero-argument invoker; each invoke casts the
 * receiver to AnalyticsLifecycle.ActivityComponent and returns the check's result.
 */
package app.threading

import app.functional.Invoker0
import kotlin.jvm.internal.q_2

class NotMainThreadCheck(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : q_2(arity, receiver, owner, name, signature, flags, 0), Invoker0 {
    override operator fun invoke(): Any {
        val component = receiver as AnalyticsLifecycle.ActivityComponent
        return component.isNotMainThread()
    }
}
