/*
 * Gathers styleable attribute arrays from the generated R class under field names; the holder
 * classes only carry constants and cannot be instantiated.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

/**
 * The attribute sets that the app's custom views read from their layout attributes.
 */
public final class ViewAttrs {

    private ViewAttrs() {
    }

    public static final class Styleable {
        public static final int[] headerTextView = R.styleable.HeaderTextView;
        public static final int[] validatedEditText = R.styleable.ValidatedEditText;
        public static final int[] clickableItemView = R.styleable.ClickableItemView;
        public static final int[] notificationCardView = R.styleable.NotificationCardView;
        public static final int[] phoneNumberInputView = R.styleable.PhoneNumberInputView;

        private Styleable() {
        }
    }

    /**
     * Holds the text input view's attribute array apart from the other views' arrays.
     */
    public static final class TextInput {
        public static final int[] ATTRS = R.styleable.TextInputView;

        private TextInput() {
        }
    }
}
