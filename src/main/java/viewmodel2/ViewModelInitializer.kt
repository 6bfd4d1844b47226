package viewmodel2

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Creates [ViewModel] together with [CreationExtras].
 *
 * @param T The type of [ViewModel] to be returned by the [initializer] lambda.
 * @property clazz the class of [ViewModel], which will be created by this initializer.
 * @param initializer the initializer, which creates your [ViewModel].
 */
public class ViewModelInitializer<T : ViewModel>(
    internal val clazz: KClass<T>,
    internal val initializer: (CreationExtras) -> T
) {
    /**
     * Overload for Java callers. It converts the Class to a KClass, so both constructors store the
     * same form.
     */
    public constructor(clazz: Class<T>, initializer: (CreationExtras) -> T) : this(clazz.kotlin, initializer)
}
