package app.model;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** Passes touches to a gesture detector while active. */
public class GestureHelper {
    private final GestureDetector detector;
    private boolean active;

    public GestureHelper(Context context, GestureDetector.OnGestureListener listener) {
        this.detector = new GestureDetector(context, listener);
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean handleTouch(MotionEvent event) {
        return active && detector.onTouchEvent(event);
    }
}
