/*
 * Each get builds a new BrowserTree(0). create returns the shared factory kept in Factories
 * instead of allocating another.
 */
package app.di2;

import app.browser.BrowserTree;
import dagger.internal.Factory;

public final class BrowserTreeFactory implements Factory {

    public BrowserTreeFactory() {}

    public final BrowserTree get() {
        return providesBrowserTree();
    }

    public static BrowserTree providesBrowserTree() {
        return new BrowserTree(0);
    }

    public static BrowserTreeFactory create() {
        return Factories.browserTreeFactory;
    }

    public BrowserTreeFactory(int i) {}
}
