package app.mapper

import com.ldf.solrevex.view.data.remote.dto.BlockDTO
import com.ldf.solrevex.view.domain.model.Block

/**
 * A block of the home and detail pages. Missing strings become "", and items of a type the app
 * does not know (read as null) are dropped.
 */
object BlockDtoMapper {
    fun toMobile(dto: BlockDTO): Block = Block(
        type = dto.type.orEmpty(),
        name = dto.name.orEmpty(),
        view = dto.view.orEmpty(),
        linkMore = dto.linkMore.orEmpty(),
        items = dto.items.orEmpty().mapNotNull { ContentDtoMapper.toMobile(it) }
    )
}
