// Stand-in for Twitter Kit's Metadata model (not served): only named as a type by unnamed.Tweet.
package unnamed;

public class Metadata {
}
