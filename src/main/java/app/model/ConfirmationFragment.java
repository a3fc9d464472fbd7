/*
 * Shows a confirmation screen whose only footer button tells the host context that registration is
 * complete. RemoteActionCompatParcelizer stores the context as the Callback, and the button's
 * click handler reads it through getCallback, so attaching must happen before the click. Views are
 * found through a lazily built id cache that ComponentActivity$3 and clearViewCache empty.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class ConfirmationFragment extends BaseFooterFragment {

    /**
     * Stays null until RemoteActionCompatParcelizer assigns it; getCallback throws while it is
     * null.
     */
    private Callback callback;
    private HashMap viewCache;
    public static final Marker Marker = new Marker((byte) 0);

    public interface Callback {
        void onRegistrationCompleted();
    }

    public static final class Marker {
        private Marker() {}

        public Marker(byte b) {
            this();
        }
    }

    /**
     * Called from the click listener. It throws Kotlin's UninitializedPropertyAccessException
     * instead of returning null when no context has been attached.
     */
    public static final Callback getCallback(ConfirmationFragment confirmationFragment) {
        Callback callback = confirmationFragment.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        return callback;
    }

    @Override
    public final int getLayoutId() {
        return 2131558770;
    }

    @Override
    public final int getTitleResId() {
        return 2131887860;
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.RemoteActionCompatParcelizer(context);
        // A context that does not implement Callback fails here with a ClassCastException.
        this.callback = (Callback) context;
    }

    @Override
    public final List<View> getButtons() {
        Condition condition = new Condition(setSupportButtonTintList());
        condition.setId(R.id.registration_completed_button);
        condition.setText(2131886739);
        android.widget.Button button = condition;
        final class ContinueClick extends MenuItemHoverListener implements ImageButton {
            private ConfirmationFragment fragment;

            @Override
            public final Object ComponentActivity$2(Object clicked) {
                Intrinsics.checkNotNullParameter((View) clicked, "");
                // A click reports completion to the host. If no Callback has been stored,
                // getCallback throws here.
                ConfirmationFragment.getCallback(fragment).onRegistrationCompleted();
                return DigitalClock.write;
            }

            ContinueClick(ConfirmationFragment fragment) {
                super(1);
                this.fragment = fragment;
            }
        }

        PlayServicesHelper.setSafeClickListener((View) button, (ImageButton) new ContinueClick(this));
        // An immutable one-element list holding the button built above.
        List<View> singletonList = Collections.singletonList(button);
        Intrinsics.checkNotNullExpressionValue(singletonList, "");
        return singletonList;
    }

    @Override
    public final void ComponentActivity$3() {
        super.ComponentActivity$3();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(id));
        if (view == null) {
            android.view.View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            HashMap hashMap2 = this.viewCache;
            hashMap2.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
