/*
 * Runs one deferred step on a target whose type depends on kind. Each branch casts target and
 * returns once its step is done, so a target of the wrong type throws ClassCastException. Most
 * branches make one call on the target. A few build fade animations, write a preference string,
 * recreate an activity through reflection, or navigate with a shared element. Any kind not matched
 * by an earlier branch reaches the last branch and is treated as a reporter. Three branches hold a
 * lock owned by the target, so they serialize with other code that locks the same object.
 */
package app.playback

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Build
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.work.multiprocess.RemoteWorkManagerClient
import ads.InteractiveSession
import app.animation.Interpolators
import app.base.state.StateHolder
import app.ext2.getSafeNavController
import app.ext2.navigateSafe
import app.helper.StateHelper
import app.media.metadata.ClientMetricsStore
import app.player.ads.SwitchingDelegate
import app.player.ads.VisibilityAnimatorListener
import app.profile2.GoToPersonalizationSetupAction
import app.progress.ProgressController
import app.recreate.ActivityRecreateReflection
import app.recreate.HandlerTask
import app.recreate.LifecycleCallbacks
import app.search.model.DropdownHandler
import app.speech.SpeechRecognitionSession
import app.tasks.PreferenceStringQueue
import app.tasks.ResultTask
import app.trigger.ShakeTrigger
import app.ui.support.ContextLoader
import app.ui2.ClickThrottle
import app.util2.AnimationListeners
import app.util2.SearchBarUtils
import app.widget.ExpandState
import app.widget.ResourceHolder
import com.google.android.material.search.SearchBar
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.ldf.gulli.view.databinding.VideoPlayerControlsBinding
import com.ldf.solrevex.view.presentation.ui.player.video.VideoPlayerController
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment
import java.util.ArrayDeque
import app.ui.gone

/**
 * The kinds of the decompiler-merged [DispatchRunnable] that ran inside libraries (Material's
 * search bar, side sheet, dropdown and text field, WorkManager multiprocess, core's activity
 * recreator, androidx.activity, Firebase and ad SDK internals, the ad SDK's speech session) or for
 * screens of another version (the choose-profile transition, the ad-slot timer of another
 * VideoPlayerController). Nothing in the app creates these kinds. Runs
 * one of several small actions on [target], selected by [kind].
 */
