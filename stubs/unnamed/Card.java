// Stand-in for Twitter Kit's Card model (not served): only named as a type by unnamed.Tweet.
package unnamed;

public class Card {
}
