/*
 * Base activity that listens on local broadcasts with two receivers. One finishes the activity and
 * stays registered from onCreate to onDestroy. The other shows an error dialog and is registered
 * only between onResume and onPause. Action names and the extra key are built at runtime by the
 * two decode helpers from an offset, a table and a source array. broadcastSync sends a broadcast
 * with a decoded action and flushes pending broadcasts when the send reports a match.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class MainScreenActivity extends BottomNavActivity {
    /**
     * A new instance is made in each onResume and unregistered in onPause, so each instance is
     * registered exactly once.
     */
    private BroadcastReceiver actionReceiver;
    /**
     * Because it stays registered while paused, a matching broadcast finishes this activity even
     * when it is in the background.
     */
    private BroadcastReceiver finishReceiver;
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    private static boolean decodeFromChars = true;
    private static char[] charTable = {};
    /**
     * When true, decode reads only the byte array, ahead of decodeFromChars; callers therefore
     * pass bytes and leave the other arrays null.
     */
    private static boolean decodeFromBytes = true;
    /**
     * Subtracted from every table lookup in decode.
     */
    private static int charShift = 144;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.finishReceiver = new FinishReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The offset is one code point of a string resource plus 26, so editing that resource
        // changes the decoded action; the string must be at least 41 chars long or substring
        // throws.
        int offset = getResources().getString(R.string.anki_faq_url).substring(40, 41).codePointAt(0) + 26;
        byte[] encoded = {};
        Object[] out = new Object[1];
        decode(offset, null, encoded, null, out);
        intentFilter.addAction(((String) out[0]).intern());
        // Registration is undone in onDestroy.
        LocalBroadcasts.getInstance(this).registerReceiver(this.finishReceiver, intentFilter);
        int i = flowCounter + 9;
        flowToggle = i % 128;
        int i2 = i % 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.actionReceiver = new DialogReceiver();
        IntentFilter intentFilter = new IntentFilter();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte[] encoded = {};
        Object[] out = new Object[1];
        // elapsedRealtime is normally positive, so the sign term is 1 and the offset is 127; at
        // exactly 0 it would be 128.
        decode(128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), null, encoded, null, out);
        intentFilter.addAction(((String) out[0]).intern());
        // Undone in onPause, which keeps registrations balanced across resume and pause cycles.
        LocalBroadcasts.getInstance(this).registerReceiver(this.actionReceiver, intentFilter);
        int i = flowToggle + 37;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int i1 = 22 / 0;
    }

    @Override
    public void onPause() {
        int i = flowCounter + 47;
        flowToggle = i % 128;
        int i1 = i % 2;
        // Unregistering comes before super.onPause, mirroring onResume, so no dialog is shown
        // after pausing begins.
        LocalBroadcasts.getInstance(this).unregisterReceiver(this.actionReceiver);
        super.onPause();
        int i2 = flowCounter + 81;
        flowToggle = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onDestroy() {
        int i = flowCounter + 105;
        flowToggle = i % 128;
        int i1 = i % 2;
        LocalBroadcasts broadcaster = LocalBroadcasts.getInstance(this);
        // Removes the receiver added in onCreate before the activity is torn down.
        broadcaster.unregisterReceiver(this.finishReceiver);
        super.onDestroy();
        int i2 = flowToggle + 55;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((MainScreenActivity) null).baseHashCode();
        }
    }

    // Decodes an obfuscated string from the array selected by the flags into out[0].
    private static void decode(int offset, char[] chars, byte[] bytes, int[] ints, Object[] out) {
        // The whole loop holds DecoderState.lock because index and length are shared static
        // fields; concurrent calls would otherwise overwrite each other's loop position.
        String result;
        synchronized (DecoderState.lock) {
            char[] table = charTable;
            int shift = charShift;
            if (decodeFromBytes) {
                // Output position i reads source element length-1-i, so the result is reversed;
                // with length 3, output 0 comes from element 2.
                char[] decoded = new char[DecoderState.length = bytes.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    // For bytes the offset is added before the table lookup; the char and int
                    // branches subtract it instead.
                    decoded[DecoderState.index] = (char) (table[bytes[DecoderState.length
                            - 1 - DecoderState.index] + offset] - shift);
                    DecoderState.index++;
                }
                result = new String(decoded);
            } else if (decodeFromChars) {
                char[] decoded = new char[DecoderState.length = chars.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    decoded[DecoderState.index] = (char) (table[chars[DecoderState.length
                            - 1 - DecoderState.index] - offset] - shift);
                    DecoderState.index++;
                }
                result = new String(decoded);
            } else {
                char[] decoded = new char[DecoderState.length = ints.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    decoded[DecoderState.index] = (char) (table[ints[DecoderState.length
                            - 1 - DecoderState.index] - offset] - shift);
                    DecoderState.index++;
                }
                result = new String(decoded);
            }
        }
        // The string is published through out[0] after the lock is released, since the method has
        // no return value.
        out[0] = result;
    }

    /**
     * Finishes the outer activity on any delivered broadcast without reading the intent.
     */
    final class FinishReceiver extends BroadcastReceiver {
        private FinishReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            MainScreenActivity.this.finish();
        }
    }

    final class DialogReceiver extends BroadcastReceiver {
        private static int receiverToggle = 1;
        private static int receiverCounter = 0;
        /**
         * Subtracted from each char in decodeChars after add is applied.
         */
        private static int charOffset = 160;

        private DialogReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            char[] encoded = {};
            // Gravity 0 has no relative bits to resolve, so the call returns 0 and length is 25.
            int length = 25 - Gravity.getAbsoluteGravity(0, 0);
            int add = 238 - TextUtils.indexOf("", "", 0, 0);
            // Any pressed-state duration below 65536 shifts to 0, leaving a rotation of 10.
            int rotation = 10 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] out = new Object[1];
            decodeChars(true, encoded, length, add, rotation, out);
            // The decoded string is the extra key; a missing extra gives -1 to getErrorMessages,
            // whose result must hold at least two strings.
            String[] texts = MainScreenActivity.this.getActionEvent().getHelpStore().getErrorMessages(
                    intent.getIntExtra(((String) out[0]).intern(), -1));
            MainScreenActivity mainScreenActivity = MainScreenActivity.this;
            DialogClickListener clickListener =
                    new DialogClickListener(this);
            DialogHelper.DialogBuilder dialogHandle = DialogHelper.create(mainScreenActivity, texts[0], texts[1], false);
            // Only one of the two builders is expected to be set, so the OK button goes on
            // whichever is non-null.
            if (dialogHandle.builder != null) {
                int i = receiverToggle + 25;
                receiverCounter = i % 128;
                int i2 = i % 2;
                dialogHandle.builder.setPositiveButton((int) R.string.button_okay, clickListener);
                int i3 = receiverCounter + 9;
                receiverToggle = i3 % 128;
                int i4 = i3 % 2;
            } else {
                dialogHandle.fallbackBuilder.setPositiveButton((int) R.string.button_okay, clickListener);
            }
            // The progress indicator is dismissed first, then the error dialog is shown.
            DialogHelper.dismissProgress(mainScreenActivity, true);
            DialogHelper.show(mainScreenActivity, dialogHandle);
        }

        /**
         * Sends a broadcast whose action is decoded at runtime; when sendBroadcast returns true,
         * executePendingBroadcasts runs before the method returns.
         */
        public final void broadcastSync() {
            char[] encoded = {};
            int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 55;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int add = 236 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            // Color.alpha(0) is 0, so the rotation is 31, which must not exceed the length of 55
            // or decodeChars would throw.
            int rotation = Color.alpha(0) + 31;
            Object[] out = new Object[1];
            decodeChars(true, encoded, length, add, rotation, out);
            String action = ((String) out[0]).intern();
            Intent intent = new Intent(action);
            LocalBroadcasts broadcaster = LocalBroadcasts.getInstance(MainScreenActivity.this);
            if (broadcaster.sendBroadcast(intent)) {
                int i = receiverCounter + 75;
                receiverToggle = i % 128;
                int marker = i % 2 == 0 ? 86 : 72;
                broadcaster.executePendingBroadcasts();
                if (marker == 86) {
                    ((DialogReceiver) null).baseHashCode();
                }
            }
            int i1 = receiverCounter + 3;
            receiverToggle = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 58 / 0;
            }
        }

        // Decodes an obfuscated string from chars into out[0], with optional rotation and reversal.
        private static void decodeChars(boolean reverse, char[] chars, int length, int add, int rotation,
                Object[] out) {
            String result;
            // Index, current char and shift are shared static fields, so the lock keeps parallel
            // decodes from interfering.
            synchronized (CharDecoderState.lock) {
                // The length argument, not chars.length, sets the output size; chars must have at
                // least length elements or indexing throws.
                char[] decoded = new char[length];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < length) {
                    CharDecoderState.current = chars[CharDecoderState.index];
                    // Char arithmetic wraps modulo 65536; for example, a char of 100 with add 238
                    // becomes 338, and subtracting 160 gives 178.
                    decoded[CharDecoderState.index] = (char) (CharDecoderState.current + add);
                    decoded[CharDecoderState.index] -= charOffset;
                    CharDecoderState.index++;
                }
                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab;
                // rotation must not exceed length or arraycopy throws.
                if (rotation > 0) {
                    CharDecoderState.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - CharDecoderState.shift, CharDecoderState.shift);
                    System.arraycopy(copy, CharDecoderState.shift, decoded, 0, length - CharDecoderState.shift);
                }
                // Reversal runs after rotation, so cdeab from the rotation example ends as baedc;
                // swapping the two steps would give a different string.
                if (reverse) {
                    char[] reversed = new char[length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        reversed[CharDecoderState.index] = decoded[length - CharDecoderState.index - 1];
                        CharDecoderState.index++;
                    }
                    decoded = reversed;
                }
                result = new String(decoded);
            }
            out[0] = result;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
