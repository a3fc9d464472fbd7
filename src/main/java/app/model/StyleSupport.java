package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * AppCompat's popup-window attributes, and a reader of styled attributes that loads drawable
 * references the AppCompat way.
 */
final class StyleSupport {
    static final class Styleable {
        static final int[] popupWindow = androidx.appcompat.R.styleable.PopupWindow;
        static final int popupWindowOverlapAnchor = androidx.appcompat.R.styleable.PopupWindow_overlapAnchor;
        static final int popupWindowBackground = androidx.appcompat.R.styleable.PopupWindow_android_popupBackground;
    }

    static final class StyledAttributes {
        private final Context context;
        final TypedArray array;

        StyledAttributes(Context context, TypedArray array) {
            this.context = context;
            this.array = array;
        }

        // A resource reference goes through AppCompatResources, so vector drawables load too.
        Drawable getDrawable(int index) {
            if (array.hasValue(index)) {
                int resourceId = array.getResourceId(index, 0);
                if (resourceId != 0) {
                    return AppCompatResources.getDrawable(context, resourceId);
                }
            }
            return array.getDrawable(index);
        }
    }
}
