/*
 * One-argument callback whose kind picks its job. Kind 0 runs the loader of a CacheKey, and kind 1
 * returns true for a parameter that is not captured from an outer declaration. Every other kind
 * passes a string to guessByFirstCharacter.
 */
package app.cache;

import descriptors.CapturableParameter;
import app.functional.Invoker1;
import names.CharacterKindGuesser;

public final class PredicateFunction implements Invoker1 {
    public final int kind;

    public PredicateFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                String string = (String)object;
                return CharacterKindGuesser.guessByFirstCharacter(string);
            }
            case 1: {
                return !((CapturableParameter)object).isCapturedFromOuterDeclaration();
            }
            case 0: 
        }
        return ((CacheKey)object).loader.invoke();
    }
}
