/*
 * Builds the download API once, on the first read of service, by invoking
 * ApiServiceFactory.instance.
 */
package app.transfer

object ApiHolder {
    val service by lazy(ApiServiceFactory.instance)
}
