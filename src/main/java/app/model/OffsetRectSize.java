/*
 * A RectSize that adds a fixed offset to another RectSize's result for the same rectangle and
 * never returns a negative size.
 */
package app.model;

import android.graphics.RectF;
import java.util.Arrays;

public final class OffsetRectSize implements RectSize {
  private final RectSize delegate;
  private final float offset;

  public OffsetRectSize(float offset, RectSize function) {
    // Flatten nested wrappers so that only one level of offset remains
    while (function instanceof OffsetRectSize) {
      OffsetRectSize add = (OffsetRectSize) function;
      function = add.delegate;
      offset += add.offset;
    }
    this.delegate = function;
    this.offset = offset;
  }

  @Override
  public float getSize(RectF source) {
    // Any negative sum is clamped to 0. For example, a delegate size of 3 with an offset of −5
    // gives 0.
    return Math.max(0f, delegate.getSize(source) + offset);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OffsetRectSize)) {
      return false;
    }
    OffsetRectSize that = (OffsetRectSize) o;
    // Offsets are compared with float ==.
    return this.delegate.equals(that.delegate)
        && this.offset == that.offset;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {delegate, offset});
  }
}
