/*
 * Gives a corner size that stays the same whatever bounds are passed in. Two instances are equal,
 * and hash alike, when their stored sizes compare equal with ==.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

/** A {@link CornerSize} that always returns a constant measure. */
public final class FixedCornerSize implements CornerSize {

  public final float size;

  public FixedCornerSize(float size) {
    this.size = size;
  }

  @Override
  public final float getCornerSize(RectF bounds) {
    // The bounds play no part, so a 4f size gives 4f for both a tiny rect and a full-screen rect.
    return size;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof FixedCornerSize)) {
      return false;
    }

    FixedCornerSize that = (FixedCornerSize) o;

    return this.size == that.size;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {size});
  }
}
