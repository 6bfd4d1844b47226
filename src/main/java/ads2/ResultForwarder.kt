/*
 * Narrows a callback by passing on only the string part of the response pair. When ads are present
 * the error is dropped, and otherwise the extensions are dropped.
 */
package ads2

import addata.Ad

class ResultForwarder(
    val callback: (List<Ad>?, Map<Int, List<String>>?, Error?, String?) -> Unit
) : (List<Ad>?, Map<Int, List<String>>?, Error?, Pair<String?, Map<String, List<String>>?>?) -> Unit {

    override fun invoke(
        ads: List<Ad>?,
        extensions: Map<Int, List<String>>?,
        error: Error?,
        tag: Pair<String?, Map<String, List<String>>?>?
    ) {

        if (ads != null) {
            callback(ads, extensions, null, tag?.first)
        } else {
            callback(null, null, error, tag?.first)
        }
    }
}
