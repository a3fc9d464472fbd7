package app.model;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import java.util.HashMap;
import nl.snsbank.snsbankieren.R;

/**
 * Fragment to show and edit account names / aliases.
 */
public final class AccountNameFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, AccountAliasEditor.AliasListener {

    private HashMap<Integer, String> aliases;
    private Host activity;
    private AccountAliasEditor aliasEditor;

    public static Fragment newInstance() {
        return new AccountNameFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.aliases = new HashMap<>();

        // Load persisted data.
        if (savedInstanceState != null) {
            //noinspection unchecked
            this.aliases = (HashMap<Integer, String>) savedInstanceState.getSerializable("EXTRA_ALIASES");
        }

        getToolbarCallbacks().refresh();

        this.setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // The host context must implement Host, or this cast throws ClassCastException.
        this.activity = (Host) ctx;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.aliasEditor = new AccountAliasEditor(getActivity(), this);

        // Put persisted data back.
        if (savedInstanceState != null) {
            // This hands over the same map instance, not a copy, so edits restored from the bundle
            // show up when the rows are rebuilt.
            this.aliasEditor.edits = this.aliases;
        }

        DataSetObserver observer = new AliasObserver();
        aliasEditor.observer = observer;

        // Prepare the loader.
        // Either re-connect with an existing one,
        // or start a new one.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Hide keyboard by default.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        setTitle(R.string.accounts_aliases_button_text);
    }

