package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.model.Item;

import java.util.Set;

import org.jsoup.nodes.Document;

/**
 * Receives what a SniffWebView tab finds: media items, pages to fetch and HTML to parse.
 */
public interface BrowserCallback {
    void addItem(Item item);

    void clearItems();

    void reset();

    void updateSource(String newSourceUrl, String query);

    void scheduleUrl(String srcUrl, String url, String ref);

    void parseTextUrls(String srcUrl, String ref, String body);

    void parseHtml(String srcUrl, String ref, Document document);

    void publish(Set<Item> items);
}
