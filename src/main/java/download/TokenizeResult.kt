package download

/** Whether the content's download URL could be tokenized (or needed no token). */
enum class TokenizeResult {
    SUCCESS,
    ERROR,
}
