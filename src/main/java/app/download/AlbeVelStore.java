/*
 * Reads and writes an integer count kept separately for each Screen.
 */
package app.download;

import com.ldf.solrevex.view.domain.model.Screen;

public interface AlbeVelStore {
    public int getAlbeVelCount(Screen screen);

    public void setAlbeVelCount(Screen screen, int launchCount);
}
