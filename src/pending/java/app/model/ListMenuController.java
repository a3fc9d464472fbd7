/*
 * Shows a MenuModel's non-action items in a list through the inner EntryAdapter. The adapter skips
 * the first offset items and hides the model's expanded entry by stepping over its index. A click
 * maps the list position back to a MenuEntry and hands it to MenuModel.performEntryAction with
 * this controller. openSubMenu opens a dialog for a submenu, backed by a second ListMenuController
 * registered on that submenu's model. configuration must be set, through attach, before an
 * EntryAdapter is constructed or notified, because those paths read it directly.
 */
package app.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import java.lang.ref.WeakReference;
import java.util.AbstractList;

public final class ListMenuController implements MenuController, AdapterView.OnItemClickListener {
    /**
     * The adapter is created lazily, in openSubMenu for the submenu's controller, and stays null
     * until then; attach and refresh skip notifying while it is null.
     */
    public EntryAdapter actionBar;
    private android.content.Context context;
    MenuModel configuration;
    public MenuController.Callback listener;
    public MenuEntryListView listView;
    public android.view.LayoutInflater inflater;
    /**
     * The row layout that getView inflates for a fresh row.
     */
    int layoutResId;
    private int selectionOffset;
    /**
     * The count of leading non-action items left out of the list: getCount subtracts it and
     * getMenuEntry adds it to the position.
     */
    int offset;

    public final class EntryAdapter extends BaseAdapter {
        /**
         * The index in nonActionItems of the expanded entry, or -1 when there is none;
         * findExpandedIndex sets it on construction and before each notifyDataSetChanged.
         */
        private int currentIndex = -1;

        @Override // android.widget.Adapter
        public final Object getItem(int position) {
            return getMenuEntry(position);
        }

        public EntryAdapter() {
            findExpandedIndex();
        }

        @Override // android.widget.Adapter
        public final int getCount() {
            MenuModel configuration = ListMenuController.this.configuration;
            configuration.updateActionItems();
            // Example: with 5 non-action items, offset 0 and currentIndex 2, size is 5 and the
            // count is 4, because the expanded entry is not listed.
            int size = configuration.nonActionItems.size() - ListMenuController.this.offset;
            return this.currentIndex < 0 ? size : size - 1;
        }

        public final MenuEntry getMenuEntry(int position) {
            MenuModel configuration = ListMenuController.this.configuration;
            configuration.updateActionItems();
            AbstractList item = configuration.nonActionItems;
            // Example: with offset 0 and currentIndex 2, positions 0 and 1 read items 0 and 1,
            // while positions 2 and 3 read items 3 and 4.
            int index = position + ListMenuController.this.offset;
            int expandedIndex = this.currentIndex;
            // the expanded entry is shown elsewhere, so positions after it are shifted by one
            return (MenuEntry) item.get((expandedIndex < 0 || index < expandedIndex) ? index : index + 1);
        }

        @Override // android.widget.Adapter
        public final View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is. Otherwise the row is inflated with attachToRoot
            // false, so the list adds it itself. Either way it must implement MenuDisplay.Row for
            // the bind cast.
            if (convertView == null) {
                convertView = ListMenuController.this.inflater.inflate(ListMenuController.this.layoutResId, parent, false);
            }
            ((MenuDisplay.Row) convertView).bind(getMenuEntry(position));
            return convertView;
        }

