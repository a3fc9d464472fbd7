/*
 * Creates a product feature screen in three parts. A static factory packs all settings into the
 * fragment's arguments through createArguments. The card choice step is offered only when there
 * are several cards. Feature rows come from a CursorLoader over the product's features URI.
 */
package app.model;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import java.util.ArrayList;

public final class ProductFeatureFragment2 extends ProductFeatureFragment {
    public static ProductFeatureFragment2 createFragment(
            int id,
            String productId,
            boolean focus,
            boolean useExistingApplication,
            String triggeringFeatureId,
            ContactInfo info,
            AccountInfo.CardType productFeatureApplication,
            DateRecord requirements,
            String extra,
            boolean onlineOnly) {
        ProductFeatureFragment2 f = new ProductFeatureFragment2();
        Bundle args = createArguments(id, productId, focus, useExistingApplication,
                triggeringFeatureId, info, productFeatureApplication, requirements, extra, onlineOnly);
        f.setArguments(args);
        return f;
    }

    @Override
    protected CardSelectionFragment3 createCardSelection(ArrayList<AccountInfo.CardType> cards) {
        // With zero or one card there is nothing to choose, so null is returned. Two or more cards
        // produce a card fragment for productType.
        return cards.size() > 1 ? ProductFeatureCardFragment.newInstance(productType, cards, null) : null;
    }
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // If productRsc is "12", the URI is the products content URI followed by "12/features".
        // The null arguments to CursorLoader mean all columns, no selection and the default sort
        // order.
        Uri uri = Uri.withAppendedPath(
                ProviderContract2.Products.getContentUri(),
                productRsc + "/features");
        return new CursorLoader(getActivity(), uri, null, null, null, null);
    }
}
