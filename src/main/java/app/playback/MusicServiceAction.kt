/*
 * Dispatches on caseIndex to unrelated callbacks: loading browse children, re-navigating a back
 * stack entry, watching a fragment's view lifecycle, swapping a MediatorLiveData source, handling
 * undelivered channel elements, completing a Task from a Deferred, and draining an actor's queue.
 * Each case casts p1 and the captured values to the types it expects, so caseIndex must be paired
 * with matching values or a ClassCastException follows. Cases return Unit, except case 1, which
 * returns a back stack entry or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.playback

import android.support.v4.media.MediaBrowserCompat
import android.view.ViewTreeObserver
import androidx.datastore.core.SimpleActor
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.media.MediaBrowserServiceCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.jaltevo.lanviren.exoplayer.MusicService
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.SelectInstance

/**
 * Single-argument callback shared by several call sites; [caseIndex] selects the behaviour
 * and [captured1] to [captured3] hold the values that behaviour works on.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MusicServiceAction(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    private val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // p1 tells whether the source is reachable over the network, and captured2 is the
                // parent id whose children are requested.
                val availableByNetwork: Boolean = p1 as Boolean
                val thisLocal0 = captured1 as MusicService
                val result = captured3 as MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>
                if (availableByNetwork) {
                    val remoteMediaItemsLocal = Ref.ObjectRef<MutableList<MediaBrowserCompat.MediaItem>>()
                    remoteMediaItemsLocal.element =
                            thisLocal0.goMusicSource.getMediaItems(captured2 as String).toMutableList()

                    // Items already available are sent at once. An empty list means they still
                    // have to be loaded in the background.
                    if ((remoteMediaItemsLocal.element).size > 0) {
                        result.sendResult(remoteMediaItemsLocal.element)
                    } else {
                        // detach lets LoadChildrenRoutine send the result later, after this
                        // callback has returned.
                        result.detach()

                        val scope = thisLocal0.ioScope
                        scope.launch(
                                block = LoadChildrenRoutine(
                                        remoteMediaItemsLocal,
                                        thisLocal0,
                                        captured2 as String,
                                        result
                                )
                        )
                    }
                } else {
                    // Without network, the client gets a NETWORK_ERROR session event and a null
                    // result instead of items.
                    thisLocal0.mediaSession.sendSessionEvent("NETWORK_ERROR", null)

                    result.sendResult(null)
                }
                return Unit
            }
            1 -> {
                val entry: NavBackStackEntry = p1 as NavBackStackEntry
                val thisLocal1 = captured1 as Navigator<NavDestination>

                // Navigates to the entry's destination again with the captured NavOptions and
                // Extras. A null navigate result gives null. A different destination gives a new
                // entry whose arguments are the old ones plus that destination's defaults. The
                // same destination keeps the entry.
                return (entry.destination as? NavDestination)?.let { destination ->
                    val destinationTemp: NavDestination = destination
                    val arguments = entry.arguments
                    val navDirectionLocal = thisLocal1.navigate(
                            destination,
                            arguments,
                            captured2 as NavOptions?,
                            captured3 as Navigator.Extras?
                    )

                    if (navDirectionLocal == null) {
                        null
                    } else if (!navDirectionLocal.equals(destinationTemp)) {
                        val entry0 = thisLocal1.state.createBackStackEntry(
                                navDirectionLocal,
                                navDirectionLocal.addInDefaultArgs(entry.arguments)
                        )
                        entry0
                    } else {
                        entry
                    }
                }
            }
            2 -> {
                val source: LifecycleOwner? = p1 as LifecycleOwner?
                val thisLocal2 = captured1 as FragmentNavigator
                val fragment = captured2 as Fragment

                // A pending op whose first element equals the fragment tag marks a fragment being
                // popped, so no observer is attached to it. A null p1 also skips the attach.
                val isPendingPop = thisLocal2.pendingOps.any { it.first == fragment.tag }
                if (source != null && !isPendingPop) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        lifecycle.addObserver(
                                thisLocal2.fragmentViewObserver(captured3 as NavBackStackEntry)
                        )
                    }
                }
                return Unit
            }
            3 -> {
                // Forwards the three captured values unchanged and ignores p1.
                S1.k_2.g(
                        captured1 as S1.m_2,
                        captured2 as ViewTreeObserver,
                        captured3 as S1.l_2
                )
                return Unit
            }
            4 -> {
                // The captured function maps p1 to the LiveData the mediator should follow, and
                // captured2 holds the one it follows now.
                val source = (captured1 as (Any?) -> LiveData<Any?>?).invoke(p1)
                val mediatorLiveData = captured3 as MediatorLiveData<Any?>

                val liveDataHolder = captured2 as Ref.ObjectRef<LiveData<Any?>?>

                val current = liveDataHolder.element
                // The comparison is by identity, so the same instance keeps its subscription;
                // adding it again with a new observer lambda would make addSource throw. Example:
                // while following A, a result of B removes A and adds B, B again changes nothing,
                // and null removes B.
                if (current !== source) {
                    if (current != null) {
                        mediatorLiveData.removeSource(current)
                    }
                    liveDataHolder.element = source
                    if (source != null) {
                        mediatorLiveData.addSource(source) { value ->
                            mediatorLiveData.value = value
                        }
                    }
                }
                return Unit
            }
            5 -> {
                // CHANNEL_CLOSED is a marker, not an element, so no handler runs for it. Otherwise
                // the channel's onUndeliveredElement gets the element with the select's context.
                if (captured1 !== CHANNEL_CLOSED) {
                    (captured2 as BufferedChannel<Any?>).onUndeliveredElement!!.callUndeliveredElement(
                            captured1,
                            (captured3 as SelectInstance<*>).context
                    )
                }
                return Unit
            }
            6 -> {
                // captured1 is the handler, captured2 the element and captured3 the context; p1 is
                // ignored.
                val bodyRef = captured3 as CoroutineContext
                val elementRef = captured2

                (captured1 as (Any?) -> Unit).callUndeliveredElement(
                        elementRef,
                        bodyRef
                )
                return Unit
            }

            7 -> {
                // p1 is the completion cause. A CancellationException cancels the token source and
                // leaves the task alone.
                if (p1 is CancellationException) {
                    (captured1 as CancellationTokenSource).cancel()
                } else {
                    val notComplete = captured2 as Deferred<Any?>
                    // Both getCompletionExceptionOrNull and getCompleted throw while the Deferred
                    // is still active, so this branch expects a completed Deferred.
                    val completionException = notComplete.getCompletionExceptionOrNull()
                    val cancelSource = captured3 as TaskCompletionSource<Any?>
                    if (completionException == null) {
                        cancelSource.setResult(notComplete.getCompleted())
                    } else {
                        // setException takes an Exception, so an Error or other Throwable is
                        // wrapped in RuntimeExecutionException.
                        cancelSource.setException(
                                completionException as? Exception
                                        ?: RuntimeExecutionException(completionException)
                        )
                    }
                }
                return Unit
            }

            else -> {
                // captured1 gets the cause first. The queue is then closed, so no new message is
                // accepted while the remaining ones are drained.
                val cause = p1 as Throwable?
                (captured1 as (Throwable?) -> Unit).invoke(cause)
                val thisLocal = captured2 as SimpleActor<Any?>
                thisLocal.messageQueue.close(cause)
                // Each buffered message goes to captured3 with the same cause, and the loop stops
                // once tryReceive yields no element.
                do {
                    val delivered = thisLocal.messageQueue.tryReceive().getOrNull()?.let { value ->
                        (captured3 as (Any?, Throwable?) -> Unit).invoke(value, cause)
                    }
                } while (delivered != null)
                return Unit
            }
        }
    }
}
