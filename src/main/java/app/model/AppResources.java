package app.model;

import nl.snsbank.snsbankieren.R;

/**
 * The attribute sets that the app's custom views read from their layout attributes.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Styleable {
        public static final int[] ACCOUNT_ROW_VIEW = R.styleable.AccountRowView;
        public static final int[] ACCOUNT_SPINNER = R.styleable.AccountSpinner;
        public static final int[] AMOUNT_INPUT_VIEW = R.styleable.AmountInputView;

        private Styleable() {
        }
    }
}
