/*
 * Builds a vertical list of rows from a map of signing parameters. The public createView returns
 * that list as a standalone view with no vertical padding. The constructor places it, padded by
 * the default margin, as the content of an ExpandableRadioButton titled with the given text. Each
 * map entry becomes one horizontal row, with the key as header and the first value, plus an
 * optional second value, beside it. Row order follows the map's key iteration order.
 */
package app.model;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.snsbank.snsbankieren.R;

public final class SigningParametersView extends ExpandableRadioButton {

    /**
     * Title shown as the main text and returned by getTitle.
     */
    private String title;

    public SigningParametersView(Context context, String title,
                                 Map<String, List<String>> signingParameters) {
        super(context);

        this.title = title;
        setMainTextVisibility(true);
        setMainText(this.title);

        View signingParameterRows = createView(context, signingParameters,
                context.getResources().getDimensionPixelOffset(R.dimen.default_margin));
        setContent(signingParameterRows);
    }

    @Override
    protected final String getTitle() {
        return this.title;
    }

    public static View createView(Context context,
                                  Map<String, List<String>> signingParameters) {
        return createView(context, signingParameters, 0);
    }

    /**
     * marginDimenResource holds a pixel size, applied as top and bottom padding of the list.
     */
    private static View createView(Context context,
                                   Map<String, List<String>> signingParameters,
                                   int marginDimenResource) {
        final Resources resources = context.getResources();
        final int defaultMarginSize =
                resources.getDimensionPixelOffset(R.dimen.default_margin);
        final int imageWidth =
                resources.getDimensionPixelOffset(R.dimen.icon_width);
        final int rowMarginSize =
                resources.getDimensionPixelOffset(R.dimen.signing_parameter_margin);
        // Horizontal padding is icon width plus default margin; for example, an icon width of 24
        // px and a margin of 16 px pad 40 px on each side.
        final int listPadding = imageWidth + defaultMarginSize;

        final LinearLayout listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setPadding(
                listPadding, marginDimenResource,
                listPadding, marginDimenResource
                );

        // Keys are copied into a list so they can be indexed by i alongside the map's size.
        final List<String> parameterKeys = new ArrayList<>(signingParameters.keySet());
        for (int i = 0; i < signingParameters.size(); i++) {
            final String parameterKey = parameterKeys.get(i);
            // Each value list needs at least one entry, since get(0) is read unconditionally;
            // entries past the second are ignored.
            final List<String> parameterValues = signingParameters.get(parameterKey);

            // Row
            LinearLayout.LayoutParams rowParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
            // Only the first row gets a top margin, and every row gets a bottom margin, so
            // adjacent rows are separated by a single rowMarginSize.
            rowParams.setMargins(
                    0,
                    i == 0 ? rowMarginSize : 0,
                    0,
                    rowMarginSize);
            final LinearLayout row = new LinearLayout(context);
            // Every row gets this same id, just as every header and every value share their own
            // ids.
            row.setId(R.id.signing_parameter_row);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(rowParams);

            // Header
            final TextView header = new TextView(context);
            header.setId(R.id.signing_parameter_header);
            header.setText(parameterKey);
            header.setTextAppearance(context, R.style.TextAppearance_Medium);
            // Header weight 2.0 and value weight 1.0 divide the row's width between the two text
            // views.
            header.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            2.0f
                    )
            );
            row.addView(header);

            // Value
            final TextView value = new TextView(context);
            value.setId(R.id.signing_parameter_value);
            value.setText(parameterValues.get(0));
            value.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1.0f
                    )
            );
            // A second value is appended on a new line, and the view is set to two lines; for
            // example, values [a, b] show a above b.
            if (parameterValues.size() > 1) {
                value.setLines(2);
                value.append("\n");
                value.append(parameterValues.get(1));
            }
            row.addView(value);

            listLayout.addView(row);
        }

        return listLayout;
    }
}
