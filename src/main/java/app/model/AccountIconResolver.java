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
     * (ic_category_&lt;short name&gt;), else the general category icon.
     */
    public static int getCategoryIcon(String shortName) {
        if (shortName != null) {
            try {
                return R.drawable.class.getField("ic_category_" + shortName.toLowerCase(Locale.ROOT)).getInt(null);
            } catch (ReflectiveOperationException e) {
                // No icon of its own.
            }
        }
        return R.drawable.ic_category;
    }
}
