/*
 * Lists three bookmark states, with no data or behaviour attached.
 */
package com.ldf.gulli.view.domain.enums

enum class BookmarkState {
    UP_TO_DATE,
    TO_ADD,
    TO_DELETE
}
