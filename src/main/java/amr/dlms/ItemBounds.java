/*
 * Holds the four int edges of a rectangle. The edges come from constructor presets, are copied
 * from another instance, or are read from a RecyclerView item's view.
 */
package amr.dlms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemBounds {

  public int left, top,

  right, bottom;

  public ItemBounds(int type) {
    // Type 1 keeps Java's default of zero for all edges; type 2 and every other type set fixed
    // presets.
    switch (type) {
      default:
        left = 128;
        top = 128;
        right = 1;
        bottom = 1;
        return;
      case 1: {
        return;
      }
      case 2: {
        left = 16384;
        top = 16384;
        right = 16;
        bottom = 5000;
        return;
      }
    }
  }

  public ItemBounds(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }
  public ItemBounds(ItemBounds other) {
    left = other.left;
    top = other.top;
    right = other.right;
    bottom = other.bottom;
  }

  /**
   * All four edges start at -1 until something sets them.
   */
  public ItemBounds() {
    left = -1;
    top = -1;
    right = -1;
    bottom = -1;
  }

  public void setFromView(RecyclerView.ViewHolder holder) {
    // getLeft, getTop, getRight and getBottom return the view's edges relative to its parent, in
    // pixels, as laid out at the time of the call.
    View view = holder.itemView;
    left = view.getLeft();
    top = view.getTop();
    right = view.getRight();
    bottom = view.getBottom();
  }
}
