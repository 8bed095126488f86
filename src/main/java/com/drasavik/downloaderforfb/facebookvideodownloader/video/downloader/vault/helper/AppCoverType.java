/*
 * Maps stored integer codes to cover types and back: each constant holds a fixed int, and a static
 * table built once at class load lets fromInt turn a code into its constant.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.helper;

import java.util.HashMap;
import java.util.Map;

public enum AppCoverType {

    DEFAULT(0),

    CALCULATOR(1),

    CLOCK(2),

    CALENDAR(3),

    MUSIC(4),

    WEATHER(5),

    VIRUS(6),

    SHOPPING(7);
    public static final Map<Integer,AppCoverType> coverByValue = new HashMap<>();
    static {
        for (AppCoverType cover : AppCoverType.values()) {
            coverByValue.put(cover.value, cover);
        }
    }
    public final int value;
    AppCoverType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    public static AppCoverType fromInt(int value) {
        AppCoverType cover = coverByValue.get(value);
        // Unknown codes, such as 8 or -1, fall back to DEFAULT instead of returning null.
        if (cover == null) {
            return DEFAULT;
        }
        return cover;
    }
}
