package app.model;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Base of the form screens: a subclass adds its fields in addFields, each a view with validators,
 * listeners and a binder that fills the view from the screen's values. validateFields checks the
 * forms nested in it (ControlledFragments register with a parent that is a Controller), then the
 * active fields, and tells the error presenter which ones failed, or that all passed.
 */
public abstract class NestedItemsFragment<T extends ValidatedField<?>> extends BaseFragment {

    /** Gets the invalid fields, or all active fields once they are valid. */
    public interface ErrorListener<T> {
        void showErrors(List<? extends T> fields);

        void clearErrors(List<? extends T> fields);
    }

    /** A parent that keeps track of the forms nested in it. */
    public interface Controller {
        void register(NestedItemsFragment<?> form);

        void unregister(NestedItemsFragment<?> form);
    }

    /** Implemented by the activity that hosts a form. */
    public interface Callback {
    }

    private final List<T> fields = new ArrayList<>();
    private final List<NestedItemsFragment<?>> nestedForms = new ArrayList<>();
    private ErrorListener<? super T> errorListener;

    public abstract void addFields(View view, List<T> fields);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fields.clear();
        addFields(view, fields);
        for (T field : fields) {
            bind((ValidatedField<?>) field);
        }
    }

    public final void register(NestedItemsFragment<?> form) {
        nestedForms.add(form);
    }

    public final void unregister(NestedItemsFragment<?> form) {
        nestedForms.remove(form);
    }

    public final void setErrorPresenter(ErrorListener<? super T> errorListener) {
        this.errorListener = errorListener;
    }

    public final List<T> getFields() {
        return fields;
    }

    /** The fragment or activity this form is nested in. */
    public final Object getParentHost() {
        return getParentFragment() != null ? getParentFragment() : getActivity();
    }

    public final Bundle getSavedState() {
        return getArguments();
    }

    public final AppBaseActivity getBaseActivity() {
        return (AppBaseActivity) getActivity();
    }

    public final BottomNavActivity getAppActivity() {
        return (BottomNavActivity) getActivity();
    }

    /**
     * Validates the nested forms, then the active fields (those whose condition does not hold), and
     * reports the outcome of the fields to the error presenter.
     *
     * @return true when every active field is valid
     */
    public final boolean validateFields() {
        for (NestedItemsFragment<?> form : new ArrayList<>(nestedForms)) {
            if (!form.validateFields()) {
                return false;
            }
        }
        List<T> active = new ArrayList<>();
        List<T> invalid = new ArrayList<>();
        for (T field : fields) {
            if (isActive((ValidatedField<?>) field)) {
                active.add(field);
                if (!validate((ValidatedField<?>) field)) {
                    invalid.add(field);
                }
            }
        }
        if (errorListener != null) {
            if (invalid.isEmpty()) {
                errorListener.clearErrors(active);
            } else {
                errorListener.showErrors(invalid);
            }
        }
        return invalid.isEmpty();
    }

    private static <V> void bind(ValidatedField<V> field) {
        if (field.binder != null) {
            field.binder.bind(field.value);
        }
    }

    private static <V> boolean isActive(ValidatedField<V> field) {
        return field.condition == null || !field.condition.test(field.value);
    }

    private static <V> boolean validate(ValidatedField<V> field) {
        for (ValidatedField.Action<? super V> action : field.actions) {
            action.run();
        }
        field.errors = new LinkedHashMap<>();
        for (Validator2<? super V, ?> validator : field.validators) {
            if (!validator.validateView(field.value)) {
                int message = validator.errorResId != 0 ? validator.errorResId : validator.getErrorMessageId();
                field.errors.put(message, validator.messageArgs != null ? validator.messageArgs : new ArrayList<>());
            }
        }
        boolean valid = field.errors.isEmpty();
        for (ValidatedField.Listener<? super V> listener : field.listeners) {
            if (valid) {
                listener.onValid(field.value);
            } else {
                listener.onInvalid(field.value);
            }
        }
        if (!valid && field.errorCallback != null) {
            field.errorCallback.onError(field.value);
        }
        return valid;
    }
}
