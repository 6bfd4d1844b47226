/*
 * Suspends while passing current-profile bookmark lists to collector branch 0, which debounces
 * them.
 */
package app.profile

suspend fun ProfileViewModel.collectBookmarks(){
    bookmarkManager.currentProfileBookmarks.collect(ViewModelFlowCollector(this,0))
}
