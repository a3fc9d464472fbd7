/*
 * Callback receiving a chosen account's name, number and last-used day, which may be null.
 */
package app.model;

import java.util.Calendar;

public interface AccountSelectionListener {
    
    void onAccountSelected(String string, String string2, Calendar calendar);
}
