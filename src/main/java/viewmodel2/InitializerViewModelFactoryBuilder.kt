package viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodelinternal.ViewModelProviders
import kotlin.reflect.KClass

/**
 * Builder for a factory that uses initializer lambdas to create [ViewModel]s.
 *
 * @see [InitializerViewModelFactory]
 */
public class InitializerViewModelFactoryBuilder {
    /**
     * Keyed by class so that a second initializer for the same class can be detected.
     */
    private val initializers = mutableMapOf<KClass<*>, ViewModelInitializer<*>>()

    /**
     * Add initializer.
     *
     * @param clazz the class of [ViewModel], which will be created by this initializer.
     * @param initializer the initializer, which creates your [ViewModel].
     */
    public fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: ( CreationExtras) -> T) {
        // Each class may have only one initializer. A second add for the same class throws
        // IllegalArgumentException and keeps the first.
        require(!initializers.containsKey(clazz)) {
            "A " +
                "`initializer` with the same `clazz` has already been added: ${clazz.qualifiedName}."
        }
        this.initializers[clazz] = ViewModelInitializer(clazz, initializer)
    }

    /**
     * Create factory.
     */
    public fun build(): ViewModelProvider.Factory {
        // Only the values are passed on. The keys serve only the duplicate check.
        return ViewModelProviders.createInitializerFactory(initializers.values)
    }
}
