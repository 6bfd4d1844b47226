package com.ldf.solrevex.view.presentation.ui.programlist

import com.ldf.solrevex.view.util.manager.BookmarkManager

import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.filteredBy

import common.BaseListViewModel

import factory.ProgramListFactory

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import session.Session

import state.LoadingState
import state.SuccessState
import state.UiState

import usecase.ContentSource
import usecase.FavoritesSource
import usecase.OfflineCache
import usecase.ProgramDataSource

/**
 * ViewModel pour gérer la logique de récupération et d'affichage des programmes
 * d'un type de contenu donné.
 */
class ProgramListViewModel(
    private val contentSource: ContentSource,
    private val favoritesSource: FavoritesSource,
    private val dataSource: ProgramDataSource,
    private val bookmarkManager: BookmarkManager,
    private val session: Session,
    private val programListFactory: ProgramListFactory,
    private val offlineCache: OfflineCache
) : BaseListViewModel() {
    private val loadedPrograms = ArrayList<Program>()
    /**
     * Stays LoadingState until the source first emits.
     */
    private val programsState = MutableStateFlow<UiState>(LoadingState)
    val programsStateFlow: StateFlow<UiState> = programsState.asStateFlow()
    /**
     * Null until a type is set.
     */
    private val selectedTypeState = MutableStateFlow<ContentType?>(null)
    val selectedTypeFlow: StateFlow<ContentType?> = selectedTypeState.asStateFlow()

    // Filtre les programmes par type puis publie la liste construite, en ordre inversé.
    private suspend fun updateFilteredPrograms(type: ContentType) {
        // Reads the manager's current programs, not the value the source emitted. The emission
        // only acts as a trigger to rebuild.
        val filtered = bookmarkManager.programs.value.filteredBy(type)
        // asReversed is a reversed view of filtered, not a copy. For example, programs [A, B, C]
        // are stored and shown as [C, B, A].
        loadedPrograms.addAll(filtered.asReversed())
        // Replaces the whole state each time, so the newest emission wins.
        programsState.update {
            SuccessState(
                programListFactory.buildItems(
                    filtered.asReversed(),
                    type,
                    ContextType.PROGRAM_LIST
                )
            )
        }
    }

    /**
     * Observe la source pour le profil courant et le type donné,
     * et recharge la liste affichée à chaque émission.
     */
    suspend fun collectProgramsForType(type: ContentType) {
        // Suspends for as long as the source flow stays active, so the caller's scope decides when
        // observation stops.
        offlineCache
            .observe(session.profileId(), type)
            .collect { updateFilteredPrograms(type) }
    }
}
