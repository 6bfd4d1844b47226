package app.findaddress

import kotlinx.coroutines.delay

// Waits briefly before searching so fast typing does not trigger a lookup per keystroke.
internal suspend fun FindAddressViewModel.delayedSearch(address: String) {
    // Cancelling the caller during this delay skips the lookup.
    delay(300)
    findAddress(address)
}
