/*
 * Lets callers force a file rollover or cancel a time-based one.
 */
package unnamed;

import java.io.IOException;

public interface FileRolloverHandler {

  void cancelTimeBasedFileRollOver();

  boolean rollFileOver() throws IOException;
}
