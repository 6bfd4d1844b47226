/*
 * Pairs singular and plural with the integer values 1 and 2.
 */
package com.ldf.gulli.view.domain.enums

enum class StringType(val value: Int) {
    SINGULAR(1), PLURAL(2)
}
