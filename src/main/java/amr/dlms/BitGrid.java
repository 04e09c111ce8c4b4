/*
 * Holds a grid chosen by kind and stores cells row by row as byte[h][w], so get and set index them
 * as [y][x]. Kind 3 holds either no data or a 256-slot array of child grids, and the EditText
 * constructor sets kind 1 and wraps the EditText in an EditTextHelper. toString renders kinds 0
 * and 2 as text with one line per row and falls back to Object's form for other kinds.
 */
package amr.dlms;

import android.widget.EditText;

import com.google.android.gms.internal.mlkit_vision_barcode.c7_2;
import com.google.crypto.tink.internal.w_2;

import widget.EditTextHelper;

public final class BitGrid {
  /**
   * Selects the variant this instance represents; the other fields are read according to it.
   */
  public final int kind;
  /**
   * Depending on the constructor, this holds byte[][] rows, a BitGrid[256], an EditTextHelper or
   * null; toString for kind 0 also accepts a single byte[].
   */
  public Object grid_data;
  public int grid_width;
  public int grid_height;

  @Override
  public final String toString() {
    switch (kind) {
      case 0: {
        if (grid_data instanceof byte[][]) {
          StringBuilder rows = new StringBuilder();
          for (byte[] row : (byte[][]) grid_data) {
            // Each row goes to c7_2.e with the same arguments and is followed by a newline; a
            // single byte[] is passed once and gets no newline.
            rows.append(c7_2.e(0, grid_width, true, row)).append('\n');
          }
          return rows.toString();
        }
        final byte[] bytes = (byte[]) grid_data;
        return c7_2.e(0, grid_width, true, bytes);
      }
      case 2: {
        // The size allows two characters per cell and two spare; the row newlines may make the
        // builder grow.
        StringBuilder sb = new StringBuilder(grid_width * 2 * grid_height + 2);
        for (int y = 0; y < grid_height; y++) {
          final byte[] row = ((byte[][]) grid_data)[y];
          for (int x = 0; x < grid_width; x++) {
            byte value = row[x];
            // Cells other than 0 or 1 print as two blanks, so the columns stay aligned.
            switch (value) {
              case 0:
                sb.append(" 0");
                break;
              case 1:
                sb.append(" 1");
                break;
              default:
                sb.append("  ");
                break;
            }
          }
          sb.append('\n');
        }
        return sb.toString();
      }
      default:
        return super.toString();
    }
  }

  public BitGrid(int w, int h, int type) {
    kind = type;

    if (type != 3) {
      grid_data = new byte[h][w];
      grid_width = w;
      grid_height = h;
      return;
    }
    grid_data = null;
    grid_width = w;
    // Height becomes h modulo 8 with 0 mapped to 8, so h=13 gives 5 and h=16 gives 8; no data
    // array is allocated.
    int local_rem = h & 7;
    grid_height = (local_rem == 0) ? 8 : local_rem;
  }

  public BitGrid(int type, int num_bits) {
    kind = type;

    switch (type) {
      case 0: {
        return;
      }
      case 1: {
        return;
      }
      case 2: {
        return;
      }
      case 3: {
        // All 256 slots start null; types 0 to 2 return with grid_data null and both sizes 0.
        grid_data = new BitGrid[256];
        grid_width = 0;
        grid_height = 0;
        return;
      }
    }

  }

  public BitGrid(EditText text) {
    kind = 1;
    grid_width = Integer.MAX_VALUE;
    grid_height = 0;
    w_2.g(text, "editText cannot be null");
    grid_data = new EditTextHelper(text);
  }

  /**
   * Return byte from grid at position x and y.
   *  */
  public final byte get(int x, int y) {
    // This only works when grid_data is byte[][]; other content makes the cast throw
    // ClassCastException, and x or y outside the allocated size throws
    // ArrayIndexOutOfBoundsException.
    byte[][] scrambled = (byte[][]) grid_data;
    return scrambled[y][x];
  }

  /**
   * Puts byte to grid at position x and y.
   */
  public final void set(int x, int y, int bit_value) {
    byte[][] scrambled = (byte[][]) grid_data;
    // The int is narrowed to its low 8 bits, so 257 stores 1 and 255 stores -1.
    scrambled[y][x] = (byte) bit_value;
  }

}
