package app.usecase

import app.download.ConfigurationApi
import com.ldf.solrevex.view.domain.model.Configuration

/**
 * Use case pour récupérer la configuration de l'app
 */
class GetConfigurationUseCase(
    private val configurationRepository: ConfigurationApi
) {
    /**
     * Takes no arguments; returns whatever the repository provides.
     */
    suspend fun execute(): Configuration {
        return configurationRepository.getConfiguration()
    }
}
