/*
 * Builds a menu of up to three entries, each added only when its constructor flag is true, and
 * reports taps to a Listener. Each entry pairs an icon view with a styled label view created from
 * the listener, which is cast to a Context. getItem and getCount read the items list. onItemClick
 * maps the tapped entry's label resource back to one of the three listener callbacks.
 */
package app.model;

public final class SettingsMenuAdapter extends ListItemAdapter {

    private Listener listener;
    /**
     * Entries appear in constructor order, so positions shift whenever a flag is false.
     */
    public java.util.List<ListItemAdapter.ListItem> items;

    public SettingsMenuAdapter(Listener listener, boolean isProjectAccessibilityEnabled, boolean hasProjectPopupTheme, boolean hasReleasePopupTheme) {
        super();
        this.listener = listener;
        this.items = new java.util.ArrayList<>();
        if (isProjectAccessibilityEnabled) {
            this.items.add(createItem(2131230855, 2131886612));
        }
        if (hasProjectPopupTheme) {
            this.items.add(createItem(2131231376, 2131886725));
        }
        if (hasReleasePopupTheme) {
            this.items.add(createItem(2131231359, 2131888142));
        }
    }

    @Override
    public ListItemAdapter.ListItem getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    private ListItemAdapter.ListItem createItem(int icon, int label) {
        ListItemAdapter.ListItem item = new ListItemAdapter.ListItem();
        // The listener doubles as the Context for building views, so a listener that is not a
        // Context throws ClassCastException here.
        android.content.Context context = (android.content.Context) this.listener;
        android.widget.ImageView imageView = new android.widget.ImageView(context);
        android.widget.TextView textView = new android.widget.TextView(context);
        imageView.setImageResource(icon);
        textView.setText(context.getString(label));
        textView.setTextColor(ResourceColors.getColor(context, 2131099826));
        textView.setBackgroundResource(2131230975);
        int verticalPadding = context.getResources().getDimensionPixelOffset(2131165446);
        int horizontalPadding = context.getResources().getDimensionPixelOffset(2131165339);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // textRes is kept so onItemClick can identify the entry no matter which position it ended
        // up at.
        item.textRes = label;
        item.icon = imageView;
        item.label = textView;
        return item;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getDividerColor() {
        return ResourceColors.getColor((android.content.Context) this.listener, 2131099818);
    }

    @Override
    public boolean onItemClick(int position) {
        // The item's label resource identifies which action was chosen.
        switch (this.items.get(position).textRes) {
            case 2131886612:
                this.listener.onPrimaryActionSelected();
                break;
            case 2131886725:
                this.listener.onSecondaryActionSelected();
                break;
            case 2131888142:
                this.listener.onTertiaryActionSelected();
                break;
        }
        // The click is reported as handled even when no case matches.
        return true;
    }

    /**
     * Each callback corresponds to one optional entry, in the same order as the constructor flags.
     */
    public interface Listener {
        void onPrimaryActionSelected();

        void onSecondaryActionSelected();

        void onTertiaryActionSelected();
    }
}
