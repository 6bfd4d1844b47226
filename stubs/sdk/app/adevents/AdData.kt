// Stands in for the ad SDK's (Obleno) ad data, which no registry serves: the ad an event or error
// is about.
package app.adevents

interface AdData {
    val id: String?
}
