/*
 * Copies the components of a Firebase ComponentRegistrar into a new list in the same order. Each
 * named component becomes an otherwise identical copy whose evaluator is a TracingEvaluator, so
 * each evaluation runs inside a trace section labelled with the component's name.
 */
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import registry.Component;

public final class ComponentCollector {
    public final List<Component<?>> collectComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        Iterator it = componentRegistrar.getComponents().iterator();
        while (it.hasNext()) {
            Component component = (Component) it.next();
            String str = ((Component) component).name;
            // Components with a null name are added unchanged.
            if (str != null) {
                Component component2 = (Component) component;
                TracingEvaluator tracingEvaluator = new TracingEvaluator(str, component2);
                Component component3 = new Component(str, component2.providedInterfaces, component2.dependencies, component2.instantiation, component2.type, tracingEvaluator, component2.publishedEvents);
                component = component3;
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
