/*
 * A ResultPoint that carries one extra float alongside its x and y coordinates.
 */
package app.model;

import com.google.zxing.ResultPoint;

public final class CookieManager extends ResultPoint
{

    final float value;

    CookieManager(float f, float f1, float f2)
    {
        super(f, f1);
        value = f2;
    }
}
