/*
 * Shows one message per page in a swipeable pager and adds previous and next menu buttons that
 * follow the current page. The factory method stores the start position, folder and a
 * more-available flag as arguments, and read(Bundle) reads them back. Setting up the view raises
 * the pager's touch slop and starts a cursor loader for the folder. Each finished load replaces
 * the pager adapter and restores the stored position. While started, an inner receiver listens for
 * local broadcasts. A matching broadcast updates the more-available flag and reloads, and any
 * other action is passed to handleIntent.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewConfiguration;
import java.lang.reflect.Field;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import nl.snsbank.snsbankieren.R;

public final class MessagePagerFragment
extends BaseFragment
implements LoaderManager.LoaderCallbacks<android.database.Cursor> {
    /**
     * Set together with nextItem by write(Menu), and both are read by the menu click handler and
     * by updateNavigation.
     */
    private android.view.MenuItem previousItem;
    private android.view.MenuItem nextItem;
    private ViewPager2 viewPager;
    /**
     * Current page index. It starts from the arguments and is then kept up to date by the
     * page-change callback, so a reload opens on the page the user last saw.
     */
    private int position;
    private app.model.MessagePagerFragment.ActionBar listener;
    private FolderType folder;
    /**
     * Set from the arguments and later overwritten by the broadcast receiver. Combined with being
     * on the last page, it decides whether the toolbar is told the folder.
     */
    private boolean moreAvailable;
    /**
     * Non-null only between start and stop; stop uses it to know whether a registration needs
     * undoing.
     */
    private Activity receiver;

    /**
     * Decodes an obfuscated string and stores it in objectArray[0].
     */
    private static void decodeString(boolean bl, char[] cArray, int n, int n2, int n3, Object[] objectArray) {
        String string;
        char[] cArray2;
        char[] cArray3;
        Object object = CharDecoderState.lock;
        synchronized (object) {
            cArray2 = new char[n];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < n) {
                CharDecoderState.current = cArray[CharDecoderState.index];
                cArray2[CharDecoderState.index] = (char)(CharDecoderState.current + n2);
                cArray2[CharDecoderState.index] = (char)(cArray2[CharDecoderState.index] - cipherKey);
                CharDecoderState.index++;
            }
            if (n3 > 0) {
                CharDecoderState.rotation = n3;
                cArray3 = new char[n];
                System.arraycopy(cArray2, 0, cArray3, 0, n);
                System.arraycopy(cArray3, 0, cArray2, n - CharDecoderState.rotation, CharDecoderState.rotation);
                System.arraycopy(cArray3, CharDecoderState.rotation, cArray2, 0, n - CharDecoderState.rotation);
            }
            if (bl) {
                cArray3 = new char[n];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < n) {
                    cArray3[CharDecoderState.index] = cArray2[n - CharDecoderState.index - 1];
                    CharDecoderState.index++;
                }
                cArray2 = cArray3;
            }
            string = new String(cArray2);
        }
        objectArray[0] = string;
    }

    @Override
    public final void read(android.os.Bundle bundle) {
        super.read(bundle);
        this.setHasOptionsMenu(true);
        // These keys must match the ones written by the static factory method.
        this.position = this.setPopupCallback().getInt("EXTRA_MESSAGE_POSITION");
        this.moreAvailable = this.setPopupCallback().getBoolean("EXTRA_MORE_AVAILABLE");
        // The folder travels as an enum ordinal. Reordering FolderType constants would map stored
        // arguments to a different folder, and an out-of-range ordinal throws.
        this.folder = FolderType.values()[this.setPopupCallback().getInt("EXTRA_MESSAGE_FOLDER")];
    }

    @Override
    public final void IconCompatParcelizer(View view, android.os.Bundle bundle) {
        this.viewPager = (ViewPager2)view.findViewById(R.id.fragment_messagepager_viewPager);
        this.viewPager.registerOnPageChangeCallback(new StateListAnimator());
        // Must run after the pager is looked up.
        MessagePagerFragment.shiftTouchSlop(this.viewPager);
        // Loader 0 performs the first query, and its result arrives in onLoadFinished.
        this.getLoaderManager().initLoader(0, null, this);
    }

    /**
     * Makes the pager less sensitive to swipes by raising its touch slop eightfold.
     */
    private static void shiftTouchSlop(ViewPager2 eCFieldFp) {
        try {
            Field field = ViewPager2.class.getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView uncaughtExceptionHandler = (RecyclerView)field.get(eCFieldFp);
            field = RecyclerView.class.getDeclaredField("mTouchSlop");
            field.setAccessible(true);
            field.set(uncaughtExceptionHandler, (Integer)field.get(uncaughtExceptionHandler) << 3);
        }
        catch (NoSuchFieldException | IllegalAccessException reflectiveOperationException) {
            ErrorReporter.getInstance().report(reflectiveOperationException);
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(2131623943, menu);
        super.RemoteActionCompatParcelizer(menu, menuInflater);
    }

    @Override
    public final void write(Menu menu) {
        this.nextItem = menu.findItem(R.id.menu_action_next_item);
        this.previousItem = menu.findItem(R.id.menu_action_previous_item);
        // updateNavigation uses both items, so it only runs when the inflated menu contains both.
        if (this.nextItem != null && this.previousItem != null) {
            this.updateNavigation();
        }
        super.write(menu);
    }

    @Override
    public final boolean read(android.view.MenuItem menuItem) {
        boolean bl;
        // Relies on write(Menu) having looked up both items before any click arrives.
        if (menuItem.getItemId() == this.previousItem.getItemId()) {
            this.goPrevious();
            bl = true;
        } else if (menuItem.getItemId() == this.nextItem.getItemId()) {
            this.goNext();
            bl = true;
        } else {
            bl = super.read(menuItem);
        }
        return bl;
    }

    private void updateNavigation() {
        // Each button is disabled at its own end of the list, and both are enabled in between.
        this.previousItem.setEnabled(!this.isAtFirst());
        this.nextItem.setEnabled(!this.isAtLast());
    }

    private boolean isAtFirst() {
        return this.position == 0;
    }

    private boolean isAtLast() {
        RecyclerView.Adapter application = this.currentApplication();
        // With five messages, the last index is 4. With no adapter yet, this returns false, so
        // next stays enabled until data arrives.
        return application != null && this.position == application.getItemCount() - 1;
    }

    private RecyclerView.Adapter currentApplication() {
        // Returns null before the view exists or before the first load has set an adapter.
        RecyclerView.Adapter application = this.viewPager != null ? this.viewPager.getAdapter() : null;
        return application;
    }

    private void goNext() {
        // Moves by one from the pager's own current page with smooth scrolling, and the
        // page-change callback then updates position and the menu.
        this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1, true);
    }

    private void goPrevious() {
        this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() - 1, true);
    }

    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        // The receiver is created fresh on each start, and setSupportBackgroundTintMode
        // unregisters and drops it.
        this.receiver = this.new Activity();
        Object[] objectArray = new Object[1];
        MessagePagerFragment.decodeString(false, new char[]{}, TextUtils.getOffsetBefore("", 0) + 38, Color.alpha(0) + 158, 7 - (Process.myTid() >> 22), objectArray);
        // The two decoded strings become the filter's two actions.
        IntentFilter intentFilter = new IntentFilter(((String)objectArray[0]).intern());
        Object[] objectArray2 = new Object[1];
        MessagePagerFragment.decodeString(true, new char[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 35, 158 - (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.lastIndexOf("", '0', 0) + 8, objectArray2);
        intentFilter.addAction(((String)objectArray2[0]).intern());
        LocalBroadcasts.getInstance(this.setCheckable()).registerReceiver(this.receiver, intentFilter);
    }

    @Override
    public final void setSupportBackgroundTintMode() {
        // The null check keeps a stop without a matching registration from unregistering anything.
        if (this.receiver != null) {
            LocalBroadcasts.getInstance(this.setCheckable()).unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        super.setSupportBackgroundTintMode();
    }

    @Override
    public final Loader<android.database.Cursor> onCreateLoader(int id, android.os.Bundle bundle) {
        // Loader ids 0 and 1 both run the same query for the stored folder.
        Uri uri = ProviderContract2.ComponentCallbacks.IconCompatParcelizer(this.folder);
        return new CursorLoader(this.setCheckable(), uri, null, null, null, null);
    }

    @Override
    public final void onLoadFinished(Loader<android.database.Cursor> type, android.database.Cursor object) {
        this.bindCursor(type, object);
    }

    private void bindCursor(Loader<android.database.Cursor> type, android.database.Cursor cursor) {
        // Destroying the loader after delivery means a later initLoader with the same id starts a
        // new query instead of returning this cached cursor.
        this.getLoaderManager().destroyLoader(type.getId());
        this.viewPager.setAdapter(new UuidCursorAdapter(this, cursor));
        // A new adapter is built on every load, and the pager is sent back to the stored position,
        // not to page 0.
        this.viewPager.setCurrentItem(this.position);
        // Invalidating the menu makes write(Menu) run again so the buttons reflect the new item
        // count.
        this.setCheckable().invalidateOptionsMenu();
    }

    private boolean computePrompt() {
        // True only on the last page while the list reports that more messages can be fetched.
        return this.isAtLast() && this.moreAvailable;
    }

    @Override
    public final void onLoaderReset(Loader<android.database.Cursor> type) {
    }

    @Override
    public final int setDropDownWidth() {
        return 2131887874;
    }

    @Override
    public final int setLastBaselineToBottomHeight() {
        return 2131558498;
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        super.RemoteActionCompatParcelizer(context);
        // The host context must implement ActionBar, otherwise this cast throws. The listener is
        // cleared again in Keep.
        this.listener = (ActionBar)context;
    }

    @Override
    public final void Keep() {
        this.listener = null;
        super.Keep();
    }

    /**
     * Static access to computePrompt for the page-change callback.
     */
    static boolean isPromptReady(MessagePagerFragment messagePagerFragment) {
        return messagePagerFragment.computePrompt();
    }

    public static MessagePagerFragment IconCompatParcelizer(int position, boolean moreAvailable, FolderType folderType) {
        MessagePagerFragment messagePagerFragment = new MessagePagerFragment();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("EXTRA_MESSAGE_POSITION", position);
        bundle.putBoolean("EXTRA_MORE_AVAILABLE", moreAvailable);
        bundle.putInt("EXTRA_MESSAGE_FOLDER", folderType.ordinal());
        // These arguments are read back in read(Bundle) under the same keys.
        messagePagerFragment.setCheckable(bundle);
        return messagePagerFragment;
    }

    /**
     * Subtracted from every char in decodeString.
     */
    private static int cipherKey = 82;

    /**
     * Local broadcast receiver bound to the enclosing fragment, registered on start and
     * unregistered on stop.
     */
    public final class Activity
    extends BroadcastReceiver {
        private MessagePagerFragment owner;
        private static int[] keys;

        /**
         * Takes the ints two at a time, splitting each pair into two 32-bit halves. It runs 16
         * rounds that XOR one half with a round key, mix it through WebMessagePort.read into the
         * other half and swap them. It then undoes the last swap, XORs with keys 16 and 17, and
         * writes four chars per pair. It works on a clone of keys so
         * WebMessagePort.IconCompatParcelizer only changes the copy. The output holds twice as
         * many chars as input ints, and only the first n are kept. All counters are shared
         * statics, so everything runs under the lock.
         */
        private static void decode(int n, int[] nArray, Object[] objectArray) {
            String string;
            Object object = WebMessagePort.ComponentActivity$2;
            synchronized (object) {
                char[] cArray = new char[4];
                char[] cArray2 = new char[nArray.length << 1];
                int[] nArray2 = (int[])keys.clone();
                WebMessagePort.write = 0;
                while (WebMessagePort.write < nArray.length) {
                    cArray[0] = (char)(nArray[WebMessagePort.write] >> 16);
                    cArray[1] = (char)nArray[WebMessagePort.write];
                    cArray[2] = (char)(nArray[WebMessagePort.write + 1] >> 16);
                    cArray[3] = (char)nArray[WebMessagePort.write + 1];
                    WebMessagePort.RemoteActionCompatParcelizer = (cArray[0] << 16) + cArray[1];
                    WebMessagePort.read = (cArray[2] << 16) + cArray[3];
                    WebMessagePort.IconCompatParcelizer(nArray2);
                    for (int i = 0; i < 16; ++i) {
                        WebMessagePort.read = WebMessagePort.read(WebMessagePort.RemoteActionCompatParcelizer ^= nArray2[i]) ^ WebMessagePort.read;
                        int n2 = WebMessagePort.RemoteActionCompatParcelizer;
                        WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                        WebMessagePort.read = n2;
                    }
                    int n3 = WebMessagePort.RemoteActionCompatParcelizer;
                    WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                    WebMessagePort.read = n3;
                    WebMessagePort.read ^= nArray2[16];
                    WebMessagePort.RemoteActionCompatParcelizer ^= nArray2[17];
                    int n4 = WebMessagePort.RemoteActionCompatParcelizer;
                    int n5 = WebMessagePort.read;
                    cArray[0] = (char)(WebMessagePort.RemoteActionCompatParcelizer >>> 16 & 0xFFFF);
                    cArray[1] = (char)(WebMessagePort.RemoteActionCompatParcelizer & 0xFFFF);
                    cArray[2] = (char)(WebMessagePort.read >>> 16 & 0xFFFF);
                    cArray[3] = (char)(WebMessagePort.read & 0xFFFF);
                    WebMessagePort.IconCompatParcelizer(nArray2);
                    cArray2[WebMessagePort.write << 1] = cArray[0];
                    cArray2[(WebMessagePort.write << 1) + 1] = cArray[1];
                    cArray2[(WebMessagePort.write << 1) + 2] = cArray[2];
                    cArray2[(WebMessagePort.write << 1) + 3] = cArray[3];
                    WebMessagePort.write += 2;
                }
                string = new String(cArray2, 0, n);
            }
            objectArray[0] = string;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String string = intent.getAction();
            long l = SystemClock.elapsedRealtime();
            int n = 39 - (l < 0L ? -1 : l == 0L ? 0 : 1);
            int[] nArray = new int[]{};
            Object[] objectArray = new Object[1];
            Activity.decode(n, nArray, objectArray);
            String string2 = ((String)objectArray[0]).intern();
            // Any action other than the decoded one is passed to the fragment's handleIntent.
            if (!string2.equals(string)) {
                this.owner.handleIntent(intent);
                return;
            }
            int[] nArray2 = new int[]{};
            Object[] objectArray2 = new Object[1];
            Activity.decode((ViewConfiguration.getLongPressTimeout() >> 16) + 29, nArray2, objectArray2);
            String string3 = ((String)objectArray2[0]).intern();
            // The extra defaults to false when absent, which stops the toolbar being told the
            // folder on the last page.
            this.owner.moreAvailable = intent.getBooleanExtra(string3, false);
            // Loader 1 requeries. Because bindCursor destroys each loader after delivery, every
            // matching broadcast triggers a fresh load.
            this.owner.getLoaderManager().initLoader(1, null, this.owner);
        }

        static {
            Activity.keys = new int[]{};
        }

        public Activity() {
            this.owner = MessagePagerFragment.this;
        }
    }

    final class StateListAnimator
    extends ViewPager2.OnPageChangeCallback {
        private MessagePagerFragment owner;

        @Override
        public final void onPageSelected(int position) {
            this.owner.position = position;
            this.owner.setCheckable().invalidateOptionsMenu();
            // Reaching the last page while more messages are available passes the current folder
            // to the toolbar callbacks.
            if (MessagePagerFragment.isPromptReady(this.owner)) {
                this.owner.getToolbarCallbacks().setFolder(this.owner.folder);
            }
            // Assumes the host is still attached, because Keep sets the listener to null.
            this.owner.listener.read(position);
        }

        private StateListAnimator() {
            this.owner = MessagePagerFragment.this;
        }
    }

    /**
     * Implemented by the host context, which is told the index of each page that becomes selected.
     */
    public static interface ActionBar {
        public void read(int position);
    }

}
