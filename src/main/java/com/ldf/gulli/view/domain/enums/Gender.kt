/*
 * Three-value gender enum with UNDEFINED declared first, which gives it ordinal zero.
 */
package com.ldf.gulli.view.domain.enums

enum class Gender {
    UNDEFINED, MALE, FEMALE
}
