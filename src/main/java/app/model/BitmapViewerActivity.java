/*
 * Toolbar-less viewer that decrypts and shows one stored bitmap named by intent extras, and frees
 * that bitmap's memory when the activity is destroyed.
 */
package app.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import nl.snsbank.snsbankieren.R;

public class BitmapViewerActivity extends BottomNavActivity {

    private ImageView imageView;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageView = findViewById(R.id.imageView);

        // Without extras nothing is loaded and the view stays empty; the directory, file name and
        // key are passed unchanged to ImageStorage.loadEncrypted.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String directory = extras.getString("EXTRA_BITMAP_DIRECTORY");
            String bitmapFileName = extras.getString("EXTRA_BITMAP_FILE");
            byte[] encryptionKey = extras.getByteArray("EXTRA_ENCRYPTION_KEY");
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = ImageStorage.loadEncrypted(this, directory, bitmapFileName, options, encryptionKey);
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onDestroy() {
        // The cast assumes a BitmapDrawable, which setImageBitmap provides. The view is cleared
        // right after recycling so it never draws a recycled bitmap.
        if (imageView != null && imageView.getDrawable() != null) {
            // Release the memory held by the displayed bitmap.
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            bitmap.recycle();
            imageView.setImageBitmap(null);
        }
        super.onDestroy();
    }

    @Override
    public final boolean hasToolbar() {
        return false;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558433;
    }
}
