/*
 * Acts on the current selection. When the selection is enabled, it decodes an action string and an
 * extra key, then broadcasts an intent whose boolean extra is the disabled flag. When the
 * selection is disabled, it logs the PAST_AND_TODAY range to analytics and asks the sync request
 * for a page with 20, the selection size and -1. Decoding uses CharCipherState's static fields
 * under its lock.
 */
package app.model;

import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

public final class ShareIntentSender extends ServiceCallTask {
    private static int intKey;
    private static char charKey = '\u5e0d';
    private static int slot = 1;
    private static long longKey;
    private static int index;

    public ShareIntentSender(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        int counter = slot + 7;
        index = counter % 128;
        int parity = counter % 2;
        int size = this.context.getState().selection.size();
        boolean disabled = !this.context.getState().selection.enabled;
        // The test is true only when disabled is false, so the intent branch runs for an enabled
        // selection and its extra always carries false.
        if ((disabled ? 46 : 9) != 46) {
            char[] actionState = {};
            char[] actionData = {};
            char actionMask = (char) (62916 - TextUtils.getCapsMode("", 0, 0));
            char[] actionSeed = {};
            int actionOffset = -1791203363 - TextUtils.getOffsetBefore("", 0);
            Object[] actionOut = new Object[1];
            decode(actionState, actionData, actionMask, actionSeed, actionOffset, actionOut);
            String action = ((String) actionOut[0]).intern();
            Intent intent = new Intent(action);
            char[] extraState = {};
            char[] extraData = {};
            float maxVolume = AudioTrack.getMaxVolume();
            char extraMask = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 62935);
            char[] extraSeed = {};
            int extraOffset = 258948949 - Gravity.getAbsoluteGravity(0, 0);
            Object[] extraOut = new Object[1];
            decode(extraState, extraData, extraMask, extraSeed, extraOffset, extraOut);
            intent.putExtra(((String) extraOut[0]).intern(), disabled);
            IntentContext.sendIntent(this.context, intent);
            return;
        }
        int counter2 = index + 15;
        slot = counter2 % 128;
        int parity2 = counter2 % 2;
        Integer.valueOf(20);
        Integer.valueOf(size);
        Integer.valueOf(-1);
        DateRange range = DateRange.PAST_AND_TODAY;
        this.context.getAnalytics().logRange(DateRange.PAST_AND_TODAY);
        // The selection size is read before the branch and passed here as the second argument.
        this.context.getSyncRequest().requestPage(20, size, -1, DateRange.PAST_AND_TODAY);
        int counter3 = slot + 33;
        index = counter3 % 128;
        if ((counter3 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 51 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(char[] state, char[] data, char mask, char[] seed, int offset, Object[] out) {
        String result;
        // CharCipherState.index and value are static, so the lock keeps concurrent decodes apart.
        synchronized (CharCipherState.lock) {
            // Seed and state are cloned, so the running keys and carries change only the copies.
            // Seed needs at least one element and state at least three before the loop, and each
            // needs four once data is non-empty.
            char[] keys = (char[]) seed.clone();
            char[] carry = (char[]) state.clone();
            keys[0] = (char) (mask ^ keys[0]);
            carry[2] += (char) offset;
            int length = data.length;
            char[] chars = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                int next = (CharCipherState.index + 2) % 4;
                int last = (CharCipherState.index + 3) % 4;
                // Each step mixes key index % 4 with the carry two slots ahead, modulo 65535. The
                // quotient of a similar mix on keys[last] becomes that slot's new carry.
                CharCipherState.value = (char) ((keys[CharCipherState.index % 4]
                        * 32718 + carry[next]) % 65535);
                carry[last] = (char) ((keys[last] * 32718 + carry[next]) / 65535);
                keys[last] = CharCipherState.value;
                int position = CharCipherState.index;
                char encoded = data[CharCipherState.index];
                // The output char is the updated key XORed with the data char and the three static
                // keys, cut to 16 bits, so the result is exactly as long as data.
                chars[position] = (char) (int) (keys[last] ^ encoded ^ longKey ^ intKey
                        ^ charKey);
                CharCipherState.index++;
            }
            result = new String(chars);
        }
        out[0] = result;
    }
}
