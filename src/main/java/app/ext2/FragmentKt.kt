/*
 * Fragment extensions that put navigation and collection behind one check, isSafe, which requires
 * the fragment to be added and attached, not removing, and holding a view. When the check fails,
 * the scope and NavController lookups return null, so navigation calls and collectors do nothing.
 * An IllegalStateException thrown while navigating is printed, not propagated. Collection runs on
 * the view lifecycle scope, so it ends when the fragment's view is destroyed.
 */
@file:JvmName("FragmentKt")

package app.ext2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.AppDestination
import navigation.NavScreen

fun Fragment.getViewLifecycleScope(): LifecycleCoroutineScope? {
    return if (isSafe()) viewLifecycleOwner.lifecycleScope else null
}

fun Fragment.isSafe(): Boolean {
    // The view != null condition lets getViewLifecycleScope read viewLifecycleOwner, which throws
    // when there is no view.
    return activity != null && !isRemoving && !isDetached && isAdded && view != null
}

fun Fragment.getSafeNavController(): NavController? {
    return if (isSafe()) findNavController() else null
}

fun Fragment.navigate(destination: NavDirections) = try {
    getSafeNavController()?.navigateSafe(destination)
} catch (e: IllegalStateException) {
    e.printStackTrace()
}

fun Fragment.navigateTo(screen: NavScreen) = try {
    getSafeNavController()?.navigateTo(screen)
} catch (e: IllegalStateException) {
    e.printStackTrace()
}

fun Fragment.navigateTo(globalAction: AppDestination, bundle: Bundle? = null) = try {
    getSafeNavController()?.navigateTo(globalAction, bundle)
} catch (e: IllegalStateException) {
    e.printStackTrace()
}

inline fun <T> Fragment.collectOnViewLifecycleScope(
    flow: Flow<T>,
    crossinline collector: T.() -> Unit
) {
    getViewLifecycleScope()?.let { scope ->
        flow.onEach { it.collector() }.launchIn(scope)
    }
}

inline fun <T> Fragment.collectOnViewLifecycleScope(
    flow: SharedFlow<T>,
    crossinline collector: T.() -> Unit
) {
    getViewLifecycleScope()?.let { scope ->
        flow.onEach { it.collector() }.launchIn(scope)
    }
}

inline fun <T> Fragment.collectOnViewLifecycleScope(
    liveData: LiveData<T>,
    crossinline collector: T.() -> Unit
) {
    // The observer is registered inside a launched coroutine, so it starts once the scope
    // dispatches, and LiveData removes it along with the view lifecycle.
    getViewLifecycleScope()?.launch {
        liveData.observe(viewLifecycleOwner) { it.collector() }
    }
}
