/*
 * Debug logging helpers and an enum of file categories with integer codes. logTagged and logDebug
 * (which uses the TAG constant) check the static debugEnabled flag and call logChunked. logChunked
 * splits the message into 80-character pieces and sends each piece to the Logger for the tag,
 * checking the flag again.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.Logger;

public class AppConfig {

    public static final String TAG = "AppConfig";
    /**
     * Shared by all three log methods and false by default, so nothing is logged until some code
     * sets it to true.
     */
    public static boolean debugEnabled = false;

    public static void logChunked(String tag, String msg) {
        for (String part : splitMessage(msg)) {
            if (debugEnabled) {
                Logger.forTag(tag).log(part);
            }
        }
    }

    public static void logTagged(String tag, String msg) {
        if (debugEnabled) {
            logChunked(tag, msg);
        }
    }

    public static void logDebug(String msg) {
        if (debugEnabled) {
            logChunked(TAG, msg);
        }
    }

    public static ArrayList<String> splitMessage(String msg) {
        return splitByLength(msg, 80);
    }

    // Splits msg into consecutive pieces of at most 'length' characters.
    public static ArrayList<String> splitByLength(String msg, int length) {
        ArrayList<String> components = new ArrayList<>();
        int remaining = msg.length();
        int startCur = 0;
        int stopCur;

        // An empty msg skips the loop and yields an empty list. Example with length 80 and 170
        // characters: the pieces are [0,80), [80,160) and [160,170).
        while (remaining != 0) {

            if (remaining >= length) {
                stopCur = startCur + length;
                remaining -= length;
            } else {
                stopCur = msg.length();
                remaining = 0;
            }

            String component = msg.substring(startCur, stopCur);

            components.add(component);

            startCur = stopCur;
        }

        return components;
    }

    public static enum FileType {
        IMAGE(1001),
        AUDIO(1002),
        VIDEO(1003),
        ZIP(1004),
        APK(1005),
        DOC(1006),
        DOWNLOAD(1007),
        CONTACT(1008),
        OTHER(1009),
        FILE(1010),
        FOLDER(1011),
        NONE(1000);

        public static final Map<Integer, FileType> valueMap = new HashMap<>();
        public int value;

        static {
            for (FileType type : values()) {
                valueMap.put(type.value, type);
            }
        }

        private FileType(int value) {
            this.value = value;
        }

        public static FileType fromInt(int value) {
            FileType type = valueMap.get(value);
            // Codes with no constant map to FILE rather than NONE, so the result is never null.
            return type == null ? FILE : type;
        }

        public int getValue() {
            return this.value;
        }



    }}
