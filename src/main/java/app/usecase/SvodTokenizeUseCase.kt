package app.usecase

import android.support.v4.media.MediaMetadataCompat
import app.browser.isSvod
import app.logging.loge
import app.media.metadata.copy
import app.media.metadata.needToUpdateBeforePlay
import app.media.metadata.setNeedToUpdateBeforePlay
import app.result.Result
import com.ldf.solrevex.view.domain.model.Episode

/**
 * Replaces the media URI of SVOD metadata with a freshly tokenized one before playback; other
 * metadata is returned unchanged.
 */
class SvodTokenizeUseCase(
    private val tokenize: TokenizeAudio,
    private val generateToken: ReplayTokenGenerator,
) {

    suspend fun execute(mediaMetadata: MediaMetadataCompat): MediaMetadataCompat {


        // Only SVOD items consult the update flag, so non-SVOD items never trigger a token
        // request.
        val needToUpdateFlag = if (mediaMetadata.isSvod()) {
            mediaMetadata.needToUpdateBeforePlay()
        } else {
            false
        }
        loge("--test-tokenize--","----------------------------------")
        loge("--test-tokenize--", "media.isSvod(${mediaMetadata.isSvod()}) && media.needToUpdateBeforePlay(${mediaMetadata.needToUpdateBeforePlay()}) && url(${mediaMetadata.description.mediaUri})")
        return if (needToUpdateFlag) {
            // Generate ReplayToken
            val replayToken = generateToken.execute()

            // Request a tokenized source for the media; without a media id the metadata is returned as is
            val result = tokenize.execute(
                replayToken,
                mediaMetadata.description.mediaId ?: return mediaMetadata
            )

            // Only a Success result yields a URL; without one the metadata is returned as is, so
            // the flag stays set and the next pass tokenizes again.
            val high = when (result) {
                is Result.Success -> {
                    (result.data as Episode.Media.Source?)?.high
                }
                else -> {
                    null
                }
            } ?: return mediaMetadata
            // Update Metadata with new TokenizedUrl
            mediaMetadata.copy().apply {
                putString(
                    MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
                    high,
                )
                // Clearing the flag means a later pass over this copy skips tokenization.
                setNeedToUpdateBeforePlay(false)

            }.build()
        } else {
            mediaMetadata
        }.also {
            loge("--test-tokenize--","after tokenization => ${mediaMetadata.description.mediaUri}")
        }
    }
}
