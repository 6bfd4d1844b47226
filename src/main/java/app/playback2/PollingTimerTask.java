package app.playback2;

import java.util.TimerTask;

/**
 * {@link TimerTask} that sends a polling hit through its {@link PollingBehavior} on each run.
 */
public final class PollingTimerTask extends TimerTask {

    public final PollingBehavior poller;

    public PollingTimerTask(PollingBehavior poller) {
        super();
        this.poller = poller;
    }

    @Override
    public final void run() {
        // Runs on the Timer thread. An exception thrown here cancels the whole Timer.
        poller.sendHitPolling();
    }
}
