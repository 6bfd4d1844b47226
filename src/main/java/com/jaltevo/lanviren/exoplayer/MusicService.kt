/*
 * Runs the background media browser service that owns playback. It builds a local ExoPlayer and,
 * when a cast session exists, a CastPlayer, and exposes whichever is active through the
 * ServicePlayer wrapper to a media session connector. The service keeps its own copy of the queue
 * (currentQueue), the playing item (currentPlaying) and that item's index; edits to an item (local
 * file path, refreshed metadata, duration) are written to that copy, to the music source and, when
 * the player holds the item, to the player's list at the same index. Item transitions reported by
 * the player listener go through MediaTransitionHandler, which refreshes the item when needed and
 * hands it to the ad manager for a pre-roll; resumeAfterAd then reloads the queue. ServicePlayer
 * rewrites positions and seek commands so live items are measured against the live edge and
 * seeking is blocked while an ad plays.
 */
package com.jaltevo.lanviren.exoplayer

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import androidx.media.MediaBrowserServiceCompat
import com.bumptech.glide.RequestManager as q_2
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.gms.cast.framework.CastContext
import app.lanviren.LanviRen as AppManager
import player.di.PlayerModule
import app.media.metadata.copy
import app.media.metadata.isConstrainToLiveEdge
import app.media.metadata.isEqual
import app.media.metadata.needToUpdateBeforePlay
import app.media.metadata.toExoMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.playback.ServiceMetadataProvider as MusicMetadataProvider
import app.playback.NotificationController as MusicNotificationManager
import app.playback.QueueNavigator as MusicQueueNavigator
import app.playback.MediaBrowserBase as MusicSource
import app.playback.playlistEndCoroutine
import app.mediasession.MediaSessionCallback as MusicPlaybackPreparer
import app.mediasession.PlayerEventListener as MusicPlayerEventListener
import app.mediasession.NotificationEventListener as PlayerNotificationListener
import java.io.File
import kotlin.math.abs

class MusicService : MediaBrowserServiceCompat() {

	/**
	 * Wrapper around whichever player is active; switchToPlayer replaces it, and the first
	 * assignment happens in onCreate through switchToPlayer(null, ...), so nothing may read it
	 * before that call.
	 */
	lateinit var currentPlayer: ServicePlayer

	lateinit var exoplayer: ExoPlayer

	lateinit var glide: q_2

	/**
	 * Main-thread scope with its own Job, so onDestroy can cancel everything launched here;
	 * ioScope is used for refreshing media, saving the queue and fetching more items.
	 */
	private val serviceScope = CoroutineScope(Dispatchers.Main + Job())
	val ioScope = CoroutineScope(Dispatchers.IO)

	/**
	 * Lazily built on first access; any exception while getting the shared cast context leaves it
	 * null, so every use goes through a safe call. The availability listener switches players,
	 * passing the player currently wrapped as the previous one.
	 */
	private val castPlayer: CastPlayer? by lazy {
		try {
			CastPlayer(CastContext.getSharedInstance(this)).apply {
				setSessionAvailabilityListener(object : SessionAvailabilityListener {
					override fun onCastSessionAvailable() {
						// Inside apply, this@apply is the CastPlayer being built.
						switchToPlayer(currentPlayer.wrappedPlayer, this@apply)
					}

					override fun onCastSessionUnavailable() {
						switchToPlayer(currentPlayer.wrappedPlayer, exoplayer)
					}
				})
			}
		} catch (e: Exception) {
			null
		}
	}

	/**
	 * Stateless apart from the outer service, so one instance is shared by the preparer lambda and
	 * the player event listener.
	 */
	private val mediaTransitionHandler = MediaTransitionHandler()

	var currentPlaying: MediaMetadataCompat? = null

	private lateinit var goMusicSource: MusicSource

	private lateinit var musicNotificationManager: MusicNotificationManager

	lateinit var mediaSession: MediaSessionCompat
	lateinit var mediaSessionConnector: MediaSessionConnector
	private lateinit var mediaMetadataProvider: MusicMetadataProvider

	private lateinit var musicPlayerEventListener: MusicPlayerEventListener
	private lateinit var musicPlaybackPreparer: MusicPlaybackPreparer
	private lateinit var musicQueueNavigator: MusicQueueNavigator

	var foregroundService: Boolean = false
	/**
	 * Mirror of the player's item list; updates rely on an item keeping the same index here and in
	 * the player.
	 */
	var currentQueue: MutableList<MediaMetadataCompat> = ArrayList()
	/**
	 * Index of currentPlaying in currentQueue, and therefore in the player's items; set by
	 * preparePlayer and by transitions.
	 */
	private var currentPlayingIndex = 0

	/**
	 * Order matters: the notification manager and the connector must exist before switchToPlayer,
	 * which hides the notification and calls setPlayer on the connector.
	 */
	override fun onCreate() {
		super.onCreate()
		glide = PlayerModule.provideGlideInstance(this)
		exoplayer = PlayerModule.provideExoPlayer(this)
		goMusicSource = PlayerModule.provideMusicSource()
		serviceScope.launch {
			goMusicSource.fetchMediaData()
		}

		// Null when the package has no launch activity; the session activity is then set to null.
		val launchIntent =
			packageManager?.getLaunchIntentForPackage(packageName)
		val activityIntent = launchIntent?.let {
			PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE)
		}

