// Stands in for the ad SDK's (Obleno) AdError, which no registry serves: the error an ad request
// ends with, by type, with the VAST code each type reports.
package errors

import errorcodes.VastErrorCode

class AdError(val errorType: AdErrorType) : Error(errorType.description) {

    enum class AdErrorType(val value: Int, val description: String, private val vastCode: VastErrorCode) {
        UNDEFINED(0, "Undefined error", VastErrorCode.UNDEFINED_ERROR),
        MISSING_AD_SERVER(1, "Missing ad server", VastErrorCode.UNDEFINED_ERROR),
        MISSING_ZONE_ID(2, "Missing zone id", VastErrorCode.UNDEFINED_ERROR),
        MISSING_HTTP_SCHEME(3, "Missing http scheme", VastErrorCode.UNDEFINED_ERROR),
        BAD_URL(4, "Bad url", VastErrorCode.UNDEFINED_ERROR),
        BAD_VAST_WRAPPER_URL(5, "Bad VAST wrapper url", VastErrorCode.WRAPPER_ERROR),
        UNSUPPORTED_HOST(6, "Unsupported host", VastErrorCode.UNDEFINED_ERROR),
        HTTP_ERROR(7, "Http error", VastErrorCode.WRAPPER_TIMEOUT),
        BAD_HTTP_CODE(8, "Bad http code", VastErrorCode.WRAPPER_ERROR),
        CANCELLED(9, "Cancelled", VastErrorCode.UNDEFINED_ERROR),
        WRAPPER_NOT_ALLOWED(10, "Wrapper not allowed", VastErrorCode.WRAPPER_ERROR),
        WRAPPER_LIMIT(11, "Wrapper limit reached", VastErrorCode.WRAPPER_LIMIT_REACHED),
        BAD_DATA_FROM_REMOTE(12, "Bad data from remote", VastErrorCode.XML_PARSING_ERROR),
        PARSING_ERROR(13, "Parsing error", VastErrorCode.XML_PARSING_ERROR),
        NO_ADS_OR_ERRORS_IN_VAST(14, "No ads or errors in VAST", VastErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER),
        NO_ADS(15, "No ads", VastErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER);

        fun vastErrorCode(): VastErrorCode = vastCode
    }

    object AdErrorFactory {
        fun buildSdkError(errorType: AdErrorType): AdError = AdError(errorType)
    }

    companion object {
        fun buildSdkError(errorType: AdErrorType): AdError = AdError(errorType)
    }
}
