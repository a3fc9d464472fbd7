/*
 * Shows form validation errors for lists of TextViewField. The first field's first error appears
 * in a dialog, and its view gets focus and the soft keyboard. Clearing errors hides the keyboard
 * for whatever view has focus. Subclasses supply the activity.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import java.util.ArrayList;
import java.util.List;

public abstract class FormErrorPresenter implements NestedItemsFragment.ErrorListener<TextViewField<?>> {

    @Override
    public void showErrors(final List<? extends TextViewField<?>> fields) {
        // Only the first field is reported. The list must be non-empty, and the field must hold an
        // error, because a null from firstError would fail below.
        TextViewField<?> field = fields.get(0);
        String title = field.textView.getText().toString();
        List<Object> arguments = new ArrayList<>();
        arguments.add(title);
        // The label text comes first, then the error's stored arguments. For example, a message
        // "%s needs %s characters" with arguments ["3"] and label "Name" gives "Name needs 3
        // characters".
        arguments.addAll(field.firstError().getValue());
        String message = String.format(getActivity().getString(field.firstError().getKey()),
            arguments.toArray());
        // Only a value that is a View gets focus and the keyboard; any other value gets just the
        // dialog.
        if (field.value instanceof View) {
            View view = (View) field.value;
            view.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(view, 1);
        }
        DialogHelper.showMessage(getActivity(), title, message);
    }

    @Override
    public void clearErrors(final List<? extends TextViewField<?>> fields) {
        // The activity may be null here, and then clearing does nothing; showErrors uses it
        // without this check.
        Activity activity = getActivity();
        if (activity != null) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputHelper.hideKeyboard(activity, view);
            }
        }
    }

    protected abstract AppBaseActivity getActivity();

}
