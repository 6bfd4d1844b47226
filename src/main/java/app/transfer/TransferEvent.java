/*
 * Abstract base for the events that StateCollector dispatches; its constructors ignore their int
 * arguments and store nothing.
 */
package app.transfer;

public abstract class TransferEvent {
    public TransferEvent() {}

    public TransferEvent(int i) {}

    public TransferEvent(int i, int i1) {}
}
