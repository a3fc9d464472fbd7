/*
 * Sends a request built from an empty record to the remote service and hands the returned Payload
 * to the sync repository's callbacks. A no-argument "read" on the transport's client yields a
 * dispatcher, and a four-argument "read" on it takes a String, the request, an empty response
 * model and the int 12000. The bundle parameter is never read.
 */
package app.model;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;

public final class SessionSyncer extends IntentLauncherTask {
    public SessionSyncer(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override // app.model.IntentLauncherTask
    public final void executeDirect(Bundle bundle) {
        try {
            SyncRepository repository = context.getSyncRepository();
            EmptyRecord2 request = new EmptyRecord2();
            EmptyModel2 response = new EmptyModel2();
            ServiceClient client = repository.transport.getServiceClient();
            // The dispatcher class is resolved at runtime and its "read" methods are called reflectively.
            Object dispatcher;
            try {
                // Color.alpha(0) is 0, so classIndex is 4; getMaxVolume() is positive, so the
                // second argument is 694 - 1 = 693.
                int classIndex = Color.alpha(0) + 4;
                float maxVolume = AudioTrack.getMaxVolume();
                dispatcher = ((Class) ClassResolver.resolve(classIndex, 694 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) Color.green(0))).getMethod("read", null).invoke(client, null);
            } catch (Throwable e) {
                // Unwraps the reflection wrapper so the caller sees the exception that "read"
                // itself threw.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Payload result;
            try {
                Object[] args = new Object[4];
                args[3] = 12000;
                args[2] = response;
                args[1] = request;
                args[0] = "";
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so classIndex is 4, and classOffset is 713 because
                // lastIndexOf returns -1 on an empty sequence.
                int classIndex = 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int classOffset = 712 - TextUtils.lastIndexOf("", '0', 0);
                long elapsedCpuTime = Process.getElapsedCpuTime();
                result = (Payload) ((Class) ClassResolver.resolve(classIndex, classOffset,
                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21961)))
                        .getMethod("read", String.class, Payload.class, Payload.class, int.class).invoke(dispatcher, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // begin runs before onSessionResult, so the payload is always delivered after it.
            repository.callbacks.begin();
            repository.callbacks.onSessionResult(result);
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables escape executeDirect without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
