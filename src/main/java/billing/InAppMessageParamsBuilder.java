/*
 * Fluent builder that collects in-app message category numbers in a HashSet, so a repeated number
 * is kept once, and passes them to InAppMessageParams.
 */
package billing;

import java.util.HashSet;

public final class InAppMessageParamsBuilder {
    public final HashSet categories;

    public InAppMessageParamsBuilder() {
        this.categories = new HashSet();
    }

    public final InAppMessageParamsBuilder addAllInAppMessageCategoriesToShow() {
        // Adds the plain value 2, exactly as addInAppMessageCategoryToShow(2) would.
        this.categories.add(2);
        return this;
    }

    public final InAppMessageParamsBuilder addInAppMessageCategoryToShow(int category) {
        this.categories.add(category);
        return this;
    }

    public final InAppMessageParams build() {
        return new InAppMessageParams(this.categories);
    }
}
