// Stand-in for Twitter Kit's TweetEntities (not served): the media list of a tweet, read by Gson.
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.twitter.sdk.android.core.models.MediaEntity;

import java.util.Collections;
import java.util.List;

public class Entities {
    public static final Entities EMPTY = new Entities();

    @SerializedName("media")
    public List<MediaEntity> media = Collections.emptyList();
}
