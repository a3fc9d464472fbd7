/*
 * A single-method test that accepts or rejects an Android key event.
 */
package app.model;

import android.view.KeyEvent;

public interface KeyEventFilter {
    boolean accept(KeyEvent event);
}
