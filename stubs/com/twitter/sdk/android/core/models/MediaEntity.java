// Stand-in for com.twitter.sdk.android.core.models.MediaEntity (Twitter Kit, not served): a media entry of a tweet, read by Gson.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class MediaEntity {
    @SerializedName("url")
    public String url;

    @SerializedName("video_info")
    public VideoInfo videoInfo;
}
