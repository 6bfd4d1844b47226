/*
 * Adapts a Consumer of a BillingResult to a ProductDetailsResponseListener. It forwards the result
 * with a fresh empty list, so the listener never receives details through this path.
 */
package billing;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ProductDetailsResponseConsumer implements Consumer {
    public final ProductDetailsResponseListener listener;

    public ProductDetailsResponseConsumer(ProductDetailsResponseListener productDetailsResponseListener) {
        listener = productDetailsResponseListener;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        listener.onProductDetailsResponse((BillingResult) obj, new ArrayList());
    }
}
