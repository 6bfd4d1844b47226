package app.parental.ui

/*
 * Deletes all downloads; then, if a session ticket exists, logs out with it and clears
 * the session, theme and watched data and sets the logged-in state to false.
 */
internal suspend fun ProfileManagementViewModel.clearParentalDataCoroutine() {
    // Downloads are deleted even without a ticket. Everything after runs only when a ticket
    // exists.
    this.deleteAllDownloadUseCase.execute()
    session.ticket?.let { currentTicket ->
        logout.execute(currentTicket)
        session.clear()
        themeManager.clear()
        watchedManager.clear()
        loggedInState.value = false
    }
}
