/*
 * Shows a horizontally paged set of spending-insight pages for one account and relays page changes
 * to the hosting context. newInstance stores the account and starting offset as arguments, which
 * onCreate reads back and onViewCreated uses to build the adapter and pick the first page. Between
 * onStart and onStop a local broadcast receiver is registered, and any broadcast it receives
 * disables the pager. The host drives paging and the snackbar through the public methods, and the
 * host also receives every page selection through InsightPagerListener.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import nl.snsbank.snsbankieren.R;

public final class InsightPagerFragment extends BaseFragment {
    private PagingView pager;
    private ProductPagerAdapter adapter;
    private InsightPagerListener listener;
    private int accountRef;
    /**
     * Offset from the base page index 12, so the pager opens at page 12 plus this value.
     */
    private int delta;
    private BroadcastReceiver receiver;
    /**
     * Set by markSnackbarDismissed; once true, showSnackbar dismisses instead of showing when the
     * last page is current.
     */
    private boolean shouldDismissSnackbar = false;
    // Counters that only drive opaque branch checks.
    private static int opaqueCounter = 1;
    private static int opaqueState = 0;
    /**
     * XOR key used by decode; each result is cast to char, so only its low 16 bits reach the
     * output.
     */
    private static long key = 3044129462956897285L;

    /**
     * The two bundle keys written here must match the keys read in onCreate, where a missing delta
     * falls back to 0.
     */
    public static InsightPagerFragment newInstance(int accountRef, int delta) {
        InsightPagerFragment insightPagerFragment = new InsightPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_SPENDINGS_ACCOUNT_REF", accountRef);
        bundle.putInt("EXTRA_DELTA", delta);
        insightPagerFragment.setArguments(bundle);
        int i = opaqueCounter + 87;
        opaqueState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return insightPagerFragment;
    }

    @Override
    public final void onAttach(Context context) {
        opaqueCounter = (opaqueState + 105) % 128;
        super.onAttach(context);
        // The cast throws ClassCastException if the host context does not implement
        // InsightPagerListener, so the fragment must be attached to such a host.
        this.listener = (InsightPagerListener) context;
        opaqueState = (opaqueCounter + 61) % 128;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        opaqueState = (opaqueCounter + 101) % 128;
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        // Bundle.getInt without a default yields 0 when the account key is absent.
        this.accountRef = getArguments().getInt("EXTRA_SPENDINGS_ACCOUNT_REF");
        this.delta = getArguments().getInt("EXTRA_DELTA", 0);
        opaqueState = (opaqueCounter + 23) % 128;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The child fragment manager makes this fragment own the page fragments, so they follow
        // its lifecycle.
        this.adapter = new ProductPagerAdapter(getChildFragmentManager(), this.accountRef);
        this.pager = (PagingView) view.findViewById(R.id.fragment_insightpager_viewPager);
        // Swiping is allowed only when the hosting activity implements OnAppLockSuccessListener.
        this.pager.setPagingEnabled(getActivity() instanceof OnAppLockSuccessListener);
        this.pager.setAdapter(this.adapter);
        PagePositionListener pageListener = new PagePositionListener();
        this.pager.addOnPageChangeListener(pageListener);
        // For example, a delta of 0 opens page 12 and a delta of -2 opens page 10.
        this.pager.setCurrentItem(this.delta + 12);
        int i = opaqueCounter + 87;
        opaqueState = i % 128;
        if (i % 2 != 0) {
            ((InsightPagerFragment) null).superHashCode();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        int seed = MotionEvent.axisFromString("") + 24380;
        char[] encoded = {};
        Object[] result = new Object[1];
        decode(seed, encoded, result);
        // The action string is produced by decode and passed back through the one-slot array, and
        // only broadcasts with this action reach the receiver.
        String action = ((String) result[0]).intern();
        IntentFilter filter = new IntentFilter(action);
        // A new receiver is created on each start, and onStop unregisters that same instance.
        this.receiver = new InsightReceiver();
        LocalBroadcasts.getInstance(getActivity()).registerReceiver(this.receiver, filter);
        opaqueState = (opaqueCounter + 49) % 128;
    }

    @Override
    public final void onStop() {
        opaqueState = (opaqueCounter + 87) % 128;
        LocalBroadcasts.getInstance(getActivity()).unregisterReceiver(this.receiver);
        super.onStop();
        opaqueState = (opaqueCounter + 77) % 128;
    }

    public final void setPage(int position) {
        opaqueState = (opaqueCounter + 97) % 128;
        // Before onViewCreated the pager is null, and the request is silently ignored.
        if (this.pager != null) {
            this.pager.setCurrentItem(position, true);
        }
        opaqueCounter = (opaqueState + 3) % 128;
    }

    /**
     * Returns true only when the adapter exists, its current page fragment is non-null and that
     * page reports itself uncategorised; otherwise it returns false.
     */
    public final boolean updateSpendings() {
        SpendingCategoryFragment page;
        if (this.adapter != null) {
            page = this.adapter.fragment;
        } else {
            opaqueCounter = (opaqueState + 101) % 128;
            page = null;
        }
        boolean uncategorised = false;
        if (page != null) {
            uncategorised = page.isUncategorised();
        }
        opaqueState = (opaqueCounter + 91) % 128;
        return uncategorised;
    }

    public final void markSnackbarDismissed() {
        opaqueCounter = (opaqueState + 1) % 128;
        this.shouldDismissSnackbar = true;
        int i = opaqueState + 117;
        opaqueCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void showSnackbar() {
        opaqueState = (opaqueCounter + 85) % 128;
        BaseTransientBottomBar bar = Snackbar.make(getView().findViewById(R.id.InsightSnackBar), 2131886422, Snackbar.LENGTH_LONG);
        // The last page is the one at index getCount() - 1, and only there can the dismissed flag
        // suppress the snackbar.
        if (this.pager.getCurrentItem() == this.pager.getAdapter().getCount() - 1) {
            opaqueState = (opaqueCounter + 97) % 128;
            if (this.shouldDismissSnackbar) {
                bar.dismiss();
                return;
            }
        }
        if (bar != null) {
            bar.show();
        }
        opaqueState = (opaqueCounter + 119) % 128;
    }

    public final void goToPreviousPage() {
        int i = opaqueCounter + 15;
        opaqueState = i % 128;
        if (i % 2 != 0) {
            this.pager.setCurrentItem(this.pager.getCurrentItem() >>> 1, false);
        } else {
            // This branch steps one page back with a smooth scroll; which branch runs depends only
            // on the static counters.
            this.pager.setCurrentItem(this.pager.getCurrentItem() - 1, true);
        }
    }

    public final void nextPage() {
        int i = opaqueState + 25;
        opaqueCounter = i % 128;
        // Both branches advance one page and differ only in whether the move is animated.
        if (i % 2 != 0) {
            this.pager.setCurrentItem(this.pager.getCurrentItem() + 1, true);
        } else {
            this.pager.setCurrentItem(this.pager.getCurrentItem() + 1, false);
        }
        int i2 = opaqueState + 99;
        opaqueCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 7 / 0;
        }
    }

    final class InsightReceiver extends BroadcastReceiver {
        private InsightReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Disabling the pager view stops it from reacting to input after any matching
            // broadcast; nothing in this class re-enables it.
            getPager(InsightPagerFragment.this).setEnabled(false);
        }
    }

    /**
     * Forwards page selections to the host and ignores scroll progress and scroll-state changes.
     */
    final class PagePositionListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
        private InsightPagerFragment fragment;

        private PagePositionListener() {
            this.fragment = InsightPagerFragment.this;
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }

        @Override
        public final void onPageSelected(int position) {
            // The host is told to reset before it receives the new position, so it can clear
            // per-page state first.
            getListener(this.fragment).onPageReset();
            getListener(this.fragment).onPageSelected(position);
        }
    }

    public interface Listener {
        void onPageChanged(int position, int offset, int year, int month, String title);
    }

    public interface InsightPagerListener {
        void onPageReset();

        void onPageSelected(int i);
    }

    /**
     * Static accessor that lets the inner classes read the private pager field.
     */
    static PagingView getPager(InsightPagerFragment insightPagerFragment) {
        opaqueCounter = (opaqueState + 33) % 128;
        PagingView pagingView = insightPagerFragment.pager;
        int i = opaqueState + 89;
        opaqueCounter = i % 128;
        if (i % 2 == 0) {
            ((InsightPagerFragment) null).superHashCode();
        }
        return pagingView;
    }

    /**
     * Static accessor that returns the listener set in onAttach, which is null before attachment.
     */
    static InsightPagerListener getListener(InsightPagerFragment insightPagerFragment) {
        int i = opaqueCounter + 107;
        opaqueState = i % 128;
        InsightPagerListener pagerListener = insightPagerFragment.listener;
        if (i % 2 != 0) {
            int i2 = 13 / 0;
        }
        int i3 = opaqueCounter + 99;
        opaqueState = i3 % 128;
        if (i3 % 2 != 0) {
            ((InsightPagerFragment) null).superHashCode();
        }
        return pagerListener;
    }

    @Override
    public final int getTitleResId() {
        int i = opaqueState + 103;
        opaqueCounter = i % 128;
        if (i % 2 == 0) {
            int i1 = 0 / 0;
        }
        // Returns -1 rather than a string resource id.
        return -1;
    }

    @Override
    public final int getLayoutResId() {
        opaqueState = (opaqueCounter + 123) % 128;
        int i = opaqueCounter + 29;
        opaqueState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return 2131558492;
    }

    // Decodes an obfuscated string by XOR-ing each char with its index times the seed and the key.
    private static void decode(int i, char[] cArr, Object[] objArr) {
        String str;
        // The lock is needed because seed and index are shared static fields of DecodeState, so
        // concurrent calls would corrupt each other's loop.
        synchronized (DecodeState.lock) {
            DecodeState.seed = i;
            char[] cArr2 = new char[cArr.length];
            DecodeState.index = 0;
            while (DecodeState.index < cArr.length) {
                // At index 0 the index term is zero, so the first char is XORed with the key
                // alone; the long result is narrowed to its low 16 bits.
                cArr2[DecodeState.index] = (char) ((int) ((((long) ((int) cArr[DecodeState.index])) ^ key) ^ ((long) (DecodeState.index * DecodeState.seed))));
                DecodeState.index++;
            }
            str = new String(cArr2);
        }
        // The result is handed back through the caller's array instead of as a return value.
        objArr[0] = str;
    }

    /**
     * Exposes the inherited hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