		mediaSession = MediaSessionCompat(this, "--MusicService--").apply {
			setSessionActivity(activityIntent)
			isActive = true
		}
		// Publishing the token is what lets browser clients connect to this session.
		sessionToken = mediaSession.sessionToken

		// The empty lambda is passed as the manager's last callback argument.
		musicNotificationManager = MusicNotificationManager(
			this,
			mediaSession.sessionToken,
			PlayerNotificationListener(this),
			glide,
			{})
		// The lambdas let the preparer drive the service: start an item within a queue, refresh
		// metadata and position, notify browser children, clear a parent and notify, restart the
		// item, update a local file, add media, and update media from a bundle.
		musicPlaybackPreparer = MusicPlaybackPreparer(goMusicSource,
			{ itemToPlay, queue, position ->
				// currentPlaying is set first, so that preparePlayer starts at this item's index;
				// the item then goes through the same preroll as a transition.
				currentPlaying = itemToPlay
				// Autoplay is requested and forceReload is off, so preparePlayer reuses the loaded
				// queue only when the other fast-path conditions also hold.
				preparePlayer(queue, itemToPlay, true, position, false)
				mediaTransitionHandler.nextMediaTransitionProcess()
			},
			{
				// Refreshing the metadata first lets the connector re-read currentPlaying before
				// the position is published again.
				mediaSessionConnector.invalidateMediaSessionMetadata()
				currentPlayer.handlePlaybackPosition()
			},
			{ parentId -> notifyChildrenChanged(parentId) },
			{ parentId ->
				goMusicSource.clearParent(parentId)
				notifyChildrenChanged(parentId)
			},
			{
				// Back to start: live items go to the raw player position, others to 0.
				val position = if (currentPlayer.isCurrentMediaItemLive) currentPlayer.getRealCurrentPosition() else 0L
				currentPlayer.seekTo(if (position >= 0L) position else 0L)
			},
			{ mediaId, isDownloaded, filePath -> updateLocaleFile(mediaId, isDownloaded, filePath) },
			{ media, toFront -> goMusicSource.addMedia(media, toFront) },
			{ mediaId, bundle, playAfterUpdate -> updateMedia(mediaId, bundle, playAfterUpdate) })

		// The metadata provider and queue navigator receive the service itself and read its state.
		mediaMetadataProvider = MusicMetadataProvider(this)
		musicQueueNavigator = MusicQueueNavigator(this)
		mediaSessionConnector = MediaSessionConnector(mediaSession).also {
			it.setEnabledPlaybackActions(PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_REWIND or PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SET_REPEAT_MODE or PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE or PlaybackStateCompat.ACTION_SET_PLAYBACK_SPEED)
		}
		mediaSessionConnector.setPlaybackPreparer(musicPlaybackPreparer) //Object that creates a list of playable items.
		mediaSessionConnector.setQueueNavigator(musicQueueNavigator) //A queue navigator that handles all actions to navigate the timeline.
		mediaSessionConnector.setMediaMetadataProvider(mediaMetadataProvider)

		// Listener callbacks in order: reload a missing local file, replace the playing metadata,
		// and report to controllers whether the item has ended.
		musicPlayerEventListener = MusicPlayerEventListener(
			this,
			musicNotificationManager,
			mediaTransitionHandler,
			{
				// A missing local file is reloaded only when the item plays from its stored file
				// path.
				val playing = currentPlaying
				val mediaId = playing?.description?.mediaId
				if (mediaId != null && playing.description.mediaUri?.toString() == playing.getString("com.jaltevo.lanviren.media.file.path.key")) {
					updateLocaleFile(mediaId, false, null, true)
				}
			},
			{ newMetadata ->
				currentPlaying = newMetadata
				mediaSessionConnector.invalidateMediaSessionMetadata()
			},
			{ hasEnded -> mediaSession.sendSessionEvent("MEDIA_HAS_ENDED", bundleOf("MEDIA_HAS_ENDED_VALUE" to hasEnded)) })
		exoplayer.addListener(musicPlayerEventListener)

		// Logs every player event under the given tag.
		exoplayer.addAnalyticsListener(EventLogger(null, "--LanviRen--"))

		// Queued on the main dispatcher, so the cast listener is attached after onCreate returns;
		// the lazy castPlayer has already been built by the switchToPlayer call below.
		serviceScope.launch {
			castPlayer?.addListener(musicPlayerEventListener)
		}

		// With no previous player nothing is carried over; the cast player is used from the start
		// only if a session is already open.
		switchToPlayer(null, if (castPlayer?.isCastSessionAvailable == true) castPlayer!! else exoplayer)

