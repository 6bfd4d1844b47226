package app.ext2

import L0.v_2

class BackstackObserver<T>(
    private val block: (T) -> Unit,
    private val clearOnExit: Boolean,
    private val navController: v_2,
    private val key: String
) : (T?) -> Unit {
    override fun invoke(value: T?) {
        // A null value throws before block runs; the key is removed only after block returns.
        block(value!!)
        if (clearOnExit) {
            navController.currentBackStackEntry?.savedStateHandle?.remove<T>(key)
        }
    }
}
