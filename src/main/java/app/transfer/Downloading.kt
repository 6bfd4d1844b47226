/*
 * Progress event whose value is the percent written, from 0 to 100.
 */
package app.transfer

data class Downloading(
    val url: String,
    val progress: Int
) : TransferEvent()
