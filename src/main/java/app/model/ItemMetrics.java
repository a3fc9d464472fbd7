/*
 * Extends the raw ActionModeContract with two integer id getters.
 */
package app.model;

public interface ItemMetrics extends ActionModeContract {
    int getShortcutId();

    int getGroupDividerId();
}
