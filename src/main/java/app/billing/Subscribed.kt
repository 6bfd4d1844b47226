/*
 * Singleton BatchManager.BatchEvent carrying the event name "subscribed".
 */
package app.billing

data object Subscribed : BatchManager.BatchEvent("subscribed")
