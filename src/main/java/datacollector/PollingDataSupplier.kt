package datacollector

/**
 * Instances of this class provide, when invoked, the data from activity that will be sent to the back-end for polling.
 */
internal class PollingDataSupplier(private val owner: PollingOwner) : () -> Any? {
    /**
     * The activity collector is created on the first invoke, not at construction.
     */
    override fun invoke() = owner.lazyActivityCollector.value.getDataForPolling()
}
