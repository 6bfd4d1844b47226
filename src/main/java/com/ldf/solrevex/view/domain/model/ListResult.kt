/*
 * Pairs a name with a list of Program items; holds no logic.
 */
package com.ldf.solrevex.view.domain.model

data class ListResult(val name : String, val items: List<Program>)
