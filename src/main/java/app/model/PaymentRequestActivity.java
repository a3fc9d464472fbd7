/*
 * Shows the details of one payment request, identified by an intent extra, then pushes a share
 * screen when the details fragment reports payment details. While resumed, it listens for two
 * broadcast actions whose names decode rebuilds at run time from resource-string lengths, SDK and
 * device values; the receiver is created in onResume and unregistered in onPause. Every broadcast
 * dismisses the progress dialog; one action finishes the activity, and others go to
 * handleBroadcast. Sharing shows that progress dialog and submits a bundle with the request id
 * through the session. Static counters branchSeed and branchState are advanced modulo 128 in most
 * methods, and their parity picks between branches.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class PaymentRequestActivity extends BottomNavActivity implements PaymentRequestFragment.PaymentRequestListener, PaymentRequestShareFragment.Listener, ActivityCallbacks.Host {

    // Parameters of the string decoder
    private static int lengthOffset = 17;
    /**
     * indexOffset is added to every key-table index in decode, and charOffset is added to i to
     * form the first character.
     */
    private static int indexOffset = -2094546299;
    private static int charOffset = -659670837;
    // Counters that drive the opaque branches
    private static int branchSeed = 1;
    /**
     * decode reads keyShorts only when keyBytes is null; keyBytes starts as an empty, non-null
     * array, so the byte table is the one used.
     */
    private static short[] keyShorts;
    private static int branchState;
    private static byte[] keyBytes = {};
    /**
     * Rebuilt on each onResume and unregistered in onPause; the null check there covers the case
     * where no receiver was ever created.
     */
    private ActionReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = branchSeed + 67;
        branchState = i % 128;
        int i1 = i % 2;
        super.onCreate(savedInstanceState);
        if (i1 != 0) {
            int length = ((Object[]) null).length;
            // On recreation the fragment manager restores the existing fragment, so showing it
            // again would add a duplicate.
            if (savedInstanceState != null) {
                return;
            }
        } else if (savedInstanceState != null) {
            return;
        }
        // The request id is null when EXTRA_PAYMENT_REQUEST_ID is missing from the intent.
        showFragment(
                PaymentRequestFragment.newInstance(getIntent().getStringExtra("EXTRA_PAYMENT_REQUEST_ID")),
                "TAG_FRAGMENT_PAYMENT_REQUEST_DETAILS"
        );
        int i2 = branchSeed + 31;
        branchState = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.receiver = new ActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Each decode argument is a length, SDK value or device value plus a constant, so the
        // decoded action names depend on those resource strings keeping their lengths; substring
        // throws if a string becomes shorter than its end index.
        int i = getResources().getString(2131886876).substring(0, 51).length() + 659670851;
        int i1 = getResources().getString(2131886624).substring(2, 31).length() + 2094546302;
        short s = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int i2 = getPackageName().length() + 8;
        byte b = (byte) (getResources().getString(2131886306).substring(17, 36).length() + 21);
        Object[] objArr = new Object[1];
        decode(i, i1, s, i2, b, objArr);
        intentFilter.addAction(((String) objArr[0]).intern());
        int i3 = getResources().getString(2131887448).substring(0, 59).length() + 659670843;
        int i4 = getApplicationInfo().targetSdkVersion + 2094546345;
        short s1 = (short) View.resolveSize(0, 0);
        int i5 = getPackageName().codePointAt(9) - 79;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte b1 = (byte) (-84 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        Object[] objArr2 = new Object[1];
        decode(i3, i4, s1, i5, b1, objArr2);
        intentFilter.addAction(((String) objArr2[0]).intern());
        // Registration lasts only until onPause, so broadcasts reach this activity only while it
        // is resumed.
        LocalBroadcasts.getInstance(this).registerReceiver(this.receiver, intentFilter);
        int i6 = branchSeed + 21;
        branchState = i6 % 128;
        if (i6 % 2 == 0) {
            return;
        }
        ((PaymentRequestActivity) null).superHashCode();
    }

    @Override
    public void onPause() {
        int i = branchSeed + 17;
        branchState = i % 128;
        if (i % 2 == 0) {
            super.onPause();
            if (this.receiver == null) {
                return;
            }
        } else {
            super.onPause();
            ActionReceiver currentReceiver = this.receiver;
            int length = ((Object[]) null).length;
            if (currentReceiver == null) {
                return;
            }
        }
        // Unregisters the same instance that onResume registered.
        LocalBroadcasts.getInstance(this).unregisterReceiver(this.receiver);
        int i3 = branchState + 5;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onPaymentDetails(OrderRecord orderRecord, String accountNumber) {
        int i = branchState + 119;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            // Both parity branches push the same share fragment, built from the order record and
            // account number.
            pushFragment(PaymentRequestShareFragment.newInstance(orderRecord, accountNumber));
        } else {
            pushFragment(PaymentRequestShareFragment.newInstance(orderRecord, accountNumber));
            int i2 = 97 / 0;
        }
        int i2 = branchSeed + 41;
        branchState = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onShareRequested(String paymentRequestId) {
        // The receiver dismisses this progress dialog on every broadcast it gets.
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        Bundle bundle = new Bundle();
        // The bundle key is decoded like the filter actions; here targetSdkVersion feeds two
        // arguments, so changing the target SDK changes the key.
        int i = getResources().getString(2131887443).substring(0, 59).length() + 659670847;
        int i1 = getResources().getString(2131886582).substring(9, 59).length() + 2094546249;
        short s = (short) View.MeasureSpec.getSize(0);
        int i2 = getApplicationInfo().targetSdkVersion - 17;
        byte b = (byte) (getApplicationInfo().targetSdkVersion + 69);
        Object[] objArr = new Object[1];
        decode(i, i1, s, i2, b, objArr);
        bundle.putString(((String) objArr[0]).intern(), paymentRequestId);
        getSession().submit(bundle);
        int i3 = branchState + 41;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void navigateTo(ActivityCallbacks.Screen listener) {
        int i = branchSeed + 59;
        branchState = i % 128;
        int i1 = i % 2;
        // The screen is passed straight to handleResult; the counter updates around it do not
        // affect the result.
        handleResult(listener);
        int i2 = branchState + 1;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    // Decodes an obfuscated string from the key tables into objArr[0]
    private static void decode(int i, int i1, short s, int i2, byte b, Object[] objArr) {
        String result;
        // index, current, previous and count are shared static fields, so the lock keeps
        // concurrent decodes from overwriting each other's progress.
        synchronized (StringDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            // Length is i2 plus lengthOffset (17), so i2 = 3 gives 20 characters; only a sum of
            // exactly -1 makes the length come from the key table at indexOffset + i1.
            int length = i2 + lengthOffset;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (keyBytes != null) {
                    length = (byte) (keyBytes[indexOffset + i1] + lengthOffset);
                } else {
                    length = (short) (keyShorts[indexOffset + i1] + lengthOffset);
                }
            }
            // A zero or negative length produces the empty string.
            if (length > 0) {
                // Reading starts at the top of the run and walks downward, one entry per character
                // after the first; the extra 1 skips the entry that held a table-read length.
                StringDecoderState.index = i1 + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
                // The first character comes from i and charOffset alone, not from the table.
                StringDecoderState.current = (char) (i + charOffset);
                builder.append(StringDecoderState.current);
                StringDecoderState.previous = StringDecoderState.current;
                StringDecoderState.count = 1;
                while (StringDecoderState.count < length) {
                    if (keyBytes != null) {
                        byte b1 = keyBytes[StringDecoderState.index--];
                        // Each character is the previous one plus the entry shifted by s and XORed
                        // with b, so values chain: previous 'a' (97), entry 3, s 0, b 1 gives 3^1
                        // = 2 and so 'c' (99).
                        StringDecoderState.current = (char) (StringDecoderState.previous + ((byte) (b1 + s) ^ b));
                    } else {
                        short s1 = keyShorts[StringDecoderState.index--];
                        StringDecoderState.current = (char) (StringDecoderState.previous + ((short) (s1 + s) ^ b));
                    }
                    builder.append(StringDecoderState.current);
                    StringDecoderState.previous = StringDecoderState.current;
                    StringDecoderState.count++;
                }
            }
            result = builder.toString();
        }
        // The result goes out through objArr[0]; callers pass a one-element array.
        objArr[0] = result;
    }

    @Override
    public void onFragmentEvent(String str, boolean z) {
        int i = branchState + 49;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onDoneSelected() {
        int i = branchSeed + 9;
        branchState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((PaymentRequestActivity) null).superHashCode();
    }

    @Override
    public void onPadding() {
        // Only advances the shared counter; the callback does nothing else.
        int i = branchSeed + 7;
        branchState = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final boolean shouldHandle(int menuIconId) {
        int i2 = branchState + 9;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        boolean handled;
        // Menu icon id 2 is left unhandled; every other id, negatives included, returns true.
        if (menuIconId == 2) {
            handled = false;
        } else {
            handled = true;
            int i4 = branchSeed + 109;
            branchState = i4 % 128;
            int i5 = i4 % 2;
        }
        return handled;
    }

    /**
     * Inner, non-static class so it can reach the enclosing activity; its static counters are
     * separate from the outer class's.
     */
    final class ActionReceiver extends BroadcastReceiver {
        private static int branchState;
        private static int branchSeed = 1;
        /**
         * Subtracted from every character in decodeChars.
         */
        private static int charShift = 92;
        private PaymentRequestActivity activity;

        private ActionReceiver() {
            this.activity = PaymentRequestActivity.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            int i = branchState + 59;
            branchSeed = i % 128;
            int i1 = i % 2;
            String action = intent.getAction();
            PaymentRequestActivity currentActivity = this.activity;
            // Any broadcast, matching or not, first closes the progress dialog opened by
            // onShareRequested.
            DialogHelper.dismissProgress(currentActivity, false);
            int match;
            // The hashCode test is cheap; only an equal hash leads to the full equals against the
            // decoded action, and an unequal hash goes straight to handleBroadcast.
            if (action.hashCode() == 27104700) {
                int i4 = branchSeed + 121;
                branchState = i4 % 128;
                if (i4 % 2 != 0) {
                    char[] cs = {};
                    int i5 = 12 - View.combineMeasuredStates(0, 0);
                    int i6 = 614 % Color.argb(0, 0, 1, 0);
                    int i7 = 83 / AndroidCharacter.getMirror('?');
                    Object[] objArr = new Object[1];
                    decodeChars(false, cs, i5, i6, i7, objArr);
                    match = action.equals(((String) objArr[0]).intern()) ? 0 : -1;
                } else {
                    char[] cs = {};
                    int i5 = 48 - View.combineMeasuredStates(0, 0);
                    int i6 = 169 - Color.argb(0, 0, 0, 0);
                    int i7 = 89 - AndroidCharacter.getMirror('0');
                    Object[] objArr = new Object[1];
                    decodeChars(false, cs, i5, i6, i7, objArr);
                    match = action.equals(((String) objArr[0]).intern()) ? 0 : -1;
                }
            } else {
                match = -1;
            }
            // match is 0 only for the one action that closes this screen; any other action is
            // handed to the activity's handleBroadcast.
            if (match != 0) {
                int i4 = branchState + 73;
                branchSeed = i4 % 128;
                int i5 = i4 % 2;
                this.activity.handleBroadcast(intent);
                return;
            }
            // Finishing leads to onPause, which unregisters this receiver.
            this.activity.finish();
        }

        // Decodes an obfuscated char sequence into objArr[0]
        private static void decodeChars(boolean reverse, char[] cs, int length, int offset, int rotation, Object[] objArr) {
            String result;
            // CharDecoderState's index and rotation are shared statics, so the lock keeps
            // concurrent calls apart.
            synchronized (CharDecoderState.lock) {
                char[] chars = new char[length];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < length) {
                    CharDecoderState.current = cs[CharDecoderState.index];
                    // Each character is input plus offset minus charShift (92), cut to 16 bits by
                    // the char cast; input 100 with offset 10 gives 18.
                    chars[CharDecoderState.index] = (char) (CharDecoderState.current + offset);
                    chars[CharDecoderState.index] -= charShift;
                    CharDecoderState.index++;
                }
                if (rotation > 0) {
                    CharDecoderState.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left: the first rotation characters move to the end and the rest
                    // shift forward, so ABCDE rotated by 2 becomes CDEAB.
                    System.arraycopy(copy, 0, chars, length - CharDecoderState.rotation, CharDecoderState.rotation);
                    System.arraycopy(copy, CharDecoderState.rotation, chars, 0, length - CharDecoderState.rotation);
                }
                // Reversal comes last, after any rotation.
                if (reverse) {
                    char[] reversed = new char[length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        reversed[CharDecoderState.index] = chars[length - CharDecoderState.index - 1];
                        CharDecoderState.index++;
                    }
                    chars = reversed;
                }
                result = new String(chars);
            }
            objArr[0] = result;
        }
    }

    private int superHashCode() {
        // Returns the superclass hashCode, skipping any override in this class.
        return super.hashCode();
    }
}
