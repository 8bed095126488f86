// Stand-in for Glide's Option under the name GifOptions uses: hands on to Option.memory.
package unnamed;

import com.bumptech.glide.load.Option;

public final class DecodeOption<T> {
    public final Option<T> option;

    private DecodeOption(Option<T> option) {
        this.option = option;
    }

    public static <T> DecodeOption<T> create(String key, T defaultValue) {
        return new DecodeOption<>(Option.memory(key, defaultValue));
    }
}
