/*
 * Callback that receives a string result together with an accompanying Bundle.
 */
package app.model;

import android.os.Bundle;

public interface DigitsKeyListener {
    void onResult(String str, Bundle bundle);
}
