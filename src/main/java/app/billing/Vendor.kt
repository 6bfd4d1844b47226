package app.billing

/** The Didomi vendors whose consent the app reads, by their Didomi vendor id. */
sealed class Vendor(val id: String) {
    data object GoogleAnalytics : Vendor("google")
    data object Mediametrie : Vendor("c:mediametrie")
    data object ATInternet : Vendor("c:at-internet")
    data object Batch : Vendor("c:batch")
    data object Obleno : Vendor("c:obleno")
}
