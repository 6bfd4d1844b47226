/*
 * Keeps one disk cache and one download manager for pre-fetching ad assets, and lets playback read
 * the same cache. addAssetToCache stores an optional per-URL listener and queues a request whose
 * id and URI are both the asset URL. DownloadStateListener then reads listeners,
 * globalListenerList and downloadStartedMap and calls the log methods here. Object init builds the
 * cache before the manager. cleanup releases and nulls the manager, so adds and cancels do nothing
 * until reinit.
 */
package ads.player

import android.annotation.SuppressLint
import android.net.Uri
import app.analytics5.AnalyticsLevel
import app.analytics5.AnalyticsParams
import app.core.AdError
import app.core.AdUtils
import app.core.AppContextHolder
import com.obleno.common.analytics.AnalyticsEvent
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@SuppressLint("StaticFieldLeak")
internal object PreCacheManager {
    /**
     * Nullable because cleanup releases it. Every use goes through a null-safe call, so calls made
     * after cleanup are silently skipped.
     */
    private var downloadManager: DownloadManager? = null

    /**
     * The only thread given to the downloader factory; it pairs with the limit of one parallel
     * download set below.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()


    /**
     * Keyed by asset URL. The copy-on-write lists let callbacks iterate while listeners are added
     * or removed; the outer map itself is a plain map.
     */
    internal val listeners = mutableMapOf<String, CopyOnWriteArrayList<IPreCacheEvents>>()
    internal val globalListenerList = CopyOnWriteArrayList<IPreCacheEvents>()

    private val requestData = ByteArray(1024)

    /**
     * Per-URL flag. False means queued, true means started has been reported, and absent means
     * completed or never queued.
     */
    internal val downloadStartedMap = mutableMapOf<String, Boolean>()

    private val downloadStateListener = DownloadStateListener()
    /**
     * Assigned once in init. reinit builds a new manager on top of this same cache.
     */
    private val cache: SimpleCache
    init {
        // The cache and the download manager share one database provider
        val databaseProvider = StandaloneDatabaseProvider(AppContextHolder.context)
        // Stored under the app's files directory. The evictor drops least recently used data once
        // the stored bytes exceed the given limit.
        cache = SimpleCache(
            File(AppContextHolder.context.filesDir, "obleno_downloads"),
            LeastRecentlyUsedCacheEvictor(31457280L),
            databaseProvider
        )
        // Must follow the cache assignment, because the download path below captures the cache.
        configureDownloadManager(databaseProvider)
    }

    /**
     * Data path: the HTTP source wrapped by DefaultDataSource, then a CacheDataSource that writes
     * into the shared cache, then the downloader on the single executor.
     */
    private fun configureDownloadManager(databaseProvider: StandaloneDatabaseProvider) {

        val upstreamDataSourceFactory = DefaultDataSource.Factory(
            AppContextHolder.context,
            DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(AppContextHolder.context, "OblenoSDK-PreCache")) // Custom user-agent
        )

