/*
 * Shows one text in a single TextView. The text comes from the arguments key
 * EXTRA_PRODUCT_FEATURE_SHARE_ACCOUNT_INFO. onCreate reads it into a field, and onViewCreated puts
 * it into the view.
 */
package app.model;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import nl.snsbank.snsbankieren.R;

public final class ShareAccountInfoFragment extends BaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments must be set before creation. Otherwise getArguments returns null and this line
        // throws.
        shareAccountInfo = args.getString("EXTRA_PRODUCT_FEATURE_SHARE_ACCOUNT_INFO");
    }
    @Override
    public void onViewCreated(View parent, Bundle savedInstanceState) {
        super.onViewCreated(parent, savedInstanceState);
        TextView contentTextView = parent.findViewById(R.id.view_signup_product_feature_share_account_textView);
        contentTextView.setText(shareAccountInfo);
    }

    @Override
    public int getTitleRes() {
        return 2131888095;
    }
    @Override

    public int getLayoutRes() {
        return 2131558562;
    }

    private String shareAccountInfo;
}
