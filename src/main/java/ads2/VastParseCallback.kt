/*
 * Handles one fetched response for a wrapper node. It records the response time. A failure, a
 * missing XML string, a parse failure or an empty document becomes an SDK error on the node,
 * logged with context. Otherwise it stores the VAST errors and turns each ad into a child node
 * that the loader then retrieves. Each call deregisters one Phaser party in a finally block, after
 * any child retrievals have started, so the caller must register one party for each expected
 * callback.
 */
package ads2

import ad.core.support.Result
import app.ads.AdRequestManager
import macro.MacroContext
import errors.AdError
import vast.ApiConstants
import java.util.concurrent.Phaser

class VastParseCallback(
    val loader: AdRequestManager,
    val startTime: Long,
    val wrapper: AdNode,
    val context: MacroContext,
    val phaser: Phaser,
    val fallbackContext: MacroContext,
    val timeout: Double
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val result = result as Result
        // Measured in milliseconds, for failures as well as successes.
        loader.responseTime = System.currentTimeMillis() - startTime
        try {
            when (result) {
                is Result.Failure -> {
                    // A failure that is not an AdError is reported as UNDEFINED.
                    val error = result.failure as? AdError
                        ?: AdError.buildSdkError(AdError.AdErrorType.UNDEFINED)
                    wrapper.error = error
                    loader.logRequestConnectionErrors(error, context)
                }
                else -> {
                    // A null pair, or a null first item (the XML string), becomes
                    // BAD_DATA_FROM_REMOTE.
                    val data = (result.success as Pair<*, *>?)
                        ?.let { arg -> arg.first as String? }
                    if (data == null) {
                        val e = AdError.buildSdkError(AdError.AdErrorType.BAD_DATA_FROM_REMOTE)
                        wrapper.error = e
                        loader.logRequestConnectionErrors(e, context)
                    } else {
                        val builder = ApiConstants.Builder(0)
                        builder.xmlString = data
                        val structure = builder.build()
                        // The raw pair is kept on the node even if parsing then fails.
                        @Suppress("UNCHECKED_CAST")
                        wrapper.responseData = result.success as Pair<String?, Map<String, List<String>>?>?
                        if (structure == null) {
                            val f = AdError.buildSdkError(AdError.AdErrorType.PARSING_ERROR)
                            wrapper.error = f
                            loader.logRequestConnectionErrors(f, context)
                        } else {
                            val errors = structure.errors
                            val ads = structure.ads
                            // If a response already exists, its errors are replaced, not merged.
                            if (errors != null) {
                                val response = wrapper.response
                                if (response != null) {
                                    response.errors = errors
                                } else {
                                    wrapper.response = ErrorResult(errors)
                                }
                            }
                            // Any non-null ads list, even an empty one, replaces the node's
                            // children.
                            ads?.let {
                                wrapper.children = it
                                    .map { ad ->
                                        val node = AdNode()
                                        node.parent = wrapper
                                        node.response = AdResult(ad)
                                        node
                                    }
                                loader.updateXPaidValue(wrapper.children, wrapper.responseData)
                                wrapper.children?.let { children ->
                                    children.forEach { node ->
                                        val vendor = node.response?.ad?.vendor
                                        // Each child's context is built from fallbackContext and
                                        // that child's vendor, not from context.
                                        loader.retrieveAdNode(node, timeout, phaser, AdRequestManager.addBlockedAdCategories(fallbackContext, vendor))
                                    }
                                }
                            }
                            // Reached only when the parsed document has neither list. An empty ads
                            // list does not lead here.
                            if (errors == null && ads == null) {
                                AdError.buildSdkError(AdError.AdErrorType.NO_ADS_OR_ERRORS_IN_VAST)
                                    .let {
                                    wrapper.error = it
                                    loader.logRequestConnectionErrors(it, context)
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            // Runs on every path, including exceptions thrown inside the try.
            phaser.arriveAndDeregister()
        }
    }
}
