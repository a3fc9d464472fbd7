/*
 * Reads a request code and a text value from the bundle, and passes them as a RecordPayload with
 * an EmptyRequest through a method reached by reflection from the sync request's client key. The
 * key for the text is first decoded with a position-dependent XOR. The request code is loaded into
 * the repository before the request is built. After the reflective call, the sync session is
 * opened and submit receives the result.
 */
package app.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import app.model.WebSettings;

public final class XorStringHandler extends ServiceCallTask {

    private static int counter = 0;
    private static int lastIndex = 1;
    /**
     * Used twice: as the seed given to DecoderState.prepare, and as the multiplier in decode's
     * per-position mask.
     */
    private static long key = -5357101037507909811L;

    public XorStringHandler(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public void execute(Bundle bundle) {
        try {
            // The same request code is used both for the repository load and as the payload's
            // recordId.
            int readId = getRequestCode(bundle);
            Object[] string = new Object[1];
            decode(View.combineMeasuredStates(0, 0) + 1, new char[]{}, string);
            String text = bundle.getString(((String) string[0]).intern());
            Integer.valueOf(readId);
            this.context.getRepository().load(readId);
            SyncRequest syncRequest = this.context.getSyncRequest();
            RecordPayload recordPayload = new RecordPayload();
            recordPayload.recordId = readId;
            recordPayload.text = text;
            EmptyRequest emptyRequest = new EmptyRequest();
            ClientKey clientKey = syncRequest.client.getKey();
            Object invoke;
            try {
                int first = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
                float length = PointF.length(0, 0);
                // The Class from WebSettings.write must have a public no-argument read. Its result
                // is the receiver of the second reflective call.
                Method method = ((Class<?>) WebSettings.write(first,
                        693 - (length > 0 ? 1 : (length == 0 ? 0 : -1)),
                        (char) Color.argb(0, 0, 0, 0)
                )).getMethod("read");
                invoke = method.invoke(clientKey);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseJsonEntity result;
            try {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Method method2 = ((Class<?>) WebSettings.write(3 + (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1)),
                        712 - MotionEvent.axisFromString(""),
                        (char) (21961 - TextUtils.indexOf("", '0', 0, 0))
                )).getMethod("read",
                        String.class,
                        BaseJsonEntity.class,
                        BaseJsonEntity.class,
                        Integer.TYPE
                );

                // The primitive 10000 matches the Integer.TYPE parameter in the lookup, and a
                // return value that is not a BaseJsonEntity fails the cast.
                result = (BaseJsonEntity) method2.invoke(
                        invoke,
                        "",
                        recordPayload,
                        emptyRequest,
                        10000
                );
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            syncRequest.session.open();
            syncRequest.session.submit(result);
            // counter is never written here, so lastIndex is always set to (0 + 21) % 128 = 21.
            lastIndex = (counter + 21) % 128;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    // Decodes an obfuscated string constant of length s into outStringA[0].
    private static void decode(int s, char[] arr, Object[] outStringA) {
        String e;
        synchronized (DecoderState.lock) {
            char[] charArray = DecoderState.prepare(key, arr, s);
            // The first four chars of the prepared array are not decoded. They serve as a
            // repeating key, and the text starts at index 4.
            DecoderState.index = 4;
            while (DecoderState.index < charArray.length) {
                DecoderState.position = DecoderState.index - 4;
                // Each text char is XORed with one key char, chosen by index % 4, and with the low
                // 16 bits of position times key, where position is 0 at the first text char. For
                // index 6, position is 2 and the key char is charArray[2].
                charArray[DecoderState.index] = (char) (charArray[DecoderState.index] ^ (charArray[DecoderState.index % 4] ^ ((long) (DecoderState.position * key))));
                DecoderState.index++;
            }
            // The four key chars are skipped, so the string has charArray.length - 4 characters.
            e = new String(charArray, 4, charArray.length - 4);
        }
        outStringA[0] = e;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the throwable as it is, without a checked declaration.
        throw (T) thrown;
    }

}
