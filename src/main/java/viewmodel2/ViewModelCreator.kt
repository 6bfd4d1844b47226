package viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Creates a view model using the passed factory and given extras.
 *
 * Falls back to the older `create` overloads when the factory does not implement
 * the newer ones.
 */
internal fun <VM : ViewModel> createViewModel(
    factory: ViewModelProvider.Factory,
    modelClass: KClass<VM>,
    extras: CreationExtras
): VM {
    // Tries the newest overload first. An AbstractMethodError means the factory does not implement
    // that method, so the next older overload is tried.
    return try {
        factory.create(modelClass, extras)
    } catch (e: AbstractMethodError) {
        try {
            factory.create(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            factory.create(modelClass.java)
        }
    }
}
