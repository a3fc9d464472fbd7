package app.model;

/**
 * The component that the bindings' generated code is given; the app binds no adapters through it.
 */
public interface BindingComponent {
}
