/*
 * Starts an authentication from the action ID and challenge in the launch Intent, then routes the
 * outcome. A route result forwards the request and action ID to AppLinkActivity and closes this
 * screen. handleIntent turns an error code from the Intent into a dialog built from help-store
 * messages. The Intent key for that code is rebuilt at run time by decode from the shared encoded
 * char table. The static counters are shared by every instance and change on each call.
 */
package app.model;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

public class AuthenticationActivity extends BroadcastActivity2 {

    // Counters updated on each call; their parity selects the guarded branches.
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    private static char[] ENCODED;

    static {
        // Encoded source for decode. Each call copies one slice of it, given by an offset and a
        // length.
        ENCODED = new char[]{'U', 170, 175, 175, 183, 190, 182, 182, 184, 177, 184, 191, 178, 170, 172, 181, 186, 177, 178, 191, 182, 175, 185, 188, 180};
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        int i = sequenceA + 51;
        sequenceB = i % 128;
        int i1 = i % 2;
        super.onCreate (savedInstanceState);
        try {
            Bundle extras = getIntent ().getExtras ();
            // getExtras() returns null when the Intent has no extras, so a launch without extras
            // throws here, and the catch rethrows the exception unchanged.
            publishResult (extras.getString ("ACTION_ID_EXTRA"), extras.getString ("CHALLENGE_EXTRA"));
        } catch (Exception e) {
            throw e;
        }
        int i2 = sequenceB + 9;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    protected final void onRouteResult (ParcelableWrapper<Route> authenticationRequest, String actionId) {
        // Forwards the authentication request and the action ID to AppLinkActivity. finish then
        // removes this screen so back does not return to it.
        Intent intent = new Intent (this, AppLinkActivity.class);
        intent.putExtra ("AUTHENTICATION_REQUEST_EXTRA", authenticationRequest);
        intent.putExtra ("ACTION_ID_EXTRA", actionId);
        startActivity (intent);
        finish ();
        int i = sequenceA + 93;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int i2 = 3 / 0;
    }

    @Override
    protected final void handleIntent (Intent intent) {
        runWithEvent (services -> {
            Object[] decoded = new Object[1];
            // Slice parameters: offset 0, length 25, delta 102 and rotation 0. Flags are given, so
            // the delta-coding pass runs, and reverse is true.
            decode (true, new int[]{0, 25, 102, 0}, new byte[]{1, 1, 1, 0, 0, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 0, 1}, decoded);
            // If the Intent has no such extra, errorCode is -1, and that value is still passed to
            // the help store.
            int errorCode = intent.getIntExtra (((String) decoded[0]).intern (), -1);
            // Entries 0 and 1 of the returned array become the dialog's title and message. They
            // are looked up under the same label that AppLinkActivity reports.
            String[] message = services.getHelpStore ().getErrorMessages (errorCode, "async_applink");
            DialogDismissListener2 confirmClickListener = new DialogDismissListener2(this);
            DialogHelper.DialogBuilder application = DialogHelper.create(this, message[0], message[1], false);
            AlertDialog.Builder builder = application.builder;
            // Only one of the two builders is used. The same confirm button and dismiss listener
            // go on whichever builder exists.
            if (builder != null) {
                int i = sequenceB + 93;
                sequenceA = i % 128;
                if (!(i % 2 == 0)) {
                    builder.setPositiveButton(2131887726, confirmClickListener);
                } else {
                    builder.setPositiveButton(2131887726, confirmClickListener);
                    int i2 = 8 / 0;
                }
                int i3 = sequenceB + 5;
                sequenceA = i3 % 128;
                int i4 = i3 % 2;
            } else {
                application.compatBuilder.setPositiveButton(2131887726, confirmClickListener);
            }
            // The progress indicator is dismissed before the error dialog is shown.
            DialogHelper.dismissProgress(this, true);
            DialogHelper.show(this, application);
        });
        int i = sequenceB + 57;
        sequenceA = i % 128;
        int i1 = i % 2;
    }

    public final void onErrorDialogConfirmed() {
        int i = sequenceB + 43;
        sequenceA = i % 128;
        int i1 = i % 2 == 0 ? 76 : 57;
        // Confirming the error dialog leaves the screen through normal back handling.
        onBackPressed();
        if (i1 == 76) {
            int i2 = 15 / 0;
        }
    }

    // Rebuilds a string from a slice of ENCODED: undoes the delta coding, rotation, reversal and offset.
    private static void decode(boolean reverse, int[] params, byte[] flags, Object[] out) {
        String str;
        // Every pass uses the static DecoderConfig.index as its loop counter, so the lock stops
        // concurrent decodes from moving each other's index.
        synchronized (DecoderConfig.LOCK) {
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] result;
            char[] chars = new char[length];
            System.arraycopy(ENCODED, offset, chars, 0, length);
            char[] temp;
            char previous;
            // Each char is doubled, gets 1 added where its flag is 1, and has the previous output
            // char subtracted. For example, input 10 with flag 1 after a previous output of 5
            // gives 20 + 1 - 5 = 16.
            if (flags != null) {
                temp = new char[length];
                DecoderConfig.index = 0;
                previous = 0;
                while (DecoderConfig.index < length) {
                    if (flags[DecoderConfig.index] == 1) {
                        temp[DecoderConfig.index] = (char) ((chars[DecoderConfig.index] << 1) + 1 - previous);
                    } else {
                        temp[DecoderConfig.index] = (char) ((chars[DecoderConfig.index] << 1) - previous);
                    }
                    previous = temp[DecoderConfig.index];
                    DecoderConfig.index++;
                }
                chars = temp;
            }
            // Rotates left by rotation places. For example, with length 5 and rotation 2, abcde
            // becomes cdeab.
            if (rotation > 0) {
                temp = new char[length];
                System.arraycopy(chars, 0, temp, 0, length);
                System.arraycopy(temp, 0, chars, length - rotation, rotation);
                System.arraycopy(temp, rotation, chars, 0, length - rotation);
            }
            // Reversing writes into a new array. Without reverse, the array from the earlier
            // passes is used as it is.
            if (reverse) {
                result = new char[length];
                DecoderConfig.index = 0;
                while (DecoderConfig.index < length) {
                    result[DecoderConfig.index] = chars[(length - DecoderConfig.index) - 1];
                    DecoderConfig.index++;
                }
            } else {
                result = chars;
            }
            // Lowers every char by delta, which is the same value as params[2].
            if (delta > 0) {
                DecoderConfig.index = 0;
                while (DecoderConfig.index < length) {
                    result[DecoderConfig.index] = (char) (result[DecoderConfig.index] - params[2]);
                    DecoderConfig.index++;
                }
            }
            str = new String(result);
        }
        // The method returns nothing, so the string goes back to the caller through out[0].
        out[0] = str;
    }

}
