/*
 * Restores a session. The execute method reads an AccountKey from the argument bundle and wraps it
 * in a RestoreRequest together with the task's bank type. It passes that request through two
 * reflective read calls on the activity record's service client, then clears the record's display
 * and shows the returned TitledMessage with the timestamp and label of a TimestampedRecord given
 * to the same call. Checked exceptions are rethrown unchecked through sneakyThrow.
 */
package app.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import app.model.TracingController;
import app.model.WebSettings;

public final class SessionRestorer4 extends ServiceCallTask {

  private static int sequence = 0;
  private static int counter = 1;
  private static char mask;
  private static int position;
  private static long seed;

  static {
  
    seed = 0L;
    position = 0;
    mask = 58559;

  }
  /**
   * The service and bundle go unchanged to ServiceCallTask, whose fields, such as context, execute
   * reads.
   */
  public SessionRestorer4(final BundleService service, final Bundle bundle) {
    super(service, bundle);
  }

  @Override
  public final void execute(final Bundle args) {
    try {

   final String User;

   User = buildString(new char[] {  }, new char[] {  }, (char) (1 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))), new char[] {  }, Color.alpha(0)).intern();

   // The bundle key comes from buildString, so the parcelable is found only if the caller stored
   // it under that same string.
   final AccountKey accountKey = args.getParcelable(User);
    final ActivityRecord webRecord = context.getActivityRecord();

    final BankType arguments = getBankType();

    final RestoreRequest request = new RestoreRequest();

    request.accountKey = accountKey;
    // The request carries no token, only the account key and bank type.
    request.token = null;
    request.bankType = arguments;

    final TimestampedRecord timestampedRecord = new TimestampedRecord();

    final ServiceClient client = webRecord.connector.client();

    // The target classes are resolved at runtime through WebSettings.write
    Object js;
    try {
      final float scrollFriction = ViewConfiguration.getScrollFriction();
      js = ((Class<?>) WebSettings.write(Color.rgb(0, 0, 0) + 16777220,
          694 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)),
          (char) (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("read").invoke(client);
    } catch (final Throwable e) {
      // Method.invoke wraps an exception thrown by the target method, with the original as its
      // cause. Rethrowing the cause surfaces that original error. A reflection failure with no
      // cause is rethrown as is.
      final Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    }

    final int DELAY_TIME = 10000;

    final TitledMessage result;
    try {
      result = (TitledMessage) ((Class<?>) WebSettings.write(4 - Drawable.resolveOpacity(0, 0),
          713 - TextUtils.indexOf("", "", 0),
          (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 21962)))
          .getMethod("read", String.class, TitledMessage.class, TitledMessage.class, int.class)
          .invoke(js, "", request, timestampedRecord, DELAY_TIME);
    } catch (final Throwable e) {
      final Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    }

    webRecord.display.clear();
    // timestampedRecord was passed into the second read call, and its timestamp and label are read
    // here after that call returns.
    webRecord.display.show(timestampedRecord.timestamp, timestampedRecord.label, result);

    // Both static counters stay within 0 to 127 because of the modulo 128.
    sequence = (counter + 89) % 128;
    } catch (final Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

    // Decodes an obfuscated string from its character tables.
    private static String buildString(char[] state,
                                      char[] encoded,
                                      char xorKey,
                                      char[] keys,
                                      int offset) {
        String str;
        synchronized (TracingController.read) {
            // The copies are what change inside the loop, so the caller's keys and state arrays
            // are left untouched.
            char[] keyCopy = (char[]) keys.clone();
            char[] stateCopy = (char[]) state.clone();
            keyCopy[0] = (char) (keyCopy[0] ^ xorKey);
            stateCopy[2] = (char) (stateCopy[2] + offset);
            int length = encoded.length;
            char[] decoded = new char[length];
            // The loop index and temporary value live in shared static fields of
            // TracingController, which is why the whole method holds the lock on
            // TracingController.read.
            TracingController.RemoteActionCompatParcelizer = 0;
            while (TracingController.RemoteActionCompatParcelizer < length) {
                int next = (TracingController.RemoteActionCompatParcelizer + 2) % 4;
                int slot = (TracingController.RemoteActionCompatParcelizer + 3) % 4;
                TracingController.IconCompatParcelizer = (char)
                        ((keyCopy[TracingController.RemoteActionCompatParcelizer % 4] *
                                32718 + stateCopy[next]) % 65535);
                stateCopy[slot] = (char) ((keyCopy[slot] * 32718 + stateCopy[next]) / 65535);
                keyCopy[slot] = TracingController.IconCompatParcelizer;
                decoded[TracingController.RemoteActionCompatParcelizer] = (char) (encoded[TracingController.RemoteActionCompatParcelizer] ^ keyCopy[slot] ^ seed ^ position ^ mask);
                TracingController.RemoteActionCompatParcelizer++;
            }
            str = new String(decoded);
        }
        return str;
    }

  @Override
  public final boolean isValid(final Bundle bundle) {
    // Example: with sequence 0, counter becomes 57, next is 178 and sequence becomes 50. Since 178
    // is even, the method returns false.
    counter = (sequence + 57) % 128;
    final int next = counter + 121;
    sequence = next % 128;
    if (next % 2 != 0) {
        // Deliberately fails with a NullPointerException
        ((SessionRestorer4) null).hashCode();
        return false;
    }
    return false;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is erased, so the throwable is rethrown without a check. The RuntimeException
    // return type lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
