/*
 * Lists Android color resource IDs in a fixed order. The entries are R.color identifiers, not ARGB
 * values, so each one must be resolved through the app's Resources before it can be drawn.
 */
package app.stickers.storage;

import com.zenneza.emojistickers.R;

public class ColorPalette {

    /**
     * Holds 25 boxed entries, so valid indexes run from 0 to 24. The array is public and static,
     * so every caller shares this one instance.
     */
    public static Integer[] colors = {
            R.color.black,
            R.color.white,
            R.color.design_default_color_primary,
            R.color.yellow,
            R.color.red,
            R.color.blue,
            R.color.green,
            R.color.pink,
            R.color.orange,
            R.color.darkred,
            R.color.darkgreen,
            R.color.purple,
            R.color.deepPurple,
            R.color.indigo,
            R.color.cyan,
            R.color.teal,
            R.color.lightGreen,
            R.color.red_color_picker,
            R.color.orange_color_picker,
            R.color.lime,
            R.color.amber,
            R.color.deepOrange,
            R.color.brown,
            R.color.blueGray,
            R.color.red_color_picker
    };

}
