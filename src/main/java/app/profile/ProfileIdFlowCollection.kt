/*
 * Suspends while feeding the session profile's downloads to collector branch 1. The profile id is
 * read only once.
 */
package app.profile

suspend fun ProfileViewModel.collectDownloads(){
    val profileId = session.profileId
    getDownloadedPrograms.asFlow(profileId).collect(ViewModelFlowCollector(this,1))
}
