/*
 * Keyboard and input helpers for Android views, plus a lookup from numeric status codes to names.
 * Static helpers hide the soft keyboard for given views, or turn an EditText into a field that
 * never opens the system keyboard and passes taps to a caller's listener. Several public entry
 * points just delegate to these two. The nested Application class forwards only the Done editor
 * action to an ActionBar callback. The NotificationStats constructor sets view to the cast
 * argument, flag to false and count to zero.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class InputHelper {
  public View view;
  public boolean flag;
  public int count;

  /**
   * Does nothing when context is null, and null entries in viewArr are skipped, so callers can
   * pass views that may not exist yet. Each view's window token picks which window's keyboard is
   * hidden, with no flags.
   */
  public static void hideKeyboard(Context context, View... viewArr) {
    if (context != null) {
      InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
      for (View view : viewArr) {
        if (view != null) inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    }
  }

  public static void hideKeyboardFor(Context context, View view) {
    hideKeyboard(context, view);
  }

  public static void IconCompatParcelizer(Context context, View view) {
    hideKeyboard(context, view);
  }

  public static void setupCustomKeyboard(Activity activity, EditText editText, View.OnClickListener onClickListener) {
    setupReadOnlyEditText(activity, editText, onClickListener);
  }

  /**
   * Turning off show-on-focus and both focus modes, and replacing the key listener, keeps the
   * system keyboard from opening for this field. Taps still reach onClickListener through
   * ClickListenerWrapper. The activity window is also set to keep the keyboard hidden, and a null
   * window is skipped.
   */
  public static void setupReadOnlyEditText(Activity activity, EditText editText, View.OnClickListener onClickListener) {
    editText.setShowSoftInputOnFocus(false);
    editText.setFocusable(false);
    editText.setFocusableInTouchMode(false);
    editText.setKeyListener(new KeyListeners.TaskDescription());
    editText.setOnClickListener(new ClickListenerWrapper(editText, onClickListener));
    Window window = activity.getWindow();
    if (window != null) {
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
          | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
  }

  protected InputHelper() {
  }

  /**
   * Codes 1, 9, 11 and 12, and any value outside -1 to 22, fall through to the fallback text. For
   * example, 9 yields "unknown status code: 9".
   */
  public static String statusCodeToString(int statusCode) {
    switch (statusCode) {
      case 10:
        return "DEVELOPER_ERROR";

      case 13:
        return "ERROR";

      case 14:
        return "INTERRUPTED";

      case 15:
        return "TIMEOUT";

      case 16:
        return "CANCELED";

      case 17:
        return "API_NOT_CONNECTED";

      case 18:
        return "DEAD_CLIENT";

      case 19:
        return "REMOTE_EXCEPTION";

      case 20:
        return "CONNECTION_SUSPENDED_DURING_CALL";

      case 21:
        return "RECONNECTION_TIMED_OUT_DURING_UPDATE";

      case 22:
        return "RECONNECTION_TIMED_OUT";

      case -1:
        return "SUCCESS_CACHE";
      case 0:
        return "SUCCESS";

      case 2:
        return "SERVICE_VERSION_UPDATE_REQUIRED";

      case 3:
        return "SERVICE_DISABLED";

      case 4:
        return "SIGN_IN_REQUIRED";

      case 5:
        return "INVALID_ACCOUNT";

      case 6:
        return "RESOLUTION_REQUIRED";

      case 7:
        return "NETWORK_ERROR";

      case 8:
        return "INTERNAL_ERROR";
    }
    StringBuilder sb = new StringBuilder(32);
    sb.append("unknown status code: ");
    sb.append(statusCode);
    return sb.toString();
  }

  public static final class Application implements TextView.OnEditorActionListener {
    private ActionBar bar;

    public Application(ActionBar bar) {
      this.bar = bar;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
      // Any other action ID returns false, which leaves it to the TextView's default handling. For
      // Done, the callback's result decides whether the event counts as consumed.
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        return bar.performAction();
      }
      return false;
    }

    public interface ActionBar {
      boolean performAction();
    }
  }

  public InputHelper(NotificationStats stats) {
    this.flag = false;
    this.count = 0;
    // The cast throws ClassCastException unless stats is also a View.
    this.view = (View) stats;
  }
}
