package app.di3

import android.content.Context
import com.ldf.solrevex.view.data.remote.dto.AudioPlaylistDTO
import com.ldf.solrevex.view.data.remote.dto.ContentDTO
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO
import com.ldf.solrevex.view.data.remote.dto.GameDTO
import com.ldf.solrevex.view.data.remote.dto.LiveDTO
import com.ldf.solrevex.view.data.remote.dto.MaxCardDTO
import com.ldf.solrevex.view.data.remote.dto.PlaylistDTO
import com.ldf.solrevex.view.data.remote.dto.ProgramDTO
import com.ldf.solrevex.view.data.remote.dto.TeaserDTO
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import environment.AppEnvironment
import interceptors.AuthHeaderInterceptor
import interceptors.CacheControlInterceptor
import interceptors.CacheOverrideInterceptor
import interceptors.MockInterceptor
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The HTTP stack: one OkHttp client with the app's interceptors, Moshi with the block items'
 * polymorphic adapter, and the two Retrofits (the app's backend, the address search). The base
 * URLs come from [AppEnvironment], a setting, never a fixed host.
 */
object NetworkModule {

    /** Placeholder for the app's API authorization; the stand-in server records but does not check it. */
    private const val AUTH_TOKEN = "YOUR_API_AUTHORIZATION"
    private const val CACHE_SIZE = 10L * 1024 * 1024

    fun provideSolrevexRetrofit(okHttpClient: OkHttpClient, moshi: Moshi, environment: AppEnvironment): Retrofit =
        Retrofit.Builder()
            .baseUrl(environment.apiBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /** The address search gets a client of its own: no app headers, no cache. */
    fun provideGouvRetrofit(loggingInterceptor: HttpLoggingInterceptor, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(AppEnvironment.get().addressBaseUrl)
            .client(OkHttpClient.Builder().addInterceptor(loggingInterceptor).build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        authHeaderInterceptor: AuthHeaderInterceptor,
        mockInterceptor: MockInterceptor,
        cacheControlInterceptor: CacheControlInterceptor,
        cacheOverrideInterceptor: CacheOverrideInterceptor,
        cache: Cache
    ): OkHttpClient =
        OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(authHeaderInterceptor)
            .addInterceptor(mockInterceptor)
            .addInterceptor(cacheControlInterceptor)
            .addInterceptor(loggingInterceptor)
            // Rewrites the cache headers of the network's answer, before the cache stores it.
            .addNetworkInterceptor(cacheOverrideInterceptor)
            .build()

    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    fun provideMainInterceptor(): AuthHeaderInterceptor = AuthHeaderInterceptor(AUTH_TOKEN)

    fun provideMockInterceptor(context: Context): MockInterceptor = MockInterceptor(context)

    fun provideCache(context: Context): Cache = Cache(File(context.cacheDir, "http-cache"), CACHE_SIZE)

    /** Block items are told apart by their `item_type`; an unknown type reads as null. */
    fun provideMoshi(): Moshi =
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(ContentDTO::class.java, "item_type")
                    .withSubtype(ProgramDTO::class.java, "replay_mother_program")
                    .withSubtype(ProgramDTO::class.java, "audio_mother_program")
                    .withSubtype(EpisodeDTO::class.java, "replay_episode")
                    .withSubtype(EpisodeDTO::class.java, "audio_episode")
                    .withSubtype(TeaserDTO::class.java, "teaser")
                    .withSubtype(LiveDTO::class.java, "live")
                    .withSubtype(PlaylistDTO::class.java, "playlist")
                    .withSubtype(AudioPlaylistDTO::class.java, "audio_playlist")
                    .withSubtype(GameDTO::class.java, "game")
                    .withSubtype(MaxCardDTO::class.java, "max_card")
                    .withDefaultValue(null)
            )
            .build()
}
