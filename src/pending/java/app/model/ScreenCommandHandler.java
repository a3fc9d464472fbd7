/*
 * Routes the outcome of a thumbnail request. start passes straight to proceed, and onResult later
 * receives the thumbnail records with an entity, where a null entity takes the success path. On
 * success it records in the shared ChatSettings whether any record is a mortgage, and whether
 * insurance is both present and allowed by a boolean resource. It then builds a broadcast with a
 * decoded action, runs prepare on it, dispatches it and completes the service step. Otherwise it
 * passes a decoded string and the entity to handleError.
 */
package app.model;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.ExpandableListView;

import java.util.Iterator;
import java.util.List;

public final class ScreenCommandHandler extends IntentRouter implements ResultCallback3 {
    private static int position = 1;
    private static int counter = 0;
    private static char keyA = 3139;
    private static char keyB = 38586;
    private static char keyC = 57831;
    private static char keyD = 32963;

    public ScreenCommandHandler(BundleService bundleService) {
        super(bundleService);
    }

    @Override // app.model.IntentRouter
    public final void start() {
        int i = counter + 35;
        position = i % 128;
        int i1 = i % 2 == 0 ? 27 : 91;
        proceed();
        if (i1 != 91) {
            int length = ((Object[]) null).length;
        }
        int i2 = counter + 123;
        position = i2 % 128;
        if ((i2 % 2 == 0 ? 24 : 35) != 35) {
            int length = ((Object[]) null).length;
        }
    }

    @Override // app.model.ResultCallback3
    public final void onResult(List<ThumbnailRecord2> list, BaseJsonEntity baseJsonEntity) {
        if (baseJsonEntity == null) {
            boolean hasMortgage = hasMatchingType(list, Thumbnail.MORTGAGE);
            this.service.getChatSettings().hasMortgage = hasMortgage;
            boolean hasInsurance = hasMatchingType(list, Thumbnail.INSURANCE);
            ChatSettings chatSettings = this.service.getChatSettings();
            // The settings' context is replaced by AccountKey.wrap of itself before the resource
            // is read. This runs on every success, even when no insurance record was found,
            // because it is evaluated before the check below.
            boolean insuranceAllowed = (chatSettings.context = AccountKey.wrap(chatSettings.context))
                    .getResources().getBoolean(2131034186);
            boolean insuranceEnabled;
            // Insurance is enabled only when both conditions hold: for example, an INSURANCE
            // record with the resource false leaves it false.
            if (!hasInsurance || !insuranceAllowed) {
                insuranceEnabled = false;
            } else {
                int i = counter + 107;
                position = i % 128;
                int i2 = position + 15;
                counter = i2 % 128;
                insuranceEnabled = true;
            }
            chatSettings.insuranceEnabled = insuranceEnabled;
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 50;
            char[] data = {};
            Object[] out = new Object[1];
            decode(length, data, out);
            String action = ((String) out[0]).intern();
            Intent intent = new Intent(action);
            // prepare fills the intent before dispatch, and completeStep runs only after
            // dispatchIntent returns.
            prepare(intent);
            BundleService.dispatchIntent(this.service, intent);
            this.service.completeStep();
            return;
        }
        int length = ExpandableListView.getPackedPositionChild(0L) + 49;
        char[] data = {};
        Object[] out = new Object[1];
        decode(length, data, out);
        handleError(((String) out[0]).intern(), baseJsonEntity);
        int i = position + 113;
        counter = i % 128;
    }

    /**
     * Returns true on the first record whose type is the same constant as thumbnail, compared by
     * identity; a null or empty list gives false. For [INSURANCE, MORTGAGE] and MORTGAGE, the loop
     * skips INSURANCE, stops at MORTGAGE and returns true.
     */
    private static boolean hasMatchingType(List<ThumbnailRecord2> list, Thumbnail thumbnail) {
        int i = position + 85;
        counter = i % 128;
        if (list != null) {
            int i2 = position + 33;
            counter = i2 % 128;
            Iterator<ThumbnailRecord2> iterator = list.iterator();
            if (i2 % 2 != 0) {
                int i3 = 39 / 0;
            }
            int i4 = counter + 67;
            position = i4 % 128;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (iterator.next().type != thumbnail);
            return true;
        }
        return false;
    }

    // Decodes an obfuscated string constant of the given length into out[0].
    private static void decode(int length, char[] data, Object[] out) {
        String s;
        // The shared StringCipherState.index lock also serializes this decode with the one in
        // SessionResultHandler.
        synchronized (StringCipherState.lock) {
            char[] result = new char[data.length];
            StringCipherState.index = 0;
            char[] pair = new char[2];
            while (StringCipherState.index < data.length) {
                pair[0] = data[StringCipherState.index];
                pair[1] = data[StringCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Here keyA and keyC feed the second char of each pair, and keyD and keyB feed
                    // the first. The rounds and sum match SessionResultHandler's decode, but the
                    // keys are paired differently.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyA ^ (pair[0] >>> 5) + keyC;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyD ^ (pair[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                result[StringCipherState.index] = pair[0];
                result[StringCipherState.index + 1] = pair[1];
                StringCipherState.index += 2;
            }
            // The string takes only the first length decoded chars.
            s = new String(result, 0, length);
        }
        out[0] = s;
    }
}
