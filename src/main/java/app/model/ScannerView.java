/*
 * Supplies a scanner widget whose read factory returns a ViewFinder. ViewFinder is a StackView
 * that is styled once at construction as a square finder with a white border, rounded corners and
 * fixed-length border lines.
 */
package app.model;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import app.model.SpinnerAdapter;
import app.model.StackView;
import app.model.TabHost;

public class ScannerView extends TabHost {

    static final class ViewFinder extends StackView {

        public ViewFinder(Context context) {
            super(context);
            init();
        }


        public ViewFinder(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }


        /**
         * Both ViewFinder constructors call this after super, so either creation path gets the
         * same finder styling.
         */
        private void init() {
            setSquareViewFinder(true);
            setBorderColor(Color.WHITE);
            setBorderCornerRadius(10);
            setBorderLineLength(50);
        }
    }


    public ScannerView(Context context) {
        super(context);
    }


    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final SpinnerAdapter read(Context context) {
        return new ViewFinder(context);
    }
}
