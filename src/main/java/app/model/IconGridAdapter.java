/*
 * Supplies a grid with one image cell per GoalIcon constant in declaration order, so position N
 * shows GoalIcon.values()[N]. Cells are ImageViews built on first use and recycled afterwards, and
 * each bind only swaps the image looked up through AccountIconResolver.resolveIconRes.
 */
package app.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class IconGridAdapter extends BaseAdapter {
    private Context context;

    public IconGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return GoalIcon.values().length;
    }

    @Override
    public final Object getItem(int index) {
        return GoalIcon.values()[index];
    }

    @Override
    public final long getItemId(int index) {
        return 0L;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup viewGroup) {
        ImageView imageView;
        if (convertView == null) {
            // Layout params and scale type are set only on a new view, because a recycled
            // convertView already carries them.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView = new ImageView(this.context);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView = (ImageView) convertView;
        }
        int resourceId = AccountIconResolver.resolveIconRes(GoalIcon.values()[index], false);
        // A -1 result becomes 0, which leaves the cell without an image rather than keeping the
        // icon from the view's previous position.
        imageView.setImageResource(resourceId != -1 ? resourceId : 0);
        return imageView;
    }
}
