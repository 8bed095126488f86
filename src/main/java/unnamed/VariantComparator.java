package unnamed;

import com.twitter.sdk.android.core.models.VideoInfo;

import java.util.Comparator;

/**
 * Orders the variants of a tweet video best first: the highest bitrate leads.
 */
public class VariantComparator implements Comparator<VideoInfo.Variant> {
    public VariantComparator(Object owner) {
    }

    @Override
    public int compare(VideoInfo.Variant a, VideoInfo.Variant b) {
        return Long.compare(b.bitrate, a.bitrate);
    }
}
