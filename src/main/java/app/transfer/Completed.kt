/*
 * Event emitted after every byte of a download is written to its destination file.
 */
package app.transfer

data class Completed(val url: String) : TransferEvent()
