package app.profile

/**
 * Index 2 selects the profile-event branch of ViewModelFlowCollector.
 */
suspend fun ProfileViewModel.collectProfileEvents(){
    session.profileEvents.collect(ViewModelFlowCollector(this,2))
}
