/*
 * Runs one service call through reflection. It gets the sync request from the task context and
 * reflectively calls a no-argument read on the request's host to get a service object. It then
 * reflectively calls a four-argument read on that service with a fresh passthrough item and
 * response. The returned RpcMessage is recorded with the request's tracker under the call id taken
 * from the response.
 */
package app.model;

import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class ReflectiveDispatchSender extends ServiceCallTask {
    public ReflectiveDispatchSender(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            SyncRequest syncRequest = this.context.getSyncRequest();
            PassthroughItem passthroughItem = new PassthroughItem();
            PassthroughResponse response = new PassthroughResponse();
            ServiceHost host = syncRequest.host.getService();
            Object service;
            try {
                service = ((Class) ClassResolver.resolve(4 - KeyEvent.keyCodeFromString(""),
                        (ViewConfiguration.getTouchSlop() >> 8) + 693,
                        (char) (-1 - TextUtils.lastIndexOf("", '0')))).getMethod("read", null)
                        .invoke(host, null);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target in one whose cause is the
                // original, so the cause is rethrown to surface the service's own error. A
                // reflection failure with no cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            RpcMessage call;
            try {
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = response;
                args[1] = passthroughItem;
                args[0] = "";
                call = (RpcMessage) ((Class) ClassResolver.resolve((Process.getThreadPriority(0) + 20 >> 6) + 4,
                        713 - KeyEvent.normalizeMetaState(0),
                        (char) (21962 - TextUtils.indexOf("", ""))))
                        .getMethod("read", String.class, RpcMessage.class, RpcMessage.class, int.class)
                        .invoke(service, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // callId is read only after the call returns, so it holds whatever the call wrote into
            // the response. The tracker is reset before the new call is recorded.
            syncRequest.tracker.reset();
            syncRequest.tracker.trackCall(response.callId, call);
        } catch (Throwable thrown) {
            // Rethrows any caught throwable unchanged, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
            throws T {
        throw (T) thrown;
    }
}
