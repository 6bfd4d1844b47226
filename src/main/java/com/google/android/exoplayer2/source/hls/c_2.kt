/*
 * Gathers several unrelated callback implementations into one class, where the constructor's
 * `kind` picks the branch taken by the animation, bundle decoding, transition dispatch and
 * visitor-id methods. The other overrides ignore `kind` and either delegate to one helper or build
 * their result directly. The only state is `kind`, which is fixed at construction. Each call
 * stands alone, so no call order is required. `resolveVisitorId` returns a nested pair: the outer
 * Boolean reports success and the inner pair holds a flag and the identifier.
 */
package com.google.android.exoplayer2.source.hls

import ads.AdIdClient
import analytics.Analytics
import analytics.Configuration
import analytics.DeviceIds
import analytics.DeviceInfoProvider
import analytics.StorageAccess
import analytics.StorageScope
import analytics.ViewAnimationApplier
import analytics.VisitorKeys
import analytics.VisitorStorageMode
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.DebugViewProvider
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.exoplayer2.video.VideoSize
import common.StringUtils
import configuration.ConfigurationListener
import futures.CancellableCompleter
import futures.CancellationSignal2
import mapping.ResultMapper
import models.MoreViewHolder
import results.ResultConsumer
import serialization.Encoders
import transition.Transition
import transition.TransitionListener
import transition.TransitionNotifier
import kotlin.jvm.internal.s_2
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import java.nio.charset.Charset
import java.util.HashMap
import java.util.Locale
import java.util.UUID

