/*
 * Builds a verification screen on ApplicantSelectionFragment. newInstance stores the product name,
 * category, share flag, feature flag and a copy of the applicants in the arguments. addActionItems
 * appends rows after the superclass items, each with a Destination index, label, subtitle and icon
 * resource.
 */
package app.model;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class VerificationFragment extends ApplicantSelectionFragment {
    @Override
    public final void setupTitle() {
        super.setupTitle();
        setTitle(2131887210);
    }

    @Override
    protected final void addActionItems() {
        // Superclass items are added first, so the rows below always follow them.
        super.addActionItems();
        // The product feature entry is only offered when the product has that feature
        if (this.hasFeature) {
            this.listItems.add(new ListItemAdapter2.Item(Destination.PRODUCTFEATURE.index, getString(2131887206), this.productName, 2131231297));
        }
        // The subtitle is the applicant list joined by FormatUtils. For example, with hasFeature
        // false, two rows are added: personal, then terms.
        this.listItems.add(new ListItemAdapter2.Item(Destination.PERSONAL.index, getString(2131887207), FormatUtils.joinApplicants(this.applicants), 2131231010));
        this.listItems.add(new ListItemAdapter2.Item(Destination.TERMS.index, getString(2131887209), getString(2131887208), 2131231279));
    }

    public static VerificationFragment newInstance(String productName, ProductType productCategory, boolean canShareAccount, boolean productHasFeature, List<Applicant> applicants) {
        VerificationFragment instance = new VerificationFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_PRODUCT_NAME", productName);
        args.putParcelable("EXTRA_PRODUCT_CATEGORY", productCategory);
        args.putBoolean("EXTRA_CAN_SHARE_ACCOUNT", canShareAccount);
        args.putBoolean("EXTRA_PRODUCT_HAS_FEATURE", productHasFeature);
        // Copying into an ArrayList suits the bundle, and a null applicants list throws here.
        args.putParcelableArrayList("EXTRA_APPLICANTS", new ArrayList<>(applicants));
        instance.setArguments(args);
        return instance;
    }

    @Override
    public final int getScreenNameRes() {
        return 2131888120;
    }
}
