/*
 * Program view event holding a program and a retry flag, compared by value.
 */
package app.theme

import com.ldf.solrevex.view.domain.model.Program

data class Init(
    val program: Program,
    val retry: Boolean,
) : ProgramViewEvent
