/*
 * Copies a TopicRecord's taxonomy version, model version and value into a new TopicsDataModel.
 */
package app.topics2

import topics.TopicRecord
import com.obleno.core.topics.models.TopicsDataModel

fun TopicRecord.toDataModel(): TopicsDataModel {
    return TopicsDataModel(
        taxonomyVersion = taxonomyVersion,
        modelVersion = modelVersion,
        value = value
    )
}
