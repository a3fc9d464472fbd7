/*
 * Holds one shared, immutable empty list; the private constructor prevents instances.
 */
package app.model;

import java.util.Collections;
import java.util.List;

public final class Gallery {
    // The shared empty list.
    public static final List<Object> IconCompatParcelizer = Collections.emptyList();

    private Gallery() {
    }
}
