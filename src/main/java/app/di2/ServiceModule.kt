package app.di2

import app.browser.BrowserMediaSource
import app.browser.BrowserTree
import app.browser.LanviRenAdManager
import app.browser.MediaPageLoader

import app.lanviren.LanviRen

import app.playback.PlaybackController

import app.profile3.ProfileSessionManager

import app.usecase.GetPlaylistDetailsUseCase
import app.usecase.GetSeasonMoreUseCase
import app.usecase.SvodTokenizeUseCase

import dagger.Provides

object ServiceModule {

    @Provides
    fun providesAdManager(): LanviRenAdManager {
        return LanviRenAdManager()
    }

    @Provides
    fun providesBrowserTree(): BrowserTree {
        // This is unscoped, so BrowserMediaSource and any other consumer each get a separate
        // BrowserTree.
        return BrowserTree(0)
    }

    @Provides
    fun providesLanviRen(): LanviRen {
        // The player comes from LanviRen.get() instead of a constructor, and the connection below
        // is taken from it.
        return LanviRen.get()
    }

    @Provides
    fun providesItemProvider(
        session: ProfileSessionManager,
        getAudioSeason: GetSeasonMoreUseCase,
        getAudioPlaylist: GetPlaylistDetailsUseCase,
        tokenizeMediaIfNecessary: SvodTokenizeUseCase
    ): MediaPageLoader {
        return MediaPageLoader(session, getAudioSeason, getAudioPlaylist, tokenizeMediaIfNecessary)
    }

    @Provides
    fun providesMusicServiceConnection(
        lanviRen: LanviRen,
    ): PlaybackController {
        // The controller is obtained from the player rather than built here, so it follows
        // whatever LanviRen.get() returns.
        return lanviRen.musicServiceConnection
    }

    @Provides
    fun providesMusicSource(
        browserTree: BrowserTree,
        tokenizeMediaIfNecessary: SvodTokenizeUseCase,
    ): BrowserMediaSource {
        return BrowserMediaSource(browserTree, tokenizeMediaIfNecessary)
    }
}
