// Stands in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates for each app (empty when no binding adapter needs an instance); the runtime AAR lacks it.
package androidx.databinding;

public interface DataBindingComponent {
}
