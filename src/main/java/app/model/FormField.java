package app.model;

// Callbacks of a form field: its value as it is typed or cleared, and the outcome of its validation.
public final class FormField {

    private FormField() {
    }

    public interface ValueListener<T> extends ValidatedField.Listener<T> {
        void onValueChanged(T view);

        void onValueCleared(T view);

        @Override
        default void onValid(T view) {
            onValueChanged(view);
        }

        @Override
        default void onInvalid(T view) {
            onValueCleared(view);
        }
    }

    public interface FormValidator<T> extends ValidatedField.Listener<T> {
    }
}
