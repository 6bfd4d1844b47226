/*
 * Plain enum of eight contexts, with no data or logic attached.
 */
package com.ldf.gulli.view.domain.enums

enum class ContextType {
    HOME,
    DETAILS,
    PLAYLIST,
    WATCH_LIST,
    SEARCH,
    PROGRAM_LIST,
    DOWNLOAD_LIST,
    UNKNOWN
}
