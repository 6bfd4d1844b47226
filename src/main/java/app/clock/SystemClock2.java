/*
 * Clock that reads System.currentTimeMillis and is shared through a lazily created static
 * instance.
 */
package app.clock;

public final class SystemClock2 implements Clock {

    public static SystemClock2 instance;

    public static SystemClock2 getInstance() {
        // The instance is created on the first call and reused after that. The field is public, so
        // a value assigned from outside is returned unchanged.
        if (instance == null) {
            instance = new SystemClock2();
        }
        return instance;
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
