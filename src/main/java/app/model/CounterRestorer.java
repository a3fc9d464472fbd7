/*
 * Restores a counter-style entry from a saved Bundle. execute reads an index and a label through
 * inherited helpers and looks up an int under a key produced by decode. It then sets the UI
 * non-editable and passes all three values to the controller's restore. decode builds key strings
 * from this class's static table, under a lock shared through StringDecoderState.
 */
package app.model;

import android.os.Bundle;
import android.view.ViewConfiguration;

public final class CounterRestorer extends ServiceCallTask {
    /**
     * flowSeed and flowState are static per class; execute recomputes flowState from flowSeed on
     * entry and exit, and for a non-negative flowSeed the modulo 128 keeps it within 0 to 127.
     */
    private static int flowSeed;
    private static boolean decodeFromChars = true;
    private static int flowState = 1;
    /**
     * decode reads decodeTable and decodeOffset together: each output char is a table entry minus
     * decodeOffset, so the table must cover every index decode computes.
     */
    private static char[] decodeTable = {};
    private static boolean decodeFromBytes = true;
    private static int decodeOffset = 71;

    public CounterRestorer(BundleService bundleService, Bundle bundle) {
        super(bundleService, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        int i = flowSeed + 109;
        flowState = i % 128;
        int i2 = i % 2;
        int index = getIndex(bundle);
        String label = getStringExtra(bundle);
        Object[] objArr = new Object[1];
        // decode writes its result into objArr[0] instead of returning it, and the cast on the
        // next line relies on that slot being filled.
        decode((ViewConfiguration.getScrollBarSize() >> 8) + 127, null, new byte[]{}, null, objArr);
        int i4 = bundle.getInt(((String) objArr[0]).intern());
        // Editing is turned off before the controller is asked to restore, so restore runs with
        // the UI already non-editable.
        this.context.getUi().setEditable(false);
        Integer.valueOf(index);
        Integer.valueOf(i4);
        this.context.getController().restore(index, label, i4);
        int i5 = flowSeed + 39;
        flowState = i5 % 128;
        int i6 = i5 % 2;
    }

    // Rebuilds an encoded string from the lookup table and stores it in objArr[0].
    private static void decode(int i, char[] cArr, byte[] bArr, int[] iArr, Object[] objArr) {
        char[] cArr2;
        // StringDecoderState.index and length are static fields shared by every decoder that takes
        // this lock, so the whole build stays inside the synchronized block; otherwise two threads
        // would overwrite each other's loop counter.
        synchronized (StringDecoderState.lock) {
            cArr2 = decodeTable;
            int i1 = decodeOffset;
            // Only one branch runs: the byte path when decodeFromBytes is set, else the char path
            // when decodeFromChars is set, else the int path. With both flags at their initial
            // true, the byte path is taken.
            if (decodeFromBytes) {
                char[] cArr3 = new char[StringDecoderState.length = bArr.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    // Input is read back to front: for a length of 3, output slot 0 comes from
                    // bArr[2], slot 1 from bArr[1] and slot 2 from bArr[0]. Each element plus i
                    // indexes the table, and decodeOffset is subtracted from the char found there.
                    cArr3[StringDecoderState.index] = (char) (cArr2[bArr[(StringDecoderState.length + -1) - StringDecoderState.index] + i] - i1);
                    StringDecoderState.index++;
                }
                objArr[0] = new String(cArr3);
                return;
            } else if (decodeFromChars) {
                char[] cArr4 = new char[StringDecoderState.length = cArr.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    // The char path subtracts i from the input element before indexing the table,
                    // where the byte path adds it.
                    cArr4[StringDecoderState.index] = (char) (cArr2[cArr[(StringDecoderState.length + -1) - StringDecoderState.index] - i] - i1);
                    StringDecoderState.index++;
                }
                objArr[0] = new String(cArr4);
                return;
            } else {
                char[] cArr5 = new char[StringDecoderState.length = iArr.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    int i3 = StringDecoderState.index;
                    // Same reversed walk, over an int array.
                    cArr5[i3] = (char) (cArr2[iArr[(StringDecoderState.length + -1) - StringDecoderState.index] - i] - i1);
                    StringDecoderState.index++;
                }
                objArr[0] = new String(cArr5);
            }
        }
    }
}
