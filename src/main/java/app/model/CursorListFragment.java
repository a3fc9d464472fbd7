/*
 * Base for list screens whose rows come from a content URI through a CursorLoader, with a progress
 * bar and text, an optional swipe refresh and a broadcast receiver that can trigger reloads.
 * IconCompatParcelizer registers the receiver and builds the adapter and list, and
 * setDropDownBackgroundResource sets the title and calls the subclass's loadData. startLoader
 * picks a free loader id; onCreateLoader and onLoadFinished act on that id and pass other ids to
 * the parent. ComponentActivity$3 unregisters the receiver, destroys the loader and returns
 * loaderId to -1.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import nl.snsbank.snsbankieren.R;

public abstract class CursorListFragment extends BaseListFragment implements SwipeRefreshLayout.OnRefreshListener {

    private CursorAdapter adapter;

    private ContentReceiver receiver;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays -1 until startLoader assigns an id, and becomes -1 again in ComponentActivity$3;
     * onCreateLoader and onLoadFinished act only when a loader's id equals it.
     */
    public int loaderId = -1;

    /** Where a right pane stands beside the list, hidden header text keeps its space so both headers line up. */
    protected final HeaderConfig headerConfig = () -> getActivity() instanceof AppBaseActivity && ((AppBaseActivity) getActivity()).isContentRightVisible();

    private ProgressBar progressBar;

    private TextView progressBarText;

    @Override

    public void read(Bundle bundle) {
        super.read(bundle);

        // Hands the bundle from setPopupCallback() to the subclass's readArguments after the
        // parent has run.
        readArguments(setPopupCallback());
    }

    @Override

    public void IconCompatParcelizer(View view, Bundle bundle) {
        super.IconCompatParcelizer(view, bundle);

        this.receiver = new ContentReceiver();
        // The receiver is registered for both the reload and the handled action lists;
        // ContentReceiver decides which path each broadcast takes.
        registerReceiver(this.receiver, getReloadActions(), getHandledActions());

        this.progressBar = view.findViewById(R.id.progress_bar);
        this.progressBarText = view.findViewById(R.id.progress_bar_text);
        this.progressBarText.setText(getLoadingTextRes());
        this.adapter = createAdapter();

        prepareListView();

        // prepareListView runs before the adapter is attached; any header views it adds are
        // counted by getHeaderCount when clicks are mapped to cursor rows.
        listView.setAdapter(this.adapter);
        listView.setFooterDividersEnabled(false);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_container);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Swipe refresh stays disabled unless a subclass overrides isRefreshEnabled, which
        // defaults to false.
        swipeRefreshLayout.setEnabled(isRefreshEnabled());
    }

    @Override

    public void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();

        int titleResId = getTitleResId();
        // A value of -1 from getTitleResId leaves the toolbar title as it is.
        if (titleResId != -1) {
            setToolbarTitle(getString(titleResId));
        }

        // Loading is left to the subclass's loadData; overriding shouldLoadOnStart lets a subclass
        // skip this first load.
        if (shouldLoadOnStart()) {
            loadData(getToolbarCallbacks(), false);
        }
    }

    protected final void startLoader() {
        LoaderManager loaderManager = getLoaderManager();
        // Use the first loader id that is not taken yet.
        int loaderIdTmp = 1;
        // Probes ids from 1 upward; with loaders already at 1 and 2, the new id is 3.
        while (loaderManager.getLoader(loaderIdTmp) != null) {
            loaderIdTmp++;
        }

        this.loaderId = loaderIdTmp;
        getLoaderManager().restartLoader(this.loaderId, null, this);
    }

    @Override

    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {

        if (id == loaderId) {
            Uri uri = getContentUri();
            // Queries the whole content URI with no projection, selection or sort order; the
            // context comes from setCheckable().
            return new CursorLoader(setCheckable(), uri,

                    null, null, null, null
            );
        } else {

            return super.onCreateLoader(id, bundle);
        }
    }

    @Override

    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        int i = loader.getId();

        if (i == this.loaderId) {
            // swapCursor installs the new cursor and returns the old one without closing it.
            this.adapter.swapCursor(data);
            this.progressBar.setVisibility(View.GONE);
            this.progressBarText.setVisibility(View.GONE);

            // An empty result reuses the progress text view to show the subclass's empty message;
            // showLoading puts the loading text back.
            if (data.getCount() == 0) {
                this.progressBarText.setText(getEmptyTextRes());
                this.progressBarText.setVisibility(View.VISIBLE);
            }

            // The spinner is stopped only when refresh is enabled, the same condition under which
            // the swipe gesture can start it.
            if (this.swipeRefreshLayout != null && isRefreshEnabled()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        super.onLoadFinished(loader, data);
    }

    protected abstract android.net.Uri getContentUri();

    protected abstract java.util.List<String> getHandledActions();

    protected abstract java.util.List<String> getReloadActions();

    protected abstract CursorAdapter createAdapter();

    protected abstract int getTitleResId();

    protected abstract void readArguments(Bundle bundle);

    protected abstract int getEmptyTextRes();

    protected abstract void loadData(ToolbarCallbacks callbacks, boolean refresh);

    @Override
    public void read(ListView listView, View view, int position, long id) {
        CursorWrapper cursorWrapper = new CursorWrapper(this.adapter.getCursor());
        // List positions include header views, so with one header a tap at position 3 moves the
        // cursor to row 2.
        cursorWrapper.cursor.moveToPosition(position - getHeaderCount());
        onItemClick(cursorWrapper, view);
    }

    protected void onItemClick(CursorWrapper cursor, View view) {
    }

    @Override
    protected int getLayoutResId() {
        return 2131558501;
    }

    protected int getLoadingTextRes() {
        return 2131887708;
    }

    protected final void setProgressText(String str) {
        this.progressBarText.setText(str);
    }

    protected boolean acceptsIntent(Intent intent) {
        return true;
    }

    protected final void showLoading() {
        // Resets the text first, because onLoadFinished may have replaced it with the empty
        // message.
        progressBarText.setText(getLoadingTextRes());
        progressBar.setVisibility(View.VISIBLE);
        progressBarText.setVisibility(View.VISIBLE);
    }

    public int getHeaderCount() {
        return listView.getHeaderViewsCount();
    }

    protected boolean isRefreshEnabled() {
        return false;
    }

    protected void prepareListView() {
    }

    @Override
    public void onRefresh() {
        // Reloads with refresh set to true; the swipe gesture that calls this is gated by
        // isRefreshEnabled.
        loadData(getToolbarCallbacks(), true);
    }

    protected boolean shouldLoadOnStart() {
        return true;
    }

    protected final CursorAdapter getCursorAdapter() {
        return this.adapter;
    }

    @Override
    public void ComponentActivity$3() {
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
        }
        getLoaderManager().destroyLoader(this.loaderId);
        // With -1, no live loader id remains for onCreateLoader or onLoadFinished to match.
        this.loaderId = -1;
        super.ComponentActivity$3();
    }

    // Restarts the loader for reload actions and hands any other accepted intent on.
    final class ContentReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (acceptsIntent(intent)) {
                String action = intent.getAction();
                // A reload action starts loading only when no loader exists under loaderId and is
                // otherwise ignored here; in neither case is handleIntent called.
                if (getReloadActions().contains(action)) {

                    Loader<?> baseLoader = getLoaderManager().getLoader(loaderId);
                    if (baseLoader == null) {
                        startLoader();
                        return;
                    }
                    return;
                }
                handleIntent(intent);
            }
        }

        private ContentReceiver() {
        }
    }

    public interface HeaderConfig {
        boolean reservesTextSpace();
    }
}
