/*
 * Shows a product's name in a clickable settings row. onCreate reads the name and URL from the
 * arguments. onViewCreated shows the name and attaches ApplyClickListener2, which is given this
 * fragment. The fields are package-private, so classes in this package can read productUrl and
 * productName.
 */
package app.model;

import android.os.Bundle;
import android.view.View;
import nl.snsbank.snsbankieren.R;

public final class ProductInfoFragment extends BaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Read in onCreate, which runs before onViewCreated, so productName is set when the row
        // text is assigned.
        productUrl = args.getString("EXTRA_PRODUCT_FEATURE_PRODUCT_URL");
        productName = args.getString("EXTRA_PRODUCT_FEATURE_PRODUCT_NAME");
    }
    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);
        SettingRowView row = parent.findViewById(R.id.view_signup_product_feature_product_info);
        row.setMainText(productName);
        row.setOnClickListener(new ApplyClickListener2(this));
    }
    @Override
    public int getTitleRes() {
        return 2131888094;
    }
    @Override
    public int getLayoutRes() {
        return 2131558559;
    }

    String productUrl;
    String productName;
}
