package app.model;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

/**
 * The options popup anchored to a row's button: a list of actions, one of which the user picks.
 */
public class Size extends ListPopupWindow {

    public Size(Context context) {
        super(context);
    }

    public void write(ListAdapter adapter) {
        setAdapter(adapter);
    }

    public void write(View anchor) {
        setAnchorView(anchor);
    }

    public void RemoteActionCompatParcelizer(int width) {
        setContentWidth(width);
    }

    public void IconCompatParcelizer(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void e_() {
        show();
    }

    public void RemoteActionCompatParcelizer() {
        dismiss();
    }

    public boolean IconCompatParcelizer() {
        return isShowing();
    }
}
