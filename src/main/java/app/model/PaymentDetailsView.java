package app.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

// the view shows the "guidelines" for the camera: it shows how the user should see the payment details on the payment slip
// this can be payment reference, amount, bic, iban, and code

// PaymentDetailsView extends CutoutOverlayView, which is meant to be overlayed over the camera preview.
// it draws a dim screen with a clear opening to show the payment details
public class PaymentDetailsView extends CutoutOverlayView {
    // labels of the payment details
    private String paymentReference, euro, bic, toIban, code;
    // total width of the labels and the gap between them, calculated on the first draw
    private float textWidth = 0, gap = 0;


    public PaymentDetailsView(Context context) {
        this(context, null);
    }


    public PaymentDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super constructor already calls this overridden init, so init runs twice. A second
        // run only recreates the paint and assigns the same labels again.
        init(context);
    }


    public PaymentDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    @Override
    protected final void init(Context context) {
        super.init(context);
        paymentReference = "betalingskenmerk";
        euro = "euro";
        bic = "BIC";
        toIban = "naar IBAN";
        code = "code";
    }

    // this creates a RectF that is cut out of the overlay: a horizontal band of a fifth of the canvas height,
    // centered vertically. this way the user can see which part of the payment slip it needs to show to the viewfinder
    @Override
    protected final RectF createRect(Canvas canvas) {
        // Example: on a 1920 px tall canvas, space is 384, so the band runs from y 768 to 1152
        // across the full width.
        float height = canvas.getHeight();
        float space = height / 5f;
        float width = canvas.getWidth();
        return new RectF(0, (height - space) / 2f, width, (height + space) / 2f);
    }


    // draws the texts for the guidelines, with equal gaps on the edges of the screen and in between the texts
    @Override
    protected final void drawContent(Canvas canvas) {

        // Sizes are computed on the first draw and reused after that. The paint keeps the scaled
        // text size, so later draws measure with it.
        if (textWidth == 0 || gap == 0) {
            String[] dataArr = new String[]{paymentReference, euro, bic, toIban, code};
            textWidth = measureAll(paint, dataArr);

            float currentTextSize = paint.getTextSize();
            // change text size so all labels together take half of the canvas width
            float diff = (canvas.getWidth() / 2) / textWidth;
            // canvas.getWidth() / 2 is integer division. Example: labels measuring 400 px at size
            // 40 on a 1080 px canvas give diff 540 / 400 = 1.35, so the size becomes 54.
            paint.setTextSize((currentTextSize * diff));
            // and recalculate the widths
            textWidth = measureAll(paint, dataArr);
            // 6 gaps: one on each edge and four in between the labels
            gap = (canvas.getWidth() - textWidth) / 6f;
        }

        // now that we have the gap, draw the labels.
        float x = gap;
        // draw the labels above the cutout, with some space in between.
        float y = cutoutRect.top - cutoutRect.height() / 5f;
        // Continuing the example, (1080 - 540) / 6 gives a gap of 90. y is a baseline one fifth of
        // the cutout height above its top, e.g. 768 - 76.8 = 691.2.
        canvas.drawText(paymentReference, x, y, paint);

        // Each label starts one gap after the previous label's measured end. The last label
        // therefore ends one gap before the right edge.
        x += paint.measureText(paymentReference) + gap;
        canvas.drawText(euro, x, y, paint);

        x += paint.measureText(euro) + gap;
        canvas.drawText(bic, x, y, paint);

        x += paint.measureText(bic) + gap;
        canvas.drawText(toIban, x, y, paint);

        x += paint.measureText(toIban) + gap;
        canvas.drawText(code, x, y, paint);
    }

    // measures the width of the texts
    private static float measureAll(Paint paint, String... strings) {
        float totalTextWidth = 0;
        for (String s : strings) {
            totalTextWidth += paint.measureText(s);
        }
        return totalTextWidth;
    }
}
