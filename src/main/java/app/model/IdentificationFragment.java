/*
 * Shows a footer button for each identification method the user may pick and reports the picked
 * method to the host activity through Listener. createFooterViews walks IdentificationMethod in
 * declaration order. It drops DIGIPASS unless the DIGIPASS_REGISTRATION_SUPPORTED argument set by
 * newInstance is true, then drops any method whose boolean feature resource is false. Methods with
 * an icon get a themed FooterButton carrying that icon; OTHER, whose iconRes is -1, uses
 * createFooterButton. Each button gets an IdentificationClickListener bound to its method, which
 * calls onMethodSelected. getEnabledMethods applies only the feature-resource filter.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class IdentificationFragment extends BaseFooterFragment {
    private static Marker companion = new Marker((byte) 0);
    /**
     * Set from the host context in onAttach, which must implement Listener or the cast throws;
     * getProgress throws while the field is null.
     */
    private Listener listener;
    private HashMap viewCache;

    public static final Listener getProgress(IdentificationFragment identificationFragment) {
        Listener listener = identificationFragment.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        return listener;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.onAttach(context);
        this.listener = (Listener) context;
    }

    @Override
    public final List<View> createFooterViews() {
        // Buttons are added in enum order, minus filtered methods. For example, with every feature
        // true and Digipass registration unsupported, the order is debit card, digicode, other.
        ArrayList<View> arrayList = new ArrayList<>();
        IdentificationMethod[] methods = IdentificationMethod.values();
        ArrayList<IdentificationMethod> arrayList2 = new ArrayList<>();
        for (IdentificationMethod identificationMethod : methods) {
            boolean excluded = true;
            // Digipass is only offered when registration with it is supported.
            if (identificationMethod != IdentificationMethod.DIGIPASS || getArgs().getBoolean("DIGIPASS_REGISTRATION_SUPPORTED")) {
                excluded = false;
            }
            if (!excluded) {
                arrayList2.add(identificationMethod);
            }
        }
        for (IdentificationMethod identificationMethod2 : arrayList2) {
            Context context = getHostContext();
            Intrinsics.checkNotNullExpressionValue((Object) context, "");
            Intrinsics.checkNotNullParameter(context, "");
            // A false feature resource leaves the method without a button.
            if (context.getResources().getBoolean(identificationMethod2.featureRes)) {
                FooterButton button;
                if (identificationMethod2.iconRes != -1) {
                    int viewId = identificationMethod2.viewId;
                    int textRes = identificationMethod2.textRes;
                    int iconRes = identificationMethod2.iconRes;
                    // The icon button is built on a themed wrapper of the host context.
                    button = new FooterButton((Context) new android.view.ContextThemeWrapper(requireHostContext(), 2131951878));
                    button.setId(viewId);
                    Context context2 = requireHostContext();
                    button.setIcon(DrawableLoader.getInstance().getDrawable(context2, iconRes));
                    button.setText(textRes);
                } else {
                    button = createFooterButton(identificationMethod2.viewId, identificationMethod2.textRes);
                }
                PlayServicesHelper.setSafeClickListener((View) button, (ImageButton) new IdentificationClickListener(this, identificationMethod2));
                arrayList.add((Button) button);
            }
        }
        return arrayList;
    }

    @Override
    public final int getTitleRes() {
        return 2131887617;
    }

    @Override
    public final int getLayoutRes() {
        return 2131558730;
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Static and independent of the fragment's arguments, so DIGIPASS is included whenever its
     * feature resource is true, even where createFooterViews would leave it out.
     */
    public static final List<IdentificationMethod> getEnabledMethods(Context context) {
        Object obj = companion;
        Intrinsics.checkNotNullParameter(context, "");
        ArrayList<IdentificationMethod> arrayList = new ArrayList<>();
        for (IdentificationMethod identificationMethod : IdentificationMethod.values()) {
            Intrinsics.checkNotNullParameter(context, "");
            if (context.getResources().getBoolean(identificationMethod.featureRes)) {
                arrayList.add(identificationMethod);
            }
        }
        return arrayList;
    }

    /**
     * createFooterViews reads this single argument; a fragment made without it reads false and
     * omits DIGIPASS.
     */
    public static final BaseFragment newInstance(boolean digipassRegistrationSupported) {
        BaseFragment identificationFragment = new IdentificationFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("DIGIPASS_REGISTRATION_SUPPORTED", digipassRegistrationSupported);
        identificationFragment.setArguments(bundle);
        return identificationFragment;
    }

    /**
     * Clears the cache after the view is destroyed, so views from the old hierarchy are not
     * returned later.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks views up by id once and keeps them in the cache.
    @Override
    public final View findCachedView(int id) {
        // Returns null without caching when there is no view. A null result from findViewById is
        // stored but treated as a miss on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    /**
     * Each constant carries its feature flag resource, footer button id, text resource, a label
     * and an icon resource.
     */
    public enum IdentificationMethod {
        DIGIPASS(2131034168, R.id.identification_digipass_button, 2131887678, "DIGIPAS", 2131231213),
        DEBIT_CARD(2131034166, R.id.identification_debit_card_button, 2131886269, "DEBITCARD", 2131231211),
        DIGICODE(2131034167, R.id.identification_digicode_button, 2131886270, "DIGICODE", 2131231212),
        OTHER("NAWG");

        final int featureRes;
        final String label;
        final int viewId;
        final int textRes;
        final int iconRes;

        IdentificationMethod(int featureRes, int viewId, int textRes, String label, int iconRes) {
            this.featureRes = featureRes;
            this.viewId = viewId;
            this.textRes = textRes;
            this.label = label;
            this.iconRes = iconRes;
        }

        /**
         * Only OTHER uses this constructor. It supplies fixed resource ids and an iconRes of -1,
         * which createFooterViews treats as having no icon.
         */
        IdentificationMethod(String label) {
            this(2131034169, R.id.identification_other_button, 2131886271, label, -1);
        }
    }

    public interface Listener {
        void onMethodSelected(IdentificationMethod identificationMethod);
    }
}
