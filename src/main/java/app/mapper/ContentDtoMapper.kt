/*
 * The nullable overload dispatches on the concrete DTO class to that class's toMobile extension.
 * BlockDtoMapper relies on its null result to drop items.
 */
package app.mapper

import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.data.remote.dto.AudioPlaylistDTO
import com.ldf.solrevex.view.data.remote.dto.BlockDTO
import com.ldf.solrevex.view.data.remote.dto.ContentDTO
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO
import com.ldf.solrevex.view.data.remote.dto.GameDTO
import com.ldf.solrevex.view.data.remote.dto.LiveDTO
import com.ldf.solrevex.view.data.remote.dto.MaxCardDTO
import com.ldf.solrevex.view.data.remote.dto.PlaylistDTO
import com.ldf.solrevex.view.data.remote.dto.ProgramDTO
import com.ldf.solrevex.view.data.remote.dto.TeaserDTO
import com.ldf.solrevex.view.domain.model.Block

/**
 * Maps a block item to its domain model by its DTO type (the item_type the server sent).
 */
object ContentDtoMapper {
    /**
     * A null dto and any ContentDTO subclass not listed both reach else and give null. A new DTO
     * subclass therefore needs its own branch here, or its items vanish from blocks.
     */
    fun toMobile(dto: ContentDTO?): Content? = when (dto) {
        is ProgramDTO -> dto.toMobile()
        is EpisodeDTO -> dto.toMobile()
        is TeaserDTO -> dto.toMobile()
        is LiveDTO -> dto.toMobile()
        is PlaylistDTO -> dto.toMobile()
        is AudioPlaylistDTO -> dto.toMobile()
        is GameDTO -> dto.toMobile()
        is MaxCardDTO -> dto.toMobile()
        else -> null
    }

    /**
     * Delegates to BlockDtoMapper, which calls back into the nullable overload above for each
     * item.
     */
    fun toMobile(dto: BlockDTO): Block = BlockDtoMapper.toMobile(dto)
}
