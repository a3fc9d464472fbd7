/*
 * Plain View that, once attached to a window, finds the framework tabhost in the same view
 * hierarchy and unregisters that TabHost as a touch-mode change listener on its ViewTreeObserver.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

public class TabHostDetachView extends View {

    public TabHostDetachView(Context context) {
        super(context);
    }

    public TabHostDetachView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabHostDetachView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View rootView = getRootView();
        View tabHost = rootView.findViewById(android.R.id.tabhost);
        // This check also covers a missing tabhost, because a null result fails instanceof.
        if (tabHost instanceof TabHost) {
            TabHost host = (TabHost) tabHost;
            host.getViewTreeObserver().removeOnTouchModeChangeListener(host);
        }
    }
}
