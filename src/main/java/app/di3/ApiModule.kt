/*
 * Each provider turns the Retrofit passed in into a proxy for one service interface, so that
 * service's calls use that Retrofit's base URL, HTTP client and Moshi converter.
 */
package app.di3

import app.remote.AddressApi
import app.remote.AudioApi
import app.remote.ConfigurationApi
import app.remote.GameApi
import app.remote.ProfileApi
import app.remote.SearchApi
import app.remote.ThemeApi
import app.remote.UserApi
import app.remote.VideoApi
import retrofit2.Retrofit

/**
 * The Retrofit services of `app.remote`. All but the address search are built on the backend's
 * Retrofit; the address search on the one from [NetworkModule.provideGouvRetrofit].
 */
object ApiModule {
    /**
     * Each call builds a new proxy; Retrofit.create throws IllegalArgumentException when the class
     * given is not an interface.
     */
    fun provideAudioAPI(retrofit: Retrofit): AudioApi = retrofit.create(AudioApi::class.java)

    fun provideConfigurationAPI(retrofit: Retrofit): ConfigurationApi = retrofit.create(ConfigurationApi::class.java)

    fun provideGameAPI(retrofit: Retrofit): GameApi = retrofit.create(GameApi::class.java)

    /**
     * Request paths resolve against the base URL of whichever Retrofit is passed, so handing this
     * the backend's Retrofit would send address searches to the backend.
     */
    fun provideGouvAPI(retrofit: Retrofit): AddressApi = retrofit.create(AddressApi::class.java)

    fun provideProfileAPI(retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)

    fun provideSearchAPI(retrofit: Retrofit): SearchApi = retrofit.create(SearchApi::class.java)

    fun provideThemeAPI(retrofit: Retrofit): ThemeApi = retrofit.create(ThemeApi::class.java)

    fun provideUserAPI(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    fun provideVideoAPI(retrofit: Retrofit): VideoApi = retrofit.create(VideoApi::class.java)
}
