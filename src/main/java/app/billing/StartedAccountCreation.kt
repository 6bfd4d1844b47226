/*
 * Singleton BatchManager.BatchEvent carrying the event name "started_account_creation".
 */
package app.billing

data object StartedAccountCreation : BatchManager.BatchEvent("started_account_creation")
