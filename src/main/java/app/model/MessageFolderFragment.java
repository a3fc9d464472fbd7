/*
 * Shows a list of messages for a single folder and reports item clicks and the archive action to
 * the hosting activity. The folder is stored in the arguments bundle by newInstance, read back by
 * readArguments, and then drives the content URI, the titles, the texts and which intents are
 * accepted. Only the inbox asks for an options menu, and its archive entry is shown according to
 * the toolbar settings. An incoming reload intent restarts the list loader and rebuilds the menu.
 * A pending scroll target is applied once a loaded cursor holds enough rows.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nl.snsbank.snsbankieren.R;

@SuppressWarnings("ConstantConditions")
public final class MessageFolderFragment extends LoadMoreListFragment {

    /**
     * Static counters shared by every instance; nearly every method moves one of them forward,
     * keeping it in the range 0 to 127 with modulo 128.
     */
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    /**
     * Key that decodeString XORs into every character, together with the per-call key times the
     * character index.
     */
    private static long xorKey = 2667487640498196275L;

    /**
     * Set in onAttach from the hosting Context, so that Context must implement
     * FolderActionListener.
     */
    private FolderActionListener actionListener;
    /**
     * Filled by readArguments from the bundle written in newInstance; it is null until that has
     * run.
     */
    private FolderType folderType;
    /**
     * Row to scroll to once enough data has loaded; onDataLoaded clears it after the scroll so it
     * is used only once.
     */
    private Integer pendingScrollPosition;

    /**
     * Callbacks the hosting activity must implement to respond to list selection and to the
     * archive menu entry.
     */
    public interface FolderActionListener {
        /**
         * Called when an item in the list is selected.
         * @param position The position of the selected item.
         * @param markAsRead Flag passed on from the fragment.
         * @param folder The folder.
         */
        void onItemSelected(int position, boolean markAsRead, FolderType folder);

        /**
         * Called when the archive action is selected.
         */
        void onArchiveSelected();
    }

    /**
     * Factory that keeps the folder in the fragment arguments under the key that readArguments
     * reads, so the value survives the fragment being recreated.
     */
    public static MessageFolderFragment newInstance(FolderType folderType) {
        MessageFolderFragment messageFolderFragment = new MessageFolderFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_FOLDER", folderType);
        // Hands the bundle to the superclass method that takes a Bundle; readArguments later reads
        // the same key from it.
        messageFolderFragment.setCheckable(arguments);

        int i = sequenceA + 21;
        sequenceB = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
            return messageFolderFragment;
        }
        return messageFolderFragment;
    }

    @Override
    public final void onAttach(Context context) {
        int i = sequenceB + 3;
        sequenceA = i % 128;
        int i1 = i % 2;
        super.onAttach(context);
        // Throws ClassCastException if the host Context does not implement FolderActionListener.
        actionListener = (FolderActionListener) context;
        int i2 = sequenceB + 29;
        sequenceA = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the inbox folder gets to the setHasOptionsMenu call, so no other folder requests an
        // options menu here.
        if (isInboxFolder()) {
            int i = sequenceA + 59;
            sequenceB = i % 128;
            if (i % 2 != 0) {
                setHasOptionsMenu(false);
            } else {
                setHasOptionsMenu(true);
            }
        }
        int i2 = sequenceB + 73;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void readArguments(Bundle arguments) {
        char c;
        try {
            int i = sequenceA + 87;
            sequenceB = i % 128;
            if (i % 2 != 0) {
                c = 'F';
            } else {
                c = 'L';
            }
            // Needs a bundle built by newInstance; if the key is absent, folderType becomes null
            // and isInboxFolder returns false.
            folderType = arguments.getParcelable("EXTRA_FOLDER");
            if (c != 'L') {
                int length = ((Object[]) null).length;
            }
            int i2 = sequenceB + 89;
            sequenceA = i2 % 128;
            int i3 = i2 % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Compares by reference against FolderType.INBOX and returns false for any other folder or for
     * null.
     */
    private boolean isInboxFolder() {
        int i = sequenceB + 7;
        sequenceA = i % 128;
        if (i % 2 == 0) {
            FolderType folderType2 = folderType;
            FolderType folderType3 = FolderType.INBOX;
            int length = ((Object[]) null).length;
            if (folderType2 == folderType3) {
                return true;
            }
        } else if (folderType == FolderType.INBOX) {
            return true;
        }

        int i4 = sequenceA + 21;
        sequenceB = i4 % 128;
        int i5 = i4 % 2;
        return false;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        int i = sequenceB + 63;
        sequenceA = i % 128;
        int i1 = i % 2;
        super.onCreateOptionsMenu(menu, menuInflater);
        // Inflates the menu resource that holds the archive item looked up in
        // onPrepareOptionsMenu.
        menuInflater.inflate(2131623944, menu);
        int i2 = sequenceB + 67;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        int i = sequenceB + 113;
        sequenceA = i % 128;
        MenuItem item;
        if (i % 2 == 0) {
            // The item may be missing from the menu, so visibility is changed only when findItem
            // returns it.
            item = menu.findItem(R.id.menu_message_overview_action_archive);
            int length = ((Object[]) null).length;
            if (item != null) {
                item.setVisible(isArchiveVisible());
            }
        } else {
            item = menu.findItem(R.id.menu_message_overview_action_archive);
            if (item != null) {
                item.setVisible(isArchiveVisible());
            }
        }
        // The superclass runs after the archive item has already been shown or hidden.
        super.onPrepareOptionsMenu(menu);
        int i4 = sequenceA + 93;
        sequenceB = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 37 / 0;
        }
    }

    private boolean isArchiveVisible() {
        int i = sequenceA + 61;
        sequenceB = i % 128;
        // Reads the anyArchived flag from the toolbar callbacks' settings, so those callbacks must
        // be available whenever the menu or the empty text is built.
        boolean anyArchived = getToolbarCallbacks().getSettings().anyArchived;

        if (i % 2 == 0) return anyArchived;
        int length = ((Object[]) null).length;
        return anyArchived;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean onOptionsItemSelected = true;
        int itemId = menuItem.getItemId();
        // The archive entry goes to the listener and the method returns true; any other item gets
        // whatever the superclass returns.
        if (itemId != R.id.menu_message_overview_action_archive) {
            onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
            int i2 = sequenceA + 107;
            sequenceB = i2 % 128;
            int i3 = i2 % 2;
        } else {
            int i = sequenceA + 43;
            sequenceB = i % 128;
            int i1 = i % 2;
            actionListener.onArchiveSelected();
        }
        return onOptionsItemSelected;
    }

    /**
     * Picks one of two theme resources: the second when the folder is the inbox, otherwise the
     * first.
     */
    @Override
    public final int getThemeResId() {
        int themeResId;
        int i = sequenceA + 9;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            themeResId = !isInboxFolder() ? 2131886882 : 2131886884;
        } else {
            boolean inbox = isInboxFolder();
            int length = ((Object[]) null).length;
            themeResId = !inbox ? 2131886882 : 2131886884;
        }
        int i2 = sequenceA + 53;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        return themeResId;
    }

    @Override
    public final void loadData(ToolbarCallbacks callbacks, boolean animated) {
        int i2 = sequenceA + 69;
        sequenceB = i2 % 128;
        if (i2 % 2 != 0) {
            // Sends the current folder to the toolbar callbacks; nothing else is loaded here.
            callbacks.setFolder(folderType);
            int i3 = 64 / 0;
        } else {
            callbacks.setFolder(folderType);
        }
        int i4 = sequenceA + 101;
        sequenceB = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public final List<String> getHandledActions() {
        int i = sequenceA + 79;
        sequenceB = i % 128;
        int i1 = i % 2;
        String[] keys = new String[2];
        // Each action name is produced by decodeString from a key built at run time and then
        // interned, so callers may compare it by identity.
        int key0 = 42209 - android.text.TextUtils.indexOf("", "", 0, 0);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(key0, cArr, objArr);
        keys[0] = ((String) objArr[0]).intern();
        int key1 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17681;
        char[] cArr1 = {};
        Object[] objArr1 = new Object[1];
        decodeString(key1, cArr1, objArr1);
        keys[1] = ((String) objArr1[0]).intern();
        // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add to it
        // or remove from it.
        List<String> list = Arrays.asList(keys);
        int i2 = sequenceA + 21;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    @Override
    public final List<String> getReloadActions() {
        int i = sequenceA + 113;
        sequenceB = i % 128;
        int i1 = i % 2;
        int keyRepeatDelay = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 54673;
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(keyRepeatDelay, cArr, objArr);
        // A single action, returned as an immutable singleton list.
        List<String> list = Collections.singletonList(((String) objArr[0]).intern());
        int i2 = sequenceB + 93;
        sequenceA = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
            return list;
        }
        return list;
    }

    @Override
    public final Uri getContentUri() {
        int i = sequenceB + 77;
        sequenceA = i % 128;
        int i1 = i % 2;
        // The list URI depends only on folderType, so readArguments must have run before the
        // loader asks for it.
        Uri uri = UriFactory.Messages.listUri(folderType);
        int i3 = sequenceA + 55;
        sequenceB = i3 % 128;
        boolean z = i3 % 2 != 0;
        if (!z) return uri;
        int length2 = ((Object[]) null).length;
        return uri;
    }

    @Override
    public final androidx.cursoradapter.widget.CursorAdapter createAdapter() {
        // The adapter is built from the activity that the no-argument setCheckable returns, cast
        // to BottomNavActivity; a different host makes the cast fail.
        MessageListAdapter adapter = new MessageListAdapter((BottomNavActivity) setCheckable());
        int i = sequenceA + 41;
        sequenceB = i % 128;
        int i1 = i % 2;
        return adapter;
    }

    @Override
    public final int getEmptyTextRes() {
        int subtitleResId;
        // With archive visible, the inbox and the other folders each get their own empty text;
        // otherwise one shared resource is used whatever the folder.
        if (isArchiveVisible()) {
            int i = sequenceB + 63;
            sequenceA = i % 128;
            int i1 = i % 2;
            subtitleResId = isInboxFolder() ? 2131886540 : 2131886539;
        } else {
            subtitleResId = 2131886543;
        }
        int i2 = sequenceA + 27;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        return subtitleResId;
    }

    /**
     * Chooses between two title resources by folder: the second for the inbox, the first for every
     * other folder.
     */
    @Override
    public final int getTitleResId() {
        int titleResId;
        int i = sequenceB + 121;
        sequenceA = i % 128;
        if (i % 2 == 0) {
            boolean inbox = isInboxFolder();
            int length = ((Object[]) null).length;
            titleResId = !inbox ? 2131886541 : 2131886542;
        } else if (!isInboxFolder()) {
            titleResId = 2131886541;
        } else {
            titleResId = 2131886542;
        }
        int i2 = sequenceA + 99;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        return titleResId;
    }

    @Override
    public final void onDataLoaded(Cursor cursor) {
        int i = sequenceA + 7;
        sequenceB = i % 128;
        int i1 = i % 2;
        // A pending position is used only once the cursor has more rows than its value. For
        // example, with a target of 5, a 6-row cursor scrolls and clears it, while a 5-row cursor
        // keeps it for the next load.
        if (pendingScrollPosition != null) {
            int count = cursor.getCount();
            if (count > pendingScrollPosition.intValue()) {
                int i2 = sequenceA + 125;
                sequenceB = i2 % 128;
                int i3 = i2 % 2;
                listView.smoothScrollToPosition(pendingScrollPosition.intValue());
                pendingScrollPosition = null;
            }
        }
    }

    @Override
    public final void onItemClick(CursorWrapper cursorItem, View view) {
        int i = sequenceB + 51;
        sequenceA = i % 128;
        int i1 = i % 2;
        int position = cursorItem.cursor.getPosition();
        // Passes the cursor row position, the current isHasMoreData result as the second flag, and
        // the folder, so the listener can map the row back to its data.
        actionListener.onItemSelected(position, isHasMoreData(), folderType);
        int i3 = sequenceB + 33;
        sequenceA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Scrolls at once, with no check against the number of loaded rows, unlike the pending path in
     * onDataLoaded.
     */
    public final void scrollToPosition(int position) {
        int i = sequenceA + 87;
        sequenceB = i % 128;
        if (i % 2 != 0) {
            listView.smoothScrollToPosition(position);
            int length = ((Object[]) null).length;
        } else {
            listView.smoothScrollToPosition(position);
        }
        int i2 = sequenceA + 107;
        sequenceB = i2 % 128;
        if (i2 % 2 != 0) {
            int length2 = ((Object[]) null).length;
        }
    }

    @Override
    public final void handleIntent(Intent intent) {
        int i = sequenceA + 125;
        sequenceB = i % 128;
        int i1 = i % 2;
        String action = intent.getAction();
        int identifier = Color.green(0) + 17681;
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(identifier, cArr, objArr);
        String decoded = (String) objArr[0];
        String reloadAction = decoded.intern();

        // Only the decoded reload action is handled here; every other action goes to the
        // superclass handler.
        if (reloadAction.equals(action)) {
            int i2 = sequenceA + 93;
            sequenceB = i2 % 128;
            int i3 = i2 % 2;
            // Restarting with this fragment as the callbacks reruns the query for the current
            // content URI.
            getLoaderManager().restartLoader(loaderId, null, this);
            // Rebuilds the menu, so the archive item's visibility is read again from the settings
            // after the reload.
            setCheckable().invalidateOptionsMenu();
            return;
        }
        super.handleIntent(intent);
    }

    @Override
    public final boolean acceptsIntent(Intent intent) {
        int i;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The key starts from 10590 and is adjusted by the sign of the global action key timeout
        // before being passed to decodeString.
        int i2 = 10590 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(i2, cArr, objArr);
        String decoded = (String) objArr[0];
        String folderExtra = decoded.intern();
        // The decoded string is used as the extra name under which the sender puts the target
        // folder.
        FolderType intentFolder = (FolderType) intent.getParcelableExtra(folderExtra);
        // The check is reference equality, so the method returns true only when the extra is the
        // same object as this fragment's folder, including when both are null.
        if (intentFolder == folderType) {
            i = '3';
        } else {
            i = 'H';
        }
        if (i != 'H') {
            int i3 = sequenceB + 115;
            sequenceA = i3 % 128;
            int i4 = i3 % 2;
            return true;
        }
        int i5 = sequenceB + 109;
        sequenceA = i5 % 128;
        int i6 = i5 % 2;

        return false;
    }

    /**
     * Returns the inbox text for the inbox folder and another text for every other folder.
     */
    @Override
    public final int getNoMoreItemsMessage() {
        int messageRes;
        if (!isInboxFolder()) {
            messageRes = 2131887871;
        } else {
            int i2 = sequenceA + 119;
            sequenceB = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 51 / 0;
            }
            messageRes = 2131887873;
        }
        int i4 = sequenceA + 67;
        sequenceB = i4 % 128;
        if (i4 % 2 == 0) {
            return messageRes;
        }
        int length = ((Object[]) null).length;
        return messageRes;
    }

    // Decodes an obfuscated string; the result is stored in objArr[0].
    private static void decodeString(int key, char[] cArr, Object[] objArr) {
        // Produces one string per call and puts it in objArr[0] rather than returning it.
        String decoded;
        // DecoderState's key and index are shared static fields, so the lock keeps two concurrent
        // callers from overwriting each other's position.
        synchronized (DecoderState.lock) {
            DecoderState.key = key;
            char[] array = new char[cArr.length];
            DecoderState.index = 0;

            while (DecoderState.index < cArr.length) {
                // Each output character is the input character XOR the index times the key XOR
                // xorKey, cut down to 16 bits by the char cast; for instance, index 0 reduces to
                // the input XOR xorKey.
                array[DecoderState.index] = (char) (int) (cArr[DecoderState.index]
                        ^ DecoderState.index * DecoderState.key ^ xorKey);
                DecoderState.index++;
            }

            decoded = new String(array);
        }
        // Written after the lock is released; the shared state is only needed for the loop.
        objArr[0] = decoded;
    }
}
