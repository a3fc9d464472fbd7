/*
 * Shows an introduction screen with a single footer button whose click tells the host context that
 * the introduction was confirmed. RemoteActionCompatParcelizer casts the context it receives to
 * Callback and stores it. The button's ButtonClickListener later reads that field through
 * getListener, so a click only works after that method has run. findCachedViewById memoizes view
 * lookups in a lazily created map that both clearing methods empty.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import nl.snsbank.snsbankieren.R;
import app.model.Condition;
import app.model.DigitalClock;
import app.model.ImageButton;
import app.model.MenuItemHoverListener;

public final class IntroductionFragment extends BaseFooterFragment {

   public interface Callback {
        void onIntroductionConfirmed();
    }

    // Created once on class load; the instance is not kept.
    static {
        new Marker((byte) 0);
    }

    /**
     * Null until RemoteActionCompatParcelizer runs; getListener throws while it is still null.
     */
    private Callback callback;

    public static final IntroductionFragment newInstance() {
        return new IntroductionFragment();
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.RemoteActionCompatParcelizer(context);
        // A context that does not implement Callback fails here with ClassCastException.
        callback = (Callback) context;
    }

    /**
     * Static accessor used by the inner click handler; it throws through the Kotlin intrinsic when
     * no context has been attached yet.
     */
    public static final Callback getListener(IntroductionFragment introductionFragment) {
        Callback callback = introductionFragment.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        return callback;
    }

    @Override
    public final java.util.List<View> createFooterButtons() {
        Condition button = new Condition(setSupportButtonTintList());
        button.setId(R.id.introduction_button);
        button.setText(2131886518);
        // The click is routed through PlayServicesHelper.setSafeClickListener rather than a plain
        // View listener.
        PlayServicesHelper.setSafeClickListener((View) button, (ImageButton) new ButtonClickListener(this));

        // singletonList gives an immutable one-element list, so callers cannot add or remove
        // footer buttons from it.
        List<View> singletonList = Collections.singletonList(button);
        Intrinsics.checkNotNullExpressionValue(singletonList, "");
        return singletonList;
    }

    @Override
    public final int getScreenTitleRes() {
        return 2131887860;
    }

    @Override
    public final int getBodyLayoutRes() {
        return 2131558753;
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte ignored) {
            this();
        }
    }

    /**
     * Holds the fragment in its own field and notifies that fragment's Callback on every click.
     */
    public final class ButtonClickListener extends MenuItemHoverListener implements ImageButton {
        private final IntroductionFragment fragment;

        public ButtonClickListener(IntroductionFragment introductionFragment) {
            super(1);
            fragment = introductionFragment;
        }

        @Override
        public final Object ComponentActivity$2(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "");
            getListener(fragment).onIntroductionConfirmed();
            // Every click returns the same shared DigitalClock.write value.
            return DigitalClock.write;
        }
    }

    /**
     * Stays null until the first findCachedViewById call creates it.
     */
    private HashMap viewCache;

    @Override
    public final void ComponentActivity$3() {
        // The superclass step runs first, then cached views are dropped so later lookups query the
        // current view again.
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
        // get(id) autoboxes the int to an Integer, matching the Integer keys stored below.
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
