/*
 * Checks that BlockType maps server strings and numeric keys to blocks, falls back to UNKNOWN for
 * a string it does not know, and flags only some search types with isSearch.
 */
package com.ldf.gulli.view.domain.enums

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BlockTypeTest {
    @Test
    fun serverBlockTypesMapToBlocksAndUnknownFallsBack() {
        assertEquals(BlockType.TEASER, BlockType.fromValue("block_teasers"))
        assertEquals(BlockType.PERSO_WATCHED, BlockType.fromKey(22))
        assertEquals(BlockType.UNKNOWN, BlockType.fromValue("block_from_a_newer_server"))
        assertTrue(BlockType.SEARCH_GAME.isSearch)
        assertFalse(BlockType.SEARCH_SEPARATOR.isSearch)
    }
}
