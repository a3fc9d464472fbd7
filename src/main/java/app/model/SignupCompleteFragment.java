/*
 * Final signup screen whose content depends on one flag passed through newInstance. With the flag
 * set, it shows a plain string and a visible store finder row that reacts to clicks. Without it,
 * it renders an HTML string and hides that row.
 */
package app.model;

import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import nl.snsbank.snsbankieren.R;

public final class SignupCompleteFragment extends BaseFragment {
    private static final String EXTRA_HAS_AI_IDENTIFICATION = "EXTRA_HAS_AI_IDENTIFICATION";
    private boolean hasAiIdentification;

    public static SignupCompleteFragment newInstance(boolean hasAiIdentification) {
        SignupCompleteFragment instance = new SignupCompleteFragment();
        Bundle extras = new Bundle();
        extras.putBoolean(EXTRA_HAS_AI_IDENTIFICATION, hasAiIdentification);
        instance.setArguments(extras);
        return instance;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate. It needs the arguments set by newInstance, since
        // getArguments returns null otherwise and this line then throws.
        this.hasAiIdentification = getArguments().getBoolean(EXTRA_HAS_AI_IDENTIFICATION);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        android.widget.TextView textView = view.findViewById(R.id.view_signup_comeplete_nextstep_identify_content);
        SettingRowView settingRowView = view.findViewById(R.id.view_signup_complete_storefinder);
        String instructions;
        if (!this.hasAiIdentification) {
            // HTML markup in this string is rendered rather than shown as raw text.
            instructions = getString(2131886987);
            // The two-argument fromHtml exists from API 24 on.
            if (VERSION.SDK_INT >= VERSION_CODES.N) {
                textView.setText(Html.fromHtml(instructions, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(instructions));
            }
            // The store finder row is hidden without AI identification.
            settingRowView.setVisibility(View.GONE);
            return;
        }
        // Plain string, no HTML rendering, in the identification branch.
        textView.setText(getString(2131886988));
        settingRowView.setVisibility(View.VISIBLE);
        settingRowView.setOnClickListener(new SignupCompleteClickListener(this));
    }

    @Override
    public final int getLayoutResId() {
        return 2131558548;
    }

    @Override
    public final int getTitleResId() {
        return 2131888079;
    }

    @Override
    public final void onResume() {
        super.onResume();
        setTitle(2131886984);
    }
}
