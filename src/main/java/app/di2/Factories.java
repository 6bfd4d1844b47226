/*
 * Holds one shared instance of each of the three factories, which their create methods return.
 */
package app.di2;

public abstract class Factories {

    public static final AdManagerFactory adManagerFactory = new AdManagerFactory(0);

    public static final BrowserTreeFactory browserTreeFactory = new BrowserTreeFactory(0);

    public static final LanviRenFactory lanviRenFactory = new LanviRenFactory(0);
}
