/*
 * Holds the drawing settings that a ShapeDrawable reads, and creates new drawables over this
 * state. The copy constructor shares the appearance model, shadow renderer and colour lists by
 * reference. Padding is the one field it duplicates.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import shadow.ShadowRenderer;

public final class ShapeDrawableState extends Drawable.ConstantState {

  public ShapeAppearanceModel shapeAppearance;

  public ShadowRenderer shadowRenderer;

  public ColorStateList fillColor = null;
  public ColorStateList strokeColor = null;
  public ColorStateList tintList = null;
  public ColorStateList strokeTintList = null;
  /**
   * By default, alpha 255 is fully opaque, scale 1 is unscaled and both fill and stroke are
   * painted. SRC_IN applies a tint only where the shape already draws.
   */
  public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

  public Rect padding = null;

  public float scaleX = 1.0f;
  public float scaleY = 1.0f;
  public int alpha = 255;
  public float translationX = 0f;
  public float translationY = 0f;
  public float strokeWidth;
  public float elevation = 0;
  public int shadowAlpha = 0;
  public int shadowOffsetX = 0;
  public int shadowOffsetY = 0;
  public int shadowRadius = 0;
  public boolean shadowEnabled = false;
  public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

  public ShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel) {
    this.shapeAppearance = shapeAppearanceModel;
    shadowRenderer = null;
  }

  public ShapeDrawableState(ShapeDrawableState orig) {
    shapeAppearance = orig.shapeAppearance;
    shadowRenderer = orig.shadowRenderer;
    strokeWidth = orig.strokeWidth;
    fillColor = orig.fillColor;
    strokeColor = orig.strokeColor;
    tintMode = orig.tintMode;
    strokeTintList = orig.strokeTintList;
    alpha = orig.alpha;
    scaleX = orig.scaleX;
    shadowOffsetY = orig.shadowOffsetY;
    shadowAlpha = orig.shadowAlpha;
    shadowEnabled = orig.shadowEnabled;
    scaleY = orig.scaleY;
    translationX = orig.translationX;
    translationY = orig.translationY;
    elevation = orig.elevation;
    shadowOffsetX = orig.shadowOffsetX;
    shadowRadius = orig.shadowRadius;
    tintList = orig.tintList;
    paintStyle = orig.paintStyle;
    if (orig.padding != null) {
      // A new Rect is made so that changing padding on the copy leaves the original untouched.
      // Null padding stays null.
      padding = new Rect(orig.padding);
    }
  }

  @Override
  public final Drawable newDrawable() {
    ShapeDrawable ret = new ShapeDrawable(this);
    // The drawable comes back already marked as mutated, yet it shares this state object rather
    // than a copy.
    ret.mutated = true;
    return ret;
  }

  @Override
  public final int getChangingConfigurations() {
    // Returning 0 reports that no configuration change affects this state.
    return 0;
  }
}
