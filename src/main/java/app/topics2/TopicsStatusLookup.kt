/*
 * Finds the TopicsCacheType whose key equals value, else returns OVERRIDE.
 */
package app.topics2

class TopicsStatusLookup {
    fun fromValueOrDefault(value: String): TopicsCacheType {
        return TopicsCacheType.values().firstOrNull { it.key == value } ?: TopicsCacheType.OVERRIDE
    }

}
