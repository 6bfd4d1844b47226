// Stands in for the ad SDK's (Obleno) VAST error codes, which no registry serves: the codes of the
// VAST 4 specification that the ad request code reports.
package errorcodes

enum class VastErrorCode(private val code: Int) {
    XML_PARSING_ERROR(100),
    WRAPPER_ERROR(300),
    WRAPPER_TIMEOUT(301),
    WRAPPER_LIMIT_REACHED(302),
    NO_VAST_RESPONSE_AFTER_WRAPPER(303),
    UNDEFINED_ERROR(900);

    fun toInt(): Int = code
}
