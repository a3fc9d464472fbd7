/*
 * Second PIN step that accepts an entered PIN only when it equals the one passed to newInstance.
 * newInstance stores that PIN in the argument bundle, read copies it back into pinToConfirm, and
 * isPinAccepted compares against it, so read must run before any check.
 * RemoteActionCompatParcelizer stores the host context as Callback, and onPinEntered later
 * notifies it. Views are memoized by id in a lazily created map.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import java.util.Arrays;
import java.util.HashMap;

public final class PinConfirmFragment extends PinCodeFragment2 {

   public interface Callback {
        void onPinConfirmed(char[] pin);
    }

    // Created once on class load; the instance is not kept.
    static {
        new Marker((byte) 0);
    }

    /**
     * Filled from the arguments by read; isPinAccepted throws while it is still null.
     */
    private char[] pinToConfirm;
    private Callback callback;

    public static final PinConfirmFragment newInstance(char[] pin) {
        Intrinsics.checkNotNullParameter(pin, "");
        PinConfirmFragment fragment = new PinConfirmFragment();
        Bundle bundle = new Bundle();
        // This key must match the one passed to requireCharArray in read, or the stored PIN is not
        // found there.
        bundle.putCharArray("EXTRA_PIN_CODE_TO_CONFIRM", pin);
        fragment.setCheckable(bundle);
        return (PinConfirmFragment) fragment;
    }

    @Override
    public final void read(Bundle bundle) {
        super.read(bundle);
        Bundle arguments = setSupportButtonTintMode();
        Intrinsics.checkNotNullExpressionValue(arguments, "");
        pinToConfirm = BundleExtras.requireCharArray(arguments, "EXTRA_PIN_CODE_TO_CONFIRM");
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.RemoteActionCompatParcelizer(context);
        // A context that does not implement Callback fails here with ClassCastException.
        callback = (Callback) context;
    }

    @Override
    public final boolean isPinAccepted(char[] pin) {
        Intrinsics.checkNotNullParameter(pin, "");
        char[] pinToConfirm = this.pinToConfirm;
        if (pinToConfirm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        // Compares length and each char. For example {'1','2','3','4'} against {'1','2','3','5'}
        // gives false, and two distinct arrays with equal contents give true.
        return Arrays.equals(pin, pinToConfirm);
    }

    @Override
    public final void onPinEntered(char[] pin) {
        Intrinsics.checkNotNullParameter(pin, "");
        Callback callback = this.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        // Forwards the array the user just entered, not the stored copy.
        callback.onPinConfirmed(pin);
    }

    @Override
    public final int getHeaderRes() {
        return 2131886286;
    }

    @Override
    public final int getExplanationRes() {
        return 2131886277;
    }

    @Override
    public final int getScreenTitleRes() {
        return 2131887951;
    }

    @Override
    public final int getDescriptionRes() {
        return 2131886287;
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte ignored) {
            this();
        }
    }

    /**
     * Null until the first findCachedViewById call creates it.
     */
    private HashMap viewCache;

    @Override
    public final void ComponentActivity$3() {
        // The superclass step runs first, then cached views are cleared so stale references are
        // not returned.
        super.ComponentActivity$3();
        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            return;
        }
        hashMap.clear();
    }

    @Override
    public final void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            return;
        }
        hashMap.clear();
    }

    @Override
    public final View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            view = null;
        } else {
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
