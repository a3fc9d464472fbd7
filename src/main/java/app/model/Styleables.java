/*
 * Static references to generated R.styleable index arrays, grouped into the custom views'
 * attribute sets and the text appearance set; each constant is the same array object as its R
 * field.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

// The attribute sets that views and text appearances read by index (res/values/attrs.xml keeps their order).
public final class Styleables {
    /**
     * A TypedArray obtained with one of these arrays is indexed by position within that array.
     */
    public static final class Views {
        public static final int[] instructionDialogView = R.styleable.InstructionDialogView;
        public static final int[] progressDividerLayout = R.styleable.ProgressDividerLayout;
        public static final int[] DATE_PICKER_ROW = R.styleable.DatePickerRow;
        public static final int[] INFO_ROW = R.styleable.InfoRow;
        public static final int[] RATIO_IMAGE_VIEW = R.styleable.RatioImageView;
        public static final int[] TEXT_CARD = R.styleable.TextCard;
        public static final int[] paymentSummary = R.styleable.PaymentSummaryView;
    }

    public static final class Text {
        public static final int[] APPEARANCE = R.styleable.TextAppearanceSpec;
    }
}
