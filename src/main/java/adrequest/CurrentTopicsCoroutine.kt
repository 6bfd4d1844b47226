/*
 * Fetches the current topics and returns what request.fromTopics makes of them.
 */
package adrequest

import app.topics3.TopicsApiPlugin

internal suspend fun currentTopicsCoroutine(request: AdRequest): Any? {
    val topics = TopicsApiPlugin.getCurrentTopics()
    val result = request.fromTopics(topics)
    return result
}
