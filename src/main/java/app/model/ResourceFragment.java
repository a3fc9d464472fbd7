/*
 * Reuses UsernameFragment's screen with its own title, body and input-hint string ids. It keeps a
 * private id-to-view cache that findView fills on demand and that ComponentActivity$3 and
 * clearViewCache empty.
 */
package app.model;

import android.view.View;
import java.util.HashMap;

/**
 * Only supplies the title, body and hint text ids to UsernameFragment; layout and behavior
 * are inherited.
 */
public final class ResourceFragment extends UsernameFragment {

    private HashMap viewCache;
    public static final Marker Marker = new Marker((byte) 0);

    public static final class Marker {
        private Marker() {}

        public Marker(byte b) {
            this();
        }
    }

    @Override
    public final int getTitleRes() {
        return 2131886743;
    }

    @Override
    public final int getBodyRes() {
        return 2131886744;
    }

    @Override
    public final int getInputHintRes() {
        return 2131886742;
    }

    @Override
    public final void ComponentActivity$3() {
        // Runs super first and then clears this class's own cache, so later lookups query the root
        // view again.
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
    public final View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            android.view.View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            HashMap hashMap2 = this.viewCache;
            hashMap2.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
