package app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The card photo as it is shown: loaded at the screen's width and put together with the card
 * template.
 */
public final class CardImageUtils {

    public static final class Bitmaps {

        public static int getScreenWidth(Context context) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }

        /**
         * A new bitmap of the photo's size with the template drawn over the photo, or under it when
         * templateOnTop is false. The photo itself is left as it is.
         */
        public static Bitmap composeOnPlaceholder(Context context, int templateResId, Bitmap photo, boolean templateOnTop) {
            Bitmap card = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(card);
            Drawable template = context.getDrawable(templateResId);
            template.setBounds(new Rect(0, 0, card.getWidth(), card.getHeight()));
            if (!templateOnTop) {
                template.draw(canvas);
            }
            canvas.drawBitmap(photo, 0, 0, null);
            if (templateOnTop) {
                template.draw(canvas);
            }
            return card;
        }
    }
}
