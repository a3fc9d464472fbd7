/*
 * Shows a confirmation screen whose button records the confirmation in the host activity's session
 * and then notifies the attached ConfirmListener. The listener is the context passed to
 * onAttachContext and is dropped on detach. The button view is looked up once and cached by id
 * until the view is destroyed. The static accessors give the anonymous click handler access to the
 * listener and the host.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;

import nl.snsbank.snsbankieren.R;

public final class ConfirmDialogFragment extends BaseFragment {
    public static final Companion companion = new Companion((byte) 0);
    private ConfirmListener listener;
    private HashMap viewCache;

    public interface ConfirmListener {
        void onConfirm();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public static final ConfirmListener listenerOf(ConfirmDialogFragment fragment) {
        return fragment.listener;
    }

    public static final HostActivity hostOf(ConfirmDialogFragment fragment) {
        return fragment.getHostActivity();
    }

    public static final ConfirmDialogFragment newInstance() {
        return new ConfirmDialogFragment();
    }

    @Override
    public final int getLayoutResource() {
        return 2131558473;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "");
        super.onViewReady(view, bundle);
        setScreenTitle(2131886291);
        // The cache is created on first use. onViewDestroyed empties it but does not discard it.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view2 = (View) this.viewCache.get(R.id.button);
        if (view2 == null) {
            // The lookup uses getView() rather than the view parameter, which is overwritten here.
            view = getView();
            if (view != null) {
                View findViewById = view.findViewById(R.id.button);
                this.viewCache.put(R.id.button, findViewById);
                view2 = findViewById;
            } else {
                view2 = null;
            }
        }
        final ConfirmDialogFragment confirmDialogFragment = this;
        ((Button) view2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                HostActivity host = hostOf(confirmDialogFragment);
                Intrinsics.checkNotNullExpressionValue(host, "");
                // The session flag is set before the callback, so the listener can already read it
                // as confirmed. After detach the listener is null, and only the callback is
                // skipped.
                host.getSession().setConfirmed(true);
                ConfirmListener confirmListener = listenerOf(confirmDialogFragment);
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
    }

    @Override
    public final void onAttachContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.onAttachContext(context);
        // The attaching context must implement ConfirmListener, or this cast throws
        // ClassCastException.
        this.listener = (ConfirmListener) context;
    }

    @Override
    public final void onDetachContext() {
        super.onDetachContext();
        this.listener = null;
    }

    @Override
    public final int getTitleResourceId() {
        return 2131887922;
    }

    @Override
    public final void onViewDestroyed() {
        // Clearing the cache after teardown stops a later onViewReady from reusing a button from
        // the old view hierarchy.
        super.onViewDestroyed();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
