/*
 * Draws the corner as one straight segment.
 */
package app.shape;

/** Draws the corner as a single straight line. */
public final class SquareEdgeTreatment extends androidx.camera.core.impl.utils.executor.h_2 {

  @Override
  public final void g(float length, float interpolation, ShapePath shapePath) {
    float arc = interpolation * length;

    shapePath.reset(arc, 180, 90);

    // Since sin 90° is 1 and sin 0° is 0, length 10 with interpolation 0.5 ends the line at (5,
    // 0).
    float xEnd = (float) (Math.sin(Math.toRadians(90)) * interpolation * length);
    float yEnd = (float) (Math.sin(Math.toRadians(0)) * interpolation * length);
    shapePath.lineTo(xEnd, yEnd);
  }
}
