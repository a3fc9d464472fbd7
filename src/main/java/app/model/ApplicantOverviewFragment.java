/*
 * Configures a screen built on ProductFeatureFragment3 that holds share-account entries,
 * applicants and a product name. newInstance packs these into the argument bundle. The lifecycle
 * overrides then set the title, show the menu, fill in the instruction text and wire the next
 * button. The click handling is handed to ClickListener2 along with this fragment.
 */
package app.model;

import android.os.Bundle;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class ApplicantOverviewFragment extends ProductFeatureFragment3 {
    @Override
    public final void setupTitle() {
        super.setupTitle();
        setTitle(2131887207);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Menu visibility is tied to showsActionButton, which returns true here, so changing that
        // override also changes whether the menu shows.
        super.setMenuVisibility(showsActionButton());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((InstructionDialogView) view.findViewById(R.id.instructionRelativeLayout)).setText(getString(2131887221));
        // nextButton is an inherited field and must already be non-null when onViewCreated reaches
        // this line.
        this.nextButton.setText(getString(2131887621));
        this.nextButton.setOnClickListener(new ClickListener2(this));
    }

    @Override
    protected final boolean showsActionButton() {
        return true;
    }

    // The overview lists the applicants compactly, under owner and shared headers.
    @Override
    protected final boolean isEditable() {
        return true;
    }

    @Override
    public final int getScreenNameRes() {
        return 2131888123;
    }

    /**
     * The applicants are copied into a new ArrayList because the bundle stores only ArrayLists,
     * and a null list throws in that constructor; productAccountEntries is stored as passed.
     */
    public static ApplicantOverviewFragment newInstance(ArrayList<ActionInfo> productAccountEntries, List<Applicant> applicants, String productName) {
        ApplicantOverviewFragment instance = new ApplicantOverviewFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("EXTRA_SHARE_ACCOUNT_ENTRIES", productAccountEntries);
        arguments.putParcelableArrayList("EXTRA_APPLICANTS", new ArrayList<>(applicants));
        arguments.putString("EXTRA_PRODUCT_NAME", productName);
        instance.setArguments(arguments);
        return instance;
    }
}
