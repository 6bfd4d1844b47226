/*
 * Maps a tokenization result DTO to its domain model, turning null fields, including a missing
 * package, into empty strings.
 */
package app.mapper

import com.ldf.solrevex.view.data.remote.dto.result.TokenizationResultDTO
import com.ldf.solrevex.view.domain.model.TokenizationResult

fun TokenizationResultDTO.toMobile(): TokenizationResult =
    TokenizationResult(
        id = id.orEmpty(),
        pkg = pkg.toMobile()
    )

fun TokenizationResultDTO.TokenizationPackageDTO?.toMobile(): TokenizationResult.TokenizationPackage =
    TokenizationResult.TokenizationPackage(
        filename = this?.filename.orEmpty(),
        originalFilename = this?.originalFilename.orEmpty(),
        url = this?.url.orEmpty()
    )
