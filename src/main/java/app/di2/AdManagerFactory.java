/*
 * Each get builds a new LanviRenAdManager. create returns the shared instance held in Factories
 * instead of a new factory.
 */
package app.di2;

import app.browser.LanviRenAdManager;
import dagger.internal.Factory;

public final class AdManagerFactory implements Factory {

    public AdManagerFactory() {}

    public final LanviRenAdManager get() {
        return providesAdManager();
    }

    public static LanviRenAdManager providesAdManager() {
        return new LanviRenAdManager();
    }

    public static AdManagerFactory create() {
        return Factories.adManagerFactory;
    }

    public AdManagerFactory(int i) {}
}
