package app.result

/**
 * The use cases' name for the Result a repository answers with; the type argument names the
 * payload only for the reader.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ApiResult<T> = Result
