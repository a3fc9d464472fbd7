/*
 * Reads a Callback2 from the bundle through the inherited getCallback, wraps it in a
 * ChoiceRequest, and sends it with an empty ChoiceResult through a service obtained by reflection,
 * passing the returned entity to the dispatcher's choice path. It keeps no static state and
 * decodes no keys, and isValid returns false.
 */
package app.model;

import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class ChoiceApplier extends ParcelableLoader {
    public ChoiceApplier(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(Bundle payload) {
        try {
            Callback2 data = getCallback(payload);
            ActivityRecord logo = this.context.getActivityRecord();
            // Declared as ParcelRequest so the parcel field is set through the base type.
            ParcelRequest choiceRequest = new ChoiceRequest();
            choiceRequest.parcel = data;
            ChoiceResult choiceResult = new ChoiceResult();
            ServiceRegistry registry = logo.context.getServiceRegistry();
            // The request service is resolved at run time and called by reflection.
            Object service;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long elapsedCpuTime = Process.getElapsedCpuTime();
                // A running clock gives 1 + 3 = 4, a positive CPU time gives 694 - 1 = 693, and
                // lastIndexOf on an empty string returns -1, so the char is 0.
                service = ((Class) ClassResolver.resolve((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                        + 3, 694 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 1)))
                        .getMethod("read", (Class[]) null).invoke(registry, (Object[]) null);
            } catch (Throwable th2) {
                // The invoked method's own exception is rethrown in place of the reflection
                // wrapper.
                Throwable cause2 = th2.getCause();
                if (cause2 == null) {
                    throw th2;
                }
                throw cause2;
            }
            BaseJsonEntity baseJsonEntity;
            try {
                // Arguments follow the read signature: empty string, request entity, result
                // holder, int.
                Object[] objArr = new Object[4];
                objArr[3] = 10000;
                objArr[2] = choiceResult;
                objArr[1] = choiceRequest;
                objArr[0] = "";
                // A touch slop below 256 shifted right by 8 is 0, so the first argument is 4.
                baseJsonEntity = (BaseJsonEntity) ((Class) ClassResolver.resolve(4 - (ViewConfiguration.getTouchSlop() >> 8),
                        713 - TextUtils.indexOf("", ""),
                        (char) (21962 - (ViewConfiguration.getFadingEdgeLength() >> 16))))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                        .invoke(service, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            // beginRequest precedes sendChoice, matching the order used by the other tasks.
            logo.dispatcher.beginRequest();
            logo.dispatcher.sendChoice(baseJsonEntity);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final boolean isValid(Bundle bundle) {
        // This task never reports itself as valid.
        return false;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable is rethrown without being
        // declared.
        throw (T) thrown;
    }
}
