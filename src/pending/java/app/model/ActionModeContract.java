package app.model;

import android.graphics.DashPathEffect;

/**
 * Base of the toolbar and action bar contracts; T bounds the value type.
 */
public interface ActionModeContract<T extends ContractValue> extends BaseContract<T> {
    float getNonEmbeddedTabsHeight();

    DashPathEffect getActionBarVisibilityCallback();

    boolean hasUiOptions();

    boolean hasWindowCallback();
}
