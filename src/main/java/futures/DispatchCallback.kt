/*
 * One callback class serves many unrelated jobs, and kind chooses which one runs. It can complete
 * a future from a finished Deferred, mark a hit session offline, apply an auth response before
 * sending hits, bind and run a SQLite statement, or cancel a signal and a job. It can also remove
 * a runnable from a handler, set a mapped or filtered value on target, unlock a mutex, or stop a
 * worker and cancel a future. target and payload hold the objects each kind needs, and arg is the
 * value given at invocation. Any kind outside 0 to 9 falls to the last branch.
 */
package futures

import Z0.D_2
import ae.d_2
import android.os.CancellationSignal
import androidx.arch.core.util.Function
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.p0_2
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.ListenableWorker
import app.analytics.Hit
import app.di.AuthResponse
import app.di.AuthStatus
import app.network.Reachability
import app.network.Unreachable
import app.player.ConnectionState
import app.player.NetworkType
import app.session2.HitSession
import com.google.common.util.concurrent.ListenableFuture
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import q1.W_2

class DispatchCallback(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> @Suppress("UNCHECKED_CAST") run {
                val e = arg as Throwable?
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                // When arg is null, the Deferred is treated as finished and its value completes
                // the future. A CancellationException cancels the future, and any other throwable
                // fails it. getCompleted throws if the Deferred is still active, so this kind must
                // run only after completion.
                if (e != null) {
                    if (e is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(e)
                    }
                } else {
                    completer.set((payload as Deferred<*>).getCompleted())
                }
                kotlin.Unit
            }
            1 -> @Suppress("UNCHECKED_CAST") run {
                val e = arg as Exception
                // Only these two exception types mark the session as disconnected and not
                // reachable and resend the payload hit through the disconnected sender. Other
                // exceptions do nothing, and a null arg makes the cast throw.
                if (e is Reachability || e is Unreachable) {
                    val session = target as HitSession
                    session.connectionStatus.setTransmissionType(ConnectionState.DISCONNECTED)
                    session.connectionStatus.setReachability(NetworkType.NOT_REACHABLE)
                    session.disconnectedHitSender.sendHit(payload as Hit)
                }
                kotlin.Unit
            }
            2 -> @Suppress("UNCHECKED_CAST") run {
                val response = arg as AuthResponse
                Objects.toString(response.status)
                val session = target as HitSession
                val hits = payload as List<Hit>
                // Only a PROVIDED status is stored on the session and attached to each hit. The
                // hits are sent in either case.
                if (response.status == AuthStatus.PROVIDED) {
                    session.authResponse = response
                    hits.forEach { h -> h.authorization = response }
                }
                session.sendHits(hits)
                kotlin.Unit
            }
            3 -> @Suppress("UNCHECKED_CAST") run {
                val db = arg as SupportSQLiteDatabase
                val statementSource = target as D_2
                // The SQL comes from field a, and each value of c is then bound by position.
                val statement = db.compileStatement(statementSource.a)
                // Bind arguments use 1-based indexes
                statementSource.c.forEachIndexed { index, value ->
                    val bindIndex = index + 1
                    // Values of any other type, such as an Int, bind nothing at their index.
                    when (value) {
                        null -> statement.bindNull(bindIndex)
                        is Long -> statement.bindLong(bindIndex, value)
                        is Double -> statement.bindDouble(bindIndex, value)
                        is String -> statement.bindString(bindIndex, value)
                        is ByteArray -> statement.bindBlob(bindIndex, value)
                    }
                }
                // Kind 3 is the only kind whose result is the block's value rather than Unit.
                val block = payload as (SupportSQLiteStatement) -> Any?
                block.invoke(statement)
            }
            4 -> @Suppress("UNCHECKED_CAST") run {
                // A null signal is allowed, and the job is cancelled in either case.
                val signal = target as CancellationSignal?
                signal?.cancel()
                val job = payload as Job
                job.cancel()
                kotlin.Unit
            }
            5 -> @Suppress("UNCHECKED_CAST") run {
                val handlerContext = target as d_2
                val r = payload as Runnable
                // Calls removeCallbacks with the runnable on target's h.
                handlerContext.h.removeCallbacks(r)
                kotlin.Unit
            }
            6 -> @Suppress("UNCHECKED_CAST") run {
                val liveData = target as p0_2<Any?>
                val ref = payload as Ref.BooleanRef
                val value = liveData.value
                // arg is set while the flag is true, or when it differs by equals from the current
                // value, and any set clears the flag. Example: with the flag false and value 5,
                // arg 5 sets nothing and arg 6 sets 6.
                if (ref.element || value == null && (arg != null) || value != null && (value != arg)) {
                    ref.element = false
                    liveData.setValue(arg)
                }
                kotlin.Unit
            }
            7 -> @Suppress("UNCHECKED_CAST") run {
                // Kind 7 maps arg through a Kotlin function and kind 8 through an androidx
                // Function. Each then sets the result on target.
                val f = payload as (Any?) -> Any?
                val who = f.invoke(arg)
                val liveData = target as p0_2<Any?>
                liveData.setValue(who)
                kotlin.Unit
            }
            8 -> @Suppress("UNCHECKED_CAST") run {
                val f = payload as Function<Any?, Any?>
                val who = f.apply(arg)
                val liveData = target as p0_2<Any?>
                liveData.setValue(who)
                kotlin.Unit
            }
            9 -> @Suppress("UNCHECKED_CAST") run {
                val mutex = target as Mutex
                // payload is the owner passed to unlock, so it must match the owner used when
                // locking, or unlock throws.
                mutex.unlock(payload)
                kotlin.Unit
            }
            else -> @Suppress("UNCHECKED_CAST") run {
                // If arg is a W_2, its field a is passed to stop on the worker. In every case the
                // future is then cancelled without interrupting it.
                val e = arg as Throwable?
                if (e is W_2) {
                    (target as ListenableWorker).stop(e.a)
                }
                val f = payload as ListenableFuture<*>
                f.cancel(false)
                kotlin.Unit
            }
        }
    }
    /**
     * Shorthand that fixes kind to 3.
     */
    constructor(statementSource: D_2, block: (SupportSQLiteStatement) -> Any?) : this(3, statementSource, block)
}
