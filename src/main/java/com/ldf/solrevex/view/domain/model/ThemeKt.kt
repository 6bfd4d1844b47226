/*
 * Tests whether a possibly null Theme's themeType equals a ThemeType value.
 */
@file:JvmName("ThemeKt")

package com.ldf.solrevex.view.domain.model

import app.personalization.hilt.ThemeType

fun Theme?.isClassic() = this?.themeType == ThemeType.CLASSIC.value

fun Theme?.isStar() = this?.themeType == ThemeType.STAR.value
