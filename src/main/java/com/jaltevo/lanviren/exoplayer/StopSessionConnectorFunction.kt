/*
 * A no-argument function object that calls stopSessionConnector on its receiver, which must be a
 * MusicService or the cast fails.
 */
package com.jaltevo.lanviren.exoplayer

import kotlin.jvm.internal.FunctionReference

internal class StopSessionConnectorFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as MusicService).stopSessionConnector()
    }
}
