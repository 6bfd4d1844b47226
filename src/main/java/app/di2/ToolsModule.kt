/*
 * Supplies small helpers: a MediaLauncher bound to the profile session, and a SoundManager and
 * Toaster built from the Context, with the sound manager also reading the PreferenceStore. None is
 * scoped, so each injection gets a new one.
 */
package app.di2

import android.content.Context

import app.billing.MediaLauncher
import app.billing.PreferenceStore

import toast.Toaster

import app.profile3.ProfileSessionManager

import app.sound.SoundManager

import dagger.Provides

object ToolsModule {

    @Provides
    fun providesLauncher(
        session: ProfileSessionManager,
    ): MediaLauncher {
        return MediaLauncher(session)
    }

    @Provides
    fun providesSoundBoard(
        context: Context,
        preferenceManager: PreferenceStore,
    ): SoundManager {
        return SoundManager(context, preferenceManager)
    }

    @Provides
    fun providesToaster(
        context: Context
    ): Toaster {
        return Toaster(context)
    }
}
