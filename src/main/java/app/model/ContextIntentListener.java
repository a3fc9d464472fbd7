/*
 * Single-method callback that receives an Android Context together with an Intent.
 */
package app.model;

import android.content.Context;
import android.content.Intent;

public interface ContextIntentListener {
    void onIntent(Context context, Intent intent);
}
