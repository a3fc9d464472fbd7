/*
 * Supplies a BaseFooterFragment with a fixed layout, a title and one footer button. It fills a
 * text view with a formatted string that includes the device's Android release. The context passed
 * to RemoteActionCompatParcelizer is cast to ExpandedFormatListener and stored, and a button click
 * reaches it through requireListener to call onCloseClicked, so that call must come before any
 * click. newInstance puts the forceAppTransfer flag in a Bundle, and isInterceptingBack reads it
 * back.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class AppTransferNotSupportedFragment extends BaseFooterFragment {

    /**
     * Id-to-View map, created on the first findCachedViewById call; until then it is null, which
     * is why clearFindViewByIdCache checks for null.
     */
    private HashMap viewCache;

    /**
     * Null until RemoteActionCompatParcelizer stores the context here; it is read only through
     * requireListener.
     */
    private AppTransferNotSupportedFragment.ExpandedFormatListener expandedFormatListener;

    @Override
    public final boolean hasCustomContent() {
        return true;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558723;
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
        // The cast throws ClassCastException unless the context implements ExpandedFormatListener,
        // so every host of this fragment must implement it.
        expandedFormatListener = (AppTransferNotSupportedFragment.ExpandedFormatListener) context;
    }

    @Override
    public final void IconCompatParcelizer(View view, Bundle bundle) {
        super.IconCompatParcelizer(view, bundle);
        // Needs the view to exist, because findCachedViewById returns null while getView() is
        // null.
        TextView contentView = (TextView) findCachedViewById(R.id.newAppContent2);
        // Shows the installed Android version in the description text.
        contentView.setText(setSupportButtonTintList().getString(2131886196, Build.VERSION.RELEASE));
    }

    @Override
    public final int getTitleResId() {
        return 2131887584;
    }

    @Override
    public final List<View> getFooterButtons() {
        Condition condition = new Condition(setSupportButtonTintList());
        condition.setId(R.id.app_transfer_not_supported_os_close_button);
        condition.setText(2131887666);
        // The handler keeps the fragment, not the listener, and looks the listener up on each
        // click, so it still finds a listener stored after the button was built.
        final class ClickHandler extends MenuItemHoverListener implements ImageButton {
            private AppTransferNotSupportedFragment fragment;

            @Override
            public final Object ComponentActivity$2(Object obj) {
                AppTransferNotSupportedFragment.ExpandedFormatListener expandedFormatListener = AppTransferNotSupportedFragment.requireListener(fragment);
                expandedFormatListener.onCloseClicked();
                return DigitalClock.write;
            }

            ClickHandler(AppTransferNotSupportedFragment appTransferNotSupportedFragment) {
                super(1);
                fragment = appTransferNotSupportedFragment;
            }
        }
        PlayServicesHelper.setSafeClickListener((View) condition, (ImageButton) new ClickHandler(this));
        List<View> singletonList = Collections.singletonList(condition);
        return singletonList;
    }

    @Override
    public final void ComponentActivity$3() {
        super.ComponentActivity$3();
        // Emptying the cache after the super call makes the next lookup search whatever root
        // getView() returns then, instead of returning views cached from an earlier root.
        clearFindViewByIdCache();
    }

    // Looks up a view of the current layout and caches it by id.
    @Override
    public final View findCachedViewById(int id) {
        Object result;
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        // A null found by findViewById is cached but still counts as a miss here, so an id missing
        // from the layout is searched on every call; nothing is cached while getView() is null.
        if (view == null) {
            View root = getView();
            if (root == null) {
                result = null;
            } else {
                result = root.findViewById(id);
                viewCache.put(Integer.valueOf(id), result);
            }
        } else {
            result = view;
        }
        return (View) result;
    }

    @Override
    public final boolean isInterceptingBack() {
        // Reads the flag that newInstance stored under this key, so both key strings must match.
        return setSupportButtonTintMode().getBoolean("EXTRA_FORCE_APP_TRANSFER");
    }

    static {
        new Initializer((byte) 0);
    }

    public static final AppTransferNotSupportedFragment newInstance(boolean forceAppTransfer) {
        AppTransferNotSupportedFragment appTransferNotSupportedFragment = new AppTransferNotSupportedFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_FORCE_APP_TRANSFER", forceAppTransfer);

        appTransferNotSupportedFragment.setCheckable(bundle);
        return appTransferNotSupportedFragment;
    }

    public interface ExpandedFormatListener {
        void onCloseClicked();
    }

    public static final class Initializer {

        private Initializer() {
        }

        public Initializer(byte b) {
            this();
        }
    }

    // Fails when the listener has not been set on attach yet.
    public static final ExpandedFormatListener requireListener(AppTransferNotSupportedFragment appTransferNotSupportedFragment) {
        ExpandedFormatListener expandedFormatListener = appTransferNotSupportedFragment.expandedFormatListener;
        if (expandedFormatListener == null) {
            // Throws Kotlin's UninitializedPropertyAccessException, so the return below only ever
            // hands back a non-null listener.
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        return expandedFormatListener;
    }
}
