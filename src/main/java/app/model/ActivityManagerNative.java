/*
 * Immutable key identifying a StyleRes, its activity options and a name. Equality and the hash
 * both use exactly these three values, so instances can serve as map keys.
 */
package app.model;

import java.util.Arrays;

public final class ActivityManagerNative<O extends StyleRes.Activity> {
    private final boolean frozen;
    public final StyleRes<O> res;
    private final O activity;
    private final String name;
    private final int hash;

    private ActivityManagerNative(StyleRes<O> res, O activity, String name) {
        this.frozen = false;
        this.res = res;
        this.activity = activity;
        this.name = name;
        // The hash is computed once here, so it stays consistent only while the three components
        // keep their own hashes unchanged.
        this.hash = Arrays.hashCode(new Object[]{res, activity, name});
    }

    public static <O extends StyleRes.Activity> ActivityManagerNative<O> of(StyleRes<O> res, O options, String name) {
        return new ActivityManagerNative<O>(res, options, name);
    }

    public final int hashCode() {
        return this.hash;
    }

    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (!(object instanceof ActivityManagerNative)) {
            return false;
        }
        ActivityManagerNative activityManagerNative = (ActivityManagerNative)object;
        // Each component matches when both sides are the same reference, including both null, or
        // when equals holds; the frozen flag is not compared.
        return (this.res == activityManagerNative.res || this.res != null && this.res.equals(activityManagerNative.res)) && (this.activity == activityManagerNative.activity || this.activity != null && this.activity.equals(activityManagerNative.activity)) && (this.name == activityManagerNative.name || this.name != null && this.name.equals(activityManagerNative.name));
    }
}
