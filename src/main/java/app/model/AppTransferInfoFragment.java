/*
 * Shows an information screen whose description joins a resolved text, an optional value from the
 * chat settings and a fixed suffix, with one action label built from the title prefix. Pressing
 * back does not close the screen directly. Instead it reports a FlagStep(true) result to the host,
 * which onAttach stores as the ResultListener.
 */
package app.model;

import android.content.Context;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AppTransferInfoFragment extends BackHandler {
    private ResultListener resultListener;
    private HashMap _$_findViewCache;

    public static final AppTransferInfoFragment newInstance() {
        return new AppTransferInfoFragment();
    }

    @Override
    public java.lang.String getDescription() {
        StringBuilder description = new StringBuilder().append(resolveText(2131887784));
        KeyValueRecord2 keyValue = this.getActionEvent().getChatSettings().keyValue;
        // A missing key-value record and a null value both add nothing between the two texts.
        String value = keyValue != null ? keyValue.value : null;
        description.append(value == null ? "" : value);
        String suffix = getString(2131887579);
        Intrinsics.checkExpressionValueIsNotNull((Object) suffix, "");
        return description.append(suffix).toString();
    }

    @Override
    public List<String> getActions() {
        List<String> singletonList = Collections.singletonList(getTitlePrefix() + getString(2131887875));
        Intrinsics.checkNotNullExpressionValue((Object) singletonList, "");
        return singletonList;
    }

    @Override
    public int getTitleRes() {
        return 2131887580;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull((Object) context, "");
        super.onAttach(context);
        // The host context must implement ResultListener; otherwise this cast throws
        // ClassCastException on attach.
        this.resultListener = (ResultListener) context;
    }

    @Override
    public boolean handleBackPress() {
        ResultListener resultListener2 = this.resultListener;
        if (resultListener2 == null) {
            // Reached when back is pressed before onAttach has set the listener.
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        // Returning true marks the back press as handled here once the result has been passed on.
        resultListener2.onResult(new app.model.NavigationResult.FlagStep(true));
        return true;
    }

    @Override
    public boolean showsToolbar() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public interface ResultListener {
        void onResult(app.model.NavigationResult navigationResult);
    }
}
