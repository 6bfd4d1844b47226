/*
 * Suspends while forwarding session update events to collector branch 2, which handles profile
 * events.
 */
package app.profile

suspend fun ProfileViewModel.collectProfileEvents(){
    session.updateEvent.collect(ViewModelFlowCollector(this,2))
}
