/*
 * Shows two buttons, open account settings and close, and passes each tap to the host activity's
 * Listener. onAttach stores the host. Button taps go through static handlers that check the
 * listener is set before calling it. Views are looked up through a small cache that is emptied
 * when the view is destroyed.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;

import nl.snsbank.snsbankieren.R;

public final class OpenAccountSettingsFragment extends BaseFragment {
    public static final ConstructorMarker MARKER = new ConstructorMarker((byte) 0);
    private Listener listener;
    /**
     * Maps view ids to views already found; created on first lookup and cleared in onDestroyView.
     */
    private HashMap viewCache;

    public interface Listener {
        void close();

        void openAccountSettings();
    }

    /**
     * Has only a private constructor and a one-byte constructor that calls it; the class holds no
     * state.
     */
    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "");
        super.onViewCreated(view, bundle);
        // The handlers receive the fragment explicitly, so the anonymous listeners call static
        // methods with this captured reference.
        final OpenAccountSettingsFragment openAccountSettingsFragment = this;
        ((Button) findViewCached(R.id.openAccountSettingsButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openAccountSettingsClicked(openAccountSettingsFragment);
            }
        });
        ((Button) findViewCached(R.id.closeButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                closeClicked(openAccountSettingsFragment);
            }
        });
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.onAttach(context);
        // The cast fails with a ClassCastException if the host does not implement Listener.
        this.listener = (Listener) context;
    }

    /**
     * Throws if the listener is still null, which happens when a tap arrives before onAttach has
     * run.
     */
    public static final void openAccountSettingsClicked(OpenAccountSettingsFragment openAccountSettingsFragment) {
        Listener application = openAccountSettingsFragment.listener;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        application.openAccountSettings();
    }

    /**
     * Same guard as openAccountSettingsClicked, then passes the tap on to close().
     */
    public static final void closeClicked(OpenAccountSettingsFragment openAccountSettingsFragment) {
        Listener application = openAccountSettingsFragment.listener;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        application.close();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Clearing the cache keeps views from a destroyed hierarchy from being returned after
            // the view is created again.
            hashMap.clear();
        }
    }

    // Looks views up by id once and keeps them until the view is destroyed.
    private View findViewCached(int i) {
        // The map is created on first use, so the cache costs nothing until a view is looked up.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Returns null when the fragment has no view, and caches nothing in that case.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // If the id is not found, null is stored, and the next call looks the id up again.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final int getStyleRes() {
        return 2131887985;
    }

    @Override
    public final int getLayoutRes() {
        return 2131558521;
    }
}
