package app.di2;

import app.browser.LanviRenAdManager;
import app.inject.ProviderFactory;

public final class AdManagerFactory implements ProviderFactory {

    public AdManagerFactory() {}

    /**
     * Builds a new ad manager on every call.
     */
    public final LanviRenAdManager get() {
        return providesAdManager();
    }

    public static LanviRenAdManager providesAdManager() {
        return new LanviRenAdManager();
    }

    /**
     * Always returns the one shared instance, never a new factory.
     */
    public static AdManagerFactory create() {
        return Factories.adManagerFactory;
    }

    public AdManagerFactory(int i) {}
}
