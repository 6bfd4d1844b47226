/*
 * Creates view models by passing the requested class, the extras and the initializers given at
 * construction to ViewModelProviders.createViewModelFromInitializers.
 */
package viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodelinternal.ViewModelProviders
import kotlin.reflect.KClass

public class InitializerViewModelFactory
    /**
     * Creates InitializerViewModelFactory with the given initializers.
     */
    internal constructor(
        vararg initializers: ViewModelInitializer<*>
    ) : ViewModelProvider.Factory {
        private val initializers = initializers

        override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
            return super.create(modelClass, extras)
        }

        @Suppress("deprecation")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The Class-only overload receives no extras and uses the ViewModelProvider.Factory
            // interface default, named explicitly through super<>.
            return super<ViewModelProvider.Factory>.create(modelClass)
        }
        override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM {
            return ViewModelProviders.createViewModelFromInitializers(modelClass.kotlin, extras, *initializers)
        }
    }
