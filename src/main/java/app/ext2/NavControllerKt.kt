package app.ext2

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner

import L0.B0_2
import L0.W_2
import L0.Y_2
import L0.v_2

import N0.j_2

import navigation.AppDestination
import navigation.NavScreen

/**
 * Writes to the entry below this one, so it sees the value after this screen pops; without a
 * previous entry nothing happens.
 */
fun v_2.dispatchToBackstack(key: String, value: Any) {
    previousBackStackEntry?.savedStateHandle?.set(key, value)
}

/**
 * Navigates only when the current destination defines the action and its target is found in the
 * graph; otherwise nothing happens, and exceptions are printed.
 */
fun v_2.navigateSafe(direction: W_2, navOptions: B0_2? = null): Unit? =
    try {
        currentDestination?.let { current ->
            current.getAction(direction.actionId)?.let { action ->
                // A graph resolves the target itself, any other destination through its parent graph
                val graph = if (current is Y_2) current else current.b
                // A zero destination id counts as having no target.
                val destinationId = action.a
                if (destinationId != 0 && graph?.findNodeComprehensive(destinationId, graph, false) != null) {
                    if (navOptions != null) navigate(direction, navOptions)
                    else navigate(direction)
                }
            }
            Unit
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }


/**
 * Unlike the directions overload, this returns null when the action is missing as well as when
 * there is no current destination.
 */
fun v_2.navigateSafe(@IdRes actionId: Int, args: Bundle?): Unit? =
    try {
        currentDestination?.let { current ->
            current.getAction(actionId)?.let { action ->
                val graph = if (current is Y_2) current else current.b
                val destinationId = action.a
                if (destinationId != 0 && graph?.findNodeComprehensive(destinationId, graph, false) != null) {
                    navigate(actionId, args, null, null)
                }
                Unit
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }


/**
 * No action check here; navigation failures are only printed.
 */
fun v_2.navigateTo(screen: NavScreen, args: Bundle? = null) {
    try {
        navigate(screen.destinationId, args, null, null)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun <T> v_2.observeBackstack(
    lifecycleOwner: LifecycleOwner,
    key: String,
    clearOnExit: Boolean = true,
    block: (T) -> Unit
) {
    // Registers nothing when there is no current entry.
    currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
        ?.observe(lifecycleOwner, j_2(BackstackObserver(block, clearOnExit, this, key), 6, false))
}

/**
 * Uses the checked path, so an action unknown to the current destination is ignored.
 */
fun v_2.navigateTo(globalAction: AppDestination, args: Bundle? = null): Unit? =
    navigateSafe(
        globalAction.actionId,
        args
    )
