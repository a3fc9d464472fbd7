/*
 * Supplies text-input parts: key listeners that fix a field's accepted characters and input type,
 * a DigitsKeyListener base whose filter calls hooks before it delegates, an ActionMode callback
 * that refuses to start, and an elevation overlay tint. The Context constructor reads the tint
 * state from theme attributes and display density. The no-argument constructor leaves
 * elevationOverlayEnabled false, so applyOverlayIfNeeded then returns colors unchanged.
 */
package app.model;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.text.method.NumberKeyListener;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import nl.snsbank.snsbankieren.R;

public final class KeyListeners {
    /**
     * Only colors equal to this one, once forced to full alpha, get the overlay.
     */
    private int colorSurface;
    public boolean elevationOverlayEnabled;
    private int elevationOverlayColor;
    /**
     * Turns elevation into density-independent units; a value of zero or less makes the overlay
     * amount zero.
     */
    private float displayDensity;

    /**
     * Accepts digits only and inherits the hook-calling filter of BaseDigitsKeyListener.
     */
    public static class DecimalKeyListener extends BaseDigitsKeyListener {
        @Override
        protected char[] getAcceptedChars() {
            return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        }

        @Override
        public int getInputType() {
            return 8194;
        }
    }

    /**
     * Accepts digits only and reports a phone input type, so the soft keyboard can show a phone
     * pad.
     */
    public static final class NumericKeyListener extends NumberKeyListener {
        @Override
        protected final char[] getAcceptedChars() {
            return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        }

        @Override
        public final int getInputType() {
            return InputType.TYPE_CLASS_PHONE;
        }
    }

    /**
     * Like NumericKeyListener, but a space is also let through.
     */
    public static final class DigitsAndSpaceKeyListener extends NumberKeyListener {
        @Override
        protected final char[] getAcceptedChars() {
            return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ' '};
        }

        @Override
        public final int getInputType() {
            return 2;
        }
    }

    /**
     * The key listener of a read-only field: it takes no characters.
     */
    public static final class TaskDescription extends NumberKeyListener {
        @Override
        protected final char[] getAcceptedChars() {
            return new char[0];
        }

        @Override
        public final int getInputType() {
            return 0;
        }
    }

    /**
     * Subclasses choose the accepted chars and separators. filter calls the on... hooks based on
     * the first inserted char, then leaves the actual filtering to DigitsKeyListener.
     */
    public abstract static class BaseDigitsKeyListener extends DigitsKeyListener {
        protected static final char[] NO_CHARS = {};
        protected static final char[] SEPARATOR_CHARS = {'.', ',', ' '};

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.length() > 0) {
                char first = source.charAt(0);
                char[] separators = getSeparators();
                // onSeparatorAtEnd fires only when the replaced range ends at the end of the text,
                // and it gets the text length before the insert.
                if (separators != null && new String(separators).indexOf(first) != -1
                        && dest.length() == dend) {
                    onSeparatorAtEnd(dest.length());
                }
                char[] acceptedChars = getAcceptedChars();
                if (acceptedChars != null && new String(acceptedChars).indexOf(first) != -1) {
                    onAcceptedChar();
                }
            } else if (dest.length() == dend - dstart) {
                // The whole text is being deleted.
                onCleared();
            }
            // The hooks never change what is accepted; the result always comes from
            // DigitsKeyListener.
            return super.filter(source, start, end, dest, dstart, dend);
        }

        /**
         * Empty by default, so onSeparatorAtEnd never fires unless a subclass returns separators.
         */
        public char[] getSeparators() {
            return new char[0];
        }

        @Override
        public int getInputType() {
            return 3;
        }

        /**
         * The three hooks do nothing by default; subclasses override the ones they need.
         */
        public void onCleared() {
        }

        public void onSeparatorAtEnd(int length) {
        }

        public void onAcceptedChar() {
        }
    }

    /**
     * Adds '.' and ',' to the accepted chars but not to getSeparators, so typing them calls
     * onAcceptedChar, never onSeparatorAtEnd.
     */
    public static class DecimalSeparatorKeyListener extends DecimalKeyListener {
        @Override
        protected char[] getAcceptedChars() {
            return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', ','};
        }
    }

    /**
     * Returning false from onCreateActionMode makes the framework abort the action mode, so a
     * field using this callback shows no selection menu.
     */
    public static final class NoOpActionModeCallback implements ActionMode.Callback {
        @Override
        public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return false;
        }

        @Override
        public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public final void onDestroyActionMode(ActionMode actionMode) {
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }
    }

    public KeyListeners() {
    }

    /**
     * Resolves the overlay switch and both colors from theme attributes, with false and 0 passed
     * as defaults.
     */
    public KeyListeners(Context context) {
        this.elevationOverlayEnabled = ThemeResolver.Booleans.resolve(context, R.attr.elevationOverlayEnabled, false);
        this.elevationOverlayColor = ColorHelper.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.colorSurface = ColorHelper.resolveColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    private int applyOverlay(int color, float elevation) {
        // Overlay fraction is (4.5 * ln(1 + elevation/density) + 2) / 100, capped at 1. Example:
        // elevation/density of about 1.718 gives ln 2.718 = 1, so 0.065; an opaque overlay color
        // then gets alpha round(255 * 0.065) = 17.
        float min = !(this.displayDensity <= 0.0f) && !(elevation <= 0.0f) ? Math.min(((((float) Math.log1p((double) (elevation / this.displayDensity))) * 4.5f) + 2.0f) / 100.0f, 1.0f) : 0.0f;
        int alpha = Color.alpha(color);
        // The base is made opaque for compositing, and the original alpha is put back on the
        // blended result.
        color = ColorHelper.withAlpha(color, 255);
        color = ColorHelper.withAlpha(ColorHelper.compositeColors(ColorHelper.withAlpha(this.elevationOverlayColor, Math.round(((float) Color.alpha(this.elevationOverlayColor)) * min)), color), alpha);
        return color;
    }

    public final int applyOverlayIfNeeded(int color, float elevation) {
        // The check is made with alpha forced to 255, so a translucent version of the surface
        // color still matches.
        if (this.elevationOverlayEnabled && ColorHelper.withAlpha(color, 255) == this.colorSurface) {
            return applyOverlay(color, elevation);
        }
        return color;
    }
}
