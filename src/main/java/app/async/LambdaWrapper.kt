/*
 * Runs one of many unrelated one-argument callbacks from a single class, chosen by caseIndex, each
 * casting the stored captured object and the argument p1 to the types that case expects. Some
 * cases return a computed value. Others only cause side effects and fall through to the final
 * return of Unit. A captured object of the wrong type for its index fails with ClassCastException
 * at that case's cast. The secondary constructor always selects case 15.
 */
package app.async

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.datastore.core.Final
import androidx.datastore.core.SingleProcessDataStore
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.serialization.generateRouteWithArgs
import androidx.work.WorkQuery
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.toRawQuery
import app.concurrency.FragmentUtilsKt
import app.di.AuthResponse
import app.navigation.NavCallback
import app.session2.HitSession
import java.io.IOException
import java.util.Objects
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.text.MatchGroupCollection
import kotlin.time.Duration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.toDelayMillis
import okhttp3.internal.assertionsEnabled
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path

// Single-argument callback; caseIndex selects which behaviour runs against the captured object.
class LambdaWrapper(private val captured: Any, private val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {
  /**
   * Binds case 15, so the given function is used as a Throwable-to-Throwable mapper; the cast
   * throws if the function is not a Lambda subclass.
   */
  constructor(captured: Function1<*, *>) : this(captured as Lambda<*>, 15)
  override fun invoke(p1: Any?): Any? {
    // Any index outside 0..23 reaches the else branch; branches without their own return fall
    // through to return Unit.
    when (caseIndex) {
      0 -> {
        p1 as IOException
        (captured as Subscriber).closed = true
        return Unit
      }

      1 -> {
        val path = p1 as Path
        // The result of onPathResult is returned, not the original path.
        return (captured as ForwardingFileSystem).onPathResult(path, "listRecursively")
      }

      2 -> {
        val t = p1 as NavDestination
        // Maps each destination argument name to its NavType so the route can be generated with
        // typed arguments from captured.
        val argsMap = t.arguments.mapValues { (_, navArg) -> navArg.type }
        return generateRouteWithArgs(captured, argsMap)
      }

      3 -> {
        val it1 = p1 as String
        // The bundle is read from the ref when the callback runs, so a later reassignment of the
        // ref's element is seen; the result is true when the bundle is null or lacks the key.
        val bundle = (captured as Ref.ObjectRef<*>).element as Bundle?
        return !(bundle != null && bundle.containsKey(it1))
      }

      4 -> {
        return NavCallback(
                0,
                captured as FragmentNavigator,
                p1 as NavBackStackEntry,
        )
      }

      5 -> {
        // The first response is stored only while authResponse is still null, but buffered events
        // are sent on every call.
        val response = p1 as AuthResponse
        Objects.toString(response.responseType)
        (captured as HitSession).authResponse ?: run {
          captured.authResponse = response
        }
        captured.sendBufferedEvents()
      }

      6 -> return (captured as () -> Any?)()
      7 -> return (captured as MatchGroupCollection).get((p1 as Number).toInt())
      8 -> return (captured as CharSequence).substring(p1 as IntRange)
      9 -> {
        val entry = p1 as Map.Entry<*, *>
        // The entry's value must be a View; the result tells whether its transition name appears
        // in captured.
        return (captured as Collection<*>).contains(ViewCompat.getTransitionName(entry.value as View))
      }

      10 -> {
        val cause = p1 as Throwable?
        (captured as ReceiveChannel<*>).cancelConsumed(cause)
        return Unit
      }

      11 -> {
        val cause = p1 as Throwable?
        var exception: Throwable? = null
        // Every channel is cancelled even if an earlier one throws; for channels A, B, C where A
        // and C throw, A's exception is rethrown after the loop with C's attached as suppressed.
        for (element in captured as Array<ReceiveChannel<*>>) {
          try {
            element.cancelConsumed(cause)
          } catch (e: Throwable) {
            if (exception == null) {
              exception = e
            } else {
              exception.addSuppressed(e)
            }
          }
        }
        if (exception != null) {
          throw exception
        }
      }

      12 -> {
        p1 as Throwable?
        val m = Unit
        (captured as CancellableContinuation<Unit>).resumeWith(Result.success(m))
        return m
      }

      13 -> {
        // The captured function turns p1 into a Duration, which is then converted to a millisecond
        // delay.
        return (captured as (Any?) -> Duration).invoke(p1).toDelayMillis()
      }

      14 -> {
        p1 as Throwable?
        val job = captured as CompletableJob
        // Only an active job is cancelled, with an AbortFlowException that names the job itself.
        if (job.isActive) {
          job.cancel(AbortFlowException(job))
        }
      }

      15 -> {
        val p0 = p1 as Throwable
        // Keeps the produced exception only when its message still matches the original one.
        @Suppress("TooGenericExceptionCaught", "TooGenericException")
        return try {
          val other = (captured as (Throwable) -> Throwable).invoke(p0)
          // A message equal to the original's toString also counts: for
          // IllegalStateException("x"), other messages "x" or "java.lang.IllegalStateException: x"
          // keep other, anything else gives null.
          if (p0.message != other.message && other.message != p0.toString()) null else other
        } catch (t: Throwable) {
          null
        }
      }

      16 -> {
        // One permit is released whatever the cause.
        p1 as Throwable?
        (captured as Semaphore).release()
      }

      17 -> {
        // A non-null cause is published as a Final state; in every case the store's file path is
        // then removed from activeFiles while activeFilesLock is held.
        val it = p1 as Throwable?
        if (it != null) {
          (captured as SingleProcessDataStore<Any?>).downstreamFlow.value = Final(it)
        }
        val dataStore = captured as SingleProcessDataStore<*>
        synchronized(SingleProcessDataStore.activeFilesLock) {
          SingleProcessDataStore.activeFiles.remove(dataStore.file.absolutePath)
        }
        return Unit
      }

      18 -> {
        val p0 = p1 as KTypeProjection
        return (captured as TypeReference).asString(p0)
      }

      19 -> {
        // The identity check prints a placeholder when the collection contains itself.
        return if (p1 === (captured as AbstractCollection<*>)) "(this Collection)" else p1.toString()
      }

      20 -> {
        p1 as IOException
        val t = captured as DiskLruCache
        // Only when assertions are enabled does this require the caller to hold the cache's
        // monitor before flagging journal errors.
        if (assertionsEnabled && !Thread.holdsLock(t)) {
          throw AssertionError("Thread ${Thread.currentThread().name} MUST hold lock on $t")
        }
        t.hasJournalErrors = true
      }

      21 -> {
        p1 as Throwable?
        (captured as FragmentUtilsKt).cancel(false)
      }

      22 -> {
        // Loads status rows for the ids held in captured from database p1 and converts them with
        // WORK_INFO_MAPPER.
        return (WorkSpec.WORK_INFO_MAPPER.apply((p1 as WorkDatabase).workSpecDao().getWorkStatusPojoForIds(captured as List<String>))) as List<*>
      }

      23 -> {
        // Does the same as case 22, but selects rows with the WorkQuery turned into a raw SQL
        // query.
        return (WorkSpec.WORK_INFO_MAPPER.apply((p1 as WorkDatabase).rawWorkInfoDao().getWorkInfoPojos((captured as WorkQuery).toRawQuery()))) as List<*>
      }

      else -> {
        // Appends the string to the captured list.
        val it = p1 as String
        (captured as ArrayList<Any?>).add(it)
        return Unit
      }
    }
    return Unit
  }
}
