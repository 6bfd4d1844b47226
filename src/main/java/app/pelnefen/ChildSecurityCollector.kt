package app.pelnefen

import androidx.lifecycle.LiveDataScope
import app.usecase.ChildSecurityGenerator
import com.ldf.solrevex.view.domain.model.ChildSecurity

/**
 * A wrapper around [ChildSecurityGenerator] that forwards the result to the LiveDataScope.
 */
class ChildSecurityCollector(private val source: ChildSecurityGenerator) {
    /**
     * Emits exactly one value per call, the result of execute().
     */
    suspend operator fun invoke(collector: LiveDataScope<ChildSecurity>) {
        collector.emit(source.execute())
    }
}
