// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime is not served). The app
// declares no binding adapters, so the component has no members; bindings only pass it along.
package androidx.databinding;

/** Carries the binding adapters of a binding; this app has none. */
public interface DataBindingComponent {
}
