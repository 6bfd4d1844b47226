/*
 * Holds the in-app message category numbers collected by InAppMessageParamsBuilder.
 */
package billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class InAppMessageParams {
    public final ArrayList categories;


    public InAppMessageParams(HashSet categoryTypes) {
        // Copies the set into a new mutable list, so later changes to the builder's set do not
        // reach it; element order follows the HashSet's iteration.
        this.categories = new ArrayList(Collections.unmodifiableList(new ArrayList(categoryTypes)));
    }

    public static InAppMessageParamsBuilder newBuilder() {
        return new InAppMessageParamsBuilder();
    }


}
