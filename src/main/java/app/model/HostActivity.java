package app.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * An activity as seen by the fragments it hosts.
 */
public abstract class HostActivity extends FragmentActivity {

    public abstract ToolbarCallbacks getSession();

    public final FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Finishes with RESULT_OK and the given extras as the result.
     */
    public final void setResultExtras(Bundle extras) {
        setResult(Activity.RESULT_OK, new Intent().putExtras(extras));
    }
}
