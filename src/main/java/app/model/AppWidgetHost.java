package app.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A wrapped object handed across a binder; the far side gets it back through ActionBar.asInterface.
 */
public interface AppWidgetHost extends IInterface {

    abstract class ActionBar extends Binder implements AppWidgetHost {
        private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        public ActionBar() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Null for a null binder; the local object when the binder lives in this process, else a
         * proxy over the remote one.
         */
        public static AppWidgetHost asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AppWidgetHost) {
                return (AppWidgetHost) local;
            }
            return new Proxy(binder);
        }

        private static final class Proxy extends ServiceProxy implements AppWidgetHost {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}
