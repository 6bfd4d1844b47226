/*
 * Groups four version values with the file path and class id they concern.
 */
package app.metadata

import names.ClassId

data class IncompatibleVersionErrorData(
    val actualVersion: Any?,
    val compilerVersion: Any?,
    val languageVersion: Any?,
    val expectedVersion: Any?,
    val filePath: String,
    val classId: ClassId,
)
