/*
 * Runs one service call as a Runnable. Subclasses implement execute, which receives the extras
 * bundle (an empty one when null is passed), and run decides whether to call it and handles
 * failures. A MessageException is reported, and unless the context suppresses error display, its
 * text and code are read reflectively and sent as an Intent through BundleService.dispatch. Any
 * other exception notifies the context and is then either reported and sent with code 900, or
 * rethrown as a RuntimeException. Static helpers read typed values from the extras under key names
 * that decodeString and decodeInts build at runtime from their arguments.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

@SuppressWarnings("SimplifiableIfStatement")
public abstract class ServiceCallTask implements Runnable {

  private Bundle extras;
  public BundleService context;

  public ServiceCallTask(BundleService context, Bundle extras) {
    this.context = context;
    this.extras = extras;
    // A null bundle is replaced here, so execute and the static readers never receive null.
    if (this.extras == null) {
      this.extras = new Bundle();
    }
  }

  @Override public final void run() {
    try {
      // when the check fails the task runs directly, otherwise only while the session is active
      if (!isValid(extras)) {
        execute(extras);
        return;
      }
      // When isValid is true but the session is inactive, the task ends silently: nothing executes
      // and nothing is reported.
      if (context.getSession().active) {
        execute(extras);
      }
    } catch (MessageException mex) {
      // The error is always reported; only the intent that surfaces it is skipped when display is
      // suppressed.
      ErrorReporter.getInstance().report(mex);
      if (!context.isErrorDisplaySuppressed()) {
        logError(mex);
      }
    } catch (Exception ex) {
      // onTechnicalError runs before the rethrow decision, so the context hears about the failure
      // on both paths.
      context.onTechnicalError();
      if (!context.rethrowsTechnicalErrors()) {
        ErrorReporter.getInstance().report(ex);
        logError(ex);
        return;
      }
      // The message names the concrete task class, and the original exception is kept as the
      // cause.
      throw new RuntimeException("Technical error during service call: " + this.getClass(), ex);
    }
  }

  private void logError(MessageException mex) {
    try {
      TitledMessage message = mex.titledMessage;
      // the message accessors are looked up by name on a class resolved at runtime
      String text;
      try {
        text = (String) ((Class<?>) ClassResolver.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
            697 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) View.getDefaultSize(0, 0)))
            .getMethod("RemoteActionCompatParcelizer").invoke(message);
      } catch (Throwable e) {
        // A reflective invoke wraps the target's exception in InvocationTargetException. Throwing
        // its cause surfaces the real failure, and the outer catch passes it on unchanged through
        // rethrow.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int code;
      try {
        code = (Integer) ((Class<?>) ClassResolver.resolve(Drawable.resolveOpacity(0, 0) + 4,
            697 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (ViewConfiguration.getScrollBarSize() >> 8)))
            .getMethod("write").invoke(message);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // The text and code taken from the TitledMessage become the message and code extras of the
      // error intent.
      sendIntent(text, code);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void logError(Exception ex) {
    // Non-message failures send getMessage, which may be null, together with the fixed code 900.
    sendIntent(ex.getMessage(), 900);
  }

  /**
   * Builds an Intent whose action and extra names all come from the decode helpers. It carries the
   * message, the code, an extra set to −1, the APP auth scope, and the detail strings the error
   * catalog holds for the code. It is then handed to BundleService.dispatch with this task's
   * context.
   */
  private void sendIntent(String message, int code) {
    Object[] action = new Object[1];
    decodeString((byte) (56 - (ViewConfiguration.getScrollBarSize() >> 8)), new char[] {}, TextUtils.getOffsetAfter("", 0) + 31, action);
    Intent errorIntent = new Intent(((String) action[0]).intern());
    Object[] messageKey = new Object[1];
    decodeInts(Process.getGidForName("") + 20, new int[] {}, messageKey);
    errorIntent.putExtra(((String) messageKey[0]).intern(), message);
    long threadTime = SystemClock.currentThreadTimeMillis();
    Object[] codeKey = new Object[1];
    decodeInts(26 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), new int[] {}, codeKey);
    errorIntent.putExtra(((String) codeKey[0]).intern(), code);
    Object[] extraKey = new Object[1];
    decodeString((byte) (50 - View.combineMeasuredStates(0, 0)), new char[] {}, 31 - (ViewConfiguration.getScrollBarSize() >> 8), extraKey);
    errorIntent.putExtra(((String) extraKey[0]).intern(), -1);
    Object[] scopeKey = new Object[1];
    decodeString((byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 96), new char[] {}, 29 - Color.blue(0), scopeKey);
    errorIntent.putExtra(((String) scopeKey[0]).intern(), AuthScope.APP.toString());
    Object[] detailsKey = new Object[1];
    decodeInts((Process.myTid() >> 22) + 28, new int[] {}, detailsKey);
    errorIntent.putExtra(((String) detailsKey[0]).intern(), getStrings(code));
    BundleService.dispatch(context, errorIntent);
  }

  private String[] getStrings(int code) {
    // The detail strings are looked up in the context's error catalog by the same code that is put
    // on the intent.
    return context.getErrorCatalog().getDetails(
        code);
  }

  /**
   * The task that restores the session of the key stored for an alias; the service that queues it
   * becomes its context. The key goes under the name getStringExtra reads.
   */
  public static ServiceCallTask create(String storedKey) {
    Bundle extras = new Bundle();
    Object[] key = new Object[1];
    // Uses the same decode arguments as getStringExtra, so the stored key lands under the name
    // that method reads back.
    decodeString((byte) (ImageFormat.getBitsPerPixel(0) + 60), new char[] {}, Color.green(0) + 30, key);
    extras.putString(((String) key[0]).intern(), storedKey);
    // The context starts as null. run and its error paths dereference context, so it must be
    // assigned before the task runs.
    return new RestoreSessionTask(null, extras);
  }

  public abstract void execute(Bundle extras) throws MessageException;

  public final BankType getBankType() {
    return getDefaultBankType();
  }

  /**
   * With the default of true, run executes only while the session is active; a subclass returning
   * false makes execute run without that check.
   */
  protected boolean isValid(Bundle extras) {
    return true;
  }

  public static BankType getDefaultBankType() {
    return BankType.valueOf("");
  }

  protected final String getServiceName() {
    return getServiceAction(context);
  }

  public static String getServiceAction(BundleService context) {
    try {
      // static method on a class resolved at runtime
      try {
        return (String) ((Class<?>) ClassResolver.resolve(3 - TextUtils.lastIndexOf("", '0'),
            704 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (ImageFormat.getBitsPerPixel(0) + 1)))
            .getMethod("", Context.class).invoke(null, context);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns the given time when it lies after the current Amsterdam time plus the offset, otherwise null.
   */
  protected static Calendar adjustForTimeZone(Calendar tijdstip) {
    // The reference time is now in the Europe/Amsterdam zone, plus DateUtils.millisOffset. With an
    // offset of 3 600 000 ms, a time less than an hour ahead returns null. Because after is
    // strict, a time exactly equal also gives null.
    Calendar zero = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
    zero.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
    zero.setTimeInMillis(zero.getTimeInMillis() + DateUtils.millisOffset);
    if (tijdstip.after(zero)) {
      return tijdstip;
    }
    return null;
  }

  public static CustomerType toItem(AccountType accountType) {
    CustomerType type;

    // Any constant other than BUSINESS falls to the default, PARTICULIER. A null accountType
    // throws NullPointerException at the switch.
    switch (accountType) {
    case PRIVATE:
      type = CustomerType.PARTICULIER;
      break;
    case BUSINESS:
      type = CustomerType.ZAKELIJK;
      break;
    default:
      type = CustomerType.PARTICULIER;
    }
    return type;
  }

  protected static RecurringPayment getRecurringPayment(Bundle extras) {
    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
    Object[] key = new Object[1];
    decodeString((byte) (92 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), new char[] {}, (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 31, key);
    // getParcelable yields null when the extra is absent; a value of another type fails the cast
    // with ClassCastException.
    return (RecurringPayment) extras.getParcelable(((String) key[0]).intern());
  }

  protected static int getRequestCode(Bundle extras) {
    Object[] key = new Object[1];
    decodeInts(-16777184 - Color.rgb(0, 0, 0), new int[] {}, key);
    // A missing request code reads as 0.
    return extras.getInt(((String) key[0]).intern(), 0);
  }

  protected static int getCount(Bundle extras) {
    Object[] key = new Object[1];
    decodeInts((Process.myPid() >> 22) + 39, new int[] {}, key);
    return extras.getInt(((String) key[0]).intern(), 0);
  }

  protected static int getIndex(Bundle extras) {
    long cpuTime = Process.getElapsedCpuTime();
    Object[] key = new Object[1];
    decodeString((byte) (59 - Gravity.getAbsoluteGravity(0, 0)), new char[] {}, 31 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), key);
    // Bundle.getInt without a default also yields 0 when the key is absent.
    return extras.getInt(((String) key[0]).intern());
  }

  protected static AccountKey getAccountKey(Bundle extras) {
    Object[] key = new Object[1];
    decodeInts((Process.myPid() >> 22) + 41, new int[] {}, key);
    return (AccountKey) extras.getParcelable(((String) key[0]).intern());
  }

  protected static Account2 readAccount2(Bundle extras) {
    Object[] key = new Object[1];
    decodeInts((Process.myPid() >> 22) + 43, new int[] {}, key);
    return (Account2) extras.getParcelable(((String) key[0]).intern());
  }

  protected static int readStateValue(Bundle extras) {
    Object[] key = new Object[1];
    decodeInts((Process.myPid() >> 22) + 45, new int[] {}, key);
    return extras.getInt(((String) key[0]).intern(), 0);
  }

  protected static String getStringExtra(Bundle extras) {
    Object[] key = new Object[1];
    decodeString((byte) (ImageFormat.getBitsPerPixel(0) + 60), new char[] {}, Color.green(0) + 30, key);
    return extras.getString(((String) key[0]).intern());
  }

  protected static ArrayList<StringValueModel> getStringModels(Bundle extras) {
    ArrayList<StringValueModel> models = null;
    Object[] key = new Object[1];
    decodeString((byte) View.MeasureSpec.getSize(0), new char[] {}, 31 - View.MeasureSpec.getMode(0), key);
    ArrayList<String> rawList = extras.getStringArrayList(((String) key[0]).intern());

    // A missing or empty list gives null rather than an empty list. Otherwise each string is
    // wrapped in its own StringValueModel, in list order.
    if (rawList == null || rawList.size() <= 0) {
      return null;
    }
    models = new ArrayList<StringValueModel>();
    for (String rawString : rawList) {
      StringValueModel bd = new StringValueModel();
      bd.value = rawString;
      models.add(bd);
    }
    return models;
  }

  protected static String getSecondaryString(Bundle extras) {
    Object[] key = new Object[1];
    decodeString((byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 97), new char[] {}, 25 - View.getDefaultSize(0, 0), key);
    return extras.getString(((String) key[0]).intern());
  }

  protected final String getMessage(Bundle extras) {
    int type = getRequestCode(extras);
    // The request code selects the account whose label is returned. A missing code is looked up as
    // 0, and an unknown account gives null.
    return getAccountName(type);
  }

  private String getAccountName(int type) {
    AccountInfo accountInfo = context.getAccountRegistry().findAccount(type);
    if (accountInfo == null) {
      return null;
    }
    String subAdministration = accountInfo.getLabel();
    return subAdministration;
  }

  protected static String getCurrencyCode(PaymentType paymentType) {
    String currencyCode = null;

    // Only ACCEPTGIRO yields "CUR". Every other type gives null, and so does null itself, since ==
    // cannot throw.
    if (paymentType == PaymentType.ACCEPTGIRO) {
      currencyCode = "CUR";
    }
    return currencyCode;
  }

  /**
   * Key schedule for decodeInts. Each call works on a clone, so rotateKeys never changes this
   * shared array.
   */
  private static int[] roundKeys = {
  };

  /**
   * Grid width for decodeString: char c sits at row c / 5 and column c % 5, and a row/column pair
   * maps back to table index row·5 + column.
   */
  private static char modulus = (char) 5;

  private static char[] alphabet = {
  };

  /**
   * Reads intArray two ints at a time as one 64-bit block (left, right halves) and runs it through
   * 16 rounds of BlockCipher.feistel, using keys from a clone of roundKeys. Each block writes four
   * chars, and the first arrayIndex chars become the result in stringArray[0]. The working state
   * lives in static BlockCipher fields, so the whole run is held under BlockCipher.lock.
   */
  private static void decodeInts(int arrayIndex, int[] intArray, Object[] stringArray) {
    String result;
    synchronized (BlockCipher.lock) {
      char[] resultCharArray = new char[4];
      char[] resultIntArray = new char[intArray.length << 1];
      int[] keysClone = roundKeys.clone();
      for (BlockCipher.index = 0; BlockCipher.index < intArray.length; BlockCipher.index += 2) {
        resultCharArray[0] = (char) (intArray[BlockCipher.index] >> 16);
        resultCharArray[1] = (char) intArray[BlockCipher.index];
        resultCharArray[2] = (char) (intArray[BlockCipher.index + 1] >> 16);
        resultCharArray[3] = (char) intArray[BlockCipher.index + 1];

        BlockCipher.left = (resultCharArray[0] << 16) + resultCharArray[1];
        BlockCipher.right = (resultCharArray[2] << 16) + resultCharArray[3];

        BlockCipher.rotateKeys(keysClone);

        for (int i = 0; i < 16; i++) {
          BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= keysClone[i]) ^ BlockCipher.right;
          int temp = BlockCipher.left;
          BlockCipher.left = BlockCipher.right;
          BlockCipher.right = temp;
        }

        // Swapping back cancels the last round's swap; keys 16 and 17 are then XORed onto the two
        // halves.
        int temp = BlockCipher.left;
        BlockCipher.left = BlockCipher.right;
        BlockCipher.right = temp;
        BlockCipher.right = temp ^ keysClone[16];
        BlockCipher.left ^= keysClone[17];

        resultCharArray[0] = (char) (BlockCipher.left >>> 16);
        resultCharArray[1] = (char) BlockCipher.left;
        resultCharArray[2] = (char) (BlockCipher.right >>> 16);
        resultCharArray[3] = (char) BlockCipher.right;

        BlockCipher.rotateKeys(keysClone);

        resultIntArray[BlockCipher.index << 1] = resultCharArray[0];
        resultIntArray[(BlockCipher.index << 1) + 1] = resultCharArray[1];
        resultIntArray[(BlockCipher.index << 1) + 2] = resultCharArray[2];
        resultIntArray[(BlockCipher.index << 1) + 3] = resultCharArray[3];
      }
      result = new String(resultIntArray, 0, arrayIndex);
    }
    stringArray[0] = result;
  }

  /**
   * An odd-length input has its last char only shifted back by shift. The rest is decoded in
   * pairs: an equal pair is shifted; a pair in the same column moves one row up; a pair in the
   * same row moves one column left, both wrapping; any other pair swaps columns. For example, 7
   * and 12 are row 1 and row 2 in column 2; moving up gives rows 0 and 1, so table indices 2 and
   * 7. Pair state is in static PairCipher fields, hence the lock.
   */
  private static void decodeString(byte shift, char[] encoded, int length, Object[] out) {
    String result;
    synchronized (PairCipher.lock) {
      char[] table = alphabet;
      char c = modulus;
      char[] decoded = new char[length];
      int limit;
      if (length % 2 != 0) {
        limit = length - 1;
        decoded[limit] = (char) (encoded[limit] - shift);
      } else {
        limit = length;
      }
      // limit is always even, so this requires at least one full pair.
      if (limit > 1) {
        for (PairCipher.index = 0; PairCipher.index < limit; PairCipher.index += 2) {
          PairCipher.first = encoded[PairCipher.index];
          PairCipher.second = encoded[PairCipher.index + 1];
          if (PairCipher.first == PairCipher.second) {
            decoded[PairCipher.index] = (char) (PairCipher.first - shift);
            decoded[PairCipher.index + 1] = (char) (PairCipher.second - shift);
          } else {
            PairCipher.firstRow = PairCipher.first / c;
            PairCipher.firstColumn = PairCipher.first % c;
            PairCipher.secondRow = PairCipher.second / c;
            PairCipher.secondColumn = PairCipher.second % c;
            if (PairCipher.firstColumn == PairCipher.secondColumn) {
              PairCipher.firstRow = (PairCipher.firstRow + c - 1) % c;
              PairCipher.secondRow = (PairCipher.secondRow + c - 1) % c;
              int j = PairCipher.firstRow * c + PairCipher.firstColumn;
              int k = PairCipher.secondRow * c + PairCipher.secondColumn;
              decoded[PairCipher.index] = table[j];
              decoded[PairCipher.index + 1] = table[k];
            } else if (PairCipher.firstRow == PairCipher.secondRow) {
              PairCipher.firstColumn = (PairCipher.firstColumn + c - 1) % c;
              PairCipher.secondColumn = (PairCipher.secondColumn + c - 1) % c;
              int j = PairCipher.firstRow * c + PairCipher.firstColumn;
              int k = PairCipher.secondRow * c + PairCipher.secondColumn;
              decoded[PairCipher.index] = table[j];
              decoded[PairCipher.index + 1] = table[k];
            } else {
              int j = PairCipher.firstRow * c + PairCipher.secondColumn;
              int k = PairCipher.secondRow * c + PairCipher.firstColumn;
              decoded[PairCipher.index] = table[j];
              decoded[PairCipher.index + 1] = table[k];
            }
          }
        }
      }
      for (int j = 0; j < length; j++)
        decoded[j] = (char) (decoded[j] ^ 0x359A);
      result = new String(decoded);
    }
    out[0] = result;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable e)
          throws T {
    // The cast to T is erased, so the original Throwable is thrown as is, and checked exceptions
    // escape undeclared. The return type exists only so callers can write throw rethrow(t).
    throw (T) e;
  }

}
