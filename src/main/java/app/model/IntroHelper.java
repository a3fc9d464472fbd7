/*
 * Fills the product list from a cursor loader. Once the view exists, loader 0 starts with this
 * fragment as its callbacks. Each cursor it delivers becomes a list of records through a one-off
 * builder.
 */
package app.model;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import java.util.List;

/**
 * The product list the wizard opens from its carousel; a chosen product goes to the activity's
 * openProduct.
 */
public final class IntroHelper extends ProductListBaseFragment {

    public static IntroHelper newInstance() {
        return new IntroHelper();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated, so the base fragment's views exist before any load
        // result arrives.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    protected List<SortableRecord> buildRecords(Cursor cursor) {
        InfoRecordBuilder builder = new InfoRecordBuilder() {
            @Override
            public List<SortableRecord> build() {
                // Order matters: all product-type records come before the single general-info
                // record in the returned list.
                addProductTypeRecords();
                addGeneralInfoRecord();
                return records;
            }
        };
        // The cursor wrapper must be set before build() runs, because that is where the builder
        // reads it.
        builder.cursorWrapper = new CursorWrapper(cursor);
        return builder.build();
    }

    @Override
    protected void showNoProducts() {
        loadingProgressText.setVisibility(View.VISIBLE);
    }
}
