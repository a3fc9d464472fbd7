/*
 * Routes a key event to a handler interface. On API 28 and later the handler decides alone; below
 * that, the helper reproduces Activity and Dialog key dispatch before falling back to the handler.
 * Two private lookups cache a reflected ActionBar method and a Dialog field in static state, each
 * attempted once so later calls skip reflection. A second helper maps a descendant view's bounds
 * into an ancestor's coordinates, reusing a per-thread Matrix and RectF. Instances hold a
 * non-empty resource name, a counter and two timestamps, which the static helpers never touch.
 */
package app.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

public final class PutField {
    private static Field onKeyListenerField;
    /**
     * Set after the first lookup attempt, successful or not, so a missing method is never searched
     * for again.
     */
    private static boolean reflectionTried;
    /**
     * Created only by the string constructors; stays null for instances from the no-argument
     * constructor.
     */
    private AtomicInteger counter;
    private boolean isAsync;
    private static Method onMenuKeyEventMethod;
    private String resourceName;
    private volatile long timestampA;
    private volatile long timestampB;
    /**
     * Per-thread scratch objects reused by getDescendantRect, so calls avoid allocation and
     * threads never share them.
     */
    private static final ThreadLocal<Matrix> matrixLocal = new ThreadLocal<>();
    private static final ThreadLocal<RectF> rectFLocal = new ThreadLocal<>();
    private static boolean fieldTried = false;

    /**
     * Returns true when some step consumed the event; a null handler consumes nothing. Below API
     * 28, an Activity tries the reflected action bar call, its window, the decor view through
     * Reader, then KeyEvent.dispatch. A Dialog tries its private key listener first, then the same
     * window, decor and dispatch chain. Any other callback tries the given view, then the handler.
     */
    public static boolean dispatchKeyEvent(ActionBar actionBar, View view, Window.Callback callback, KeyEvent keyEvent) {
        if (actionBar == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return actionBar.write(keyEvent);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            // Notifies the activity before any handler sees the event, even if nothing consumes
            // it.
            activity.onUserInteraction();
            Window window = activity.getWindow();
            if (window.hasFeature(8)) {
                android.app.ActionBar actionBar2 = activity.getActionBar();
                // Runs only for key code 82 with window feature 8 and a non-null framework action
                // bar; if it returns false, dispatch continues to the window.
                if (keyEvent.getKeyCode() == 82 && actionBar2 != null && invokeMenuKeyEvent(actionBar2, keyEvent)) {
                    return true;
                }
            }
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (Reader.dispatchKeyEvent(decorView, keyEvent)) {
                return true;
            }
            // Last step: calls the activity's own key callbacks, passing the decor view's
            // dispatcher state, or null when there is no decor view.
            return keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            DialogInterface.OnKeyListener onKeyListener = getOnKeyListener(dialog);
            // The dialog's listener gets the first chance, before the window.
            if (onKeyListener != null && onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                return true;
            }
            Window window2 = dialog.getWindow();
            if (window2.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView2 = window2.getDecorView();
            if (Reader.dispatchKeyEvent(decorView2, keyEvent)) {
                return true;
            }
            return keyEvent.dispatch(dialog, decorView2 != null ? decorView2.getKeyDispatcherState() : null, dialog);
        } else if (view != null && Reader.dispatchKeyEvent(view, keyEvent)) {
            return true;
        } else {
            return actionBar.write(keyEvent);
        }
    }

    // The method is looked up once by reflection and stays null if unavailable.
    private static boolean invokeMenuKeyEvent(android.app.ActionBar actionBar, KeyEvent keyEvent) {
        if (!reflectionTried) {
            try {
                // Looked up on the first action bar's runtime class; later calls reuse this Method
                // whatever their action bar's class.
                onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
            } catch (NoSuchMethodException unused) {
            }
            reflectionTried = true;
        }
        Method method = onMenuKeyEventMethod;
        if (method != null) {
            try {
                // Denied access, or an exception thrown inside the method, counts as not handled.
                return ((Boolean) method.invoke(actionBar, keyEvent)).booleanValue();
            } catch (IllegalAccessException | InvocationTargetException unused2) {
                return false;
            }
        } else {
            return false;
        }
    }

    // The field is looked up once by reflection and stays null if unavailable.
    private static DialogInterface.OnKeyListener getOnKeyListener(Dialog dialog) {
        if (!fieldTried) {
            try {
                // Read from Dialog itself, so the field serves Dialog subclasses too.
                Field declaredField = Dialog.class.getDeclaredField("mOnKeyListener");
                onKeyListenerField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
            }
            fieldTried = true;
        }
        Field field = onKeyListenerField;
        if (field != null) {
            try {
                // A failed read counts as no listener, and dispatch moves on to the window.
                return (DialogInterface.OnKeyListener) field.get(dialog);
            } catch (IllegalAccessException unused2) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Handler that dispatch defers to; returns true when it consumed the event.
     */
    public interface ActionBar {
        boolean write(KeyEvent keyEvent);
    }

    /**
     * The byte argument is unused; construction delegates to the private constructor, which
     * rejects an empty or null name.
     */
    public PutField(String str, byte b) {
        this(str);
    }

    /**
     * Leaves every field at its default: counter and resourceName null, timestamps 0.
     */
    public PutField() {
    }

    private PutField(String str) {
        this.counter = new AtomicInteger(0);
        this.timestampA = 0L;
        this.timestampB = 0L;
        // Checked after the counter and timestamps are set; an empty or null name throws
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(str)) {
            this.resourceName = str;
            this.isAsync = false;
            return;
        }
        throw new IllegalArgumentException("resourceName cannot be empty or null!");
    }

    // Maps the view's bounds into the coordinate space of the given group.
    public static void getDescendantRect(ViewGroup viewGroup, View view, Rect rect) {
        // Starts from the view's local bounds, with origin at its top-left.
        rect.set(0, 0, view.getWidth(), view.getHeight());
        Matrix matrix = matrixLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixLocal.set(matrix);
        } else {
            // A reused matrix must be reset, or the previous call's transform would compound into
            // this one.
            matrix.reset();
        }
        mapRecursive(viewGroup, view, matrix);
        RectF rectF = rectFLocal.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFLocal.set(rectF);
        }
        rectF.set(rect);
        // mapRect yields the axis-aligned bounding box, so a rotated view gives its enclosing
        // rectangle.
        matrix.mapRect(rectF);
        // Adding 0.5 before truncating rounds non-negative coordinates to nearest: 10.4 becomes
        // 10, 10.6 becomes 11.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    /**
     * Pre-multiplies matrix so it maps the view's local coordinates into viewParent's. Recursion
     * reaches the ancestor first, so each deeper step applies before its parent's: a view at left
     * 10 inside a child at left 20 of the ancestor maps local x 0 to 30, less that child's scroll;
     * the ancestor's own scroll is not applied. If the ancestor is never reached, mapping runs up
     * to the topmost View.
     */
    private static void mapRecursive(ViewParent viewParent, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != viewParent) {
            View view2 = (View) parent;
            mapRecursive(viewParent, view2, matrix);
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        // The view's own transform is concatenated only when it is not identity.
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
