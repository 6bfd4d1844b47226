/*
 * Reports a tree's outcome. Non-empty errors or extensions go to the callback. Otherwise the first
 * child error goes to it, or a NO_ADS error if there is none, always with the request's response
 * data.
 */
package ads2

import kotlinx.coroutines.CoroutineScope
import addata.Ad
import errors.AdError

class ResponseErrorLambda(
    val errors:    List<Ad>,
    val extensions:   Map<Int, List<String>>,
    val callback: (List<Ad>?, Map<Int, List<String>>?, Error?, Pair<String?, Map<String, List<String>>?>?) -> Unit,
    val request:  AdNode,
    val items:    List<AdNode>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (errors.size > 0 || extensions.size > 0) {
            callback(errors, extensions, null, request.responseData)
        } else {
            // Children are searched in list order.
            val e = items.mapNotNull { it.error }.firstOrNull()
                ?: AdError.buildSdkError(AdError.AdErrorType.NO_ADS)
            callback(null, null, e, request.responseData)
        }
    }
}