class c_2(
    val kind: Int
) : HlsExtractorFactory, Bundleable.Creator<Bundleable>, CacheKeyFactory, DebugViewProvider,
    ResultMapper, DeviceInfoProvider, ViewAnimationApplier, TransitionNotifier, ResultConsumer,
    CancellableCompleter, ConfigurationListener {

    override fun onFailure(e: Exception) {}

    /**
     * Builds a fresh map on every call, holding a timestamp, two language fields and a connection
     * label.
     */
    override fun collectDeviceInfo(context: Context): java.util.HashMap<String, Any> {
        val params = HashMap<String, Any>()

        // Timestamp
        params["device_timestamp_utc"] = s_2.p() / 1000

        // Language
        val current_lang_abbrev = Locale.getDefault()
        // `Locale.toString()` joins the language and country with an underscore. The part after
        // the first underscore becomes the local value, so "en_US" gives "US" while a bare "fr"
        // stays "fr".
        var current_lang_abbrev_string = current_lang_abbrev.toString()
        if (current_lang_abbrev_string.contains("_")) current_lang_abbrev_string =
            current_lang_abbrev_string.substring(current_lang_abbrev_string.indexOf("_") + 1)
        params["browser_language"] = current_lang_abbrev.language
        params["browser_language_local"] = current_lang_abbrev_string

        // Network
        params["connection_type"] =
            when (s_2.x(context)) {
                // Only codes 1 to 10 have labels, and any other code throws NullPointerException
                // instead of falling back to "UNKNOWN".
                1 -> "GPRS"
                2 -> "EDGE"
                3 -> "2G"
                4 -> "3G"
                5 -> "3G+"
                6 -> "4G"
                7 -> "5G"
                8 -> "WIFI"
                9 -> "OFFLINE"
                10 -> "UNKNOWN"
                else -> throw NullPointerException()
            }

        return params
    }

    override fun apply(value: Any?): Any {
        // The argument must be a MoreViewHolder or the cast throws ClassCastException. The encoded
        // string is returned as UTF-8 bytes.
        return Encoders.encoder.encode(value as MoreViewHolder).toByteArray(Charset.forName("UTF-8"))
    }

    override fun createExtractor(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format?>?,
        timestampAdjuster: TimestampAdjuster?,
        responseHeaders: Map<String?, List<String?>?>,
        extractorInput: ExtractorInput?,
        playerId: PlayerId?
    ): HlsMediaChunkExtractor {
        // Hands every argument through unchanged, so this factory adds no format-specific choice
        // of its own.
        return MediaParserHlsMediaChunkExtractor.a(
            uri,
            format,
            muxedCaptionFormats,
            timestampAdjuster,
            responseHeaders,
            extractorInput,
            playerId
        )
    }

    override fun onGetConfiguration(key: String) {
        throw NullPointerException()
    }


    override fun buildCacheKey(dataSpec: DataSpec): String {
        return com.google.android.exoplayer2.upstream.cache.a_2.a(dataSpec)
    }

    override fun applyAnimatedValue(animator: ValueAnimator, view: View) {
        // Kind 28 moves the view horizontally. Every other kind scales both axes by the same
        // value, and the animated value must be a Float or the cast throws.
        when (kind) {
            28 -> view.translationX = animator.animatedValue as Float
            else -> {
                val animatedValue = animator.animatedValue as Float
                view.scaleX = animatedValue
                view.scaleY = animatedValue
            }
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Kinds 1, 2 and 5 have their own decoders. Any other kind, including 3 and 4, falls
        // through to VideoSize.
        when (kind) {
            1 -> return Cue.a(bundle)
            2 -> return CueGroup.a(bundle)
            5 -> return ColorInfo.a(bundle)
        }
        return VideoSize.a(bundle)
    }

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        return com.google.android.exoplayer2.util.b_2.a(width, height)
    }

    override fun dispatchTransition(listener: TransitionListener, transition: Transition, isReturning: Boolean) {
        // Kinds 15 and 16 pass `isReturning` on. Kinds 17 and 18, and the resume fallback for any
        // other kind, drop it.
        when (kind) {
            15 -> listener.onTransitionStart(transition, isReturning)
            16 -> listener.onTransitionEnd(transition, isReturning)
            17 -> listener.onTransitionCancel(transition)
            18 -> listener.onTransitionPause(transition)
            else -> listener.onTransitionResume(transition)
        }
    }

    override fun attachCompleter(completer: CancellationSignal2): Any {
        // Fails the completer at once, before returning, so anyone waiting on it sees the
        // IllegalStateException rather than a value.
        completer.setException(
                IllegalStateException(
                        "Expedited WorkRequests require a ListenableWorker to provide an " +
                                "implementation for`getForegroundInfoAsync()`"))

        return "default failing getForegroundInfoAsync"
    }

    fun resolveVisitorId(
        configuration: Configuration,
        context: Context,
        prefs: SharedPreferences,
        storageWorker: StorageAccess
    ): Pair<Boolean, Pair<Boolean, String?>> {
        // Kind 10 keeps a stored UUID, 11 reads the Android ID, 12 asks the advertising-ID client,
        // and 13 delegates to DeviceIds. Any other kind returns the VISITOR_ID configured in
        // `configuration`.
        when (kind) {
            10 -> {
                val now = s_2.p()

                var value = storageWorker.read(prefs, StorageScope.VISITOR,
                        "PAIdclientUUID",
                        null, "") as String?
                val lifetime = configuration.get(VisitorKeys.STORAGE_LIFETIME_VISITOR)
                val storage_mode: VisitorStorageMode? = VisitorStorageMode.fromString(configuration.get(VisitorKeys.VISITOR_STORAGE_MODE))
                val prefsEditor = prefs.edit()
                // Sets the number of days an identifier may live. It is compared against whole
                // elapsed days below.
                val userStorage = StringUtils.toInt(lifetime)
                // Retro compatibility - move the identifier stored under the former key
                if (value == null) {
                    // Reads the legacy key and, in a single write, copies it to the current key
                    // and clears the legacy one. If both are absent, `value` stays null and a new
                    // ID is generated below.
                    value = storageWorker.read(prefs, StorageScope.VISITOR,
                            "ATIdclientUUID",
                            null, "") as String?
                    storageWorker.write(prefs.edit(), StorageScope.VISITOR,
                            Pair("PAIdclientUUID", value),
                            Pair("ATIdclientUUID", null))
                }

                // Should create a new id
                if (value != null) {
                    var visitor_id_date = storageWorker.read(prefs, StorageScope.VISITOR,
                            "PAIdclientUUIDGenerationTimestamp",
                            -1L, -1L) as Long
                    // A missing timestamp reads as -1, so an identifier without a date starts its
                    // lifetime now.
                    if (visitor_id_date == -1L) { // No date yet, set ID generation to now
                        storageWorker.write(prefsEditor, StorageScope.VISITOR,
                                Pair("PAIdclientUUIDGenerationTimestamp", now))
                        visitor_id_date = now
                    }
                    // Whole days, truncated. A difference of 200,000,000 divided by 86,400,000
                    // gives 2, so with a lifetime of 2 the ID is discarded and regenerated.
                    val elapsed: Long = (now - visitor_id_date) / (1000 * 60 * 60 * 24)
                    if (elapsed >= userStorage) {
                        value = null
                    }
                }

                if (value == null) { // Gen ID
                    // The new ID and its generation time are written together, so the next call
                    // measures its age from this moment.
                    val visitor_id: String = UUID.randomUUID().toString()
                    storageWorker.write(prefsEditor, StorageScope.VISITOR,
                            Pair("PAIdclientUUID", visitor_id),
                            Pair("PAIdclientUUIDGenerationTimestamp", now))
                    return Pair(true, Pair(false, visitor_id))
                } else {
                    // Rewrite Storage if RELATIVE
                    if (storage_mode === VisitorStorageMode.RELATIVE) {
                        // In RELATIVE mode every reuse resets the generation time, so the lifetime
                        // counts from the last use rather than from creation.
                        storageWorker.write(prefsEditor, StorageScope.VISITOR,
                                Pair("PAIdclientUUIDGenerationTimestamp", now))
                    }
                    return Pair(true, Pair(false, value))
                }
            }
            11 -> {
                // The inner flag is fixed at false here, and the ID may be null if the setting is
                // absent.
                return Pair(true, Pair(false, Settings.Secure.getString(context.contentResolver, "android_id")))
            }
            12 -> {
                try {
                    // When this check returns true for the advertising client class, the method
                    // throws straight into the catch below and ends with the failure result.
                    if (s_2.E("com.google.android.gms.ads.identifier.AdvertisingIdClient")) {
                        throw IllegalAccessException("Google Ads Services Class not available")
                    }

                    val gAdsResult = AdIdClient.getAdvertisingIdInfo(context)
                    // The inner Boolean here is the user's limit-ad-tracking setting, so callers
                    // must check it before using the ID.
                    return Pair(true, Pair(gAdsResult.isLimitAdTrackingEnabled, gAdsResult.id))
                } catch (exception: Exception) {
                    // Any failure, including the forced one above, is only logged. The method then
                    // returns false for both flags and a null ID.
                    Analytics.logger.severe("VisitorIDStep.googleAdvertisingID : $exception")
                }
                val b = false
                return Pair(b, Pair(b, null))
            }
            13 -> {
                return DeviceIds.resolve(context)
            }
            else -> return Pair(true, Pair(false, configuration.get(VisitorKeys.VISITOR_ID)))
        }
    }
}
