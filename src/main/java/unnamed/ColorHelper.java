package unnamed;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat (getColor) under the name the status saver uses.
 */
public class ColorHelper extends ContextCompat {
}
