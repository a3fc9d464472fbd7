// Stand-in for the interface that the data-binding compiler generates into each app (no registry serves it). It
// collects the app's binding adapters; the app declares none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
