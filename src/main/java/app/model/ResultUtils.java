package app.model;

import android.os.Bundle;

/**
 * The screen RouterActivity opens first for the user's alias; the host (Listener) gets its outcome.
 */
public class ResultUtils extends BaseFragment {
    public interface Listener {
        void onResult(boolean success, String message);
    }

    public static ResultUtils wrap(String alias, boolean first, boolean second) {
        ResultUtils fragment = new ResultUtils();
        Bundle arguments = new Bundle();
        arguments.putString("alias", alias);
        arguments.putBoolean("first", first);
        arguments.putBoolean("second", second);
        fragment.setArguments(arguments);
        return fragment;
    }
}
