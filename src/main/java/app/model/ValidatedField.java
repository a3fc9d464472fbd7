package app.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ValidatedField<T> {

    public interface Listener<S> {
        void onValid(final S view);
        void onInvalid(final S view);
    }

    public interface Action<S> {
        void run();
    }

    public interface Condition<S> {
        boolean test(final S view);
    }

    public interface ErrorCallback<S> {
        void onError(final S view);
    }

    /** Fills the view from the values of its form. */
    public interface Binder<S> {
        void bind(final S view);
    }

    public final T value;
    public final List<Validator2<? super T, ?>> validators;

    /**
     *  Storage for validator errors - key - string resource ID of the message,
     *  value - its format arguments
     */
    public Map<Integer, List<String>> errors;

    /** Listeners are invoked depending on field's validity */
    public List<Listener<? super T>> listeners;
    public List<Action<? super T>> actions;
    public Condition<? super T> condition;
    public ErrorCallback<? super T> errorCallback;
    public Binder<? super T> binder;

    public ValidatedField(final T value) {
        validators = new ArrayList<>();
        listeners = new ArrayList<>();
        actions = new ArrayList<>();
        this.value = value;
    }

    /** Return first error */
    public final Map.Entry<Integer, List<String>> firstError() {
        if (errors != null) {
            for (Map.Entry<Integer, List<String>> error: errors.entrySet()) {
                return error;
            }
        }
        return null;
    }

}