		// The tracking manager is bound to the local player only, not to the cast player.
		AppManager.get().trackingManager.onCreate(exoplayer)
		exoplayer.addAnalyticsListener(AppManager.get().trackingManager)
	}

	/**
	 * Passed to the ad manager; flags the notification as showing an ad and makes the connector
	 * re-read metadata and state.
	 */
	private fun stopSessionConnector() {
		musicNotificationManager.setPlayingAd(true)
		mediaSessionConnector.invalidateMediaSessionMetadata()
		mediaSessionConnector.invalidateMediaSessionPlaybackState()
	}

	/**
	 * Undoes stopSessionConnector and also refreshes the queue, which may have changed during the
	 * ad.
	 */
	fun reconnectSessionConnector() {
		musicNotificationManager.setPlayingAd(false)
		mediaSessionConnector.invalidateMediaSessionMetadata()
		mediaSessionConnector.invalidateMediaSessionPlaybackState()
		mediaSessionConnector.invalidateMediaSessionQueue()
	}

	// Tells the connected controllers whether the playback drifted away from the live edge
	private fun setDesync(isDesync: Boolean) {
		mediaSession.sendSessionEvent("PLAYER_SYNC", bundleOf("PLAYER_SYNC_VALUE" to isDesync))
	}

	/**
	 * Replaces only the first queue entry with the same media id; if the id is not in currentQueue
	 * the player is left untouched.
	 */
	fun updateMediaInQueue(
		newMedia: MediaMetadataCompat) {
		val mediaId = newMedia.description.mediaId
		val mediumInCurrentQueue = currentQueue.firstOrNull { (it.description.mediaId.equals(mediaId)) }
		if(mediumInCurrentQueue != null){
			currentQueue[currentQueue.indexOf(mediumInCurrentQueue)] = newMedia
			// The player item is removed and re-added at the same index so the other items keep
			// their positions.
			for (i in 0 until currentPlayer.mediaItemCount) {
				val item = currentPlayer.getMediaItemAt(i)
				if (item.mediaId == newMedia.description.mediaId) {
					currentPlayer.removeMediaItem(i)
					currentPlayer.addMediaItem(i, newMedia.toExoMediaItem(newMedia.getString("com.jaltevo.lanviren.mediaItem.mime.type")))
					break
				}
			}
		}
	}

	/**
	 * The music source merges the bundle into its stored copy, using the queue entry when there is
	 * one.
	 */
	fun updateMedia(
		mediaId: String,
		bundle: Bundle,
		playAfterUpdate: Boolean = true,
		onUpdateDone: ((result: MediaMetadataCompat?) -> Unit)? = null
	) {
		val currentStoredMedia = currentQueue.firstOrNull { it.description.mediaId == mediaId }
		// cMedia is the merged result and is what gets written into the queue or the player.
		val cMedia = goMusicSource.updateMedia(mediaId, bundle, currentStoredMedia)

		val isMediaCurrentlyPlayed = currentPlaying?.description?.mediaId == cMedia.description?.mediaId
		val isMediaInQueue = currentQueue.any { it.description.mediaId == cMedia.description.mediaId }
		// The playing item takes priority and is reloaded.
		if(isMediaCurrentlyPlayed){
			updateCurrentMedia(cMedia, playAfterUpdate)
		}
		else if(isMediaInQueue){
			updateMediaInQueue(cMedia)
		}
		// The callback receives currentPlaying, not cMedia, so it matches the update only when the
		// updated item is the one playing.
		onUpdateDone?.invoke(currentPlaying)
	}

	/**
	 * Three cases by where the item lives: the playing item is rebuilt and reloaded in place, a
	 * queued item is replaced at its index, and any other item is updated only in the music
	 * source.
	 */
	private fun updateLocaleFile(
		mediaId: String,
		isDownloaded: Boolean,
		filePath: String? = null,
		forceReload: Boolean = false
	) {
		val mediaInQueue = currentQueue.firstOrNull { it.description.mediaId == mediaId }
		val mediaUriOf: (MediaMetadataCompat?) -> String? = { media ->
			if (isDownloaded && filePath != null) Uri.fromFile(File(filePath)).toString()
			else media?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
		}

		if (currentPlaying?.description?.mediaId == mediaId) {
			val mediaUri = mediaUriOf(currentPlaying)
			currentPlaying = currentPlaying?.let { playing ->
				playing.copy().apply {
					putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaUri)
					if (filePath != null) {
						putString("com.jaltevo.lanviren.media.file.path.key", filePath)
					}
				}.build()
			}
			val updatedMedia = currentPlaying ?: return
			goMusicSource.updateMedia(updatedMedia)
			// && binds tighter than ||, so forceReload alone triggers the reload even when the
			// player is idle, ended or playing an ad.
			if (currentPlayer.playbackState != Player.STATE_ENDED
				&& currentPlayer.playbackState != Player.STATE_IDLE
				&& !AppManager.get().adManager.isPlayingAd || forceReload
			) {
				val position = currentPlayer.getRealCurrentPosition()
				// Playback resumes if the item was playing, or always when the reload is forced.
				val playWhenReady = currentPlayer.isPlaying || forceReload
				// Both bounds checks keep a stale index from touching the queue or the player out
				// of range.
				if (currentPlayingIndex >= 0 && currentPlayingIndex <= currentQueue.lastIndex) {
					currentQueue[currentPlayingIndex] = updatedMedia
				}
				if (currentPlayingIndex >= 0 && currentPlayingIndex < currentPlayer.mediaItemCount) {
					currentPlayer.removeMediaItem(currentPlayingIndex)
				}
				// The item is re-added at the same index and the player seeks back to the saved
				// raw position, so the listener sees the same index with the new URI.
				currentPlayer.addMediaItem(currentPlayingIndex, updatedMedia.toExoMediaItem(updatedMedia.getString("com.jaltevo.lanviren.mediaItem.mime.type")))
				currentPlayer.prepare()
				currentPlayer.seekTo(currentPlayingIndex, position)
				currentPlayer.playWhenReady = playWhenReady
			}
		} else if (mediaInQueue != null) {
			val index = currentQueue.indexOf(mediaInQueue)
			if (index != -1) {
				val mediaUri = mediaUriOf(mediaInQueue)
				val updatedMedia = mediaInQueue.copy().apply {
					putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaUri)
					if (filePath != null) {
						putString("com.jaltevo.lanviren.media.file.path.key", filePath)
					}
				}.build()
				currentQueue[index] = updatedMedia
				goMusicSource.updateMedia(updatedMedia)
				// When the player is idle, ended or playing an ad, only the queue and the source
				// change; the new entry reaches the player the next time the whole queue is set.
				if (currentPlayer.playbackState != Player.STATE_ENDED
					&& currentPlayer.playbackState != Player.STATE_IDLE
					&& !AppManager.get().adManager.isPlayingAd
				) {
					if (index >= 0 && index < currentPlayer.mediaItemCount) {
						currentPlayer.removeMediaItem(index)
					}
					currentPlayer.addMediaItem(index, updatedMedia.toExoMediaItem(updatedMedia.getString("com.jaltevo.lanviren.mediaItem.mime.type")))
				}
			}
		} else {
			// Ids the source does not know are ignored.
			val storedMedia = goMusicSource.getMedia(mediaId) ?: return
			val mediaUri = mediaUriOf(storedMedia)
			val updatedMedia = storedMedia.copy().apply {
				putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaUri)
				if (filePath != null) {
					putString("com.jaltevo.lanviren.media.file.path.key", filePath)
				}
			}.build()
			goMusicSource.updateMedia(updatedMedia)
		}
	}

	/**
	 * Coordinates what happens when the player moves to another item: refresh the metadata, fetch
	 * more items near the end and start the pre-roll.
	 */
	inner class MediaTransitionHandler {
		/**
		 * A repeated id is ignored. On the cast player the id is taken from the cast player's
		 * index into currentQueue instead of the argument, falling back to the first entry or to
		 * the current item.
		 */
		fun onMediaItemTransition(mediaId: String?, isOnSkipMedia: Boolean) {
			var newMediaId = mediaId
			if(newMediaId == currentPlaying?.description?.mediaId){
				return
			}
			if(currentPlayer.wrappedPlayer == castPlayer) {
				castPlayer?.let { cast ->
					val index = cast.currentMediaItemIndex
					if (index >= 0 && index <= currentQueue.lastIndex) {
						currentPlayingIndex = index
						newMediaId = currentQueue[index].description.mediaId
					} else {
						if (currentQueue.isNotEmpty()) {
							currentPlayingIndex = 0
							newMediaId = currentQueue[0].description.mediaId
						} else {
							newMediaId = currentPlaying?.description?.mediaId
						}
					}
				}
			}
			// If the id is not in currentQueue, currentPlaying stays as it was and the pre-roll
			// below runs for that item.
			newMediaId?.let { idToPlay ->
				currentQueue.firstOrNull { it.description.mediaId == idToPlay }?.let {
					currentPlaying = it
					currentQueue.indexOf(it).let { index ->
						if (index != -1) currentPlayingIndex = index
					}
				}
			}

			// At the last item more media is requested in the background so the queue can keep
			// going.
			if(!currentPlayer.hasNextMediaItem()){
				queryNewMedias()
			}
			// Each new item starts at normal speed.
			currentPlayer.setPlaybackSpeed(1f)
			currentPlaying?.let {
				nextMediaTransitionProcess()
			}
		}

		/**
		 * Items flagged by needToUpdateBeforePlay are paused and refreshed on the IO scope before
		 * the pre-roll; others go straight to the pre-roll.
		 */
		fun nextMediaTransitionProcess() {
			currentPlaying?.let {
				if (it.needToUpdateBeforePlay()) {
					currentPlayer.setPlayWhenReady(false)
					ioScope.launch {
						// Without a media id nothing is refreshed and no pre-roll starts.
						it.description.mediaId ?: return@launch
						// When the source returns null the unrefreshed item is used; the result is
						// applied on the main thread without autoplay, since the pre-roll decides
						// when playback starts.
						val refreshedMedia = goMusicSource.prepareMedia(it) ?: it
						withContext(Dispatchers.Main) {
							updateCurrentMedia(refreshedMedia, false)
							startPreroll(refreshedMedia)
						}
					}
				} else {
					startPreroll(it)
				}
			}
		}

		/**
		 * isPlayingAd is set before anything else so ServicePlayer blocks seeks and local file
		 * reloads are skipped while the ad runs.
		 */
		fun startPreroll(media: MediaMetadataCompat) {
			AppManager.get().adManager.isPlayingAd = true
			// The ad plays on the same player, so the item resumes from here afterwards.
			val resumePosition = currentPlayer.getRealCurrentPosition()
			if (currentPlayer.playWhenReady) {
				currentPlayer.setPlayWhenReady(false)
			}
			// The ad manager gets the player, the connector, the preparer, the callback that
			// detaches the session from the item, and the resume callback.
			AppManager.get().adManager.onPreroll(
				media,
				currentPlayer,
				mediaSessionConnector,
				musicPlaybackPreparer,
				::stopSessionConnector,
				{ isMidroll, adPosition ->
					// A mid-roll resumes where it was asked for; the end of a pre-roll resumes
					// where the item stood.
					if (isMidroll == true) resumeAfterAd(true, adPosition as Long?)
					else resumeAfterAd(false, resumePosition)
				}
			)
		}
	}

	/**
	 * Ends an ad: the ad manager has used (and cleared) the player, so the queue is set again at
	 * the current item and playback resumes. After a mid-roll the ad state is cleared once the
	 * player is ready again.
	 */
	private fun resumeAfterAd(isMidroll: Boolean, position: Long?) {
		if (!isMidroll) {
			AppManager.get().adManager.isPlayingAd = false
			reconnectSessionConnector()
		}
		// A null position becomes C.TIME_UNSET, which makes the player start the item at its
		// default position.
		currentPlayer.setMediaItems(
			currentQueue.map { it.toExoMediaItem(it.getString("com.jaltevo.lanviren.mediaItem.mime.type")) },
			currentPlayingIndex,
			position ?: C.TIME_UNSET
		)
		currentPlayer.prepare()
		// Only after a mid-roll is the listener told it may end the ad; after a pre-roll the ad
		// flag was already cleared above.
		if (isMidroll) {
			musicPlayerEventListener.canStopAd()
		}
		currentPlayer.playWhenReady = true
		musicNotificationManager.showNotification(currentPlayer)
	}

	/**
	 * Adds the items fetched at the end of the queue to the player; currentQueue already holds
	 * them.
	 */
	fun appendPlaylist(items: List<MediaMetadataCompat>) {
		currentPlayer.addMediaItems(items.map { it.toExoMediaItem(it.getString("com.jaltevo.lanviren.mediaItem.mime.type")) })
	}

	/**
	 * Returns the Job so callers can wait for or cancel the fetch; the queue argument, when given,
	 * is passed to playlistEndCoroutine.
	 */
	fun queryNewMedias(queue: List<MediaMetadataCompat>? = null): Job {
		return ioScope.launch {
			playlistEndCoroutine(this@MusicService, queue)
		}
	}

	/**
	 * currentPlaying and the matching queue entry are always replaced; the player is reloaded only
	 * when its current item has the same id.
	 */
	fun updateCurrentMedia(
		newMedia: MediaMetadataCompat,
		playAfterUpdate: Boolean = true
	) {
		currentPlaying = newMedia
		// update medium in queue
		currentQueue.withIndex().firstOrNull { e -> e.value.description.mediaId == newMedia.description.mediaId }?.let { curIndex ->
			currentQueue[curIndex.index] = newMedia
		}

		// Reload at currentPlayingIndex from the raw position, so for live items the live-edge
		// offset is not used as a position.
		if (currentPlayer.currentMediaItem?.mediaId == newMedia.description.mediaId) {
			val curPos = currentPlayer.getRealCurrentPosition()
			currentPlayer.removeMediaItem(currentPlayingIndex)
			currentPlayer.addMediaItem(currentPlayingIndex, newMedia.toExoMediaItem(newMedia.getString("com.jaltevo.lanviren.mediaItem.mime.type")))
			currentPlayer.prepare()
			currentPlayer.seekTo(currentPlayingIndex, curPos)
			if (playAfterUpdate) currentPlayer.setPlayWhenReady(true)
		}
	}

	/**
	 * Swiping the task away clears the app state and stops the active player.
	 */
	override fun onTaskRemoved(rootIntent: Intent?) {
		AppManager.clear()
		currentPlayer.stop()
		super.onTaskRemoved(rootIntent)
	}

	override fun onUnbind(intent: Intent?): Boolean {
		return super.onUnbind(intent)
	}

	/**
	 * Keeps curSongDuration and the current item in step with a duration reported later.
	 */
	fun updateCurrentSongDuration(
		updatedCurrentPlaying: MediaMetadataCompat? = null
	) {
		val updateDuration = updatedCurrentPlaying?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)

		// For example, a stored 180000 ms and a reported 180000 ms change nothing; a missing
		// duration is ignored as well.
		if(updateDuration == null || updateDuration == curSongDuration){
			return
		}

		// Live items keep their metadata untouched.
		if(!currentPlayer.isCurrentMediaItemLive) {
			updatedCurrentPlaying.let {
				currentPlaying = it

				currentQueue.withIndex().firstOrNull { sValue -> sValue.value.description.mediaId == it.description.mediaId }?.let { curIndex ->
					currentQueue[curIndex.index] = it
				}

				curSongDuration = it.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
				mediaSessionConnector.invalidateMediaSessionMetadata()
			}
		}
	}

	/**
	 * Every client is accepted; one client package gets its own root id, the rest share the
	 * default root, and no extras are sent.
	 */
	override fun onGetRoot(
		clientPackageName: String,
		clientUid: Int,
		rootHints: Bundle?
	): BrowserRoot {
		val rootId = if (clientPackageName == "com.waze") "com.jaltevo.lanviren.waze" else "com.jaltevo.lanviren.root"
		return BrowserRoot(rootId, null)
	}

	override fun onLoadChildren(
		parentId: String,
		result: Result<MutableList<MediaBrowserCompat.MediaItem>>
	) {
		// The result is sent later, from the coroutine (and, when the source is not ready, from the callback), so it is detached first.
		result.detach()
		// whenReady defers the load until the source has its data; the result is then sent from
		// the main scope.
		goMusicSource.whenReady {
			serviceScope.launch {
				result.sendResult(goMusicSource.getMediaItems(parentId).toMutableList())
			}
		}
	}

	/**
	 * Nothing happens when the same player is passed twice. The previous player's state is read
	 * before it is stopped, so its position and play intent carry over to the new player.
	 */
	private fun switchToPlayer(previousPlayer: Player?, newPlayer: Player) {
		if (previousPlayer == newPlayer) {
			return
		}
		musicNotificationManager.hideNotification()
		currentPlayer = ServicePlayer(newPlayer)
		mediaSessionConnector.setPlayer(currentPlayer)
		// Only a real switch (previous player not null) moves the queue; the first call just wraps
		// the new player.
		if (previousPlayer != null) {
			val playbackState = previousPlayer.playbackState
			// An empty queue clears and stops the new player instead of carrying playback over.
			if (currentQueue.isEmpty()){
				currentPlayer.clearMediaItems()
				currentPlayer.stop()
			}
			else if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
				// forceReload is true so the new player always gets the full queue, at the
				// previous player's position.
				preparePlayer(currentQueue, currentPlaying, previousPlayer.playWhenReady, previousPlayer.currentPosition, true)
			}
		}

		// The notification is bound to the raw new player; the previous player is stopped and
		// emptied only after the new one has been set up.
		musicNotificationManager.showNotification(newPlayer)
		previousPlayer?.stop()
		previousPlayer?.clearMediaItems()
	}

	/**
	 * Loads a queue into the active player at itemToPlay, or only seeks when that queue is already
	 * loaded, and asks for more items near the end.
	 */
	private fun preparePlayer(
		metadataList: List<MediaMetadataCompat>,
		itemToPlay: MediaMetadataCompat?,
		playWhenReady: Boolean,
		playbackStartPositionMs: Long,
		forceReload: Boolean
	) {
		// -1 stands for the default position of the item
		val initialPosition = if (playbackStartPositionMs < -1L) -1L else playbackStartPositionMs
		// Index 0 when nothing is playing, otherwise the index of itemToPlay in the given list.
		currentPlayingIndex = if (currentPlaying == null) 0 else metadataList.indexOf(itemToPlay)

		// Fast path: same queue, no forced reload, index inside the player's list, no player error
		// and no autoplay request, so a seek is enough.
		if (currentQueue.isEqual(metadataList)
			&& !forceReload
			&& currentPlayingIndex < currentPlayer.mediaItemCount
			&& currentPlayer.playerError == null
			&& !playWhenReady
		) {
			if (initialPosition == -1L) {
				currentPlayer.seekToDefaultPosition(currentPlayingIndex)
			} else {
				currentPlayer.seekTo(currentPlayingIndex, initialPosition)
			}
		} else {
			// Otherwise the queue is replaced by a copy and reloaded in full, then saved in the
			// background.
			currentQueue = metadataList.toMutableList()
			currentPlayer.setMediaItems(
				currentQueue.map { it.toExoMediaItem(it.getString("com.jaltevo.lanviren.mediaItem.mime.type")) },
				currentPlayingIndex,
				initialPosition
			)
			currentPlayer.prepare()
			currentPlayer.playWhenReady = playWhenReady
			if (initialPosition == -1L) {
				// Through ServicePlayer this seek also calls play().
				currentPlayer.seekToDefaultPosition()
			}
			ioScope.launch {
				goMusicSource.saveQueue(currentQueue)
			}
		}

		// A single-item list or starting at the last item triggers a background fetch, so playback
		// can go on past the end.
		if (metadataList.size == 1 || currentPlayingIndex == metadataList.lastIndex) {
			queryNewMedias(metadataList)
		}
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		// Fails when the music source has not been created yet
		goMusicSource
		return super.onStartCommand(intent, flags, startId)
	}

	/**
	 * The session is released and the scopes cancelled first; the connector is then detached
	 * before either player is released.
	 */
	override fun onDestroy() {
		mediaSession.run {
			isActive = false
			release()
		}
		musicNotificationManager.hideNotification()
		serviceScope.cancel()
		ioScope.cancel()

		mediaSessionConnector.setPlayer(null)
		mediaSessionConnector.setQueueNavigator(null)
		mediaSessionConnector.setPlaybackPreparer(null)

		// exoplayer cast release
		castPlayer?.stop()
		castPlayer?.removeListener(musicPlayerEventListener)
		castPlayer?.release()

		// exoplayer release
		exoplayer.stop()
		exoplayer.removeListener(musicPlayerEventListener)
		exoplayer.release()

		super.onDestroy()
	}

	/**
	 * The connector sees this wrapper, so every position and command it reads passes through the
	 * overrides below.
	 */
	inner class ServicePlayer(player: Player) : ForwardingPlayer(player) {

		override fun getBufferedPosition(): Long {
			return handlePlaybackPosition(true)
		}

		override fun getCurrentPosition(): Long {
			return handlePlaybackPosition()
		}

		/**
		 * Default position of the current window; for a live item this is where the live edge
		 * sits.
		 */
		fun getDefaultPosition(): Long {
			val currentMediaItemIndex = wrappedPlayer.currentMediaItemIndex
			val window = Timeline.Window()
			wrappedPlayer.currentTimeline.getWindow(currentMediaItemIndex, window)
			return window.defaultPositionMs
		}

		/**
		 * Raw position of the wrapped player, bypassing the live-edge rewrite in
		 * getCurrentPosition.
		 */
		fun getRealCurrentPosition(): Long {
			return super.getCurrentPosition()
		}

		// Publishes the position to the media session; for live items the position is the offset to the live edge
		fun handlePlaybackPosition(isBuffered: Boolean = false): Long {
			// Live items report position 0 and publish their distance from the live edge as the
			// buffered position.
			if (isCurrentMediaItemLive) {
				val playbackState = mediaSession.controller.playbackState
				AppManager.get().timetable
				currentPlayer
				// For example, a default position of 60000 ms and a raw position of 45000 ms give
				// an offset of 15000 ms.
				val liveOffset = getDefaultPosition() - super.getCurrentPosition()
				val stateBuilder = PlaybackStateCompat.Builder(playbackState)
				// While an ad has its own state, that state is published instead of the player's.
				val state = AppManager.get().adManager.adPlaybackState?.state ?: playbackState.state
				stateBuilder.setBufferedPosition(liveOffset)
				stateBuilder.setState(state, 0L, playbackState.playbackSpeed)
				mediaSession.setPlaybackState(stateBuilder.build())
				return if (!isBuffered) 0L else liveOffset
			}
			// For non-live items during an ad, only the session state is swapped; the raw
			// positions are still returned.
			if (AppManager.get().adManager.isPlayingAd) {
				val playbackState = mediaSession.controller.playbackState
				val stateBuilder = PlaybackStateCompat.Builder(playbackState)
				AppManager.get().adManager.adPlaybackState?.let { adState ->
					stateBuilder.setState(adState.state, playbackState.position, playbackState.playbackSpeed)
				}
				mediaSession.setPlaybackState(stateBuilder.build())
			}
			return if (isBuffered) wrappedPlayer.bufferedPosition else wrappedPlayer.currentPosition
		}

		/**
		 * Play/pause is always offered. In-item seeking is hidden during an ad or for items held
		 * at the live edge, and item navigation is hidden during an ad or when the list has at
		 * most one item.
		 */
		override fun isCommandAvailable(command: Int): Boolean {
			return when (command) {
				Player.COMMAND_PLAY_PAUSE -> true
				Player.COMMAND_SEEK_TO_DEFAULT_POSITION,
				Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
				Player.COMMAND_SEEK_BACK,
				Player.COMMAND_SEEK_FORWARD ->
					if (AppManager.get().adManager.isPlayingAd || currentPlaying?.isConstrainToLiveEdge() == true) false
					else super.isCommandAvailable(command)
				Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
				Player.COMMAND_SEEK_TO_PREVIOUS,
				Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
				Player.COMMAND_SEEK_TO_NEXT,
				Player.COMMAND_SEEK_TO_MEDIA_ITEM ->
					if (AppManager.get().adManager.isPlayingAd || mediaItemCount <= 1) false
					else super.isCommandAvailable(command)
				else -> super.isCommandAvailable(command)
			}
		}

		override fun isCurrentMediaItemSeekable(): Boolean {
			return if (AppManager.get().adManager.isPlayingAd) false else super.isCurrentMediaItemSeekable()
		}

		/**
		 * Has side effects: reports desync when paused, clears it at the live edge, and pulls a
		 * constrained item back to the edge when it drifts too far.
		 */
		override fun isPlaying(): Boolean {
			val playing = wrappedPlayer.isPlaying
			if (!playing) {
				setDesync(true)
			} else {
				try {
					val defaultPositionMs = getDefaultPosition()
					val currentPosition = wrappedPlayer.currentPosition
					// For example, with a limit of 30000 ms, a default position of 100000 ms and a
					// position of 60000 ms, the gap of 40000 ms is too far, so a constrained item
					// seeks back to the edge.
					val isTooFarFromLiveEdge = abs(defaultPositionMs - currentPosition) > AppManager.get().settings.playbackBehavior.liveEdgeConstraintLimit
					if (currentPosition == defaultPositionMs) {
						setDesync(false)
					} else if (currentPlaying?.isConstrainToLiveEdge() == true && isTooFarFromLiveEdge) {
						seekToDefaultPosition()
					}
				} catch (e: Exception) {
					// the timeline may not hold the current item yet
				}
			}
			handlePlaybackPosition()
			return playing
		}

		/**
		 * Items held at the live edge always jump to the edge before playing; super is used so
		 * play() is not entered again.
		 */
		override fun play() {
			if (currentPlaying?.isConstrainToLiveEdge() == true) {
				setDesync(false)
				super.seekToDefaultPosition()
			}
			// After an error or from idle, the queue is prepared again at the raw position with
			// autoplay instead of a plain resume.
			if (playerError == null && playbackState != Player.STATE_IDLE) {
				super.play()
			} else {
				preparePlayer(currentQueue, currentPlaying, true, super.getCurrentPosition(), false)
			}
		}

		/**
		 * Items held at the live edge ignore seek-back.
		 */
		override fun seekBack() {
			if (currentPlaying?.isConstrainToLiveEdge() == true) {
				return
			}
			val newPosition = super.getCurrentPosition() - AppManager.get().settings.playbackBehavior.seekBackIncrement
			val displayedNewPosition = getCurrentPosition() - AppManager.get().settings.playbackBehavior.seekBackIncrement
			// Non-live items stop at 0; for example, a raw position of 4000 ms with a 10000 ms
			// step seeks to 0.
			if (newPosition >= 0L && !isCurrentMediaItemLive) {
				super.seekTo(newPosition)
			} else if (newPosition < 0L && !isCurrentMediaItemLive) {
				super.seekTo(0L)
			} else if (isCurrentMediaItemLive && newPosition >= 0L) {
				if (displayedNewPosition < 0L) {
					// For live items the step is shortened by how far the displayed position would
					// go below zero.
					val offset = AppManager.get().settings.playbackBehavior.seekBackIncrement - displayedNewPosition * -1L
					super.seekTo(super.getCurrentPosition() - offset)
				} else {
					super.seekTo(newPosition)
				}
			}
			setDesync(true)
			handlePlaybackPosition()
		}

		/**
		 * Items held at the live edge ignore seek-forward. Past the end, a live item goes to the
		 * live edge and any other item to its duration.
		 */
		override fun seekForward() {
			if (currentPlaying?.isConstrainToLiveEdge() == true) {
				return
			}
			val newPosition = super.getCurrentPosition() + AppManager.get().settings.playbackBehavior.seekForwardIncrement
			if (newPosition <= duration) {
				super.seekTo(newPosition)
			} else if (isCurrentMediaItemLive) {
				seekToDefaultPosition()
			} else {
				seekTo(duration)
			}
			handlePlaybackPosition()
		}

		/**
		 * Only a real position within the duration counts as leaving the live edge.
		 */
		override fun seekTo(positionMs: Long) {
			super.seekTo(positionMs)
			if (positionMs != C.TIME_UNSET && positionMs <= duration) {
				setDesync(true)
			}
			handlePlaybackPosition()
		}

		/**
		 * Returning to the default position counts as in sync and always starts playback.
		 */
		override fun seekToDefaultPosition() {
			setDesync(false)
			super.seekToDefaultPosition()
			play()
			handlePlaybackPosition()
		}

		/**
		 * With no next item, a live item restarts item 0 at its default position; otherwise
		 * nothing moves.
		 */
		override fun seekToNext() {
			setDesync(false)
			if (hasNextMediaItem()) {
				wrappedPlayer.seekToNextMediaItem()
			} else if (isCurrentMediaItemLive) {
				wrappedPlayer.seekTo(0, C.TIME_UNSET)
			}
			handlePlaybackPosition()
		}

		/**
		 * For example, with a threshold of 3000 ms, a non-live item at 5000 ms restarts, while at
		 * 1000 ms it goes to the previous item if there is one. A live item with no previous item
		 * does not move.
		 */
		override fun seekToPrevious() {
			setDesync(false)
			val currentPosition = wrappedPlayer.currentPosition
			val restartThresholdMs = AppManager.get().settings.playbackBehavior.restartOnPreviousLimit
			if (restartThresholdMs > 0L && !isCurrentMediaItemLive && currentPosition > restartThresholdMs
				|| !hasPreviousMediaItem() && !isCurrentMediaItemLive
			) {
				wrappedPlayer.seekTo(0L)
			} else if (hasPreviousMediaItem()) {
				wrappedPlayer.seekToPreviousMediaItem()
			}
			handlePlaybackPosition()
		}

		/**
		 * Seeks to another item use the position as given; only a seek within the current live
		 * item is translated.
		 */
		override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
			setDesync(true)
			if (currentMediaItemIndex == mediaItemIndex && isCurrentMediaItemLive && positionMs != C.TIME_UNSET) {
				// positions of live items are relative to the live edge
				val delta = positionMs - getCurrentPosition()
				// getCurrentPosition returns 0 for live items, so the requested position is added
				// to the raw one: 5000 ms from a raw 40000 ms targets 45000 ms, and anything past
				// the duration goes to the live edge.
				val targetPosition = super.getCurrentPosition() + delta
				if (targetPosition <= duration) {
					super.seekTo(mediaItemIndex, targetPosition)
				} else {
					seekToDefaultPosition()
				}
			} else {
				super.seekTo(mediaItemIndex, positionMs)
			}
			handlePlaybackPosition()
		}
	}

	/**
	 * Shared by all instances; only updateCurrentSongDuration writes it.
	 */
	companion object {
		var curSongDuration = 0L
			private set
	}
}
