/*
 * Lets an image view expose its tint color list and PorterDuff tint mode for reading and setting.
 */
package app.model;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface ImageTintable {
    ColorStateList getTintList();

    void setSupportImageTintList(ColorStateList tintList);

    void setSupportImageTintMode(PorterDuff.Mode tintMode);

    PorterDuff.Mode getSupportImageTintMode();
}
