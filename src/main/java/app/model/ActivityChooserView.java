/*
 * Abstract base declaring only a private sorted string-keyed map, initially null.
 */
package app.model;

import java.util.TreeMap;

public abstract class ActivityChooserView {
    private TreeMap<String, Object> cache = null;
}
