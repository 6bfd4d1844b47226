/*
 * Holds a profile's watched-item list in a state flow that starts empty, and exposes it to
 * collectors only as a read-only StateFlow.
 */
package com.ldf.solrevex.view.presentation.ui.profile.edit.watched

import base.BaseViewModel

import factory.WatchedListFactory

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import session.Session

import usecase.ProfileUseCase

/**
 * ViewModel responsable de l'historique de visionnage du profil.
 */
class ValbeTixViewModel(
    private val historyRepository: ProfileUseCase,
    private val session: Session,
    private val watchedListFactory: WatchedListFactory
) : BaseViewModel() {

    /**
     * Starts as an empty list, so a collector gets an empty value before any items are set, and
     * the elements are untyped Any.
     */
    private val watchedState = MutableStateFlow<List<Any>>(emptyList())
    val watchedStateFlow: StateFlow<List<Any>> = watchedState.asStateFlow()

}
