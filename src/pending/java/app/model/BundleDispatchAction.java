/*
 * Handles a keyed record request. `execute` reads a skip flag and a string key from the bundle.
 * Unless skipped, a key whose entry in the provider's state map is present, not dirty and has a
 * `syncedAt` only gets an intent sent before returning. Otherwise an int is read from the bundle
 * and the key is passed to the key handler. An `AuditRecord` is built from the key and that int,
 * and a reflectively obtained service's `read` fills an `OrderRecord3` whose messages, totals and
 * dates are shown in the view. Bundle keys and the action string come from `decode`, which XORs
 * chars under `DecoderState.lock`.
 */
package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import app.model.WebSettings;

public final class BundleDispatchAction extends ServiceCallTask {
    /**
     * Multiplier in `decode`'s per-position mask; it is also handed to `DecoderState.prepare`.
     */
    private static long key = 6239711888921359807L;
    private static int index = 1;
    private static int counter;

    public BundleDispatchAction(IntentContext context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            // `getDefaultSize(0, 0)` with an unspecified measure spec returns its size 0, so the
            // length is 1.
            int flagLength = View.getDefaultSize(0, 0) + 1;
            char[] flagData = {};
            Object[] flagResult = new Object[1];
            decode(flagLength, flagData, flagResult);
            boolean skipCheck = bundle.getBoolean(((String) flagResult[0]).intern());
            long elapsedCpuTime = Process.getElapsedCpuTime();
            int keyLength = elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1);
            char[] keyData = {};
            Object[] keyResult = new Object[1];
            decode(keyLength, keyData, keyResult);
            // `getString` returns null for a missing key; a null key yields a null state through
            // the guard below.
            String string = bundle.getString(((String) keyResult[0]).intern());
            if (!skipCheck) {
                int step = index + 13;
                counter = step % 128;
                int parity = step % 2;
                TransactionProvider provider = this.context.getTransactionProvider();
                boolean containsKey = provider.stateMap.containsKey(string);
                ObservableListMap stateMap = provider.stateMap;
                ContentSyncState state;
                // The `keyType` check keeps `get` from receiving a key of the wrong class; such a
                // key, like null, gives a null state.
                if (string != null && stateMap.keyType.isAssignableFrom(string.getClass())) {
                    state = stateMap.get(string);
                } else {
                    state = null;
                }
                // An entry counts only if it exists, is not dirty and has a `syncedAt` value.
                boolean active = state != null && !state.dirty && state.syncedAt != null;
                boolean running;
                // Both the `containsKey` result and the entry test must hold for the early return
                // below.
                if (containsKey && active) {
                    int next = counter + 59;
                    index = next % 128;
                    running = true;
                } else {
                    int next = counter + 69;
                    index = next % 128;
                    int nextParity = next % 2;
                    running = false;
                }
                // A sync for this key is still in progress: only notify and stop.
                if (running) {
                    int actionLength = 1 - (Process.myTid() >> 22);
                    char[] actionData = {};
                    Object[] actionResult = new Object[1];
                    decode(actionLength, actionData, actionResult);
                    String action = ((String) actionResult[0]).intern();
                    Intent intent = new Intent(action);
                    IntentContext.sendIntent(this.context, intent);
                    return;
                }
            }
            int countLength = 1 - (Process.myPid() >> 22);
            char[] countData = {};
            Object[] countResult = new Object[1];
            decode(countLength, countData, countResult);
            // `getInt` returns 0 when the key is missing, so `type` is then 0.
            int type = bundle.getInt(((String) countResult[0]).intern());
            // The key handler sees the key before any service call, even when the key is null.
            this.context.getKeyHandler().handle(string);
            Presenter presenter = this.context.getPresenter();
            AuditRecord auditRecord = new AuditRecord();
            auditRecord.id = string;
            // Only `id` and `type` carry data; the other fields are explicitly null.
            auditRecord.parentId = null;
            auditRecord.category = null;
            auditRecord.status = null;
            auditRecord.note = null;
            auditRecord.type = type;
            // After the call, this record supplies the messages, total, tax and start and end
            // dates shown in the view.
            OrderRecord3 orderRecord3 = new OrderRecord3();
            ServiceClient client = presenter.clientProvider.getClient();
            Object service;
            try {
                int classLength = TextUtils.indexOf("", "", 0, 0) + 4;
                int classOffset = -16776523 - Color.rgb(0, 0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // Same reflective lookup as the other actions: `WebSettings.write` yields a
                // `Class` whose no-argument `read` returns the service object.
                service = ((Class) WebSettings.write(classLength, classOffset, (char) (complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)))).getMethod("read", null).invoke(client, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            BaseJsonEntity result;
            try {
                int classLength = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                // Calls the service's four-argument `read` with an empty string, the audit record,
                // the order holder and 10000.
                result = (BaseJsonEntity) ((Class) WebSettings.write(classLength, 713 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)), (char) (21962 - Color.alpha(0)))).getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, Integer.TYPE).invoke(service, "", auditRecord, orderRecord3, 10000);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            presenter.view.reset();
            presenter.view.showMessages(orderRecord3.messages, orderRecord3.total, orderRecord3.tax, orderRecord3.startDate, orderRecord3.endDate, result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(int length, char[] data, Object[] out) {
        String result;
        synchronized (DecoderState.lock) {
            // The prepared array starts with four mask chars; decoded text begins at index 4.
            char[] chars = DecoderState.prepare(key, data, length);
            DecoderState.index = 4;
            while (DecoderState.index < chars.length) {
                DecoderState.position = DecoderState.index - 4;
                // Each char from index 4 is XORed with `chars[index % 4]` and with `position *
                // key` cut to 16 bits; at index 5, position is 1 and the mask is `chars[1] ^ key`.
                chars[DecoderState.index] = (char) (chars[DecoderState.index] ^ (chars[DecoderState.index % 4] ^ (DecoderState.position * key)));
                DecoderState.index++;
            }
            // Everything after the four mask chars becomes the result; `length` only reaches
            // `prepare`.
            result = new String(chars, 4, chars.length - 4);
        }
        out[0] = result;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
