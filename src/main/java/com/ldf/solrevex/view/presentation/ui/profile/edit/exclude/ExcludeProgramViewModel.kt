package com.ldf.solrevex.view.presentation.ui.profile.edit.exclude

import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.measurement.m3_2
import com.ldf.solrevex.view.domain.model.Profile

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import session.Session

import usecase.ProfileUseCase

/**
 * ViewModel du flux d'exclusion de programmes d'un profil.
 * Expose les événements d'exclusion et d'enregistrement sous forme de SharedFlow sans replay.
 */
class ExcludeProgramViewModel(
    private val session: Session,
    private val analyticsLogger: m3_2,
    private val eventSink: ProfileUseCase
) : ViewModel() {

    /**
     * Without replay or buffer, emit suspends until every current collector has the event. With no
     * collector, the event is lost, so screens must subscribe before it fires.
     */
    private val excludeEvents = MutableSharedFlow<Unit>()
    val excludeEventsFlow: SharedFlow<Unit> = excludeEvents.asSharedFlow()

    /**
     * Same rules as the exclusion events: events emitted before a collector subscribes are never
     * delivered.
     */
    private val saveEvents = MutableSharedFlow<Unit>()
    val saveEventsFlow: SharedFlow<Unit> = saveEvents.asSharedFlow()

    @JvmField var profile: Profile? = null

}
