/*
 * Rewrites the components of a Firebase ComponentRegistrar, keeping them in their original order.
 * Any component with a name gets its factory replaced by a NamedComponentFactory built from that
 * component. Unnamed components pass through unchanged, and an empty registrar yields an empty
 * list.
 */
package component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import component.ComponentRegistrarProcessor;

import factory.NamedComponentFactory;

import java.util.ArrayList;
import java.util.List;

public class NamedComponentProcessor implements ComponentRegistrarProcessor {
    public NamedComponentProcessor() {
    }

    @Override // component.ComponentRegistrarProcessor
    public final List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        ArrayList<Component<?>> arrayList = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // Named components get their factory wrapped, keyed by the component's name
                component = component.withFactory(new NamedComponentFactory(component, 1, name));
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    public NamedComponentProcessor(int i) {
    }
}
