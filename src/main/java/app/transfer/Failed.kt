/*
 * Event emitted when fetching or writing a download throws, and it carries the exception.
 */
package app.transfer

data class Failed(
    val url: String,
    val error: Throwable?
) : TransferEvent()
