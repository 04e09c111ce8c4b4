/*
 * Gives a corner size equal to a wrapped corner size plus a fixed amount, never below zero. The
 * constructor collapses chains of offsets into one offset over a base that is not itself an
 * OffsetCornerSize.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

/** A {@link CornerSize} that offsets another {@link CornerSize} by the given measure. */
public final class OffsetCornerSize implements CornerSize {

  public final CornerSize base;

  public final float offset;

  public OffsetCornerSize(float offset, CornerSize base) {
    // Flattening keeps lookups one level deep: offset 2 over offset 3 over a fixed 10 becomes base
    // 10 with offset 5.
    while (base instanceof OffsetCornerSize) {
      offset += ((OffsetCornerSize) base).offset;
      base = ((OffsetCornerSize) base).base;
    }

    this.base = base;
    this.offset = offset;
  }

  @Override
  public final float getCornerSize(RectF bounds) {
    // The result is clamped at zero, so a base of 4 with an offset of -6 gives 0 rather than -2.
    return Math.max(0, base.getCornerSize(bounds) + offset);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof OffsetCornerSize)) {
      return false;
    }

    OffsetCornerSize that = (OffsetCornerSize) o;

    return this.base.equals(that.base) && this.offset == that.offset;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {base, offset});
  }
}
