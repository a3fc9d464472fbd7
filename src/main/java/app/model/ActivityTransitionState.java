/*
 * Contract for objects that take an integer state and restore themselves from a saved Bundle.
 */
package app.model;

import android.os.Bundle;

public interface ActivityTransitionState {
    void setState(int state);


    void restoreState(Bundle savedInstanceState);
}
