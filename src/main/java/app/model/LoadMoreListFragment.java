/*
 * Adds endless scrolling to a cursor-backed list fragment. prepareListView adds two non-selectable
 * footers: a spinner and an end-of-list message. The scroll listener, attached in onViewCreated
 * and again after each load, asks loadData for the next page when the last row shows, more data is
 * flagged and no load is pending. onLoadFinished reads the more-data flag from the cursor's
 * extras, skips empty pages that still promise more, and updates both footers. The flag survives
 * recreation through the saved-state bundle.
 */
package app.model;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.loader.content.Loader;

import nl.snsbank.snsbankieren.R;

public abstract class LoadMoreListFragment extends CursorListFragment {
    /**
     * Gate read by the scroll listener so that a load already in flight does not start another;
     * onLoadFinished clears it.
     */
    private boolean loadingMore;
    /**
     * Whether the source has further pages. It comes from cursor extras after each load and from
     * the saved bundle in onCreate.
     */
    private boolean hasMoreData;
    /**
     * Footer views are null until prepareListView runs, so onLoadFinished and the scroll listener
     * depend on it having run first.
     */
    private TextView noMoreItemsText;
    private ProgressBar loadMoreProgressBar;
    private static int[] sKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static int sBase = 1;
    private static int sCounter = 0;

    /**
     * Static accessors like this one let the anonymous scroll listener reach the private
     * load-state fields and the spinner.
     */
    static boolean markLoadingMore(LoadMoreListFragment fragment) {
        int i = sBase + 91;
        sCounter = i % 128;
        boolean z = i % 2 == 0;
        fragment.loadingMore = z;
        int i2 = sBase + 85;
        sCounter = i2 % 128;
        int i3 = i2 % 2;
        return z;
    }

    static boolean readHasMoreData(LoadMoreListFragment fragment) {
        int i = sBase + 23;
        sCounter = i % 128;
        int i1 = i % 2;
        boolean hasMoreData = fragment.hasMoreData;
        int i2 = sCounter + 19;
        sBase = i2 % 128;
        int i3 = i2 % 2;
        return hasMoreData;
    }

    static boolean readLoadingMore(LoadMoreListFragment fragment) {
        int i = sBase + 97;
        sCounter = i % 128;
        int i1 = i % 2;
        boolean loadingMore = fragment.loadingMore;
        int i2 = sCounter + 81;
        sBase = i2 % 128;
        int i3 = i2 % 2;
        return loadingMore;
    }

    static ProgressBar readProgressBar(LoadMoreListFragment fragment) {
        int i = sCounter + 95;
        sBase = i % 128;
        ProgressBar progressBar = fragment.loadMoreProgressBar;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return progressBar;
    }

    protected abstract int getNoMoreItemsMessage();

