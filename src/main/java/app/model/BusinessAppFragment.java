/*
 * Shows a screen with a single footer button that forwards clicks to the hosting context through
 * PaddingListener. onAttach stores the context as the listener. The button's debounced click
 * handler reaches that listener through the static getListener accessor. The view cache is cleared
 * when the view and when the fragment are destroyed.
 */
package app.model;

import android.content.Context;
import android.view.View;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import nl.snsbank.snsbankieren.R;

public final class BusinessAppFragment extends BaseFooterFragment {
    private PaddingListener listener;
    private HashMap _$_findViewCache;

    /**
     * Looks an id up in the cache first, otherwise searches the root view and stores the result;
     * it returns null when the fragment has no view.
     */
    @Override
    public final View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    public static final BusinessAppFragment newInstance() {
        return new BusinessAppFragment();
    }

    /**
     * Static so that the nested click listener can read the private field. It throws the Kotlin
     * uninitialized-property exception if called before onAttach.
     */
    public static final PaddingListener getListener(BusinessAppFragment businessAppFragment) {
        PaddingListener paddingListener = businessAppFragment.listener;
        if (paddingListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        return paddingListener;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull((Object) context, "");
        super.onAttach(context);
        // The host must implement PaddingListener, or this cast throws ClassCastException.
        this.listener = (PaddingListener) context;
    }

    @Override // app.model.BaseFooterFragment
    public List<View> getActions() {
        ActionButton actionButton = new ActionButton(requireContext());
        actionButton.setId(R.id.app_transfer_business_button);
        actionButton.setText(2131887718);
        // Clicks inside the debounce window of setSafeClickListener are dropped, so
        // onBusinessButtonClicked fires at most once per window.
        PlayServicesHelper.setSafeClickListener(actionButton, new PaddingClickListener(this));
        List<View> singletonList = Collections.singletonList(actionButton);
        Intrinsics.checkNotNullExpressionValue((Object) singletonList, "");
        return singletonList;
    }

    @Override // app.model.BaseFooterFragment
    public int getTitleRes() {
        return 2131887574;
    }

    @Override // app.model.BaseFooterFragment
    public int getLayoutRes() {
        return 2131558720;
    }

    @Override // app.model.BaseFooterFragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // app.model.BaseFooterFragment
    public void onDestroy() {
        super.onDestroy();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Click handler that only null-checks the view and then calls the listener of the fragment it
     * was built with. That fragment must be attached when the click arrives.
     */
    private static final class PaddingClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        private final BusinessAppFragment fragment;

        PaddingClickListener(BusinessAppFragment businessAppFragment) {
            super(1);
            this.fragment = businessAppFragment;
        }

        @Override
        public Unit invoke(View view) {
            Intrinsics.checkParameterIsNotNull((Object) view, "");
            BusinessAppFragment.getListener(this.fragment).onBusinessButtonClicked();
            return Unit.INSTANCE;
        }
    }

    /**
     * Implemented by the host context of BusinessAppFragment to receive business-button clicks.
     */
    public interface PaddingListener {
        void onBusinessButtonClicked();
    }
}
