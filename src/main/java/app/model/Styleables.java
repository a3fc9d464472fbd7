package app.model;

import nl.snsbank.snsbankieren.R;

/**
 * The attribute sets that custom views and text appearances read; each index a view reads is the
 * position of its attribute in the set.
 */
public final class Styleables {
    private Styleables() {
    }

    public static final class Views {
        public static final int[] instructionDialogView = R.styleable.InstructionDialogView;
        public static final int[] progressDividerLayout = R.styleable.ProgressDividerLayout;
        public static final int[] DATE_PICKER_ROW = R.styleable.DatePickerRow;
        public static final int[] INFO_ROW = R.styleable.InfoRow;
        public static final int[] RATIO_IMAGE_VIEW = R.styleable.RatioImageView;

        private Views() {
        }
    }

    public static final class Text {
        // The text appearance attributes, as material's TextAppearance reads them.
        public static final int[] APPEARANCE = com.google.android.material.R.styleable.TextAppearance;

        private Text() {
        }
    }
}
