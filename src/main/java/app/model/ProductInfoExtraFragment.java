/*
 * Shows one text, passed in the arguments under PRODUCT_INFO_EXTRA, in the extra info view, using
 * this fragment's own title and layout resources.
 */
package app.model;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import nl.snsbank.snsbankieren.R;

public final class ProductInfoExtraFragment extends BaseFragment {
    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);
        // Arguments must be set before the view is created. Otherwise getArguments returns null
        // and the getString call throws.
        Bundle args = getArguments();
        String extra = args.getString("PRODUCT_INFO_EXTRA");
        ((TextView) parent.findViewById(R.id.view_signup_product_feature_product_info_extra)).setText(extra);
    }
    @Override
    public int getTitleRes() {
        return 2131888093;
    }
    @Override
    public int getLayoutRes() {
        return 2131558560;
    }
}
