/*
 * Writes a solid red 40 by 30 photo with ImageStorage.saveEncrypted into the "sessionData"
 * directory. It then starts BitmapViewerActivity twice with the same directory and file extras.
 * The first start uses the key the photo was saved with, and the second uses a different 16-byte
 * key. With the matching key the image view keeps the saved size, and with the other key its
 * drawable has no bitmap.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import nl.snsbank.snsbankieren.R;

// A document photo stored encrypted, as the camera screen stores it, is shown by the viewer with its key.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapViewerActivityTest {
    /**
     * Sixteen ASCII bytes; the same array must reach both saveEncrypted and the viewer for the
     * photo to come back.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes();

    @Test
    public void showsThePhotoOnlyWithItsKey() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ImageStorage.saveEncrypted(photo, new File(ImageStorage.getDirectory(context, "sessionData", true), "card.jpg"), KEY);

        ImageView shown = open(context, KEY);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        // With the wrong key the view still holds a BitmapDrawable, so the cast succeeds and only
        // its bitmap is null.
        assertNull(((BitmapDrawable) open(context, "fedcba9876543210".getBytes()).getDrawable()).getBitmap());
    }

    /**
     * Only create() runs, with no start or resume, so the image must already be set during
     * onCreate for these checks to see it.
     */
    private static ImageView open(Context context, byte[] key) {
        Intent intent = new Intent(context, BitmapViewerActivity.class);
        intent.putExtra("EXTRA_BITMAP_DIRECTORY", "sessionData");
        intent.putExtra("EXTRA_BITMAP_FILE", "card.jpg");
        intent.putExtra("EXTRA_ENCRYPTION_KEY", key);
        return Robolectric.buildActivity(BitmapViewerActivity.class, intent).create().get().findViewById(R.id.imageView);
    }
}
