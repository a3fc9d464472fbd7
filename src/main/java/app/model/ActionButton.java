package app.model;

import android.content.Context;
import android.widget.Button;

// A button of a footer screen's action bar.
public final class ActionButton extends Button {
    public ActionButton(Context context) {
        super(context);
    }
}
