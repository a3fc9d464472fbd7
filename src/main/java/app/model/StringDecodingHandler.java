/*
 * Decodes two bundle keys with a 16-round block routine, reads a label and a hint under them, and
 * passes a LabelledFlag with an EmptyRecord through a method reached by reflection from the
 * presenter's client key. After that call returns, the presenter's session is opened and fetch
 * receives the result. decode locks WebMessagePort.ComponentActivity$2 because its block index and
 * two working halves are static fields of WebMessagePort, shared by every caller.
 */
package app.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import app.model.WebMessagePort;
import app.model.WebSettings;

public final class StringDecodingHandler extends ServiceCallTask {

    private static int counter = 1;
    private static int lastIndex = 0;

    /**
     * decode works on a clone of this table, so each call starts from the same entries. It reads
     * entries 0 through 17.
     */
    private static int[] keyTable = new int[]{};

    public StringDecodingHandler(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public void execute(Bundle bundle) {
        try {
            Object[] decoded = new Object[1];
            // The first decoded key selects the label text, and the number passed with it sets how
            // many decoded characters are kept.
            decode(37 - (ViewConfiguration.getScrollBarSize() >> 8), new int[]{}, decoded);
            String text = bundle.getString(((String) decoded[0]).intern());
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] decoded2 = new Object[1];
            // This length depends on the sign of elapsedRealtimeNanos. The second decoded key
            // selects the hint.
            decode(40 - (elapsedRealtimeNanos < 0 ? -1 : (elapsedRealtimeNanos == 0 ? 0 : 1)), new int[]{}, decoded2);
            String value = bundle.getString(((String) decoded2[0]).intern());

            Presenter presenter = this.context.getPresenter();

            LabelledFlag labeledFlag = new LabelledFlag();
            labeledFlag.label = text;
            labeledFlag.flag = true;
            labeledFlag.hint = value;
            EmptyRecord emptyRecord = new EmptyRecord();
            // The client key's no-argument read, found by reflection, returns the endpoint whose
            // four-argument read is invoked next.
            ClientKey clientKey = presenter.client.getKey();
            Object endpoint;
            try {
                long elapsedCpuTime = Process.getElapsedCpuTime();
                Method method = ((Class<?>) WebSettings.write(5 - (elapsedCpuTime < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1)),
                        Color.alpha(0) + 693, (char) ExpandableListView.getPackedPositionType(0))).getMethod("read");
                endpoint = method.invoke(clientKey);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseJsonEntity result;
            try {
                float length = PointF.length(0, 0);
                int second = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 713;
                float complexToFloat = TypedValue.complexToFloat(0);
                Method requestMethod = ((Class<?>) WebSettings.write(
                        (length > 0 ? 1 : (length == 0 ? 0 : -1)) + 4,
                        second,
                        (char) ((complexToFloat > 0 ? 1 : (complexToFloat == 0 ? 0 : -1)) + 21962)
                )).getMethod("read",
                        String.class,
                        BaseJsonEntity.class,
                        BaseJsonEntity.class,
                        Integer.TYPE
                );
                result = (BaseJsonEntity) requestMethod.invoke(
                        endpoint,
                        "",
                        labeledFlag,
                        emptyRecord,
                        10000
                );
            } catch (Throwable e) {
                // InvocationTargetException carries the target's own exception as its cause, so
                // that cause is rethrown in preference to the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            presenter.session.open();
            presenter.session.fetch(result);
            // counter is never written here, so lastIndex becomes (1 + 99) % 128 = 100 after each
            // successful execute.
            lastIndex = (counter + 99) % 128;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Decodes an obfuscated string constant of length n into outStringA[0].
    private static void decode(int n, int[] arr, Object[] outStringA) {
        String decodedText;
        synchronized (WebMessagePort.ComponentActivity$2) {
            int i;
            char[] cArr = new char[4];
            // Each input int holds two chars, one in its high 16 bits and one in its low 16 bits,
            // so out is twice the length of arr. The loop also reads arr[write + 1], so an
            // odd-length arr throws ArrayIndexOutOfBoundsException on its last step.
            char[] out = new char[arr.length << 1];
            int[] iArr = (int[]) StringDecodingHandler.keyTable.clone();
            WebMessagePort.write = 0;
            while (WebMessagePort.write < arr.length) {
                cArr[0] = (char) (arr[WebMessagePort.write] >> 16);
                cArr[1] = (char) arr[WebMessagePort.write];
                cArr[2] = (char) (arr[WebMessagePort.write + 1] >> 16);
                cArr[3] = (char) arr[WebMessagePort.write + 1];
                // The four chars are joined back into two 32-bit halves:
                // RemoteActionCompatParcelizer is the left half and read is the right half.
                WebMessagePort.RemoteActionCompatParcelizer = (cArr[0] << 16) + cArr[1];
                WebMessagePort.read = (cArr[2] << 16) + cArr[3];
                WebMessagePort.IconCompatParcelizer(iArr);
                i = 0;

                // Each of the 16 rounds XORs the left half with the next table entry, XORs the
                // right half with WebMessagePort.read applied to the new left, then swaps the
                // halves.
                while (i < 16) {
                    WebMessagePort.RemoteActionCompatParcelizer ^= iArr[i];
                    WebMessagePort.read = WebMessagePort.read(WebMessagePort.RemoteActionCompatParcelizer)
                            ^ WebMessagePort.read;
                    int i2 = WebMessagePort.RemoteActionCompatParcelizer;
                    WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                    WebMessagePort.read = i2;
                    i++;
                }
                // The swap from the last round is undone. Then entry 16 is XORed into the right
                // half and entry 17 into the left half.
                i = WebMessagePort.RemoteActionCompatParcelizer;
                WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                WebMessagePort.read = i;
                WebMessagePort.read = i ^ iArr[16];
                WebMessagePort.RemoteActionCompatParcelizer ^= iArr[17];
                i = WebMessagePort.RemoteActionCompatParcelizer;
                int i2 = WebMessagePort.read;
                cArr[0] = (char) (WebMessagePort.RemoteActionCompatParcelizer >>> 16);
                cArr[1] = (char) WebMessagePort.RemoteActionCompatParcelizer;
                cArr[2] = (char) (WebMessagePort.read >>> 16);
                cArr[3] = (char) WebMessagePort.read;
                WebMessagePort.IconCompatParcelizer(iArr);
                // Each block writes four chars starting at twice its input index. For write = 2,
                // they land in out[4] through out[7].
                out[WebMessagePort.write << 1] = cArr[0];
                out[(WebMessagePort.write << 1) + 1] = cArr[1];
                out[(WebMessagePort.write << 1) + 2] = cArr[2];
                out[(WebMessagePort.write << 1) + 3] = cArr[3];
                WebMessagePort.write += 2;
            }
            // Only the first n chars are kept, which drops any unused tail of the last block. An n
            // larger than out throws IndexOutOfBoundsException.
            decodedText = new String(out, 0, n);
        }
        outStringA[0] = decodedText;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast is erased, the checked exception escapes without being declared.
        throw (T) thrown;
    }

}
