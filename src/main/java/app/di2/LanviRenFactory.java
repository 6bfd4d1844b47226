/*
 * get fetches LanviRen.Companion.get() on every call. create returns the single factory held in
 * Factories.
 */
package app.di2;

import app.lanviren.LanviRen;
import dagger.internal.Factory;

public final class LanviRenFactory implements Factory {

    public LanviRenFactory() {}

    public final LanviRen get() {
        return providesLanviRen();
    }

    public static LanviRen providesLanviRen() {
        return LanviRen.Companion.get();
    }

    public static LanviRenFactory create() {
        return Factories.lanviRenFactory;
    }

    public LanviRenFactory(int i) {}
}
