/*
 * Navigation helpers that guard navigate calls and pass results between screens through saved
 * state. dispatchToBackstack writes into the previous entry's SavedStateHandle, and
 * observeBackstack reads the current entry's, so a screen that observes a key receives what the
 * screen above it dispatched once that screen is popped. The navigateSafe overloads navigate only
 * when the current destination has the action and its parent graph can find the target; they print
 * exceptions instead of throwing them.
 */
package app.ext2

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import androidx.navigation.NavOptions
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavController

import navigation.AppDestination
import navigation.NavScreen

fun NavController.dispatchToBackstack(key: String, value: Any) {
    previousBackStackEntry?.savedStateHandle?.set(key, value)
}

/**
 * Returns null only when there is no current destination; a missing action, an unreachable target
 * or a caught exception all still yield Unit.
 */
fun NavController.navigateSafe(direction: NavDirections, navOptions: NavOptions? = null): Unit? =
    try {
        currentDestination?.let { current ->
            current.getAction(direction.actionId)?.let { action ->
                // A graph resolves the target itself, any other destination through its parent graph
                val graph = if (current is NavGraph) current else current.parent
                val destinationId = action.destinationId
                // Only a nonzero destination id that the graph can find leads to navigate;
                // otherwise the call does nothing.
                if (destinationId != 0 && graph?.findNode(destinationId) != null) {
                    if (navOptions != null) navigate(direction, navOptions)
                    else navigate(direction)
                }
            }
            Unit
        }
    } catch (e: Exception) {
        // printStackTrace returns Unit, which becomes the value of the whole try expression.
        e.printStackTrace()
    }


fun NavController.navigateSafe(@IdRes actionId: Int, args: Bundle?): Unit? =
    try {
        currentDestination?.let { current ->
            current.getAction(actionId)?.let { action ->
                val graph = if (current is NavGraph) current else current.parent
                val destinationId = action.destinationId
                if (destinationId != 0 && graph?.findNode(destinationId) != null) {
                    navigate(actionId, args, null, null)
                }
                // Unlike the first overload, Unit sits inside the action let, so here a missing
                // action also returns null.
                Unit
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }


/**
 * No action or graph check happens first; any exception from navigate is printed and dropped.
 */
fun NavController.navigateTo(screen: NavScreen, args: Bundle? = null) {
    try {
        navigate(screen.destinationId, args, null, null)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun <T> NavController.observeBackstack(
    lifecycleOwner: LifecycleOwner,
    key: String,
    clearOnExit: Boolean = true,
    block: (T) -> Unit
) {
    // Without a current entry nothing is observed; the observer stays attached for as long as the
    // lifecycleOwner allows.
    currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
        ?.observe(lifecycleOwner, Observer(BackstackObserver(block, clearOnExit, this, key)))
}

/**
 * Goes through the checked overload, so null means no current destination or no action with
 * globalAction's id.
 */
fun NavController.navigateTo(globalAction: AppDestination, args: Bundle? = null): Unit? =
    navigateSafe(
        globalAction.actionId,
        args
    )
