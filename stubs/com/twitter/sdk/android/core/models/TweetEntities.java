// Stand-in for com.twitter.sdk.android.core.models.TweetEntities (Twitter Kit, not served): the media list of
// a tweet, read by Gson.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class TweetEntities {
    public static final TweetEntities EMPTY = new TweetEntities();

    @SerializedName("media")
    public List<MediaEntity> media = Collections.emptyList();
}
