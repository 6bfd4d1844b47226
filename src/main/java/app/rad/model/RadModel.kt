/*
 * Holds remote audio data as a map from string keys to untyped values.
 */
package app.rad.model

data class RadModel(val remoteAudioData : Map<String, Any>)
