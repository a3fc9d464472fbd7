/*
 * When the finance provider reports it can sync, builds a ContentHolder tagged with the current
 * bank type and an empty ChildListPayload. It then gets a client from the API context through a
 * reflective no-argument read and calls that client's four-argument read. The payload's items and
 * the returned Payload go to the handler listener. Otherwise it decodes an action string and
 * dispatches an Intent for it through BundleService. Every throwable, checked or not, leaves
 * executeDirect unchanged through rethrow.
 */
package app.model;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class ActionLaunchTask extends IntentLauncherTask implements Runnable {
    /**
     * Subtracted from every character in decode after the offset is added, so the net shift per
     * character is offset minus 37.
     */
    private static int charOffset = 37;
    /**
     * flowCounter and flowValue are static counters kept modulo 128; their values never change
     * which branch executeDirect takes.
     */
    private static int flowCounter = 1;
    private static int flowValue;

    public ActionLaunchTask(BundleService bundleService, Bundle bundle) {
        super(bundleService, bundle);
    }

    /**
     * Branches once on canSync: the sync path returns early, so the Intent is dispatched only when
     * syncing is not possible.
     */
    @Override
    public final void executeDirect(Bundle bundle) {
        try {
            int step = flowCounter + 119;
            flowValue = step % 128;
            int parity = step % 2;
            if (this.context.getFinanceProvider().canSync()) {
                BankType bankType = getBankType();
                HandlerHolder handlerHolder = this.context.getHandlerHolder();
                ContentHolder contentHolder = new ContentHolder();
                contentHolder.bankType = bankType;
                // Starts empty and is passed as the third read argument; its items field is read
                // only after that call returns.
                ChildListPayload childListPayload = new ChildListPayload();
                ApiContext apiContext = handlerHolder.connection.getApiContext();
                Object client;
                try {
                    int loaderType = (ViewConfiguration.getWindowTouchSlop() >> 8) + 4;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // Resolves a hidden class and obtains the client through its "read" method
                    client = ((Class) ClassResolver.resolve(loaderType,
                            (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 693,
                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("read", null)
                            .invoke(apiContext, null);
                } catch (Throwable e) {
                    // Method.invoke wraps whatever the target throws in an
                    // InvocationTargetException, so the cause is rethrown to surface the real
                    // error; a throwable without a cause, such as a lookup failure, is rethrown as
                    // is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Payload response;
                try {
                    // The slots follow the read signature (String, Payload, Payload, int): an
                    // empty string, the request holder, the payload to be read back, and the int
                    // 12000.
                    Object[] args = new Object[4];
                    args[3] = 12000;
                    args[2] = childListPayload;
                    args[1] = contentHolder;
                    args[0] = "";
                    response = (Payload) ((Class) ClassResolver.resolve(TextUtils.lastIndexOf("", '0', 0) + 5,
                            View.MeasureSpec.getMode(0) + 713,
                            (char) (21962 - View.resolveSizeAndState(0, 0, 0))))
                            .getMethod("read", String.class, Payload.class, Payload.class, int.class).invoke(client, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Completion is signalled before the items are delivered, so listeners see
                // onSyncComplete first.
                handlerHolder.listener.onSyncComplete();
                handlerHolder.listener.onItemsLoaded(childListPayload.items, response);
                int nextStep = flowValue + 81;
                flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return;
            }
            // Fallback path: length, offset and rotation are computed here and handed to decode,
            // which writes its string into the one-element array.
            int length = ImageFormat.getBitsPerPixel(0) + 47;
            float maxVolume = AudioTrack.getMaxVolume();
            int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 112;
            int rotation = (ViewConfiguration.getJumpTapTimeout() >> 16) + 9;
            Object[] actionKey = new Object[1];
            decode(false, new char[0], length, offset, rotation, actionKey);
            // Interning makes the action share the pooled String instance for equal text.
            String action = ((String) actionKey[0]).intern();
            Intent intent = new Intent(action);
            BundleService.dispatch(this.context, intent);
        } catch (Throwable error) {
            // The generic rethrow lets checked exceptions pass the undeclared method signature;
            // the throw keyword only satisfies the compiler, since rethrow never returns.
            throw rethrow(error);
        }
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters
    private static void decode(boolean reverse, char[] data, int length, int offset, int rotation, Object[] out) {
        String result;
        // index, current and rotation live in static fields of ShiftDecoderState, so the lock
        // keeps concurrent decodes from corrupting each other's loop state.
        synchronized (ShiftDecoderState.lock) {
            char[] chars = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = data[ShiftDecoderState.index];
                // char arithmetic wraps modulo 65536; for example data 'A' (65) with offset 40
                // gives 65 + 40 - 37 = 68, which is 'D'.
                chars[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + offset);
                chars[ShiftDecoderState.index] -= charOffset;
                ShiftDecoderState.index++;
            }
            // Rotates left by rotation places and needs 0 < rotation <= length: for "abcde" and
            // rotation 2, the first copy puts "ab" at the end and the second puts "cde" in front,
            // giving "cdeab".
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, chars, 0, length - ShiftDecoderState.rotation);
            }
            // Reversal runs after the rotation, so "cdeab" would become "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        // The result is stored outside the lock; callers read it from out[0] because the method
        // returns nothing.
        out[0] = result;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
            throws T {
        throw (T) thrown;
    }
}
