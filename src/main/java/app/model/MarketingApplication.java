/*
 * Sets up the application process and manages a connection to the IntentContext service for
 * listeners. On create, a reflectively resolved method returning a Boolean decides whether to
 * throw or to initialize the data, session and Adobe Mobile SDK components. Listeners passed to
 * bind or bindStrict get the connected service handle at once when one is held; otherwise the
 * service is started and bound, and an AnimatorConnection delivers the handle when it connects. An
 * atomic activity count, raised by acquire and lowered by release, gates non-strict requests, and
 * dispatchAll replays stored listeners.
 */
package app.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.os.IBinder;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.UserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MarketingApplication extends BaseApplication {
    /**
     * Shared by all instances: dispatch adds a listener here before binding, and
     * AnimatorConnection removes it once that listener has been served.
     */
    private static final Callback<ActionListener> callback;
    /**
     * mixA and mixB are only ever set to a value modulo 128 of a non-negative sum, so they stay in
     * 0 to 127, and their parity picks branches in several methods.
     */
    private static int mixA = 1;
    private static int mixB;
    /**
     * The handle from the connected service; null until the first connection and again after a
     * disconnect, which is what sends dispatch down the start-and-bind path.
     */
    private ToolbarCallbacks actionEvent;
    public static char[] keyChars;
    public static char radix;
    /**
     * Listeners saved by startAndBind when store is true, so that dispatchAll can hand them the
     * handle again later.
     */
    private List<ActionListener> animators;
    /**
     * Counts acquire calls minus release calls; non-strict dispatches need it above zero.
     */
    private final AtomicInteger activityCount;

    /**
     * Gives AnimatorConnection access to the private static listener registry.
     */
    static Callback getCallback() {
        int i = mixB + 83;
        mixA = i % 128;
        int i2 = i % 2;
        Callback<ActionListener> result = callback;
        int i3 = mixB + 47;
        mixA = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    public MarketingApplication() {
        this.animators = new ArrayList();
        this.activityCount = new AtomicInteger(0);
    }

    @Override
    public void onCreate() {
        // When mixA is even, mixA + 121 is odd and the first branch runs; both branches call
        // super.onCreate and invoke the same kind of reflective method with this as its Context.
        int i = mixA + 121;
        mixB = i % 128;
        boolean z;
        // A class resolved at runtime decides whether start-up may go on.
        if (i % 2 != 0) {
            super.onCreate();
            try {
                Object[] args = {this};
                z = (Boolean) ((Class) ClassResolver.resolve(4 - View.resolveSizeAndState(0, 0, 0),
                        724 - Process.getGidForName(""),
                        (char) (7050 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))))
                        .getMethod("", Context.class).invoke(null, args);
            } catch (Throwable e) {
                // A reflective invoke wraps the called method's exception, so its cause is
                // rethrown when present and the original throwable otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            ((MarketingApplication) null).superHashCode();
        } else {
            super.onCreate();
            try {
                Object[] args = {this};
                int i2 = ImageFormat.getBitsPerPixel(0) + 5;
                int i3 = 725 - TextUtils.getCapsMode("", 0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                z = (Boolean) ((Class) ClassResolver.resolve(i2, i3,
                        (char) (7051 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                        .getMethod("", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }
        // False lets start-up continue; true ends it with a SecurityException.
        if (!z) {
            getApplicationContext();
            DataProvider.initialize();
            getApplicationContext();
            SessionProvider.initialize();
            // MobileCore must have the application before the extension calls below and the start
            // call.
            MobileCore.setApplication(this);
            try {
                Analytics.RemoteActionCompatParcelizer();
                Identity.read();
                Lifecycle.IconCompatParcelizer();
                Signal.read();
                UserProfile.IconCompatParcelizer();
                // Passes the singleton callback, whose call ignores the result it is given.
                MobileCore.write(EmptyAdobeCallback.instance);
            } catch (InvalidInitException e) {
                // A failed SDK start is reported rather than thrown, so the application still
                // finishes onCreate.
                ErrorReporter.getInstance().report(e);
            }
        } else {
            int i2 = mixB + 125;
            mixA = i2 % 128;
            int i3 = i2 % 2;
            int i4 = mixB + 59;
            mixA = i4 % 128;
            int i5 = i4 % 2;
            throw new SecurityException("Illegal state");
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        int i = mixA + 109;
        mixB = i % 128;
        int i1 = i % 2;
        // The superclass receives the wrapped context, so every later getBaseContext call sees the
        // wrapper.
        super.attachBaseContext(AccountKey.wrap(context));
        int i2 = mixB + 9;
        mixA = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        int i = mixB + 125;
        mixA = i % 128;
        int i2 = i % 2;
        // Called on the application itself before the superclass handles the change; its return
        // value is dropped.
        AccountKey.wrap((Context) this);
        super.onConfigurationChanged(configuration);
        int i3 = mixB + 53;
        mixA = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 15 / 0;
        }
    }

    /**
     * Unlike bindStrict, the strict flag here follows the parity of mixB + 123: an even mixB gives
     * an odd sum and a non-strict dispatch, and an odd mixB gives a strict one.
     */
    public void bind(ActionListener animator) {
        int i = mixB + 123;
        mixA = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            dispatch(animator, true, false);
        } else {
            dispatch(animator, true, true);
        }
    }

    /**
     * Strict dispatch ignores the activity count, so the listener is served even when no activity
     * is counted.
     */
    public void bindStrict(ActionListener animator) {
        int i = mixB + 19;
        mixA = i % 128;
        int i2 = i % 2;
        dispatch(animator, true, true);
    }

    /**
     * store only matters on the path where no handle is held yet; with a handle, the listener is
     * called directly and never stored.
     */
    private void dispatch(ActionListener animator, boolean store, boolean strict) {
        // With no connected service, the listener is registered and a start-and-bind is tried; it
        // receives the handle later, from AnimatorConnection.
        if (this.actionEvent == null) {
            callback.add(animator);
            startAndBind(animator, store, strict);
            return;
        }
        int i = mixA;
        int i2 = i + 1;
        mixB = i2 % 128;
        int i3 = i2 % 2;
        if (animator != null) {
            int i4 = mixB;
            int i5 = i4 + 81;
            mixA = i5 % 128;
            int i6 = 2;
            if (i5 % 2 == 0) {
                i6 = 75;
            }
            boolean canDispatch = canDispatch(strict);
            if (i6 == 75) {
                int i7 = 94 / 0;
            }
            if (!canDispatch) {
                return;
            }
            // With a handle already held, the listener is called synchronously on the caller's
            // thread.
            animator.onAction(this.actionEvent);
        }
    }

    /**
     * Passes store as false, so startAndBind does not add to the list being iterated; entries
     * leave the list only when their connection fires.
     */
    public void dispatchAll() {
        for (ActionListener animator : this.animators) {
            int i = mixA;
            int i2 = i + 109;
            mixB = i2 % 128;
            int i3 = i2 % 2;
            dispatch(animator, false, false);
        }
        int i3 = mixB + 115;
        mixA = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Returns true when strict is set or the count is above zero; for example strict false with a
     * count of 0 gives false, while strict false with a count of 2 gives true.
     */
    private boolean canDispatch(boolean strict) {
        int i = mixA + 71;
        mixB = i % 128;
        int i1 = i % 2;
        boolean allowed = false;
        if (!strict && this.activityCount.intValue() <= 0) {
            int i2 = mixB + 99;
            mixA = i2 % 128;
            int i3 = i2 % 2;
            int i4 = mixB + 3;
            mixA = i4 % 128;
            int i5 = i4 % 2;
        } else {
            allowed = true;
        }
        return allowed;
    }

    public ToolbarCallbacks getActionEvent() {
        int i = mixB + 31;
        mixA = i % 128;
        int i2 = i % 2;
        ToolbarCallbacks actionEvent2 = this.actionEvent;
        int i3 = mixB + 9;
        mixA = i3 % 128;
        int i4 = i3 % 2;
        return actionEvent2;
    }

    /**
     * Nothing happens at all, and nothing is stored, when canDispatch refuses.
     */
    private void startAndBind(ActionListener animator, boolean store, boolean strict) {
        if (canDispatch(strict)) {
            try {
                Intent intent = new Intent((Context) this, IntentContext.class);
                byte shift = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 98);
                // The action string is produced by decode from these arguments into decoded[0],
                // then interned before use.
                char[] encoded = {};
                int length = TextUtils.getOffsetAfter("", 0) + 20;
                Object[] decoded = new Object[1];
                decode(shift, encoded, length, decoded);
                intent.setAction(((String) decoded[0]).intern());
                // The service receives the current activity count as an extra with each start
                // request.
                intent.putExtra("EXTRA_ACTIVITY_COUNT", this.activityCount.get());
                // Android can throw IllegalStateException here when the app is not allowed to
                // start a service, which is why that exception alone is caught.
                startService(intent);
                int i = mixB + 13;
                mixA = i % 128;
                int i2 = i % 2;
            } catch (IllegalStateException e) {
                // The service is still bound below.
            }
            // Stored before binding, so the listener is in the list by the time its connection can
            // remove it.
            if (store) {
                int i5 = mixB;
                int i6 = i5 + 65;
                mixA = i6 % 128;
                int i7 = i6 % 2;
                this.animators.add(animator);
            }
            // Flags of 0 leave out BIND_AUTO_CREATE, so the binding connects only while the
            // service already exists, which is why it is started first; each listener gets its own
            // connection.
            bindService(new Intent((Context) this, IntentContext.class), new AnimatorConnection(animator), 0);
        }
    }

    /**
     * Returns the new count after the atomic increment.
     */
    public int acquire() {
        int i = mixA + 113;
        mixB = i % 128;
        int incrementAndGet;
        if (i % 2 != 0) {
            incrementAndGet = this.activityCount.incrementAndGet();
            ((MarketingApplication) null).superHashCode();
        } else {
            incrementAndGet = this.activityCount.incrementAndGet();
        }
        int i2 = mixB + 123;
        mixA = i2 % 128;
        int i3 = i2 % 2;
        return incrementAndGet;
    }

    /**
     * Returns the new count; nothing stops it from going below zero if release is called more
     * often than acquire.
     */
    public int release() {
        int i = mixB + 35;
        mixA = i % 128;
        int i1 = i % 2;
        int decrementAndGet = this.activityCount.decrementAndGet();
        int i3 = mixA + 89;
        mixB = i3 % 128;
        int i4 = i3 % 2;
        return decrementAndGet;
    }

    /**
     * The static block runs this first, so radix and keyChars are set before decode can read them.
     */
    static void initStatics() {
        radix = 4;
        keyChars = new char[]{};
    }

    // Digraph substitution over the radix-by-radix table in keyChars, followed by an XOR of every char.
    private static void decode(byte shift, char[] input, int length, Object[] out) {
        String result;
        synchronized (DecodeState.lock) {
            char[] table = keyChars;
            char size = radix;
            char[] output = new char[length];
            int pairLength;
            // For an odd length, the last char has no partner and is only shifted back by shift.
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - shift);
            } else {
                pairLength = length;
            }
            // The shared DecodeState fields hold the loop state, which is why the whole decode
            // runs under DecodeState.lock.
            if (pairLength > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < pairLength) {
                    DecodeState.first = input[DecodeState.index];
                    DecodeState.second = input[DecodeState.index + 1];
                    // An equal pair is not looked up in the table; both chars are just shifted
                    // back.
                    if (DecodeState.first == DecodeState.second) {
                        output[DecodeState.index] = (char) (DecodeState.first - shift);
                        output[DecodeState.index + 1] = (char) (DecodeState.second - shift);
                    } else {
                        DecodeState.firstRow = DecodeState.first / size;
                        DecodeState.firstCol = DecodeState.first % size;
                        DecodeState.secondRow = DecodeState.second / size;
                        DecodeState.secondCol = DecodeState.second % size;
                        // Same column: each char moves up one row, wrapping. With size 4, chars 5
                        // and 9 are rows 1 and 2 in column 1, become rows 0 and 1, and read
                        // table[1] and table[5].
                        if (DecodeState.firstCol == DecodeState.secondCol) {
                            DecodeState.firstRow = (DecodeState.firstRow + size - 1) % size;
                            DecodeState.secondRow = (DecodeState.secondRow + size - 1) % size;
                            int firstPos = DecodeState.firstRow * size + DecodeState.firstCol;
                            int secondPos = DecodeState.secondRow * size + DecodeState.secondCol;
                            output[DecodeState.index] = table[firstPos];
                            output[DecodeState.index + 1] = table[secondPos];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstCol = (DecodeState.firstCol + size - 1) % size;
                            DecodeState.secondCol = (DecodeState.secondCol + size - 1) % size;
                            int firstPos = DecodeState.firstRow * size + DecodeState.firstCol;
                            int secondPos = DecodeState.secondRow * size + DecodeState.secondCol;
                            output[DecodeState.index] = table[firstPos];
                            output[DecodeState.index + 1] = table[secondPos];
                        } else {
                            int firstPos = DecodeState.firstRow * size + DecodeState.secondCol;
                            int secondPos = DecodeState.secondRow * size + DecodeState.firstCol;
                            output[DecodeState.index] = table[firstPos];
                            output[DecodeState.index + 1] = table[secondPos];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            // The XOR is applied to every position, including an odd trailing char and shifted
            // equal pairs.
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            result = new String(output);
        }
        // Written outside the lock because out belongs to the caller.
        out[0] = result;
    }

    /**
     * The unchecked cast lets a checked throwable escape a method that declares none; the declared
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds one listener for one bind; after delivering the handle it drops the listener, so a
     * reconnect updates only the shared handle.
     */
    final class AnimatorConnection implements ServiceConnection {
        private MarketingApplication owner;
        private ActionListener animator;

        public AnimatorConnection(ActionListener animator) {
            this.owner = MarketingApplication.this;
            this.animator = animator;
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            IntentContext.Binder binder = (IntentContext.Binder) service;
            // The handle is saved on the application, so later dispatch calls reach listeners
            // directly instead of binding again.
            this.owner.actionEvent = binder.owner;
            if (this.animator != null) {
                this.animator.onAction(this.owner.actionEvent);
                // Removed from both the static registry and the stored list, so dispatchAll will
                // not replay this listener.
                MarketingApplication.getCallback().remove(this.animator);
                this.owner.animators.remove(this.animator);
                this.animator = null;
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Clearing the handle makes the next dispatch start and bind the service again.
            this.owner.actionEvent = null;
        }
    }

    static {
        initStatics();
        // Set after initStatics, so the registry exists before any instance can dispatch.
        callback = new Callback<>("RebindService");
        int i = mixA + 95;
        mixB = i % 128;
        int i2 = i % 2;
    }

    public interface ServiceCall { void call(ToolbarCallbacks service); }

    /**
     * Receives the connected service's handle, either directly from dispatch or from
     * AnimatorConnection.
     */
    public interface ActionListener {
        void onAction(ToolbarCallbacks actionEvent);
    }

    public interface AccountListener {
        void onAccountLoaded(ToolbarCallbacks accountData);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
