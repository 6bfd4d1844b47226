package app.topics2

import topics.TopicRecord

/**
 * @property topics the retrieved topic records.
 */
data class TopicsSuccess(val topics: List<TopicRecord?>) : TopicsResult(0) {
    /**
     * Omits statusCode, which is always 0 for a success.
     */
    override fun toString(): String = "Success(topics=$topics)"
}
