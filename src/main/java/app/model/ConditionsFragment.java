/*
 * Shows a screen listing positive and negative condition rows, with a single continue button that
 * hands control back to the host context. RemoteActionCompatParcelizer stores the context as the
 * Callback, and the button's click handler reads it through getCallback, so that call must come
 * before any click. IconCompatParcelizer reads two string arrays and appends one inflated row per
 * string to the conditions layout. Views are found through a per-fragment id cache that findView
 * fills on demand and that ComponentActivity$3 and clearViewCache empty.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class ConditionsFragment extends BaseFooterFragment {

    /**
     * Holds the context cast to Callback. It stays null until RemoteActionCompatParcelizer runs,
     * and getCallback throws if it is read before then.
     */
    private Callback callback;
    private android.widget.Button continueButton;
    /**
     * Maps view ids to views that have already been looked up. findView creates it lazily;
     * ComponentActivity$3 and clearViewCache empty it.
     */
    private HashMap viewCache;

    static {
        new Marker((byte) 0);
    }

    public interface Callback {
        void onContinue();
    }

    public static final class Marker {
        private Marker() {}

        public Marker(byte b) {
            this();
        }
    }

    /**
     * Pairs each kind of condition row with the drawable id for its icon and the color id that
     * addItems uses to tint that icon.
     */
    public enum ConditionAction {
        POSITIVE(2131231194, 2131099732),
        NEGATIVE(2131231198, 2131099733);
        
        final int iconRes;
        final int colorRes;

        private ConditionAction(int iconRes, int colorRes) {
            this.iconRes = iconRes;
            this.colorRes = colorRes;
        }
    }

    /**
     * Used by the click listener built in getButtons. If no context has been attached yet, it
     * throws Kotlin's UninitializedPropertyAccessException rather than returning null.
     */
    public static final Callback getCallback(ConditionsFragment conditionsFragment) {
        Callback callback = conditionsFragment.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        return callback;
    }

    @Override
    public final int getLayoutId() {
        return 2131558593;
    }

    @Override
    public final int getTitleResId() {
        return 2131888155;
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.RemoteActionCompatParcelizer(context);
        // A context that does not implement Callback fails here with a ClassCastException, so the
        // host must implement the interface.
        this.callback = (Callback) context;
    }

    @Override
    public final void IconCompatParcelizer(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "");
        super.IconCompatParcelizer(view, bundle);
        String[] stringArray = setTitleOptional().getStringArray(2130903041);
        Intrinsics.checkNotNullExpressionValue(stringArray, "");
        String[] stringArray2 = setTitleOptional().getStringArray(2130903040);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "");
        // Positive items are added before negative ones. Because addView appends, positive rows
        // appear above negative rows in the layout.
        addItems(stringArray, ConditionAction.POSITIVE);
        addItems(stringArray2, ConditionAction.NEGATIVE);
    }

    /**
     * A null array adds nothing, and an empty array leaves the layout unchanged. Otherwise each
     * string becomes one newly inflated row.
     */
    private final void addItems(String[] items, ConditionAction action) {
        if (items != null) {
            for (String item : items) {
                // Inflates with no parent, so every item gets its own row view before it is
                // appended to the conditions layout.
                View itemView = View.inflate((Context) setCheckable(), 2131558725, null);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.conditionImageView);
                TextView textView = (TextView) itemView.findViewById(R.id.conditionTextView);
                Context context = setSupportButtonTintList();
                int iconRes = action.iconRes;
                int colorRes = action.colorRes;
                Drawable drawable = Looper.read().IconCompatParcelizer(context, iconRes);
                // Tint the icon unless no color is set
                if (colorRes != -1) {
                    app.DrawableTint.setTint(drawable, BaseDexClassLoader.write(context, colorRes));
                }
                imageView.setImageDrawable(drawable);
                Intrinsics.checkNotNullExpressionValue(textView, "");
                textView.setText((CharSequence) item);
                ((LinearLayout) findView(R.id.conditionsLayout)).addView(itemView);
            }
        }
    }

    @Override
    public final List<View> getButtons() {
        // Builds the only footer button. The button is stored in continueButton and is also
        // returned.
        Condition condition = new Condition(setSupportButtonTintList());
        condition.setId(R.id.fragment_usertype_conditions_continue_button);
        condition.setText(2131887489);
        android.widget.Button button = condition;
        this.continueButton = button;
        final class ContinueClick extends MenuItemHoverListener implements ImageButton {
            private ConditionsFragment fragment;

            @Override
            public final Object ComponentActivity$2(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "");
                // A click forwards to the host. If no Callback has been stored, getCallback throws
                // here.
                ConditionsFragment.getCallback(fragment).onContinue();
                return DigitalClock.write;
            }

            ContinueClick(ConditionsFragment fragment) {
                super(1);
                this.fragment = fragment;
            }
        }

        PlayServicesHelper.setSafeClickListener((View) button, (ImageButton) new ContinueClick(this));
        android.widget.Button button2 = this.continueButton;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        // Returns an immutable one-element list, so callers cannot add or remove footer views.
        List<View> singletonList = Collections.singletonList(button2);
        Intrinsics.checkNotNullExpressionValue(singletonList, "");
        return singletonList;
    }

    @Override
    public final int getButtonSpacing() {
        return 2131165335;
    }

    public static final ConditionsFragment newInstance() {
        return new ConditionsFragment();
    }

    @Override
    public final void ComponentActivity$3() {
        // Runs super first and then clears the cache, so later findView calls query the root view
        // again.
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
            android.view.View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            HashMap hashMap2 = this.viewCache;
            hashMap2.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