    @Override
    public void onPause() {
        super.onPause();

        final Activity activity = getActivity();
        if (activity != null) {
            final View view = activity.getCurrentFocus();
            if (view != null) {
                // This hides the keyboard for whichever view has focus, so it does not stay open
                // after the fragment pauses.
                InputHelper.hideKeyboard(activity, view);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The pending edits survive recreation. They are read back in onCreate and passed to the
        // editor in onViewCreated.
        super.onSaveInstanceState(bundle);

        // Save info by writing data to the output state set.
        bundle.putSerializable("EXTRA_ALIASES", this.aliases);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_fragment_account_name, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        final MenuItem cancelActionMenuItem = menu.findItem(R.id.menu_fragment_account_name_action_cancel);
        // Cancel is shown only while at least one alias edit is pending.
        boolean isVisible = ((aliases.size() > 0));

        if (cancelActionMenuItem != null) {
            cancelActionMenuItem.setVisible(isVisible);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_fragment_account_name_action_cancel) {
            this.activity.onCancel();
        } else if (item.getItemId() == R.id.menu_fragment_account_name_action_accept) {
            // The accept action passes the whole map of pending edits to the host, keyed by
            // accountRef.
            this.activity.onAccept(aliases);
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Only the cancel and accept items are reported as handled here. Other items go to the
        // superclass.
        return true;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        // This is called when a new Loader needs to be created.

        switch (loaderId) {
            case 0:
                // Id 0 matches the id passed to initLoader in onViewCreated.
                return new CursorLoader(getActivity(), ProviderContract2.IconStyle.getContentUri(), null /*projection*/, null /*selection*/, null, null);
            default:
                // An invalid id was passed in
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Swap the new cursor in.
        aliasEditor.loadAliases(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // This is called when the last Cursor provided to onLoadFinished()
        // above is about to be closed.  We need to make sure we are no
        // longer using it.
        aliasEditor.loadAliases(null);
    }

    /**
     * Handles changes of the alias name.
     * @param alias name of the alias.
     * @param accountRef id of the Alias so the alias can also be removed if the alias is cleared from text;
     */
    @Override
    public void onAliasChanged(String alias, Integer accountRef) {
        // The map keeps one entry per accountRef, so a later edit of the same account replaces the
        // earlier one.
        aliases.put(accountRef, alias);
        // This re-runs onPrepareOptionsMenu so cancel visibility follows the new map size.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Handles the removal of the alias from the input field.
     * @param accountRef id of the Alias so the alias can also be removed if the alias is cleared from text;
     */
    @Override
    public void onAliasCleared(Integer accountRef) {
        aliases.remove(accountRef);
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Rebuilds the alias list when the editor's data changes.
     */
    public class AliasObserver extends DataSetObserver {

        private AccountNameFragment fragment;

        public AliasObserver() {
            this.fragment = AccountNameFragment.this;
        }

        @Override
        public void onChanged() {
            // Clear the current list.
            View v = fragment.getView();
            if (v != null) {
                LinearLayout aliasesList = v.findViewById(R.id.fragment_accountname_list);
                // Old rows are removed first, so rebuilding from the cursor never leaves duplicate
                // rows.
                aliasesList.removeAllViews();
            }

            // Rebuild the list from the cursor.
            v = fragment.getView();
            if (v != null && fragment.aliasEditor != null) {
                LinearLayout aliasesList = v.findViewById(R.id.fragment_accountname_list);

                // This dereferences editor.cursor, so it relies on a cursor having been delivered
                // through onCursorLoaded before the observer fires.
                for (int i = 0; i < fragment.aliasEditor.cursor.getCount(); i++) {
                    AccountAliasEditor editor = fragment.aliasEditor;
                    CursorWrapper aliasCursor = new CursorWrapper(editor.cursor);
                    aliasCursor.cursor.moveToPosition(i);
                    Cursor c = aliasCursor.cursor;

                    int accountRef = c.getInt(c.getColumnIndex("accountRef"));
                    String originalValue = c.getString(c.getColumnIndex("productName"));
                    String value = c.getString(c.getColumnIndex("alias"));
                    String subValue = c.getString(c.getColumnIndex("accountNumber"));
                    // productGroup is read as an ordinal of AccountFeature, so the stored number
                    // must lie between 0 and values().length - 1, or this throws
                    // ArrayIndexOutOfBoundsException.
                    AccountFeature accountFeature = AccountFeature.values()[c.getInt(c.getColumnIndex("productGroup"))];

                    Context ctx = editor.context;
                    View view = LayoutInflater.from(ctx).inflate(R.layout.list_view_account_name, aliasesList, false);

                    ImageView icon = view.findViewById(R.id.list_view_account_name_imageView);
                    icon.setImageResource(AccountIconResolver.resolveIcon(accountFeature, UriFactory.Accounts.ViewMode.NORMAL, null));

                    EditText text = view.findViewById(R.id.list_view_account_name_editText);
                    TextView account = view.findViewById(R.id.list_view_account_name_account_textView);
                    account.setText(subValue);

                    ImageView revert = view.findViewById(R.id.list_view_account_revert_account_imageView);

                    text.setTag(Integer.valueOf(accountRef));
                    // Handles the revert button.
                    revert.setOnClickListener(new ClearFieldClickListener(text, originalValue));

                    // Check if the final value was already set else load via alias if it's not the same as the original value.
                    if (editor.edits.get(accountRef) != null) {
                        // A pending edit in aliases wins over the stored alias. The stored alias
                        // is shown only when it differs from productName. Otherwise the field
                        // stays empty so the hint shows the product name.
                        text.setText(editor.edits.get(Integer.valueOf(accountRef)));
                    } else if (!originalValue.equals(value)) {
                        text.setText(value);
                    } else {
                        text.setText("");
                    }

                    // Initialize the widget's default state.
                    text.setHint(originalValue);

                    // The text is filled before the watcher is attached below, so setting it here
                    // does not report an alias change back to the fragment.
                    if (text.getText().length() == 0) {
                        revert.setVisibility(View.INVISIBLE);
                        text.setTypeface(Typeface.DEFAULT);
                        // Making sure the touch area is removed for this element.
                        view.setTouchDelegate(null);
                    } else {
                        AccountAliasEditor.showClearButton(editor.context, view, revert, text);
                    }

                    // Add the watcher to make sure it's marked as changed when the data is changed.
                    text.addTextChangedListener(new AliasTextWatcher(editor, accountRef, view, revert, text));

                    // Add the item to the list.
                    aliasesList.addView(view);
                }
            }
        }

        @Override
        public void onInvalidated() {
            // Clear the current list.
            View v = fragment.getView();
            if (v != null) {
                LinearLayout aliasesList = v.findViewById(R.id.fragment_accountname_list);
                aliasesList.removeAllViews();
            }
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.menu_drawer_accounts;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_list_base;
    }

    public interface Host {
        void onAccept(HashMap<Integer, String> aliases);

        void onCancel();
    }

}
