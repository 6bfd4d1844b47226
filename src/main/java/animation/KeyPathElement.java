/*
 * Declares how an element resolves a Subscriber key path at a given depth into an accumulator
 * list, and how it accepts a property callback.
 */
package animation;

import value.AlphabetListener;

import java.util.List;

public interface KeyPathElement {
    void resolveKeyPath(Subscriber keyPath, int depth, List<Subscriber> accumulator, Subscriber currentPartialKeyPath);
    <T> void addValueCallback(T property, AlphabetListener callback);
}
