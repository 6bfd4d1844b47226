/*
 * Forwards each value observed on a saved-state key to block, then, when clearOnExit is set,
 * removes that key from the current backstack entry.
 */
package app.ext2

import androidx.navigation.NavController

class BackstackObserver<T>(
    private val block: (T) -> Unit,
    private val clearOnExit: Boolean,
    private val navController: NavController,
    private val key: String
) : (T?) -> Unit {
    override fun invoke(value: T?) {
        block(value!!)
        if (clearOnExit) {
            navController.currentBackStackEntry?.savedStateHandle?.remove<T>(key)
        }
    }
}
