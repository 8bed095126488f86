package unnamed;

/**
 * Pattern-lock values. A PIN lock stores DEFAULT_SHA1, the SHA-1 of an empty pattern.
 */
public class PatternHelper {

    public static final String DEFAULT_SHA1 = "da39a3ee5e6b4b0d3255bfef95601890afd80709";
}
