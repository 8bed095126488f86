// Stand-in for Twitter Kit's Place model (not served): only named as a type by unnamed.Tweet.
package unnamed;

public class Place {
}
