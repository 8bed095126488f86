// Stand-in for Twitter Kit's Tweetable (not served): the marker interface unnamed.Tweet implements.
package unnamed;

public interface Tweetable {
}
