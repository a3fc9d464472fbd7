/*
 * create stacks three views vertically: a full-width BalanceChart, a progress bar and a hidden
 * message view. The last two get ids so callers can find and toggle them later. BalanceChart draws
 * straight onto its canvas, placing each entry in a label column and scaling its amount to a
 * height.
 */
package app.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import nl.snsbank.snsbankieren.R;

/**
 * Builds the balance chart shown above an account's transactions: the chart, a progress bar while
 * no amounts are known and a message for when the chart is unavailable.
 */
public final class ChartViewFactory {

    private ChartViewFactory() {
    }

    /**
     * @param daily true for a payment account (a line of day balances), false for month bars
     */
    public static View create(Context context, List<AmountEntry> entries, List<String> labels, boolean daily) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 160 dp in pixels, for example 480 at density 3.
        int height = (int) (160 * context.getResources().getDisplayMetrics().density);
        layout.addView(new BalanceChart(context, entries, labels, daily), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setId(R.id.progress_bar);
        // Set once from the list as passed in: an empty list shows the spinner.
        progressBar.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        layout.addView(progressBar);
        TextView unavailable = new TextView(context);
        unavailable.setId(R.id.unavailableMessage);
        unavailable.setVisibility(View.GONE);
        layout.addView(unavailable);
        return layout;
    }

    static final class BalanceChart extends View {
        private final List<AmountEntry> entries;
        private final List<String> labels;
        private final boolean daily;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BalanceChart(Context context, List<AmountEntry> entries, List<String> labels, boolean daily) {
            super(context);
            this.entries = entries;
            this.labels = labels;
            this.daily = daily;
            this.paint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The column count comes from the labels, not from the entries; with no labels nothing
            // is drawn.
            int count = labels.size();
            if (count == 0) {
                return;
            }
            // One and a half text sizes are kept free at the bottom for the label row.
            float textHeight = paint.getTextSize() * 1.5f;
            float chartHeight = getHeight() - textHeight;
            float step = getWidth() / (float) count;
            // The axis runs from the lowest amount (or zero) to the highest amount (or zero).
            float min = 0f;
            float max = 0f;
            for (AmountEntry entry : entries) {
                min = Math.min(min, entry.value);
                max = Math.max(max, entry.value);
            }
            // With amounts -50 and 150, min is -50, max is 150 and range is 200; a zero range
            // becomes 1 so the divisions below stay finite.
            float range = max - min == 0f ? 1f : max - min;
            // The zero line sits max/range down the chart height: 150/200 puts it three quarters
            // of the way down.
            float zeroY = chartHeight * max / range;
            // Line mode uses a 3 px stroke; bar mode makes each bar 60% of a column wide.
            paint.setStrokeWidth(daily ? 3f : step * 0.6f);
            AmountEntry previous = null;
            for (AmountEntry entry : entries) {
                float x = step * entry.position + step / 2;
                float y = chartHeight * (max - entry.value) / range;
                // Bars run from the zero line to the value. Line mode joins each entry to the one
                // before it, so the first entry draws nothing.
                if (!daily) {
                    canvas.drawLine(x, zeroY, x, y, paint);
                } else if (previous != null) {
                    canvas.drawLine(step * previous.position + step / 2, chartHeight * (max - previous.value) / range, x, y, paint);
                }
                previous = entry;
            }
            for (int i = 0; i < count; i++) {
                // Each label starts at its column's left edge, with the baseline raised by the
                // descent so descenders stay inside the view.
                canvas.drawText(labels.get(i), step * i, getHeight() - paint.descent(), paint);
            }
        }
    }
}
