/*
 * Fetches the remote configuration through SafeApiCaller on the IO dispatcher and maps a
 * successful response to the domain Configuration.
 */
package app.repository

import app.download.ConfigurationApi as ConfigurationSource
import app.mapper.ConfigurationMapper
import app.remote.ConfigurationApi
import app.remote.SafeApiCaller
import app.result.Result
import com.ldf.solrevex.view.data.remote.dto.ConfigurationDTO
import com.ldf.solrevex.view.data.remote.dto.error.ErrorDTO
import com.ldf.solrevex.view.domain.model.Configuration
import kotlinx.coroutines.Dispatchers

internal class ConfigurationRepositoryImpl(
    private val configurationAPI: ConfigurationApi,
    private val configurationMapper: ConfigurationMapper
) : ConfigurationSource {

    override suspend fun getConfiguration(): Configuration? = SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) {
        configurationAPI.getConfiguration()
    }.let {
        // The success payload is cast to ConfigurationDTO before mapping, and any result that is
        // not Result.Success, whatever its error, makes the method return null.
        if (it is Result.Success) configurationMapper.toConfiguration(it.data as ConfigurationDTO) else null
    }
}
