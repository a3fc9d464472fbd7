/*
 * A product feature page that also keeps the product's applicants and carries them through its
 * bundles under one key. newInstance builds the shared feature arguments and adds the list.
 * IconCompatParcelizer writes the list back and restoreFromBundle reads it. createCardSelection
 * uses the applicant count to decide whether a card page is built.
 */
package app.model;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

/**
 * Product feature page that also carries the applicants of the product.
 */
public final class ApplicantListFragment extends ProductFeatureFragment {

    /**
     * Null until restoreFromBundle reads a non-null bundle.
     */
    private java.util.ArrayList<Applicant> applicants;

    /**
     * Constructs this fragment.
     *
     * @param creditCardList The applicants of the product.
     * @return A {@link ApplicantListFragment} instance.
     */
    public static ApplicantListFragment newInstance(
            final int categorizedCard,
            final String categorizedProductName,
            final boolean categorizedCard2,
            final boolean categorizedProductName2,
            final String categorizedProductName3,
            final ContactInfo categorizedCard3,
            final AccountInfo.CardType categorizedCard4,
            final DateRecord date,
            final List<Applicant> creditCardList,
            final String idActivityHint) {
        final ApplicantListFragment fragment = new ApplicantListFragment();

        final Bundle bundle = createArguments(categorizedCard, categorizedProductName, categorizedCard2, categorizedProductName2, categorizedProductName3, categorizedCard3, categorizedCard4, date, idActivityHint, false);
        // Copied into a new ArrayList because putParcelableArrayList takes an ArrayList. A null
        // list throws NullPointerException here.
        bundle.putParcelableArrayList("EXTRA_APPLICANTS", new java.util.ArrayList<>(creditCardList));

        fragment.setCheckable(bundle);

        return fragment;
    }

    @Override
    public final void IconCompatParcelizer(Bundle bundle) {
        // Written under the same key as in newInstance, so restoreFromBundle needs a single
        // lookup.
        bundle.putParcelableArrayList("EXTRA_APPLICANTS",
                applicants);
        super.IconCompatParcelizer(bundle);
    }

    @Override
    public final void restoreFromBundle(final Bundle bundle) {
        super.restoreFromBundle(bundle);

        if (bundle != null) {
            applicants =
                    bundle.getParcelableArrayList("EXTRA_APPLICANTS");
        }
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int locationId, Bundle bundle) {
        // Example: a productRsc of abc gives the content base URI plus /abc/features/edit. The
        // loader id and bundle are unused.
        Uri uri = Uri.withAppendedPath(UriFactory.Base.getContentUri(),
                new StringBuilder().append(productRsc).append("/features/edit").toString());
        return new CursorLoader(setCheckable(),
                uri, null, null, null, null);
    }

    @Override
    protected final CardSelectionFragment3 createCardSelection(final ArrayList<AccountInfo.CardType> creditCardList) {
        // No card page when there are no card options, or when only the standard card is offered to a single applicant.
        final boolean isOnlyStandardCard = creditCardList.size() == 1 && creditCardList.contains(AccountInfo.CardType.STANDARD_CARD);
        // Example: an allowed list of only STANDARD_CARD with one applicant returns null, but with
        // two applicants a page is built. applicants is read only in that single-standard-card
        // case.
        if (creditCardList.isEmpty() || (isOnlyStandardCard && applicants.size() == 1)) {
            return null;
        }
        // productType becomes the selected card. The page starts with no applicant and not
        // editing, so it shows only the cards row.
        return ProductFeatureCardFragment2.newInstance(productType, creditCardList, null, false);
    }
}
