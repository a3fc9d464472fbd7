package app.model;

import java.util.Locale;

import nl.snsbank.snsbankieren.R;

/**
 * Icons of the app's rows.
 */
public final class AccountIconResolver {

    private AccountIconResolver() {
    }

    /**
     * A spending category's icon is the drawable named after its short name
     * (ic_category_&lt;short name&gt;); 0, no icon, when the app has none for it.
     */
    public static int getCategoryIcon(String shortName) {
        if (shortName == null) {
            return 0;
        }
        try {
            return R.drawable.class.getField("ic_category_" + shortName.toLowerCase(Locale.ROOT)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
