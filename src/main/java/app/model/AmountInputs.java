package app.model;

import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

// Key listeners and the selection callback of the amount field.
public final class AmountInputs {
    private AmountInputs() {
    }

    // Digits, the thousands separator "." and the decimal comma.
    public static final class DecimalKeyListener extends NumberKeyListener {
        private static final char[] ACCEPTED = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', ','};

        @Override
        protected char[] getAcceptedChars() {
            return ACCEPTED;
        }

        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
    }

    // Digits and the thousands separator "." only: whole euros.
    public static final class IntegerKeyListener extends NumberKeyListener {
        private static final char[] ACCEPTED = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.'};

        @Override
        protected char[] getAcceptedChars() {
            return ACCEPTED;
        }

        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_NUMBER;
        }
    }

    // Refuses the text selection menu, so no text can be cut or pasted into the amount.
    public static final class SelectionCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    }
}
