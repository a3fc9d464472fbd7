package app.model;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Provides a singleton {@link PackageHelper} built from the application context.
 */
public final class RendererProvider {

  public static RendererProvider INSTANCE = new RendererProvider();

  private PackageHelper packageHelper = null;

  public static PackageHelper get(Context context) {
    return INSTANCE.getPackageHelper(context);
  }

  /**
   * Builds the helper once under this lock, so concurrent first calls share one instance; later
   * calls ignore their context. Falls back to the given context when there is no application
   * context.
   */
  public final PackageHelper getPackageHelper(Context context) {
    synchronized (this) {
      if (packageHelper == null) {
        final Context appContext =
            context.getApplicationContext() != null ? context.getApplicationContext() : context;
        packageHelper = new PackageHelper(appContext);
      }

      return packageHelper;
    }
  }

  /**
   * Colors and paints for drawing a shadow.
   */
  public static final class ShadowStyle {
    /**
     * Filled, dithered paint.
     */
    public final Paint blurPaint;

    // Transparent paint.
    public Paint clearPaint;

    // Paint colored with the spot shadow color.
    public final Paint keyPaint;

    // Copy of blurPaint.
    public final Paint copyPaint;

    public final Path path;

    // Colors matching positions.
    public static final int[] colors = new int[3];

    // Positions matching colors.
    public static final float[] positions = new float[] { 0f, 0.5f, 1f };

    // Colors matching shadowPositions.
    public static final int[] shadowColors = new int[4];

    // Positions matching shadowColors.
    public static final float[] shadowPositions = new float[] { 0f, 0f, 0.5f, 1f };

    // Shadow color with alpha 68.
    public int spotAlpha;

    // Shadow color with alpha 20.
    public int ambientAlpha;

    // Shadow color with alpha 0.
    public int keyAlpha;

    /**
     * Sets the color for our shadows.
     */
    public final void setShadowColor(int shadowColor) {
      spotAlpha = Activity.withAlpha(shadowColor, 68);
      ambientAlpha = Activity.withAlpha(shadowColor, 20);
      keyAlpha = Activity.withAlpha(shadowColor, 0);
      // Only keyPaint follows the new color; the other paints keep theirs.
      keyPaint.setColor(spotAlpha);
    }

    /**
     * The byte argument is ignored; this only exposes the private constructor.
     */
    public ShadowStyle(byte b) {
      this();
    }

    private ShadowStyle() {
      this.path = new Path();
      this.clearPaint = new Paint();
      this.keyPaint = new Paint();

      // Must run after keyPaint is created, since setShadowColor sets its color.
      setShadowColor(Color.BLACK);

      this.clearPaint.setColor(Color.TRANSPARENT);

      this.blurPaint = new Paint(Paint.DITHER_FLAG);
      this.blurPaint.setStyle(Paint.Style.FILL);

      // Copied after blurPaint is set up, so it starts dithered with fill style; later changes to
      // blurPaint do not reach it.
      this.copyPaint = new Paint(blurPaint);
    }
  }

  /**
   * Holds an animator.
   */
  public static final class AnimatorHolder {
    public Animator animator;
  }

}
