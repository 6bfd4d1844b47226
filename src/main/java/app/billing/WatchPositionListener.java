/*
 * Told when an episode's watch position changes, with the new position.
 */
package app.billing;

import com.ldf.solrevex.view.domain.model.Episode;

public interface WatchPositionListener {
    void onWatchPositionUpdated(Episode episode, int position);
}