class DispatchRunnableLibraryKinds(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * The instance keeps no state between runs, so posting it again repeats the same step on the
     * same target.
     */
    override fun run() {
        when (this.kind) {
            1 -> {
                (this.target as ProgressController).setLoading(false)
                return
            }
            // Fades the search bar's text, and its secondary action item if it has one, from 0 to
            // 1 over 250 ms after a 250 ms start delay. The set is stored in the animation
            // helper's field d before anything starts.
            2 -> {
                val searchBar = this.target as SearchBar
                val animationHelper = searchBar.g0
                val callbacks = animationHelper.a.iterator()
                while (callbacks.hasNext()) {
                    (callbacks.next() as SearchBar.a_2).javaClass
                }
                val textView = searchBar.getTextView()
                val centerView = searchBar.getCenterView()
                val secondaryActionMenuItemView = SearchBarUtils.getSecondaryActionMenuItemView(searchBar)
                val animatorSet = AnimatorSet()
                animatorSet.setStartDelay(250L)
                val textAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                textAnimator.addUpdateListener(AnimationListeners.alphaListener(textView))
                val interpolator = Interpolators.LINEAR_INTERPOLATOR
                textAnimator.setInterpolator(interpolator)
                textAnimator.setDuration(250L)
                animatorSet.play(textAnimator)
                if (secondaryActionMenuItemView != null) {
                    val menuItemAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    menuItemAnimator.addUpdateListener(AnimationListeners.alphaListener(secondaryActionMenuItemView))
                    menuItemAnimator.setInterpolator(interpolator)
                    menuItemAnimator.setDuration(250L)
                    animatorSet.play(menuItemAnimator)
                }
                animatorSet.addListener(com.google.android.material.search.a_2(animationHelper))
                animationHelper.d = animatorSet
                // Alpha is set to 0 before any animator starts, so the views stay hidden during
                // the start delay instead of showing at their old opacity and then jumping to 0.
                textView.setAlpha(0.0f)
                if (secondaryActionMenuItemView != null) {
                    secondaryActionMenuItemView.setAlpha(0.0f)
                }
                // With a centre view, that view fades in and then out, and only the centre set is
                // started here; the text set is passed to the visibility listener along with it.
                // When helper flag h is set, the fade-in waits 500 ms and lasts 250 ms, so the
                // view is opaque at 750 ms, begins fading 750 ms later at 1500 ms and is gone at
                // 1750 ms. Without h, the fade-in is instant and the fade-out runs from 750 to
                // 1000 ms.
                if (centerView != null) {
                    centerView.setAlpha(0.0f)
                    centerView.setVisibility(0)
                    val fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    fadeInAnimator.addUpdateListener(AnimationListeners.alphaListener(centerView))
                    fadeInAnimator.setInterpolator(interpolator)
                    fadeInAnimator.setDuration(if (animationHelper.h) 250L else 0L)
                    fadeInAnimator.setStartDelay(if (animationHelper.h) 500L else 0L)
                    val fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
                    fadeOutAnimator.addUpdateListener(AnimationListeners.alphaListener(centerView))
                    fadeOutAnimator.setInterpolator(interpolator)
                    fadeOutAnimator.setDuration(250L)
                    fadeOutAnimator.setStartDelay(750L)
                    val centerViewSet = AnimatorSet()
                    centerViewSet.playSequentially(fadeInAnimator, fadeOutAnimator)
                    animationHelper.e = centerViewSet
                    centerViewSet.addListener(VisibilityAnimatorListener(0, centerView, animatorSet))
                    centerViewSet.start()
                    return
                } else {
                    // Without a centre view the text set starts directly, still after its own 250
                    // ms delay.
                    animatorSet.start()
                    return
                }
            }
            3 -> {
                val client = this.target as RemoteWorkManagerClient
                client.h.scheduleWithDelay(client.g, client.i)
                return
            }
            5 -> {
                val tracker = this.target as F7.h_2
                // The tracker's c flag is cleared first. While
                // ViewDragHelper.continueSettling(true) reports that the settle has not finished,
                // the tracker is called again with its stored value. Once settling is over, the
                // behavior is called with that value only when its h field equals 2.
                tracker.c = false
                val behavior = tracker.e as SideSheetBehavior<*>
                val dragHelper = behavior.j
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.a(tracker.b)
                    return
                }
                if (behavior.h == 2) {
                    behavior.a(tracker.b)
                    return
                }
                return
            }
            7 -> {
                val stringQueue = this.target as PreferenceStringQueue
                // Builds the whole queue into one string while holding the queue's lock, so code
                // that locks the same queue cannot change it mid-iteration. Each item is followed
                // by the separator: items a and b with separator "," are stored as "a,b,".
                // commit() writes synchronously on the calling thread.
                synchronized(stringQueue.queue) {
                    val editor = stringQueue.preferences.edit()
                    val key = stringQueue.key
                    val builder = java.lang.StringBuilder()
                    for (item in stringQueue.queue as ArrayDeque<String>) {
                        builder.append(item)
                        builder.append(stringQueue.separator)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
                return
            }
            8 -> {
                val task = this.target as ResultTask
                task.request.action
                task.completion.trySetResult(null)
                return
            }
            9 -> {
                (this.target as ExpandState).index = -1
                return
            }
            10 -> {
                (this.target as ResourceHolder).release()
                return
            }
            11 -> {
                (this.target as DropdownHandler).setShown(true)
                return
            }
            12 -> {
                val delegate = this.target as K7.j_2
                // The popup state is read once, and that same value goes both to t and to field m,
                // so the two cannot disagree even if the popup changes in between.
                val popupShowing = delegate.h.isPopupShowing
                delegate.t(popupShowing)
                delegate.m = popupShowing
                return
            }
            13 -> {
                (this.target as TextInputLayout).d.requestLayout()
                return
            }
            14 -> {
                val activity = this.target as Activity
                // Does nothing if the activity is already finishing. From API 28 a plain
                // recreate() is used; below that a reflective path is tried first.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        ActivityRecreateReflection.threadClass
                        activity.recreate()
                    } else {
                        ActivityRecreateReflection.threadClass
                        // API 26 and 27 relaunch the activity through the main thread object
                        val needsRelaunch = sdkInt == 26 || sdkInt == 27
                        val relaunch = ActivityRecreateReflection.relaunch
                        // On every API below 28 at least one of the two stop-activity methods must
                        // have been found, and API 26 and 27 also need the relaunch method. For
                        // example, API 27 without a relaunch method, or API 25 with neither stop
                        // method, goes straight to the plain recreate() below.
                        if ((!needsRelaunch || relaunch != null) &&
                            (ActivityRecreateReflection.stopActivityCompatMethod != null || ActivityRecreateReflection.stopActivityMethod != null)
                        ) {
                            try {
                                val token = ActivityRecreateReflection.mActivityToken.get(activity)
                                // A null token or a null main thread also falls through to the
                                // plain recreate() below instead of returning.
                                if (token != null) {
                                    val mainThread = ActivityRecreateReflection.mMainThread.get(activity)
                                    if (mainThread != null) {
                                        val application = activity.application
                                        val callbacks = LifecycleCallbacks(activity)
                                        // The lifecycle callbacks are registered, and the first
                                        // task is posted with the token, before the recreate
                                        // happens. The second task is posted in finally, so it is
                                        // queued even if the relaunch or recreate throws.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = ActivityRecreateReflection.handler
                                        handler.post(HandlerTask(0, callbacks, token))
                                        try {
                                            if (needsRelaunch) {
                                                // The arguments must match the reflected method's
                                                // parameters exactly. Otherwise invoke throws, and
                                                // the outer catch turns that into a plain
                                                // recreate().
                                                relaunch!!.invoke(mainThread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(HandlerTask(1, application, callbacks, false))
                                        }
                                        // Returning here skips the fallback recreate(), so the
                                        // activity is not recreated a second time.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                                // falls back to a plain recreate below
                            }
                        }
                        activity.recreate()
                    }
                }
                return
            }
            15 -> {
                SpeechRecognitionSession.notifyCleanup(this.target as SpeechRecognitionSession)
                return
            }
            16 -> {
                InteractiveSession.skipAdCallback(this.target as InteractiveSession)
                return
            }
            18 -> {
                val player = this.target as VideoPlayerController
                // While the player is waiting to resume, only pendingPause is set, and nothing is
                // paused or released here. Otherwise pause() runs before pauseAndRelease().
                if (!player.waitingForResume) {
                    player.pause()
                    player.pauseAndRelease()
                    return
                } else {
                    player.pendingPause = true
                    return
                }
            }
            21 -> {
                val fragment = this.target as ChooseProfileFragment
                // Navigates to the personalization setup with the selected avatar as the shared
                // element avatarView, passing its centre on screen. An avatar at (100, 400) on
                // screen that is 80 by 80 px gives the centre (140, 440). With no avatar selected,
                // the extras are empty and both coordinates are -1.
                val avatarView = fragment.selectedAvatarView
                val navigatorExtras = if (avatarView != null) {
                    avatarView.setTransitionName("avatarView")
                    FragmentNavigatorExtras(Pair(avatarView, "avatarView"))
                } else {
                    FragmentNavigatorExtras()
                }
                val location = IntArray(2)
                fragment.selectedAvatarView?.getLocationOnScreen(location)
                val widthView = fragment.selectedAvatarView
                val centerX = if (widthView != null) {
                    location[0] + widthView.getWidth() / 2
                } else {
                    -1
                }
                val heightView = fragment.selectedAvatarView
                val centerY = if (heightView != null) {
                    location[1] + heightView.getHeight() / 2
                } else {
                    -1
                }
                // Nothing happens if no nav controller can be found for the fragment.
                val safeNavController = getSafeNavController(fragment)
                if (safeNavController != null) {
                    navigateSafe(safeNavController, GoToPersonalizationSetupAction(true, centerX, centerY), navigatorExtras)
                }
                return
            }
            22 -> {
                // Kinds 15, 16, 22, 25 and 28 pass the target to a static method of its own class
                // rather than calling a member of it.
                StateHolder.finishFromCallback(this.target as StateHolder)
                return
            }
            23 -> {
                val loader = this.target as ContextLoader
                // A SwitchingDelegate of kind 19 for the loader runs inside the metrics store's
                // critical section instead of being run directly.
                val delegate = SwitchingDelegate(loader, 19)
                (loader.metricsStore as ClientMetricsStore).runCriticalSection(delegate)
                return
            }
            24 -> {
                val trigger = this.target as ShakeTrigger
                // Under the trigger's lock, the triggered flag, the detector state and the open
                // closeable are reset together. Code that takes the same lock therefore sees
                // either none of these resets or all of them. The closeable field itself is left
                // set after close().
                synchronized(trigger.lock) {
                    trigger.triggered = false
                    trigger.detector.resetTriggerState()
                    val closeable = trigger.closeable
                    if (closeable != null) {
                        closeable.close()
                    }
                }
                return
            }
            25 -> {
                StateHelper.refresh(this.target as StateHelper)
                return
            }
            26 -> {
                (this.target as androidx.activity.m_2).invalidateMenu()
                return
            }
            27 -> {
                val holder = this.target as androidx.activity.l_2
                // The stored runnable runs once and is then cleared, so a second run of this kind
                // does nothing until a new runnable is stored. If the runnable throws, the field
                // is not cleared.
                val runnable = holder.b
                if (runnable != null) {
                    runnable.run()
                    holder.b = null
                }
                return
            }
            28 -> {
                androidx.activity.n_2.a(this.target as androidx.activity.n_2)
                return
            }
            else -> {
                // Any kind not matched above lands here, so the target must then be this reporter
                // type. Under the lock on c, flag e is cleared. Then b is invoked, followed by
                // fullyDrawnReported(), only when d is 0 and f is false.
                val reporter = this.target as androidx.activity.o_2
                synchronized(reporter.c) {
                    reporter.e = false
                    if (reporter.d == 0 && !reporter.f) {
                        reporter.b.invoke()
                        reporter.fullyDrawnReported()
                    }
                }
                return
            }

        }
    }
}
