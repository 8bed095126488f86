/*
 * Masks the PIN field with a live view of the typed text: its length always follows the source, so
 * the field grows as digits arrive, while charAt and toString give only circles, e.g. "4071" shows
 * as four circles.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows every PIN digit as a black circle (U+25CF).
 */
public class PinMaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(final CharSequence source, View view) {
        return new CharSequence() {
            @Override
            public int length() {
                return source.length();
            }

            @Override
            public char charAt(int index) {
                // The index is not checked, so any position yields the circle.
                return '\u25CF';
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return source.subSequence(start, end);
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < length(); i++) builder.append(charAt(i));
                return builder.toString();
            }
        };
    }
}
