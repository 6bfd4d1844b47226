/*
 * Redeclares the default-instance lookup and initialization check inherited from H_2.
 */
package app.items;

import td.G_2;
import td.H_2;

public interface ItemsOrBuilder extends H_2 {
    @Override
    G_2 getDefaultInstanceForType();
    @Override
    boolean isInitialized();
}
