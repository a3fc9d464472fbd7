/*
 * A ListView of menu entries that runs an entry's action on its MenuModel when a row is clicked or
 * when invokeEntry is called. attachMenu must supply the model first; both paths read
 * configuration directly. The constructor reads two values from the styled attributes, applying
 * index 0 as the background and index 1 as the divider only when each is present.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class MenuEntryListView extends ListView implements MenuModel.EntryInvoker, MenuDisplay, AdapterView.OnItemClickListener {
    private static final int[] ATTRS = {16842964, 16843049};
    private MenuModel configuration;

    public MenuEntryListView(Context context, AttributeSet attributeSet) {
        // Delegates with a fixed default style attribute.
        this(context, attributeSet, 16842868);
    }

    /**
     * defStyleAttr is used only when reading styled attributes; it is not passed to the ListView
     * superclass constructor.
     */
    public MenuEntryListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet);
        setOnItemClickListener(this);
        StyledAttributes.Wrapper attributes = new StyledAttributes.Wrapper(context, context.obtainStyledAttributes(attributeSet, ATTRS, defStyleAttr, 0));
        if (attributes.array.hasValue(0)) {
            setBackgroundDrawable(attributes.getDrawable(0));
        }
        if (attributes.array.hasValue(1)) {
            setDivider(attributes.getDrawable(1));
        }
        // The TypedArray is recycled only after both drawables have been read from it.
        attributes.array.recycle();
    }

    @Override
    public final void attachMenu(MenuModel configuration) {
        this.configuration = configuration;
    }

    @Override // android.view.View, android.view.ViewGroup
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setChildrenDrawingCacheEnabled(false);
    }

    @Override
    public final boolean invokeEntry(MenuEntry cursor) {
        // The action runs with no controller and 0 as the last argument, the same values
        // onItemClick uses.
        return this.configuration.performEntryAction(cursor, null, 0);
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The clicked item is read from the adapter and must be a MenuEntry for the cast to
        // succeed.
        MenuEntry cursor = (MenuEntry) getAdapter().getItem(position);
        this.configuration.performEntryAction(cursor, null, 0);
    }
}
