package app.model;

import android.os.Bundle;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class ApplicantOverviewFragment extends ProductFeatureFragment3 {
    @Override
    public final void setupToolbar() {
        super.setupToolbar();
        setToolbarTitle(2131887207);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decor choice is applied in onCreate, before the view is created.
        super.setHasDecor(shouldShowDecor());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((InstructionDialogView) view.findViewById(R.id.instructionRelativeLayout)).setText(getString(2131887221));
        this.actionButton.setText(getString(2131887621));
        this.actionButton.setOnClickListener(new ClickListener2(this));
    }

    @Override
    protected final boolean showsActionButton() {
        return true;
    }

    @Override
    public final int getScreenNameResId() {
        return 2131888123;
    }

    public static ApplicantOverviewFragment newInstance(ArrayList<ApplicantRow> productAccountEntries, List<Applicant> applicants, String productName) {
        ApplicantOverviewFragment instance = new ApplicantOverviewFragment();
        Bundle arguments = new Bundle();
        // Entries are already an ArrayList and go in directly; applicants may be any List and are
        // copied into one, throwing NullPointerException when null.
        arguments.putParcelableArrayList("EXTRA_SHARE_ACCOUNT_ENTRIES", productAccountEntries);
        arguments.putParcelableArrayList("EXTRA_APPLICANTS", new ArrayList<>(applicants));
        arguments.putString("EXTRA_PRODUCT_NAME", productName);
        instance.setArguments(arguments);
        return instance;
    }
}
