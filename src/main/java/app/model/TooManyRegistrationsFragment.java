/*
 * Supplies a BaseFooterFragment with a fixed layout, a title and one footer button whose click
 * calls onTooManyRegistrationsConfirmed on the host. RemoteActionCompatParcelizer casts its
 * context to TitleSetter and stores it. The click handler fetches it through requireActivity at
 * click time, so a click before that call fails. Views come from findCachedViewById, an id-keyed
 * cache filled on demand from getView() and emptied in ComponentActivity$3. newInstance makes the
 * fragment with no arguments.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class TooManyRegistrationsFragment extends BaseFooterFragment {

    /**
     * Id-to-View map, created lazily on the first lookup and null before it.
     */
    private HashMap viewCache;

    private TooManyRegistrationsFragment.TitleSetter titleSetter;

    @Override
    public final int getLayoutResId() {
        return 2131558790;
    }

    @Override
    public final int getTitleResId() {
        return 2131887586;
    }

    @Override
    public final void clearFindViewByIdCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        super.RemoteActionCompatParcelizer(context);
        // The cast throws ClassCastException unless the context implements TitleSetter, so every
        // host must implement it.
        titleSetter = (TooManyRegistrationsFragment.TitleSetter) context;
    }

    @Override
    public final List<View> getFooterButtons() {
        Condition condition = new Condition(setSupportButtonTintList());
        condition.setId(R.id.app_transfer_too_many_registrations_button);
        condition.setText(2131887302);
        // The handler keeps the fragment and resolves the TitleSetter on each click, not when the
        // button is built.
        final class ClickHandler extends MenuItemHoverListener implements ImageButton {
            private TooManyRegistrationsFragment fragment;

            @Override
            public final Object ComponentActivity$2(Object clicked) {
                TooManyRegistrationsFragment.TitleSetter titleSetter = TooManyRegistrationsFragment.requireActivity(fragment);
                titleSetter.onTooManyRegistrationsConfirmed();
                return DigitalClock.write;
            }

            ClickHandler(TooManyRegistrationsFragment tooManyRegistrationsFragment) {
                super(1);
                fragment = tooManyRegistrationsFragment;
            }
        }
        PlayServicesHelper.setSafeClickListener((View) condition, (ImageButton) new ClickHandler(this));
        List<View> singletonList = Collections.singletonList(condition);
        return singletonList;
    }

    @Override
    public final void ComponentActivity$3() {
        super.ComponentActivity$3();
        // Clearing after the super call stops later lookups from returning views cached from an
        // earlier root.
        clearFindViewByIdCache();
    }

    // Looks up a view of the current layout and caches it by id.
    @Override
    public final View findCachedViewById(int id) {
        Object obj;
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        // On a miss the root from getView() is searched and the result cached; a cached null is
        // treated as a miss again, and nothing is stored while there is no root.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                obj = null;
            } else {
                obj = view2.findViewById(id);
                viewCache.put(Integer.valueOf(id), obj);
            }
        } else {
            obj = view;
        }
        return (View) obj;
    }

    static {
        new TooManyRegistrationsFragment.Initializer((byte) 0);
    }

    public static final TooManyRegistrationsFragment newInstance() {
        TooManyRegistrationsFragment tooManyRegistrationsFragment = new TooManyRegistrationsFragment();

        return tooManyRegistrationsFragment;
    }

    public interface TitleSetter {
        void onTooManyRegistrationsConfirmed();
    }

    public static final class Initializer {

        private Initializer() {
        }

        public Initializer(byte b) {
            this();
        }
    }

    // Fails when the listener has not been set on attach yet.
    public static final TooManyRegistrationsFragment.TitleSetter requireActivity(TooManyRegistrationsFragment tooManyRegistrationsFragment) {
        TooManyRegistrationsFragment.TitleSetter titleSetter = tooManyRegistrationsFragment.titleSetter;
        if (titleSetter == null) {
            // Throws Kotlin's UninitializedPropertyAccessException, so the return below is reached
            // only with a non-null TitleSetter.
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        return titleSetter;
    }
}
