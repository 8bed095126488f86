// Stand-in for com.twitter.sdk.android.core.models.VideoInfo (Twitter Kit, not served): the encodings of a tweet video, read by Gson.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo {
    @SerializedName("variants")
    public List<Variant> variants = new ArrayList<>();

    public static class Variant {
        @SerializedName("bitrate")
        public long bitrate;

        @SerializedName("content_type")
        public String contentType;

        @SerializedName("url")
        public String url;
    }
}
