/*
 * Shows an entry's amount and date in a marker placed around a point given through
 * setMarkerPosition. That point must be set first, because ComponentActivity$2 reads it without a
 * null check. ComponentActivity$2 fills the texts, shifts and picks the arrows, then defers to
 * OfInt; write returns the marker's offset from the point.
 */
package app.model;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import nl.snsbank.snsbankieren.R;
import app.model.DHPublicKeySpec;
import app.model.IntFunction;
import app.model.OfInt;
import app.model.RSAPrivateCrtKeySpec;

public final class MapMarkerView extends OfInt {

    private TextView amountView = (TextView) findViewById(R.id.markerAmount);

    private TextView dateView = (TextView) findViewById(R.id.markerDate);


    private RelativeLayout markerContainer =
            (RelativeLayout) findViewById(R.id.markerContainer);

    private FrameLayout arrowUp =
            (FrameLayout) findViewById(R.id.markerArrowUp);


    private FrameLayout arrowDown =
            (FrameLayout) findViewById(R.id.markerArrowDown);


    private float[] markerPosition;


    public MapMarkerView(Context context) {
        super(context, R.layout.map_maker_view);
    }


    public final void setMarkerPosition(float[] markerPosition) {
        this.markerPosition = markerPosition;
    }


    @Override
    public final void ComponentActivity$2(IntFunction entry, RSAPrivateCrtKeySpec.Application highlight) {
        BigDecimal amount = BigDecimal.valueOf(entry.write());
        String amountText = DutchTextFormatter.formatAmount(amount, true, true);
        String date = (String) entry.Keep;
        this.dateView.setText(date);
        this.amountView.setText(amountText);
        float posX = this.markerPosition[0];
        float posY = this.markerPosition[1];
        this.markerContainer.measure(0, 0);
        int markerWidth = this.markerContainer.getMeasuredWidth();
        float xOffset = 0f;
        // if the marker is near the left edge of the screen, shift the arrows to the left
        // so they still point at the entry.
        if (posX <= markerWidth / 2.0f) {
            // Example: markerWidth 200 and posX 40 give xOffset -(100 - 40) = -60, moving the
            // arrows 60px left; markerWidth / 2 is integer division here.
            xOffset = -(markerWidth / 2 - posX);
        }
        this.arrowDown.setTranslationX(xOffset);
        this.arrowUp.setTranslationX(xOffset);
        // A posY no greater than this view's height shows the up arrow, otherwise the down arrow,
        // matching write's yOffset of 0 or minus the height.
        this.arrowDown.setVisibility(posY <= ((float) this.getHeight()) ? View.GONE : View.VISIBLE);
        this.arrowUp.setVisibility(posY <= ((float) this.getHeight()) ? View.VISIBLE : View.GONE);
        super.ComponentActivity$2(entry, highlight);
    }


    @Override
    public final DHPublicKeySpec write(float posX, float posY) {
        float halfWidth = ((float) this.getWidth()) / 2;
        // Left of center the offset simplifies to -posX, pinning the marker's left edge at x 0;
        // otherwise it is minus half the width, centering the marker on the point. Example: width
        // 200 and posX 30 give -30.
        float xOffset = -(posX <= halfWidth ? halfWidth - (halfWidth - posX) : halfWidth);
        float yOffset = posY <= ((float) this.getHeight()) ? 0 : -this.getHeight();
        return new DHPublicKeySpec(xOffset, yOffset);
    }
}
