package app.download;

/**
 * Holds one launch count for the whole app, unlike AlbeVelStore's per-screen counts.
 */
public interface AppLaunchStore {
    public int getAppLaunchCount();

    public void setAppLaunchCount(int launchCount);
}
