// Stands in for the ad SDK's (Obleno) ad manager type, which no registry serves. No ad request
// gets ads here, so none is ever created.
package admanager

interface AdManager
