package app.model;

import java.util.List;

/**
 * One check of a form field: validateView checks what the field's view holds, validateValue a value
 * for it. errorResId (with messageArgs for its format arguments) is the message shown when the
 * check fails, where the form sets one; getErrorMessageId gives the validator's own.
 */
public abstract class Validator2<V, T> {
    public int errorResId;
    public List<String> messageArgs;

    public abstract boolean validateView(V view);

    public abstract boolean validateValue(T value);

    public int getErrorMessageId() {
        return errorResId;
    }
}