        // Download states persist in the same database provider as the cache index.
        val downloadIndex = DefaultDownloadIndex(databaseProvider)

        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)

        // Setting up the download manager
        downloadManager = DownloadManager(
            AppContextHolder.context,
            downloadIndex,
            DefaultDownloaderFactory(cacheDataSourceFactory, executor)
        ).apply {
            addListener(downloadStateListener)
        }
        downloadManager?.maxParallelDownloads = 1

        // Makes sure a newly built manager is not left paused, so queued requests start.
        if (downloadManager != null && downloadManager!!.downloadsPaused)
            downloadManager?.resumeDownloads()
    }

    internal fun logOnDownloadCompleted(assetUrl: String) {
        // Default analytics parameters plus the URL. The MIME type is added only when it resolves,
        // and any lookup exception is swallowed so the event is still sent. Nothing is logged if
        // no analytics logger is set.
        var params = mutableMapOf<String, Any>()
        params.putAll(AnalyticsParams.defaultAnalyticsParams())

        params["assetUrl"] = assetUrl
        try {
            var mimeType = AdUtils.getMimeType(AppContextHolder.context, Uri.parse(assetUrl)) ;
            if(mimeType != null) {
                params["mimeType"] = mimeType
            }
        } catch (exception: Exception) {

        }

        val event = AnalyticsEvent("ad-asset-ready", "PRE-CACHE", AnalyticsLevel.INFO, params)
        AppContextHolder.analyticsLogger?.log(event)
    }

    internal fun logOnDownloadFailed(assetUrl: String) {
        var params = mutableMapOf<String, Any>()
        params.putAll(AnalyticsParams.defaultAnalyticsParams())

        params["assetUrl"] = assetUrl
        // The error code is the enum's value, sent as a string.
        params["error"] = AdError.AdErrorType.PRE_CACHE_DOWNLOAD_FAILED.value.toString()
        try {
            var mimeType = AdUtils.getMimeType(AppContextHolder.context, Uri.parse(assetUrl)) ;
            if(mimeType != null) {
                params["mimeType"] = mimeType
            }
        } catch (exception: Exception) {
        }

        val event = AnalyticsEvent("ad-asset-download-error", "PRE-CACHE", AnalyticsLevel.ERROR, params)
        AppContextHolder.analyticsLogger?.log(event)
    }

    internal fun logOnDownloadStarted(assetUrl: String) {
        var params = mutableMapOf<String, Any>()
        params.putAll(AnalyticsParams.defaultAnalyticsParams())

        params["assetUrl"] = assetUrl
        try {
            var mimeType = AdUtils.getMimeType(AppContextHolder.context, Uri.parse(assetUrl)) ;
            if(mimeType != null) {
                params["mimeType"] = mimeType
            }
        } catch (exception: Exception) {
        }

        // The three log methods differ only in event name, level and the error field.
        val event = AnalyticsEvent("ad-asset-start-download", "PRE-CACHE", AnalyticsLevel.INFO, params)
        AppContextHolder.analyticsLogger?.log(event)
    }

    fun addAssetToCache(assetUri: String, listener: IPreCacheEvents? = null) {
        // Listeners are appended per call, so the same listener added twice is notified twice. It
        // is stored even when the manager is null and nothing gets queued.
        listener?.let {
            if(listeners.get(assetUri) == null) {
                listeners.put(assetUri, CopyOnWriteArrayList<IPreCacheEvents>())
            }
            listeners.get(assetUri)?.add(listener)

        }

        // Using the URL as the request id is what lets cancelDownload and removeDownload find the
        // download by its URL.
        val request = DownloadRequest.Builder(assetUri, Uri.parse(assetUri))
            .setData(requestData)
            .build()

        downloadManager?.addDownload(request)
    }

    fun removeAssetFromCache(assetUri: String,) {
        // Deletes cached data stored under the URL as key. The listener list is emptied but stays
        // in the map, and the manager's download record is not removed.
        cache.removeResource(assetUri)
        listeners[assetUri]?.clear()
    }

    fun getCacheDataSourceFactory(upstreamFactory: DataSource.Factory): DataSource.Factory {
        // Playback reads from the shared cache. On a miss it fetches from upstream without writing
        // back, since there is no write sink. It also waits on spans the downloader is still
        // writing instead of bypassing them.
        return CacheDataSource.Factory()
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCache(cache)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setCacheWriteDataSinkFactory(null) // Read-only
            .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE)
            .setEventListener(null)
    }

    fun removeListener(assertUri: String, listener: IPreCacheEvents) {
        // An unknown URL does nothing.
        listeners.get(assertUri)?.let { list ->
            with (list.iterator()) {
                while (hasNext()) { if (next() == listener) { remove() } } } }
    }

    fun addGlobalListener(listener: IPreCacheEvents) {
        // Equality-based, so each listener is kept once.
        globalListenerList.addIfAbsent(listener)
    }

    fun removeGlobalListener(listener: IPreCacheEvents) {
        globalListenerList.remove(listener)
    }

    fun cancelAllDownloads(){
        downloadManager?.currentDownloads?.let {
            for (download in it) {
                // Passes the request id, which for requests made by addAssetToCache equals the URL
                // that cancelDownload compares against.
                cancelDownload(download.request.id)
                val url = download.request.uri.toString()
                val percentDownloaded = download.percentDownloaded
            }
        }
    }

    fun cancelDownload(assetUri: String){
        downloadManager?.currentDownloads?.let {
            for (download in it) {
                if(download.request.uri.toString() == assetUri){
                    // Finished downloads are kept with their cached data. For example, 42.5 is
                    // removed but 100.0 is kept.
                    if(download.percentDownloaded < 100.0f){
                        // Removal triggers onDownloadRemoved, which drops the URL's listener list.
                        downloadManager?.removeDownload(assetUri)
                    }
                }
            }
        }
    }

    internal fun reinit() {
        cleanup()
        // A fresh database provider is created here; the existing cache is reused.
        configureDownloadManager(StandaloneDatabaseProvider(AppContextHolder.context))
    }

    fun cleanup() {
        listeners.clear()
        // The listener is detached before release, so the released manager's callbacks no longer
        // reach the maps being cleared.
        downloadManager?.removeListener(downloadStateListener)
        downloadManager?.release()
        downloadManager = null
        downloadStartedMap.clear()
        globalListenerList.clear()

    }
}
