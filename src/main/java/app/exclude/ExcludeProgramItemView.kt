/*
 * Pairs a program with a mutable excluded flag that is flipped in place on tap.
 */
package app.exclude

import com.ldf.solrevex.view.domain.model.MotherProgram

data class ExcludeProgramItemView(val program: MotherProgram, var excluded: Boolean)
