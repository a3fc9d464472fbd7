package app.model;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.cursoradapter.widget.CursorAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Lists the categories, the transaction's own one marked; the chosen category goes to the host,
 * which then offers its subcategories.
 */
public final class CategoriesFragment extends CursorListFragment {

    private Callback callback;
    private int categoryId;

    /**
     * @param transactionUri the transaction to categorise, account/#/category/#/subcategory/#/transaction/#
     * @param showsDialog    true when the list is shown in a dialog
     */
    public static BaseFragment newInstance(final Uri transactionUri, final boolean showsDialog) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_TRANSACTION_URI", transactionUri);
        arguments.putBoolean("EXTRA_SHOWS_DIALOG", showsDialog);
        final CategoriesFragment fragment = new CategoriesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void onAttachContext(final Context context) {
        super.onAttachContext(context);
        callback = (Callback) context;
    }

    @Override
    protected final void readArguments(final Bundle arguments) {
        final Uri transactionUri = arguments.getParcelable("EXTRA_TRANSACTION_URI");
        categoryId = Integer.parseInt(transactionUri.getPathSegments().get(3));
    }

    @Override
    protected final Uri getContentUri() {
        return ProviderContract2.Categories.contentUri();
    }

    @Override
    protected final List<String> getHandledActions() {
        return Collections.emptyList();
    }

    @Override
    protected final List<String> getReloadActions() {
        return Collections.emptyList();
    }

    @Override
    protected final CursorAdapter createAdapter() {
        return new CategoryCursorAdapter(setCheckable(), categoryId, categoryId, true);
    }

    /**
     * Asks the service for the categories (with their subcategories, as ChooseSubcategoryFragment
     * does) and shows those the provider already holds; the loader follows later changes.
     */
    @Override
    protected final void loadData(final ToolbarCallbacks callbacks, final boolean refresh) {
        callbacks.setPadding();
        startLoader();
    }

    @Override
    protected final void onItemClick(final CursorWrapper row, final View view) {
        final int id = row.cursor.getInt(row.cursor.getColumnIndex("_id"));
        final String name = row.cursor.getString(row.cursor.getColumnIndex("Name"));
        callback.onSubcategorySelected(id, name,
                AccountIconResolver.getCategoryIcon(row.cursor.getString(row.cursor.getColumnIndex("ShortName"))));
    }

    @Override
    protected final int getTitleResId() {
        return 2131886432;
    }

    @Override
    protected final int getEmptyTextRes() {
        return 2131887708;
    }

    public interface Callback {
        /**
         * A category was chosen; its subcategories are to be offered next.
         */
        void onSubcategorySelected(int categoryId, String categoryName, int categoryDrawableRef);
    }
}
