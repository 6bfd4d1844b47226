/*
 * Returns the ViewModel stored under a key when it has the requested class; otherwise it creates
 * one with the factory and stores it. The secondary constructor takes the owner's store.
 */
package viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import viewmodelinternal.ViewModelProviders
import kotlin.reflect.KClass

/**
 * Returns [ViewModel]s kept in a [ViewModelStore], creating missing ones with the factory.
 */
internal class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras
) {
    internal constructor(
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory,
        extras: CreationExtras
    ) : this(owner.viewModelStore, factory, extras)

    @Suppress("UNCHECKED_CAST")
    internal fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelProviders.getDefaultKey(modelClass)
    ): T {
        val viewModel = store[key]
        // isInstance is false for null, so a missing key and a model of another class both lead to
        // creation, and put replaces the old entry.
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            return viewModel as T
        } else {
            // Each creation gets a copy of the extras with the key under ViewModelKey, which
            // leaves the shared extras unchanged.
            val extras = MutableCreationExtras(extras)
            extras[ViewModelProviders.ViewModelKey] = key
            var t = createViewModel(factory, modelClass, extras)
            store.put(key, t)
            return t
        }
    }
}
