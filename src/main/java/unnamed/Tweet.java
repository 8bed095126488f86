/*
 * A tweet model that Gson maps from JSON, whose equality and hashing rest only on the numeric
 * tweet id. The no-argument constructor passes default values to the full constructor. Of the
 * values passed, the full constructor stores only the id and the extended entities.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.twitter.sdk.android.core.models.Card;
import com.twitter.sdk.android.core.models.ModelUtils;
import com.twitter.sdk.android.core.models.Place;
import com.twitter.sdk.android.core.models.TweetEntities;
import com.twitter.sdk.android.core.models.User;

import java.util.List;

public class Tweet implements Tweetable {
    /**
     * Maps the JSON "id" key and is the only field that equals and hashCode compare.
     */
    @SerializedName("id")
    public final long tweetId;


    /**
     * Returns true if the passed in objects have the same tweetId.
     */
    @Override
    public boolean equals(Object obj) {
        // Any object that is not a Tweet gives false, but a subclass instance with the same id
        // counts as equal.
        if (obj == null || !(obj instanceof Tweet)) {
            return false;
        }
        Tweet otherTw = (Tweet) obj;
        return tweetId == otherTw.tweetId;
    }

    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits, so ids 1 and 4294967297 both hash to 1. Equal ids
        // still always give equal hashes.
        return (int) tweetId;
    }

    /**
     * This passes empty TweetEntities, zero ids and false flags. Gson can build through this
     * constructor and then set the final fields from JSON.
     */
    public Tweet() {
        // Because tweetId defaults to 0L here, any two Tweets built this way are equal until an id
        // is set.
        this(null, null, null, TweetEntities.EMPTY, TweetEntities.EMPTY, 0, false, null, 0L,
                "0", null, 0L, "0", 0L, "0", null, null, false, null,
                0L, "0", null, 0, false, null, null, null, null,
                false, null, false, null, null, null);
    }


    /**
     * Takes a value for every tweet field, but keeps only tweetId and extendedEntities.
     */
    public
    Tweet(Place place,
          String annotations,
          Object scopes,
          TweetEntities entities,
          TweetEntities extendedEntities,
          Integer favoriteCount,
          boolean favorited,
          String filterLevel,
          long tweetId,
          String idStr,
          String lang,
          long inReplyToStatusId,
          String inReplyToStatusIdStr,
          long inReplyToUserId,
          String inReplyToUserIdStr,
          String inReplyToScreenName,
          Card card,
          boolean possiblySensitive,
          Object coordinates,
          long currentUserRetweetId,
          String currentUserRetweetIdStr,
          Tweet quotedStatus,
          int quoteCount,
          boolean quoted, Tweet retweetedStatus,
          String source,
          String text,
          List<Integer> displayTextRange,
          boolean retweeted,
          User user,
          boolean truncated,
          List<String> withheldInCountries,
          String withheldScope,
          Metadata metadata) {

        if (entities == null) {
            // The default is read but never stored
            TweetEntities defaultEntities = TweetEntities.EMPTY;
        }

        // A null extendedEntities becomes TweetEntities.EMPTY, so this constructor never leaves the
        // field null.
        this.extendedEntities = extendedEntities == null ? TweetEntities.EMPTY : extendedEntities;

        // The id is stored unchecked, so 0 and negative values are accepted.
        this.tweetId = tweetId;

        ModelUtils.getSafeList(displayTextRange);
        ModelUtils.getSafeList(withheldInCountries);
    }


    /**
     * Maps the JSON "extended_entities" key.
     */
    @SerializedName("extended_entities")
    public final TweetEntities extendedEntities;
}