    /**
     * Casts the untyped result to Cursor before forwarding, so any other result type fails with
     * ClassCastException.
     */
    public void deliverLoadResult(Loader type, Object result) {
        int i = sBase + 73;
        sCounter = i % 128;
        if (i % 2 != 0) {
            onLoadFinished(type, (Cursor) result);
            int i1 = 36 / 0;
        } else {
            onLoadFinished(type, (Cursor) result);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> type, Cursor cursor) {
        int i = sCounter + 101;
        sBase = i % 128;
        if (i % 2 == 0) {
            int id = type.getId();
            ((LoadMoreListFragment) null).superHashCode();
            // Results from other loaders go straight to the superclass with no paging logic.
            if (id != this.loaderId) {
                super.onLoadFinished(type, cursor);
                return;
            }
        } else if (type.getId() != this.loaderId) {
            super.onLoadFinished(type, cursor);
            return;
        }
        // The flag key is produced by decrypt, and a missing key reads as false, which ends
        // paging.
        Bundle extras = cursor.getExtras();
        int i3 = 29 - android.view.KeyEvent.normalizeMetaState(0);
        int[] iArr = {-838992399, 343413753, 843978186, -665298600, -1371693988, 1754564249, -1657724612, 1164915890, 289524811, -1467748438, -1286425878, 1817475461, -2085726878, -987936355, -1864086356, 2113227225};
        Object[] objArr = new Object[1];
        decrypt(i3, iArr, objArr);
        this.hasMoreData = extras.getBoolean(((String) objArr[0]).intern(), false);
        // A page with zero rows that still promises more is not shown; another load starts at
        // once. For example, count 0 with the flag true clears loadingMore and calls loadData
        // without touching the list or footers.
        if (cursor.getCount() == 0 && this.hasMoreData) {
            int i4 = sCounter + 123;
            sBase = i4 % 128;
            int i5 = i4 % 2;
            this.loadingMore = false;
            loadData(getToolbarCallbacks(), false);
            return;
        }
        super.onLoadFinished(type, cursor);
        // The listener is set again after each delivered page; setOnScrollListener keeps a single
        // listener, so this replaces the earlier one.
        attachScrollListener();
        loadingMore = false;
        // The spinner hides once a page has arrived.
        loadMoreProgressBar.setVisibility(View.GONE);
        // The end text shows only when paging is over and rows exist: with the flag false, 12 rows
        // give VISIBLE, and 0 rows give GONE.
        this.noMoreItemsText.setVisibility((this.hasMoreData || cursor.getCount() == 0) ? View.GONE : View.VISIBLE);
        // Runs last, after the list and footers reflect the new cursor.
        onDataLoaded(cursor);
    }

    /**
     * Hook for subclasses to react to each shown page; it does no work on the page here.
     */
    protected void onDataLoaded(Cursor cursor) {
        int i = sCounter + 47;
        sBase = i % 128;
        int i2 = i % 2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = sBase + 59;
        sCounter = i % 128;
        int i2 = i % 2;
        super.onCreate(bundle);
        if (bundle != null) {
            // Restores the flag under the same key that onSaveInstanceState writes, treating a
            // missing entry as more data available.
            this.hasMoreData = bundle.getBoolean("EXTRA_MORE_DATA_AVAILABLE", true);
            return;
        }
        int i3 = sBase + 27;
        sCounter = i3 % 128;
        // A fresh fragment assumes more pages exist until the first result says otherwise.
        this.hasMoreData = true;
        int i5 = sCounter + 95;
        sBase = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        int i = sCounter + 5;
        sBase = i % 128;
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("EXTRA_MORE_DATA_AVAILABLE", this.hasMoreData);
        if (i % 2 == 0) {
            ((LoadMoreListFragment) null).superHashCode();
        }
    }

    protected final boolean isHasMoreData() {
        int i = sCounter + 85;
        sBase = i % 128;
        int i1 = i % 2;
        boolean hasMoreData = this.hasMoreData;
        int i2 = sCounter + 59;
        sBase = i2 % 128;
        int i3 = i2 % 2;
        return hasMoreData;
    }

    /**
     * Lets subclasses override the flag from cursor extras, for example before a reload.
     */
    protected final void setHasMoreData(boolean hasMoreData) {
        int i = sCounter + 37;
        sBase = i % 128;
        this.hasMoreData = hasMoreData;
        if (i % 2 == 0) {
            int i2 = 15 / 0;
        }
    }

    protected final void resetLoadingState() {
        int i = sCounter + 9;
        sBase = i % 128;
        if (i % 2 != 0) {
            this.loadingMore = true;
        } else {
            this.loadingMore = false;
        }
        int i2 = sBase + 43;
        sCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((LoadMoreListFragment) null).superHashCode();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        int i = sBase + 113;
        sCounter = i % 128;
        super.onViewCreated(view, bundle);
        // Paging starts as soon as the view exists, before any page has loaded.
        attachScrollListener();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i1 = sCounter + 21;
        sBase = i1 % 128;
        if (i1 % 2 == 0) {
            ((LoadMoreListFragment) null).superHashCode();
        }
    }

    private void attachScrollListener() {
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The last row is showing when first plus visible equals the total, footers
                // included: first 10, visible 5, total 15 meets it. All three checks must hold, so
                // repeated scroll callbacks during one load start nothing.
                if (firstVisibleItem + visibleItemCount == totalItemCount && LoadMoreListFragment.readHasMoreData(LoadMoreListFragment.this) && !LoadMoreListFragment.readLoadingMore(LoadMoreListFragment.this)) {
                    LoadMoreListFragment.markLoadingMore(LoadMoreListFragment.this);
                    // The spinner shows while the next page loads.
                    LoadMoreListFragment.readProgressBar(LoadMoreListFragment.this).setVisibility(View.VISIBLE);
                    LoadMoreListFragment loadMoreListFragment = LoadMoreListFragment.this;
                    loadMoreListFragment.loadData(loadMoreListFragment.getToolbarCallbacks(), false);
                }
            }
        });
        int i7 = sCounter + 73;
        sBase = i7 % 128;
        if (i7 % 2 != 0) {
            return;
        }
        ((LoadMoreListFragment) null).superHashCode();
    }

    @Override
    protected final boolean isRefreshEnabled() {
        int i = sCounter + 121;
        sBase = i % 128;
        int i3 = sBase + 27;
        sCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 26 / 0;
        }
        return false;
    }

    @Override
    protected final void prepareListView() {
        int i = sCounter + 111;
        sBase = i % 128;
        int i2 = i % 2;
        LayoutInflater from = LayoutInflater.from(getContext());
        // The spinner footer is added first, so it sits above the end-of-list footer.
        View inflate = from.inflate(2131558619, null);
        this.loadMoreProgressBar = (ProgressBar) inflate.findViewById(R.id.load_more_progress_bar);
        this.loadMoreProgressBar.setVisibility(View.GONE);
        // Passing false for isSelectable keeps the footer from being chosen as a list item.
        this.listView.addFooterView(inflate, null, false);
        View inflate2 = from.inflate(2131558621, null);
        this.noMoreItemsText = (TextView) inflate2.findViewById(R.id.no_more_items_text);
        // getNoMoreItemsMessage supplies a string resource id, which setText resolves.
        this.noMoreItemsText.setText(getNoMoreItemsMessage());
        this.noMoreItemsText.setVisibility(View.GONE);
        this.listView.addFooterView(inflate2, null, false);
        // Hides the second footer's top divider.
        inflate2.findViewById(R.id.view_upper_divider).setVisibility(View.GONE);
        int i3 = sCounter + 25;
        sBase = i3 % 128;
        if (i3 % 2 == 0) {
            ((LoadMoreListFragment) null).superHashCode();
        }
    }

    @Override
    public final void onListItemClick(ListView listView2, View view, int position, long id) {
        int i1 = sBase + 47;
        sCounter = i1 % 128;
        // Rows holding either footer's view are ignored; only ordinary rows reach the superclass
        // handler.
        View findViewById = view.findViewById(R.id.no_more_items_text);
        if (i1 % 2 != 0) {
            ((LoadMoreListFragment) null).superHashCode();
        }
        if (findViewById != null) {
            return;
        }
        View findViewById2 = view.findViewById(R.id.load_more_progress_bar);
        if (findViewById2 == null) {
            int i6 = sCounter + 25;
            sBase = i6 % 128;
            super.onListItemClick(listView2, view, position, id);
            if (i6 % 2 == 0) {
                ((LoadMoreListFragment) null).superHashCode();
            }
        }
    }

    // Decodes the block-ciphered int array into a string of the given length, stored in objArr[0].
    private static void decrypt(int i, int[] iArr, Object[] objArr) {
        String str;
        // The lock is needed because the shared static fields index, left and right in
        // StringCipher carry state through the whole loop.
        synchronized (StringCipher.lock) {
            char[] cArr = new char[4];
            // Each pair of ints yields four chars, so 16 ints give 32 chars; the String built at
            // the end keeps only the first i.
            char[] cArr2 = new char[(iArr.length << 1)];
            // Works on a clone so that rotateKey, called twice per block, leaves the shared sKey
            // array unchanged between calls.
            int[] iArr2 = (int[]) sKey.clone();
            StringCipher.index = 0;
            while (true) {
                if (StringCipher.index < iArr.length) {
                    // Splits the two ints of a block into four 16-bit chars, then rebuilds them
                    // into the 32-bit halves left and right.
                    cArr[0] = (char) (iArr[StringCipher.index] >> 16);
                    cArr[1] = (char) iArr[StringCipher.index];
                    cArr[2] = (char) (iArr[StringCipher.index + 1] >> 16);
                    cArr[3] = (char) iArr[StringCipher.index + 1];
                    StringCipher.left = (cArr[0] << 16) + cArr[1];
                    StringCipher.right = (cArr[2] << 16) + cArr[3];
                    StringCipher.rotateKey(iArr2);
                    // Sixteen rounds each XOR a key word into left, mix it into right through
                    // round, and swap the halves with three XORs.
                    for (int i2 = 0; i2 < 16; i2++) {
                        StringCipher.left ^= iArr2[i2];
                        StringCipher.right = StringCipher.round(StringCipher.left) ^ StringCipher.right;
                        StringCipher.left = StringCipher.left ^ StringCipher.right;
                        StringCipher.right = StringCipher.left ^ StringCipher.right;
                        StringCipher.left = StringCipher.left ^ StringCipher.right;
                    }
                    // Undoes the final swap, then XORs key words 16 and 17 into right and left
                    // before splitting both back into chars.
                    StringCipher.left = StringCipher.left ^ StringCipher.right;
                    StringCipher.right = StringCipher.right ^ StringCipher.left;
                    StringCipher.left = StringCipher.left ^ StringCipher.right;
                    StringCipher.right ^= iArr2[16];
                    StringCipher.left ^= iArr2[17];
                    int i3 = StringCipher.left;
                    int i4 = StringCipher.right;
                    cArr[0] = (char) (StringCipher.left >>> 16);
                    cArr[1] = (char) StringCipher.left;
                    cArr[2] = (char) (StringCipher.right >>> 16);
                    cArr[3] = (char) StringCipher.right;
                    StringCipher.rotateKey(iArr2);
                    // The output position is index doubled, since each int yields two chars.
                    cArr2[StringCipher.index << 1] = cArr[0];
                    cArr2[(StringCipher.index << 1) + 1] = cArr[1];
                    cArr2[(StringCipher.index << 1) + 2] = cArr[2];
                    cArr2[(StringCipher.index << 1) + 3] = cArr[3];
                    StringCipher.index += 2;
                } else {
                    str = new String(cArr2, 0, i);
                    break;
                }
            }
        }
        objArr[0] = str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
