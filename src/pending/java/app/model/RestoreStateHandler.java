/*
 * Restores chat state for a service call. It reads the settings' alias and asks the settings
 * delegate, through a reflectively resolved method, for a flag about that alias. It then sends a
 * request carrying that flag and the alias's chat configuration through the wrapped request's
 * account reader. After the listener is reset, it receives the response entity and the fields left
 * in the ScheduleRecord2 holder. Checked exceptions escape unchecked through sneakyThrow.
 */
package app.model;

import android.os.Bundle;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class RestoreStateHandler extends ServiceCallTask {
    public RestoreStateHandler(BundleService bundleService, Bundle bundle) {
        super(bundleService, bundle);
    }

    @Override // app.model.ServiceCallTask
    public final void execute(Bundle bundle) {
        try {
            ChatSettings chatSettings = this.context.getSettings();
            LocaleContextWrapper accountKey = chatSettings.delegate;
            String key = chatSettings.getAlias(false);
            boolean booleanValue;
            try {
                // setSplitBackground(String) is looked up by name on the resolved class and
                // invoked on the delegate. Its result is cast to Boolean and unboxed, so a null
                // return fails here.
                booleanValue = (Boolean) ((Class<?>) ClassResolver.resolve(AndroidCharacter.getMirror('0') - 44,
                        693 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                        .getMethod("setSplitBackground", String.class).invoke(accountKey, new Object[]{key});
            } catch (Throwable e) {
                // The wrapped cause from the reflective call is rethrown when there is one;
                // otherwise the exception itself is rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The alias is read a second time here for the config lookup, with the same false
            // argument as above.
            ChatConfig config = ServiceCallTask.toChatConfig(chatSettings.lookup(chatSettings.getAlias(false)));
            Boolean.valueOf(booleanValue);
            WrappedRequest request = this.context.getWrappedRequest();
            FlagAddressRecord flagAddressRecord = new FlagAddressRecord();
            flagAddressRecord.enabled = booleanValue;
            flagAddressRecord.config = config;
            ScheduleRecord2 scheduleRecord2 = new ScheduleRecord2();
            AccountKey requestKey = request.event.getAccountKey();
            Object target;
            try {
                // The no-argument read on the request's account key yields the object that the
                // four-argument read below is invoked on.
                target = ((Class<?>) ClassResolver.resolve(4 - ExpandableListView.getPackedPositionGroup(0L),
                        (Process.myPid() >> 22) + 693, (char) TextUtils.indexOf("", "", 0, 0)))
                        .getMethod("read").invoke(requestKey);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseJsonEntity result;
            try {
                // The arguments match read(String, BaseJsonEntity, BaseJsonEntity, int): an empty
                // string, the flag-and-config record, the response holder and 10000.
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = scheduleRecord2;
                args[1] = flagAddressRecord;
                args[0] = "";
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                result = (BaseJsonEntity) ((Class<?>) ClassResolver.resolve((complexToFraction > 0.0F ? 1
                        : complexToFraction == 0.0F ? 0 : -1) + 4,
                        713 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) (TextUtils.getCapsMode("", 0, 0) + 21962)))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                        .invoke(target, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The listener is reset before the six holder fields and the returned entity are
            // delivered to it.
            request.listener.reset();
            request.listener.onScheduleResult(scheduleRecord2.status, scheduleRecord2.title, scheduleRecord2.message,
                    scheduleRecord2.code, scheduleRecord2.details, scheduleRecord2.payload, result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable leave execute without a throws clause.
        throw (T) thrown;
    }
}
