/*
 * Callback whose target, payload and enabled mean different things depending on which interface
 * method is called. It builds audio track info for a track selector, handles a navigation menu
 * selection, caches an installations result, or re-dispatches an intent when a task result is 402.
 * Each method casts the fields to its own types, so an instance must only be used in the role
 * matching how it was built.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import app.adapter.DataTask
import app.adapter.TaskCompleteListener
import app.adapter.TaskContinuation
import app.adapter.Tasks
import app.animation.CarouselPageTransformer
import app.base.state.NavigationItemListener
import app.base.state.NavigationRootView
import app.drawer.Openable
import app.executors.ThreadExecutor
import app.installations.InstallationsSync
import app.installations.ResultPayload
import app.navigation.NavController
import app.navigationui.NavigationUI
import app.platform.VersionChecks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ChainedCallback(
    val target: Any?,
    val payload: Any?,
    val enabled: Boolean,
) : TaskCompleteListener<Int?, Any?>, TaskContinuation<Void?, ResultPayload>, NavigationItemListener,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.AudioTrackInfo> {

    /**
     * Same fields, with the boolean taken second, so either argument order builds an identical
     * instance.
     */
    constructor(target: Any?, enabled: Boolean, payload: Any?) : this(target, payload, enabled)

    override fun create(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        formatSupports: IntArray,
    ): List<DefaultTrackSelector.AudioTrackInfo> {
        return DefaultTrackSelector.f(
            target as DefaultTrackSelector,
            payload as DefaultTrackSelector.Parameters,
            enabled,
            rendererIndex,
            trackGroup,
            formatSupports,
        )
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val target = target as NavController
        val payload = payload as NavigationRootView
        val isTopLevelDestination = NavigationUI.onNavDestinationSelected(
            item,
            target,
            enabled,
        )
        // After a true result, an Openable parent is closed. Otherwise the bottom sheet behaviour
        // found for the view, if any, is set to hidden. On false nothing is closed.
        if (isTopLevelDestination) {
            val parent = payload.parent
            if (parent is Openable) {
                (parent as Openable).close()
            } else {
                NavigationUI
                    .findBottomSheetBehavior(payload)
                    ?.setState(
                        BottomSheetBehavior.STATE_HIDDEN,
                    )
            }
        }
        return isTopLevelDestination
    }

    /**
     * Always returns a completed task holding payload. When enabled is true, it also stores a
     * completed task as pendingTask under the sync object's monitor.
     */
    override fun then(result: Void?): Task<ResultPayload> {
        val t = target as InstallationsSync
        val resultPayload = payload as ResultPayload
        if (enabled) {
            synchronized(t) { t.pendingTask = Tasks.forResult(resultPayload) as DataTask<*> }
        }

        return Tasks.forResult(resultPayload)
    }

    /**
     * The task is returned unchanged unless the platform is at least O and the result equals 402.
     * In that case the payload intent is dispatched from the target context, and the continuation
     * on ThreadExecutor(0) is returned instead. Reading result on a failed Play Services task
     * throws.
     */
    override fun then(task: Task<Int?>): Any? {
        if (VersionChecks.isAtLeastO()) {
            if (task.result == 402) {
                return IntentLauncher
                    .dispatchIntent(
                        target as Context,
                        payload as Intent,
                        enabled,
                    ).continueWith(
                        ThreadExecutor(0),
                        CarouselPageTransformer(11),
                    )
            }
        }
        return task
    }
}
