/*
 * Shows rows in a ListView and passes each row click down a chain of hooks that subclasses may
 * override. It can add a footer with a floating action button that is shown only when the loaded
 * cursor has rows. It implements the cursor loader callbacks but creates no loader itself. It also
 * registers and unregisters local broadcast receivers for given lists of actions.
 */
package app.model;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import nl.snsbank.snsbankieren.R;

public abstract class BaseListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {

    /**
     * The list shown by this fragment.
     */
    public ListView listView;
    private View fabView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The layout must contain android.R.id.list, because it is used without a null check. Set
        // before super, whose view hook (CursorListFragment) already fills the list.
        listView = (ListView) view.findViewById(android.R.id.list);
        super.onViewCreated(view, savedInstanceState);

        // Clicks go to this fragment's onItemClick, which starts the onListItemClick chain below.
        listView.setOnItemClickListener(this);

        // The footer is added as not selectable, so a tap on it never reaches onItemClick. Its
        // button starts out GONE and only onLoadFinished shows it.
        if (shouldShowFab()) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View fabFooter = inflater.inflate(R.layout.footer_fab, null);
            listView.addFooterView(fabFooter, null, false);
            fabView = fabFooter.findViewById(R.id.view_fab);
            fabView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null, so a subclass that starts a loader must override this.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @CallSuper
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // fabView is set only when the footer was added. The cursor is read without a null check.
        // A cursor with 3 rows shows the button and an empty one hides it.
        if (fabView != null) {
            fabView.setVisibility(cursor.getCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Each default in the chain onListItemClick, onItemClick(ListView, …) and read passes the
        // click on. Overriding any one of them ends the chain there.
        onListItemClick(listView, itemView, position, id);
    }

    /**
     * A click on a row; subclasses handle it under one of these names.
     */
    public void onListItemClick(ListView l, View v, int position, long id) {
        onItemClick(l, v, position, id);
    }

    public void onItemClick(ListView l, View v, int position, long id) {
        read(l, v, position, id);
    }

    public void read(ListView l, View v, int position, long id) {
    }

    public boolean shouldShowFab() {
        // Uses the activity field set in onAttach. Online with the right pane hidden gives true.
        // Online with the right pane visible gives true only if this fragment sits in
        // content_right.
        return activity.isOnline() && (!activity.isContentRightVisible() || ViewUtils.getParentId(this) == R.id.content_right);
    }

    /*
     * BroadcastReceiver's
     */

    protected final void registerReceiver(BroadcastReceiver receiver, List<String> receiveActions, List<String> sendActions) {
        // One filter takes both action lists, and each list must be non-null. Only broadcasts sent
        // through LocalBroadcastManager in this process arrive. Unregister the same receiver
        // object with unregisterReceiver.
        IntentFilter intentFilter = new IntentFilter();
        addActions(intentFilter, receiveActions);
        addActions(intentFilter, sendActions);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);
    }

    private static void addActions(IntentFilter intentFilter, List<String> actions) {
        for (String action : actions) {
            intentFilter.addAction(action);
        }
    }

    protected final void unregisterReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }
}
