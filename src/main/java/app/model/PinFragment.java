/*
 * First PIN step: RemoteActionCompatParcelizer stores the host context as Listener, isPinAccepted
 * judges each entry, and onPinEntered forwards it. The listener must be attached before
 * onPinEntered runs, or that call throws. Four resource getters supply the texts, and
 * findCachedViewById memoizes view lookups by id.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import java.util.HashMap;

/**
 * PIN entry step. A PIN counts as accepted when PrintJobInfo.Application.isSimplePin passes it, and the
 * chosen PIN is then handed to the host through Listener.
 */
public final class PinFragment extends PinCodeFragment2 {

    public interface Listener {
        void onPinChosen(char[] pin);
    }

    // Created once on class load; the instance is not kept.
    static {
        new Marker((byte) 0);
    }

    /**
     * Null until RemoteActionCompatParcelizer runs.
     */
    private Listener listener;

    public static final PinFragment newInstance() {
        return new PinFragment();
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.RemoteActionCompatParcelizer(context);
        // A context that does not implement Listener fails here with ClassCastException.
        listener = (Listener) context;
    }

    @Override
    public final boolean isPinAccepted(char[] pin) {
        Intrinsics.checkNotNullParameter(pin, "");
        // setIcon() supplies the first argument, and the result is returned unchanged.
        return PrintJobInfo.Application.isSimplePin(setIcon(), pin);
    }

    @Override
    public final void onPinEntered(char[] pin) {
        Intrinsics.checkNotNullParameter(pin, "");
        Listener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        // Hands over the same array that was entered.
        listener.onPinChosen(pin);
    }

    @Override
    public final int getHeaderRes() {
        return 2131886273;
    }

    @Override
    public final int getExplanationRes() {
        return 2131886278;
    }

    @Override
    public final int getScreenTitleRes() {
        return 2131887950;
    }

    @Override
    public final int getDescriptionRes() {
        return 2131886274;
    }

    /**
     * Created on the first findCachedViewById call.
     */
    private HashMap viewCache;

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte ignored) {
            this();
        }
    }

    @Override
    public final void ComponentActivity$3() {
        // The superclass step runs first, then the view cache is emptied.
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
