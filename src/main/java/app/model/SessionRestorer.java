/*
 * Sends one request for the index taken from the arguments: a CounterRecord2 holding that index is
 * passed, with an empty TitleNoteRecord to be filled, to a service resolved reflectively from the
 * account key. Once the call returns, the sync callback gets onSyncStart and then onResult with
 * the filled title and the returned entity, and any failure leaves execute with its original type.
 */
package app.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class SessionRestorer extends ServiceCallTask {

    public SessionRestorer(IntentContext s, Bundle arguments) {
        super(s, arguments);
    }

    @Override
    public void execute(Bundle arguments) {
        try {
            var type = getIndex(arguments);
            Integer.valueOf(type);
            SyncRequest syncRequest = this.context.getSyncRequest();
            var entity = new CounterRecord2();
            entity.value = type;
            var out = new TitleNoteRecord();
            AccountKey account = syncRequest.callbacks.getAccountKey();
            Object service;
            BaseJsonEntity response;
            try {
                // Resolves the service through a reflectively loaded class, then performs the request
                service = ((Class<?>) ClassResolver.resolve(TextUtils.getOffsetAfter("", 0) + 4, (ViewConfiguration.getScrollBarSize() >> 8) + 693, (char) TextUtils.getOffsetAfter("", 0))).getMethod("read").invoke(account);
                // The second read gets an empty string, the index record as the request, out for
                // the service to fill, and 10000.
                response = (BaseJsonEntity) ((Class<?>) ClassResolver.resolve(TextUtils.indexOf("", "", 0) + 4, 713 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (21961 - TextUtils.indexOf("", '0')))).getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class).invoke(service, "", entity, out, 10000);
            } catch (Throwable throwable) {
                // The cause of a reflective wrapper is rethrown when present, so callers see the
                // service's own exception.
                var thrown = throwable.getCause();
                if (thrown != null) {
                    throw thrown;
                }
                throw throwable;
            }
            syncRequest.callback.onSyncStart();
            // out.title is read only after read returns, so it carries whatever the service wrote
            // into out.
            syncRequest.callback.onResult(out.title, response);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
