/*
 * Unsupported-operation exception carrying a Feature. Its message is "Missing " followed by the
 * feature's string form, or "null" when no feature was given.
 */
package app.model;

import com.google.android.gms.common.Feature;

public final class ActivityGroup extends UnsupportedOperationException {
    private final Feature value;

    public ActivityGroup(final Feature value) {
        this.value = value;
    }
    
    @Override
    public final String getMessage() {
        final String value = String.valueOf(this.value);
        return new StringBuilder(value.length() + 8).append("Missing ").append(value).toString();
    }
}
