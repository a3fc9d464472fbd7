package app.model;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class PageLoadTask extends IntentLauncherTask implements Runnable {
    private static int backup;
    private static int counter = 1;
    private static long key = -5179976030398501784L;

    public PageLoadTask(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void executeDirect(Bundle bundle) {
        try {
            int i = counter + 49;
            backup = i % 128;
            int i2 = i % 2;
            int resolveIndex = getIndex(bundle);
            int packedPositionGroup = 64271 - ExpandableListView.getPackedPositionGroup(0L);
            String[] strArr = new String[1];
            decode(packedPositionGroup, new char[0], strArr);
            Transaction transaction = (Transaction) bundle.getParcelable(strArr[0].intern());
            if ((transaction != null ? 'L' : '8') != '8') {
                transaction.data = this.context.getBundleService().findTransaction(resolveIndex).load();
            }
            HandlerHolder handlerHolder = this.context.getHandlerHolder();
            Link link = new Link();
            link.transaction = transaction;
            Counter counter2 = new Counter();
            AccountKey accountKey = handlerHolder.event.getAccountKey();
            // Resolve the service classes at runtime and call their "read" methods reflectively
            Object service;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                service = ((Class) ClassResolver.resolve(5
                        - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)),
                        693 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char) Color.alpha(0)))
                        .getMethod("read", null).invoke(accountKey, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Payload payload;
            try {
                Object[] objArr = new Object[4];
                objArr[3] = 12000;
                objArr[2] = counter2;
                objArr[1] = link;
                objArr[0] = "";
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                payload = (Payload) ((Class) ClassResolver.resolve((complexToFraction > 0.0f ? 1
                        : (complexToFraction == 0.0f ? 0 : -1)) + 4, (KeyEvent.getMaxKeyCode() >> 16) + 713,
                        (char) (21962 - Color.alpha(0))))
                        .getMethod("read", String.class, Payload.class, Payload.class, int.class)
                        .invoke(service, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            handlerHolder.handler.reset();
            handlerHolder.handler.dispatch(counter2.value, payload);
            int i3 = backup + 7;
            counter = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 3 / 0;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Decodes an obfuscated string into strArr[0]
    private static void decode(int i, char[] cArr, String[] strArr) {
        String s;
        synchronized (XorState.lock) {
            XorState.step = i;
            char[] cArr2 = new char[cArr.length];
            XorState.index = 0;
            while (XorState.index < cArr.length) {
                cArr2[XorState.index] = (char) (cArr[XorState.index] ^ XorState.index * XorState.step ^ key);
                XorState.index++;
            }
            s = new String(cArr2);
        }
        strArr[0] = s;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
