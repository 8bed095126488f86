package unnamed;

/**
 * One row of the history table. contentType 3 is search history; 6 marks a live suggestion,
 * which is never stored.
 */
public class HistoryEntry {
    public long id;
    public String name;
    public String path;
    public int imageId;
    public long createAt;
    public int contentType;

    public HistoryEntry() {
    }

    public HistoryEntry(String name, String path, int imageId, int contentType) {
        this.name = name;
        this.path = path;
        this.imageId = imageId;
        this.contentType = contentType;
    }
}
