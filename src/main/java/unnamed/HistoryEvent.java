package unnamed;

/** An event of the browser posted to the EventSink. */
public class HistoryEvent {
  public static final int CLEAR = 1;
  public static final int DOWNLOAD = 2;

  public String data;
  public int type;
}
