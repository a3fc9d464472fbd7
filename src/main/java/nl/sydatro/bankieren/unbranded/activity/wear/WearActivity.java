/*
 * Base for the watch screens. It marks each window secure, so its content is kept out of
 * screenshots and non-secure displays, and it draws the recent-apps thumbnail as plain black so no
 * account data shows there.
 */
package nl.sydatro.bankieren.unbranded.activity.wear;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.WindowManager;

public abstract class WearActivity extends Activity {

    // CHECKSTYLE.OFF: JavadocMethod
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
        Paint background = new Paint();
        background.setColor(Color.BLACK);
        //noinspection SuspiciousNameCombination
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), background);
        // Returning true tells the framework that the thumbnail was drawn here.
        return true;
    }
    // CHECKSTYLE.ON: JavadocMethod
}