        private void findExpandedIndex() {
            // Entries are matched by identity. currentIndex falls back to -1 when no entry is
            // expanded or when the expanded entry is not among the non-action items.
            MenuEntry cursor = ListMenuController.this.configuration.expandedEntry;
            if (cursor != null) {
                MenuModel configuration = ListMenuController.this.configuration;
                configuration.updateActionItems();
                AbstractList list = configuration.nonActionItems;
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    if (list.get(index) == cursor) {
                        this.currentIndex = index;
                        return;
                    }
                }
            }
            this.currentIndex = -1;
        }

        @Override // android.widget.BaseAdapter
        public final void notifyDataSetChanged() {
            // The index is recomputed before the superclass notifies observers, so the counts and
            // positions they read already reflect the current expansion.
            findExpandedIndex();
            super.notifyDataSetChanged();
        }

        @Override // android.widget.Adapter
        public final long getItemId(int position) {
            return position;
        }
    }

    /**
     * Delegates to the private constructor for the row layout and selection offset, then keeps the
     * context and an inflater built from it.
     */
    public ListMenuController(android.content.Context context, int resourceId) {
        this(2131558416);
        this.context = context;
        this.inflater = android.view.LayoutInflater.from(context);
    }

    private ListMenuController(int layoutResId) {
        this.layoutResId = layoutResId;
        this.selectionOffset = 0;
    }

    @Override // app.model.MenuController
    public final void attach(android.content.Context context, MenuModel configuration) {
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = android.view.LayoutInflater.from(context);
            }
        }
        // After the model is swapped, the adapter is notified so that currentIndex and the item
        // count match the new model.
        this.configuration = configuration;
        EntryAdapter actionBar = this.actionBar;
        if (actionBar != null) {
            actionBar.notifyDataSetChanged();
        }
    }

    @Override // app.model.MenuController
    public final void refresh(boolean cleared) {
        EntryAdapter actionBar = this.actionBar;
        if (actionBar != null) {
            actionBar.notifyDataSetChanged();
        }
    }

    @Override // app.model.MenuController
    public final void setCallback(MenuController.Callback onSelectionListener) {
        this.listener = onSelectionListener;
    }

    @Override // app.model.MenuController
    public final boolean openSubMenu(SubMenuModel menu) {
        // A submenu with no visible items opens no dialog and returns false; the listener is not
        // told.
        if (!menu.hasVisibleItems()) {
            return false;
        }
        SubMenuDialog typedArray = new SubMenuDialog(menu);
        MenuModel configuration = typedArray.menu;
        AlertPopup.Builder builder = new AlertPopup.Builder(configuration.context);
        // The dialog gets its own controller, built from the dialog builder's context, and the
        // dialog helper becomes that controller's callback.
        typedArray.listController = new ListMenuController(builder.params.context, 2131558416);
        typedArray.listController.listener = typedArray;
        MenuModel dialogMenu = typedArray.menu;
        MenuController cursorFactory = typedArray.listController;
        android.content.Context context = dialogMenu.context;
        // The controller is added to the submenu model's controllers through a WeakReference, then
        // attached, and the model's items are marked stale so they are recomputed.
        dialogMenu.controllers.add(new WeakReference(cursorFactory));
        cursorFactory.attach(context, dialogMenu);
        dialogMenu.itemsStale = true;
        ListMenuController packageManager = typedArray.listController;
        if (packageManager.actionBar == null) {
            packageManager.actionBar = packageManager.new EntryAdapter();
        }
        builder.setAdapter(packageManager.actionBar, typedArray);
        // A custom header view replaces the icon-and-title pair when the model has one.
        android.view.View view = configuration.headerView;
        if (view != null) {
            builder.setCustomTitle(view);
        } else {
            builder.setIcon(configuration.headerIcon).setTitle(configuration.headerTitle);
        }
        builder.setOnKeyListener(typedArray);
        typedArray.dialog = builder.create();
        typedArray.dialog.setOnDismissListener(typedArray);
        // The window attributes are changed before show so they take effect for this showing.
        android.view.WindowManager.LayoutParams attributes = typedArray.dialog.getWindow().getAttributes();
        attributes.type = 1003;
        attributes.flags |= 131072;
        typedArray.dialog.show();
        // The listener hears of the submenu only after its dialog is shown.
        MenuController.Callback activity = this.listener;
        if (activity != null) {
            activity.subMenuOpened(menu);
        }
        return true;
    }

    @Override // app.model.MenuController
    public final void onMenuClosed(MenuModel configuration, boolean closeAll) {
        MenuController.Callback activity = this.listener;
        if (activity != null) {
            activity.menuClosed(configuration, closeAll);
        }
    }

    @Override // app.model.MenuController
    public final boolean expandEntry(MenuEntry cursor) {
        return false;
    }

    @Override // app.model.MenuController
    public final boolean collapseEntry(MenuEntry cursor) {
        return false;
    }

    @Override // app.model.MenuController
    public final boolean markActionEntries() {
        return false;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position goes through getMenuEntry, so the offset and the skipped expanded entry are
        // accounted for before the action runs.
        this.configuration.performEntryAction(this.actionBar.getMenuEntry(position), this, 0);
    }
}
