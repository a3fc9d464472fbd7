/*
 * Routes the user from a launch screen to the right activity and reacts to local broadcasts while
 * it is visible. On a fresh creation it shows a fragment picked from the session settings. Between
 * onStart and onStop it keeps an ActionReceiver registered for two action names. One action makes
 * the receiver call resolveTargetIntent, start the chosen activity and finish this one; the other
 * action shows an error. Action names and extra keys are built at runtime by two static decoders,
 * each guarded by a lock because it keeps its loop index in shared static state.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import nl.snsbank.snsbankieren.R;

public class RouterActivity extends BottomNavActivity implements ResultUtils.Listener {

  /**
   * Shared source buffer that decode copies every slice from; each decoded key is a window of it.
   */
  private static char[] encodedChars = {};
  /**
   * Set in onStart and cleared in onStop, so it is non-null only while the receiver is registered.
   */
  private BroadcastReceiver actionReceiver;
  private static int counter = 1;
  private static int counterBase;

  /**
   * Static bridge that lets the inner receiver reach the private resolveTargetIntent of the given
   * activity.
   */
  static Intent targetIntentOf(RouterActivity activity) {
    int i = counterBase + 55;
    counter = i % 128;
    int i2 = i % 2;
    Intent intent = activity.resolveTargetIntent();
    int i3 = counterBase + 49;
    counter = i3 % 128;
    if ((i3 % 2 == 0 ? 66 : 62) != 66) {
      return intent;
    }
    try {
      ((RouterActivity) null).superHashCode();
      return intent;
    } catch (Throwable th) {
      throw th;
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    int i = 75;
    // Runs only when there is no saved state, so the fragment is added once and not added again
    // when the activity is recreated.
    if ((bundle == null ? 0 : 1) != 1) {
      int i2 = counterBase;
      int i3 = i2 + 75;
      counter = i3 % 128;
      int i4 = i3 % 2;
      // The fragment comes from the settings entry picked by the current alias, wrapped by
      // ResultUtils before it is shown.
      ChatSettings userRepository = getSession().getSettings();
      showFragment((Comparable) ResultUtils.wrap(userRepository.pick(userRepository.getAlias(false)), true, true));
    }
    int i5 = counter + 83;
    counterBase = i5 % 128;
    if ((i5 % 2 == 0 ? 43 : i) != 43) {
      try {
        int i6 = 17 / 0;
        return;
      } catch (Throwable th) {
        throw th;
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // A new receiver is built on each start because onStop drops the previous one.
    this.actionReceiver = new ActionReceiver();
    int[] iArr = {};
    byte[] bArr = {};
    Object[] objArr = new Object[1];
    decode(false, iArr, bArr, objArr);
    // The filter accepts two action names decoded at runtime; ActionReceiver tells them apart by
    // comparing against its own decoded names.
    IntentFilter intentFilter = new IntentFilter(((String) objArr[0]).intern());
    int[] iArr2 = {};
    byte[] bArr2 = {0, 1, 0, 1, 1, 0, 1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1};
    Object[] objArr2 = new Object[1];
    decode(false, iArr2, bArr2, objArr2);
    intentFilter.addAction(((String) objArr2[0]).intern());
    // Paired with the unregister in onStop, so broadcasts reach this activity only while it is
    // started.
    LocalBroadcasts.getInstance(this).registerReceiver(this.actionReceiver, intentFilter);
    int i = counter + 91;
    counterBase = i % 128;
    int i2 = i % 2;
  }

  @Override
  public void onBackPressed() {
    int i = counter + 75;
    counterBase = i % 128;
    int i2 = i % 2;
    DialogHelper.handleBackPressed(this);
    int i3 = counter + 67;
    counterBase = i3 % 128;
    if ((i3 % 2 != 0 ? 26 : 11) != 11) {
      try {
        int i4 = 25 / 0;
        return;
      } catch (Throwable th) {
        throw th;
      }
    }
  }

  @Override
  public void onStop() {
    int i = counter + 39;
    counterBase = i % 128;
    int i2 = i % 2;
    BroadcastReceiver actionReceiver = this.actionReceiver;
    int i3 = 0;
    // Unregisters only when a receiver is held and then clears the field, so a second onStop, or
    // one with no earlier onStart, leaves the broadcasts alone.
    if ((actionReceiver != null ? 0 : 1) != 1) {
      LocalBroadcasts.getInstance(this).unregisterReceiver(this.actionReceiver);
      this.actionReceiver = null;
    }
    super.onStop();
    int i4 = counter + 83;
    counterBase = i4 % 128;
    if ((i4 % 2 != 0 ? 1 : i3) != 0) {
      try {
        int length = ((Object[]) null).length;
        return;
      } catch (Throwable th) {
        throw th;
      }
    }
  }

  @Override
  public final void onResult(boolean success, String message) {
    // Shows a fixed title and body from string resources whatever the outcome, then logs the given
    // message under a decoded key in the session's event log.
    DialogHelper.showMessage(this, getString(2131886281), getString(2131887730));
    Bundle bundle = new Bundle();
    int[] iArr = {};
    byte[] bArr = {};
    Object[] objArr = new Object[1];
    decode(false, iArr, bArr, objArr);
    bundle.putString(((String) objArr[0]).intern(), message);
    getSession().logEvent(bundle);
    int i = counterBase + 87;
    counter = i % 128;
    if ((i % 2 == 0 ? 35 : 4) != 35) {
      return;
    }
    try {
      ((RouterActivity) null).superHashCode();
      return;
    } catch (Throwable th) {
      throw th;
    }
  }

  final class ActionReceiver extends BroadcastReceiver {
    private static char KEY_A = '\u95c6';
    private static char KEY_B = '\u5803';
    private static char KEY_C = '\ub552';
    private static char KEY_D = '\ufba0';
    private static int counter;
    private static int counterBase = 1;
    /**
     * Outer activity that every reaction is applied to: dismissing progress, navigating, finishing
     * or showing an error.
     */
    private RouterActivity router;

    private ActionReceiver() {
      super();
      this.router = RouterActivity.this;
    }

    // Decodes the block-enciphered chars into a string of the given length, stored in objArr[0].
    private static void decodeTea(int length, char[] cArr, Object[] objArr) {
      String decoded;
      // The lock guards the static index shared by all calls, so concurrent decodes cannot
      // interleave their positions.
      synchronized (TeaDecoderState.LOCK) {
        char[] cArr2 = new char[cArr.length];
        TeaDecoderState.index = 0;
        char[] cArr3 = new char[2];
        // Works on consecutive pairs of chars, so the input length must be even; an odd length
        // would read past the end at index + 1.
        while (TeaDecoderState.index < cArr.length) {
          cArr3[0] = cArr[TeaDecoderState.index];
          cArr3[1] = cArr[TeaDecoderState.index + 1];
          // The sum starts at 58224 and drops by 40503 in each of the 16 rounds; it is an int, so
          // it runs 58224, 17721, -22782 and on, and only the char casts truncate the results.
          int sum = 58224;
          for (int round = 0; round < 16; round++) {
            // Each round undoes one mixing step: the second char is updated from the first using
            // keys A and B, then the first from the new second using D and C, so the two lines
            // must stay in this order.
            cArr3[1] = (char) (cArr3[1] - ((((cArr3[0] << 4) + KEY_A) ^ (cArr3[0] + sum)) ^ ((cArr3[0] >>> 5) + KEY_B)));
            cArr3[0] = (char) (cArr3[0] - ((((cArr3[1] << 4) + KEY_D) ^ (cArr3[1] + sum)) ^ ((cArr3[1] >>> 5) + KEY_C)));
            sum -= 40503;
          }
          cArr2[TeaDecoderState.index] = cArr3[0];
          cArr2[TeaDecoderState.index + 1] = cArr3[1];
          TeaDecoderState.index += 2;
        }
        // Only the first length chars are kept, which drops any padding in the last pair.
        decoded = new String(cArr2, 0, length);
      }
      objArr[0] = decoded;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
      int i = counter + 5;
      counterBase = i % 128;
      int i1 = i % 2;
      // Any pending progress dialog is closed before either action is handled.
      DialogHelper.dismissProgress(this.router, false);
      String action = intent.getAction();
      int i2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 57;
      char[] cArr = {};
      Object[] objArr2 = new Object[1];
      decodeTea(i2, cArr, objArr2);
      // On the first action the activity hands off to the computed destination with CLEAR_TOP,
      // slides it in and finishes itself, so back does not return here.
      if ((((String) objArr2[0]).intern().equals(action) ? 30 : 4) != 4) {
        Intent intent2 = RouterActivity.targetIntentOf(this.router);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.router.startActivity(intent2);
        this.router.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        this.router.finish();
        return;
      }
      int i3 = View.combineMeasuredStates(0, 0) + 54;
      char[] cArr2 = {};
      Object[] objArr4 = new Object[1];
      decodeTea(i3, cArr2, objArr4);
      // The second action passes the whole broadcast intent to showError; any other action only
      // dismisses the progress dialog.
      if ((((String) objArr4[0]).intern().equals(action) ? 0 : 1) != 1) {
        int i5 = counterBase + 43;
        counter = i5 % 128;
        int i6 = i5 % 2;
        this.router.showError(intent);
      }
      int i7 = counter + 105;
      counterBase = i7 % 128;
      if (i7 % 2 == 0) {
        try {
          int i8 = 63 / 0;
          return;
        } catch (Throwable th) {
          throw th;
        }
      }
    }
  }

  /**
   * Reports whether the launch intent holds a parcelable extra under a decoded key; the branch
   * changes only whether decode reverses the key.
   */
  private boolean hasShortcutExtra() {
    int i = counterBase + 5;
    counter = i % 128;
    int i1 = i % 2;
    boolean result = false;
    if ((i1 == 0 ? 0 : 1) != 0) {
      Intent intent = getIntent();
      int[] iArr = {};
      byte[] bArr = {};
      Object[] objArr = new Object[1];
      decode(true, iArr, bArr, objArr);
      if (intent.getParcelableExtra(((String) objArr[0]).intern()) == null) {
        return result;
      }
    } else {
      Intent intent = getIntent();
      int[] iArr2 = {};
      byte[] bArr2 = {};
      Object[] objArr2 = new Object[1];
      decode(false, iArr2, bArr2, objArr2);
      if ((intent.getParcelableExtra(((String) objArr2[0]).intern()) != null ? 64 : 33) != 64) {
        return result;
      }
    }
    int i2 = counterBase + 39;
    counter = i2 % 128;
    int i3 = i2 % 2;
    return true;
  }

  /**
   * Returns the launch intent's boolean extra under a decoded key, or false when it is absent.
   */
  private boolean hasBooleanFlag() {
    int i = counter + 41;
    counterBase = i % 128;
    Intent intent;
    Object extraKey;
    if ((i % 2 != 0 ? 10 : 76) != 76) {
      intent = getIntent();
      int[] iArr = {};
      byte[] bArr = {};
      Object[] objArr = new Object[1];
      decode(true, iArr, bArr, objArr);
      extraKey = objArr[0];
    } else {
      intent = getIntent();
      int[] iArr2 = {};
      byte[] bArr2 = {};
      Object[] objArr2 = new Object[1];
      decode(false, iArr2, bArr2, objArr2);
      extraKey = objArr2[0];
    }
    return intent.getBooleanExtra(((String) extraKey).intern(), false);
  }

  /**
   * True when the launch intent holds a parcelable extra under a decoded key; break found skips
   * the line that sets the result to false.
   */
  private boolean hasPendingPaymentExtra() {
    int i = counterBase + 125;
    counter = i % 128;
    int i2 = i % 2;
    boolean hasExtra = true;
    found: {
      int i3;
      if ((i2 == 0 ? 1 : 0) != 1) {
        Intent intent = getIntent();
        int[] iArr = {};
        byte[] bArr = {};
        Object[] objArr = new Object[1];
        decode(true, iArr, bArr, objArr);
        if (intent.getParcelableExtra(((String) objArr[0]).intern()) != null) {
          i3 = counterBase + 89;
          counter = i3 % 128;
          int i4 = i3 % 2;
          break found;
        }
      } else {
        Intent intent = getIntent();
        int[] iArr2 = {};
        byte[] bArr2 = {};
        Object[] objArr2 = new Object[1];
        decode(true, iArr2, bArr2, objArr2);
        if ((intent.getParcelableExtra(((String) objArr2[0]).intern()) != null ? 35 : 63) == 35) {
          i3 = counterBase + 89;
          counter = i3 % 128;
          int i4 = i3 % 2;
          break found;
        }
      }
      int i5 = counter + 21;
      counterBase = i5 % 128;
      int i6 = i5 % 2;
      hasExtra = false;
    }
    int i7 = counterBase + 53;
    counter = i7 % 128;
    if (i7 % 2 == 0) {
      try {
        int i8 = 90 / 0;
        return hasExtra;
      } catch (Throwable th) {
        throw th;
      }
    }
    return hasExtra;
  }

  // Decodes a string from encodedChars using the given offsets and bit flags, stored in objArr[0].
  private static void decode(boolean reverse, int[] iArr, byte[] bArr, Object[] objArr) {
    String decoded;
    synchronized (CharDecoderState.LOCK) {
      // iArr gives, in order, start offset, length, shift and rotation; offset + length must lie
      // within encodedChars for the copy.
      int offset = iArr[0];
      int length = iArr[1];
      int shift = iArr[2];
      int rotation = iArr[3];
      char[] cArr = encodedChars;
      char[] cArr2 = new char[length];
      System.arraycopy(cArr, offset, cArr2, 0, length);
      // With a bit table, each char becomes twice its input plus its bit, minus the previous
      // output char; for inputs 3 and 4 with bits 1 and 0 the results are 7, then 8 - 7 = 1.
      if (bArr != null) {
        char[] cArr3 = new char[length];
        CharDecoderState.index = 0;
        char c = 0;
        while (CharDecoderState.index < length) {
          if (bArr[CharDecoderState.index] == 1) {
            cArr3[CharDecoderState.index] = (char) (((cArr2[CharDecoderState.index] << 1) + 1) - c);
          } else {
            cArr3[CharDecoderState.index] = (char) ((cArr2[CharDecoderState.index] << 1) - c);
          }
          c = cArr3[CharDecoderState.index];
          CharDecoderState.index++;
        }
        cArr2 = cArr3;
      }
      // Rotates left by rotation: the first rotation chars move to the end, so abcde with rotation
      // 2 becomes cdeab.
      if (rotation > 0) {
        char[] cArr4 = new char[length];
        System.arraycopy(cArr2, 0, cArr4, 0, length);
        System.arraycopy(cArr4, 0, cArr2, length - rotation, rotation);
        System.arraycopy(cArr4, rotation, cArr2, 0, length - rotation);
      }
      if (reverse) {
        char[] cArr5 = new char[length];
        CharDecoderState.index = 0;
        while (CharDecoderState.index < length) {
          cArr5[CharDecoderState.index] = cArr2[(length - CharDecoderState.index) - 1];
          CharDecoderState.index++;
        }
        cArr2 = cArr5;
      }
      // Subtracts the shift from every char as the last step, after the optional reversal.
      if (shift > 0) {
        CharDecoderState.index = 0;
        while (CharDecoderState.index < length) {
          cArr2[CharDecoderState.index] = (char) (cArr2[CharDecoderState.index] - iArr[2]);
          CharDecoderState.index++;
        }
      }
      decoded = new String(cArr2);
    }
    objArr[0] = decoded;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Picks the destination in a fixed priority: shortcut profile, then boolean flag, then pending
   * payment, then a main screen chosen by the settings check.
   */
  private Intent resolveTargetIntent() {
    try {
      Intent intent;
      if (hasShortcutExtra()) {
        intent = new Intent(this, ShortcutActivity.class);
        Intent intent3 = getIntent();
        int[] iArr = {};
        byte[] bArr = {};
        Object[] objArr = new Object[1];
        decode(true, iArr, bArr, objArr);
        ProfileRecord2 profileRecord2 = (ProfileRecord2) intent3.getParcelableExtra(((String) objArr[0]).intern());
        int[] iArr2 = {};
        byte[] bArr2 = {};
        Object[] objArr2 = new Object[1];
        decode(true, iArr2, bArr2, objArr2);
        // The profile record read from the launch intent is copied onto the new intent under a
        // second decoded key.
        intent.putExtra(((String) objArr2[0]).intern(), profileRecord2);
      } else if (hasBooleanFlag()) {
        intent = new Intent(this, PaymentActivity.class);
        // Forwards every extra of the launch intent unchanged to the payment screen.
        intent.putExtras(getIntent().getExtras());
      } else if (hasPendingPaymentExtra()) {
        intent = new Intent(this, PaymentRequestLoginActivity.class);
        Intent intent3 = getIntent();
        int[] iArr3 = {};
        byte[] bArr3 = {};
        Object[] objArr3 = new Object[1];
        decode(true, iArr3, bArr3, objArr3);
        // The pending payment is read by a decoded key but stored on the new intent under a
        // literal key.
        intent.putExtra("ACTION_PENDING_PAYMENT",
            (PendingPayment) intent3.getParcelableExtra(((String) objArr3[0]).intern()));
      } else {
        ChatSettings userRepository = getSession().getSettings();
        LocaleContextWrapper userChecker = userRepository.delegate;
        String alias = userRepository.getAlias(false);
        int i;
        try {
          // The alias goes to the checker method looked up by reflection; true gives 19 and
          // selects MainActivity, false gives 39 and selects HomeActivity.
          Object[] objArr4 = {alias};
          // The checker's method is looked up by name on a class resolved at runtime.
          i = ((Boolean) ((Class) ClassResolver.resolve((ViewConfiguration.getScrollBarSize() >> 8) + 4,
              android.os.Process.getGidForName("") + 694,
              (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
              .getMethod("setStackedBackground", String.class).invoke(userChecker, objArr4)).booleanValue()
              ? 19 : 39;
        } catch (Throwable th) {
          // Reflection wraps an exception thrown by the invoked method, so its cause is rethrown
          // to surface the original failure; the raw throwable is rethrown only when there is no
          // cause.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        Class cls;
        if (i != 39) {
          int i1 = counterBase + 125;
          counter = i1 % 128;
          if ((i1 % 2 == 0 ? 17 : 93) != 17) {
            cls = MainActivity.class;
          } else {
            cls = MainActivity.class;
            try {
              int i2 = 84 / 0;
            } catch (Throwable th) {
              throw th;
            }
          }
        } else {
          cls = HomeActivity.class;
        }
        intent = new Intent(this, cls);
        // CLEAR_TOP is added here only for the main-screen choice, though onReceive adds it to
        // whichever intent this method returns.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      }
      int i12 = counterBase + 107;
      counter = i12 % 128;
      int i13 = i12 % 2;
      return intent;
    } catch (Throwable t) {
      // sneakyThrow lets checked throwables from the reflective call leave this method without a
      // throws clause.
      throw sneakyThrow(t);
    }
  }

  /**
   * Calls the superclass hashCode, so any override declared in this class is bypassed.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
