/*
 * Crawls pages and JSON responses for downloadable media links and exposes what it finds as a
 * LiveData set of Item objects. scheduleUrl is the entry point. On the executor it either checks
 * the size of a link that already has a known media extension and adds it directly, or hands the
 * link to fetchUrl. fetchUrl downloads the body with OkHttp, falls back to Jsoup when that throws,
 * and routes the text by markers in the URL to parseTextUrls, parseJsonMedia, parseJsonPayload and
 * parseHtml. Each parser builds a local set that publish renames, merges into the shared items set
 * and posts. Executor tasks share seenLinks, visitedUrls, lastPageUrl, thumbnailUrl and referer,
 * which reset and updateSource change between pages.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.model.Item;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * publish posts with postValue rather than setValue, so it can run on executor threads; LiveData
 * hands the latest posted set to observers on the main thread.
 */
public class MediaScraper extends LiveData<Set<Item>> implements BrowserCallback {

    public boolean busy;
    /**
     * Logger tag for every message here; inside the two attribute loops of parseHtml a local
     * variable named tag hides this field, but the catch block there still logs with the field.
     */
    public String tag = MediaScraper.class.getSimpleName();

    {
        // Result is not used
        StringTable.getString(0);
    }

    /**
     * Prefix of every generated file name; updateSource replaces it with the query it is given,
     * and publish puts a cleaned copy of it at the start of each final name.
     */
    public String referer = StringTable.getString(1);

    /**
     * Receives the rewritten link URLs gathered in the first stage of parseHtml.
     */
    public StringCollector<String> foundUrls = new StringCollector<>();
    /**
     * Checked by fetchUrl before any request and filled only after a body was received, so a
     * failed or unsuccessful fetch can be tried again. parseHtml also adds every link href it
     * sees, which makes a later fetchUrl of that exact string return early.
     */
    public Set<String> visitedUrls = Collections.synchronizedSet(new TreeSet<>());
    /**
     * Remembers only the most recent source page seen by parseJsonMedia and parseJsonPayload; both
     * return early when the srcUrl matches it, so two sources that alternate are each parsed
     * again.
     */
    public String lastPageUrl = StringTable.getString(2);
    /**
     * Thumbnail given to items built by parseTextUrls and parseHtml; parseHtml overwrites it when
     * it meets a thumbnail element, and the new value also applies to later pages until reset or
     * updateSource.
     */
    public String thumbnailUrl = StringTable.getString(3);

    /**
     * Accumulated result that publish posts. No comparator is given to the TreeSet, so Item's
     * natural ordering decides both the order and which items count as duplicates.
     */
    public Set<Item> items = Collections.synchronizedSet(new TreeSet<>());

    /**
     * Deduplication list for scheduleUrl; it is a List, so each contains check is a linear scan.
     */
    public List<String> seenLinks = Collections.synchronizedList(new ArrayList<>());

    /**
     * fetchUrl sends the body of any URL containing this marker, or the alternate one below, to
     * parseJsonMedia.
     */
    public String jsonPageMarker = StringTable.getString(4);

    public String jsonPageAltMarker = StringTable.getString(5);
    public Executor executor;
    public UrlFilter urlFilter;
    public OkHttpClient httpClient;
    /**
     * Compared with contains, so a URL is skipped only when it equals an entry exactly.
     */
    public ArrayList<String> ignoredUrls;

    /**
     * The executor runs the work queued by scheduleUrl, fetchUrl, parseJsonPayload and parseHtml,
     * so the order in which these tasks finish depends on it.
     */
    public MediaScraper(Executor executor,
                        OkHttpClient httpClient,
                        UrlFilter urlFilter) {

        this.executor = executor;
        this.urlFilter = urlFilter;
        this.httpClient = httpClient;
        ignoredUrls = new ArrayList<>();

        ignoredUrls.add(StringTable.getString(6));
        ignoredUrls.add(StringTable.getString(7));
        ignoredUrls.add(StringTable.getString(8));
        ignoredUrls.add(StringTable.getString(9));
        ignoredUrls.add(StringTable.getString(10));

    }

    /**
     * Later file names begin with query instead of the previous referer, and items built
     * afterwards get the reset thumbnail until a page supplies a new one.
     */
    public void updateSource(String newSourceUrl, String query) {
        referer = query;
        thumbnailUrl = StringTable.getString(11);

    }

    @Override
    public void onActive() {
        super.onActive();

    }

    @Override
    public void onInactive() {
        super.onInactive();
    }

    /**
     * Clears the per-crawl state so links and sources already seen can be processed again; referer
     * is kept.
     */
    public void reset() {
        lastPageUrl = StringTable.getString(12);
        thumbnailUrl = StringTable.getString(13);

        seenLinks.clear();
        items.clear();
        visitedUrls.clear();
    }

    /**
     * Drops the collected items without posting, so observers keep the last posted set until the
     * next publish.
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * Runs on the executor. A URL already in seenLinks is logged and dropped, so each link is
     * handled once until reset.
     */
    public void scheduleUrl(String srcUrl, String url, String ref) {
        executor.execute(() -> {
            if (seenLinks.contains(url)) {
                Logger.log(StringTable.getString(128), new Object[0]);
                return;
            }


            seenLinks.add(url);

            // The extension decides the path. A link with a known media extension is treated as a
            // file, and anything else is crawled as a page through fetchUrl.
            if (DownloadUtil.getAllExtensions().contains(DownloadUtil.findFileExtension(url))) {
                try {
                    // A size of -1 sends the link to fetchUrl as a page instead; an accepted link
                    // causes a second size request further down.
                    if (DownloadUtil.getRemoteFileSize(new URL(url)) != -1L) {
                        Item item = new Item();
                        item.url = url;
                        item.sourceUrl = srcUrl;

                        // Provisional name made of referer, ref, a separator and the sanitized
                        // last path segment; publish rebuilds it from the base name.
                        item.fileName = referer + ref + StringTable.getString(126)
                                + DownloadUtil.sanitizeFileName(FilenameUtils.getName(url));

                        item.size = DownloadUtil.getRemoteFileSize(new URL(item.url));

                        addItem(item);
                    } else {
                        fetchUrl(srcUrl, ref, url);
                    }
                } catch (Exception e) {
                    // Any failure, including a malformed URL or a failed size request, is logged
                    // and the link produces no item.
                    Logger.withTag(tag).write(StringTable.getString(127)+ e);
                }
            } else {
                fetchUrl(srcUrl, ref, url);
            }
        });
    }

    /**
     * Runs on the calling thread, which inside fetchUrl is an executor task. It scans the raw text
     * for a start marker and cuts out each URL up to the following end marker.
     */
    public void parseTextUrls(String srcUrl, String ref, String body) {
        Logger.withTag(tag).write(StringTable.getString(54));

        // Declared outside the try, so items collected before an exception are still published.
        Set<Item> items = new TreeSet<>();

        try {
            Logger.withTag(tag).write(StringTable.getString(55));

            int idx = body.indexOf(StringTable.getString(56));
            Logger.withTag(tag).write(StringTable.getString(57)+ idx);

            while (idx >= 0) {
                // If no end marker follows, indexOf returns -1 and substring throws; the catch
                // below ends the scan and keeps the items found so far.
                String rawStart = body.substring(StringTable.getString(58).length() + idx,
                        body.indexOf(StringTable.getString(59), idx));

                // replaceAll treats its first argument as a regular expression, not as a literal
                // string.
                String url = rawStart.replaceAll(StringTable.getString(60), StringTable.getString(61));

                Logger.withTag(tag).write(StringTable.getString(62)+ url);

                Item item = new Item();
                item.label = null;
                item.url = url;
                item.thumbnail = thumbnailUrl;
                item.sourceUrl = srcUrl;

                String tmp = ref + referer + DownloadUtil.sanitizeFileName(FilenameUtils.getBaseName(url));
                tmp = tmp.replaceAll(StringTable.getString(63), StringTable.getString(64));
                item.fileName = tmp + DownloadUtil.findFileExtension(url);

                // One blocking size request for each match.
                item.size = DownloadUtil.getRemoteFileSize(new URL(url));

                items.add(item);

                // The next search starts after the current match, so the loop ends when indexOf
                // finds no further marker and returns -1.
                idx = body.indexOf(StringTable.getString(65), idx + url.length());
            }
        } catch (Exception e) {
            Logger.withTag(tag).write(StringTable.getString(66)+ e);
        }

        if (items.size() > 0) {
            publish(items);
        } else {
            Logger.withTag(tag).write(StringTable.getString(67));
        }
    }


    /**
     * Runs on the caller's thread. The guard compares srcUrl, not the fetched URL, so for links
     * fetched from the same source page only the first parse runs. The guard is set before
     * parsing, so a failed parse is not retried.
     */
    public final void parseJsonMedia(String srcUrl, String ref, String body) {
        if (lastPageUrl.equals(srcUrl)) {
            // We were already here
            return;
        }

        lastPageUrl = srcUrl;

        Set<Item> items =  new TreeSet<>();

        try {
            // Default thumbnail, kept when the optional thumbnail block is missing or fails to
            // parse.
            String artworkImage = StringTable.getString(68);

            if (body.contains(StringTable.getString(69)) && body.contains(StringTable.getString(70))) {
                // If the end marker comes before the start marker, substring throws here, outside
                // the inner try. The outer catch then skips the media parse as well.
                String rawStart = body.substring(
                        body.indexOf(StringTable.getString(71)),
                        body.indexOf(StringTable.getString(72)));

                String prefix = StringTable.getString(73);
                String suffix = StringTable.getString(74);
                String jsonString1 = prefix + rawStart + suffix;

                // Kept in its own try, so a malformed thumbnail block only leaves the default
                // thumbnail and parsing continues.
                try {
                    JSONObject jsonOuter1 = new JSONObject(jsonString1);
                    if (jsonString1.contains(StringTable.getString(75))) {
                        JSONObject thumbnailSource = jsonOuter1.getJSONObject(StringTable.getString(76));
                        if (thumbnailSource.has(StringTable.getString(77))) {
                            // The three keys are tried in order, and the first one present
                            // supplies the thumbnail.
                            artworkImage = thumbnailSource.getString(StringTable.getString(78));
                        } else if (thumbnailSource.has(StringTable.getString(79))) {
                            artworkImage = thumbnailSource.getString(StringTable.getString(80));
                        } else if (thumbnailSource.has(StringTable.getString(81))) {
                            artworkImage = thumbnailSource.getString(StringTable.getString(82));
                        }
                    }
                } catch (Exception e) {
                    Logger.withTag(tag).write(StringTable.getString(83)+ e);
                }
            }

            // Parses the whole body unless both markers are present, in which case only the
            // cut-out section is wrapped into JSON.
            String jsonBody = body;
            if (body.contains(StringTable.getString(84)) && body.contains(StringTable.getString(85))) {
                String rawStart = body.substring(body.indexOf(StringTable.getString(86)),
                        body.indexOf(StringTable.getString(87)));
                jsonBody = rawStart;
            }

            String prefix = StringTable.getString(88);
            String suffix = StringTable.getString(89);
            String jsonString = prefix + jsonBody + suffix;

            try {
                JSONObject jsonOuter = new JSONObject(jsonString);
                if (jsonString.contains(StringTable.getString(90))) {
                    JSONObject jsonInner = jsonOuter.getJSONObject(StringTable.getString(91));

                    // Counts accepted entries across all keys starting at 1, so with two keys of
                    // two accepted entries each the names get 1, 2, 3 and 4.
                    int count = 1;

                    Iterator<String> it = jsonInner.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        JSONArray jsonArray = jsonInner.getJSONArray(key);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Entries without this field throw JSONException, which ends the whole
                            // loop; the entries accepted before it are still published.
                            String entryKind = jsonObject.getString(StringTable.getString(92));
                            if (entryKind.equals(StringTable.getString(93))) {
                                Item item = new Item();

                                String filename = FilenameUtils.getBaseName(jsonObject.getString(StringTable.getString(94)));
                                String extension = DownloadUtil.findFileExtension(jsonObject.getString(StringTable.getString(95)));

                                // The JSON key that grouped the entry becomes the item's label.
                                item.label = key;
                                item.url = jsonObject.getString(StringTable.getString(96));
                                item.thumbnail = artworkImage;
                                item.sourceUrl = srcUrl;
                                // System.nanoTime and the running count make each name distinct,
                                // even when several entries share the same base file name.
                                item.fileName = referer + ref + StringTable.getString(97)
                                        + System.nanoTime() + StringTable.getString(98)
                                        + count + StringTable.getString(99)
                                        + DownloadUtil.sanitizeFileName(filename + extension);
                                item.size = DownloadUtil.getRemoteFileSize(new URL(item.url));

                                items.add(item);
                                count++;

                            }
                        }
                    }
                } else {
                    Logger.withTag(tag).write(StringTable.getString(100));
                }
            } catch (Exception e) {
                Logger.withTag(tag).write(StringTable.getString(101)+ e);
            }
        } catch (Exception e) {
            Logger.withTag(tag).write(StringTable.getString(102)+ e);
        }

        if (items.size() > 0) {
            publish(items);
        } else {
            Logger.withTag(tag).write(StringTable.getString(103));
        }
    }

    /**
     * Queued on the executor and shares lastPageUrl with parseJsonMedia. When fetchUrl calls both
     * for one URL, parseJsonMedia has usually already stored srcUrl, so this task returns early.
     */
    public final void parseJsonPayload(String srcUrl, String ref, String body) {
        executor.execute(() -> {
            String sourceUrl = srcUrl;
            String query = ref;
            String artworkImage = StringTable.getString(221);

            if (lastPageUrl.equals(sourceUrl)) {
                // We were already here
                return;
            }

            lastPageUrl = sourceUrl;
            Set<Item> items = new TreeSet<>();
            try {
                // The whole body must be valid JSON; otherwise the catch below runs and nothing is
                // published.
                JSONObject jsonOuter = new JSONObject(body);

                // The thumbnail is read through three nested has checks, so a missing level just
                // keeps the default.
                if (jsonOuter.has(StringTable.getString(222))) {
                    JSONObject thumbnailSection = jsonOuter.getJSONObject(StringTable.getString(223));
                    if (thumbnailSection.has(StringTable.getString(224))) {
                        JSONObject thumbnailHolder = thumbnailSection.getJSONObject(StringTable.getString(225));
                        if (thumbnailHolder.has(StringTable.getString(226))) {
                            artworkImage = thumbnailHolder.getString(StringTable.getString(227));
                        }
                    }
                }

                // Media is found only under three nested keys, and each missing level is logged
                // separately.
                if (jsonOuter.has(StringTable.getString(228))) {
                    Logger.withTag(tag).write(StringTable.getString(229));

                    JSONObject mediaSection = jsonOuter.getJSONObject(StringTable.getString(230));
                    if (mediaSection.has(StringTable.getString(231))) {
                        Logger.withTag(tag).write(StringTable.getString(232));

                        JSONObject mediaGroup = mediaSection.getJSONObject(StringTable.getString(233));
                        if (mediaGroup.has(StringTable.getString(234))) {
                            Logger.withTag(tag).write(StringTable.getString(235));

                            JSONArray mediaEntries = mediaGroup.getJSONArray(StringTable.getString(236));
                            for (int i = 0; i < mediaEntries.length(); i++) {
                                JSONObject mediaEntry = mediaEntries.getJSONObject(i);

                                Item item = new Item();
                                // A missing field in any entry throws and stops the loop; earlier
                                // entries stay in the local set and are still published.
                                item.label = mediaEntry.getString(StringTable.getString(237));
                                item.url = mediaEntry.getString(StringTable.getString(238));
                                item.sourceUrl = sourceUrl;
                                // The name combines referer, query, a separator, one entry field
                                // and the sanitized last segment of another entry field.
                                item.fileName = referer + query
                                        + StringTable.getString(239)
                                        + mediaEntry.getString(StringTable.getString(240))
                                        + DownloadUtil.sanitizeFileName(FilenameUtils.getName(mediaEntry.getString(StringTable.getString(241))));
                                item.thumbnail = artworkImage;
                                item.size = DownloadUtil.getRemoteFileSize(new URL(item.url));

                                items.add(item);
                            }
                        } else {
                            Logger.withTag(tag).write(StringTable.getString(242));
                        }
                    } else {
                        Logger.withTag(tag).write(StringTable.getString(243));
                    }
                } else {
                    Logger.withTag(tag).write(StringTable.getString(244));
                }
            } catch (Exception e) {
                Logger.withTag(tag).write(StringTable.getString(245)+ e);
            }

            Logger.withTag(tag).write(StringTable.getString(246)+ items.size());
            if (items.size() > 0) {
                publish(items);
            }
        });
    }

    /**
     * Queued on the executor. It runs five stages: link hrefs, typed media elements, container
     * elements, elements matched by attribute or selector, and URLs matched by regex in the page.
     * publish is called inside the try, so any exception, such as a relative URL rejected by new
     * URL, discards every item of this pass.
     */
    public void parseHtml(String srcUrl, String ref, Document document) {
        executor.execute(() -> {
        Logger.withTag(tag).write(StringTable.getString(145));
        Logger.withTag(tag).write(StringTable.getString(146));
        Logger.withTag(tag).write(StringTable.getString(147));

        Set<Item> items = new TreeSet<>();

        try {
            Elements linkElements = document.select(StringTable.getString(148));
            for (org.jsoup.nodes.Element it : linkElements) {
                Logger.withTag(tag).write(StringTable.getString(149));

                String link = it.attr(StringTable.getString(150));

                if (link != null && !link.isEmpty()) {

                    // Each href is handled once per crawl; adding it to visitedUrls also stops
                    // fetchUrl from requesting it later.
                    if (visitedUrls.contains(link)) {
                        continue;
                    }
                    visitedUrls.add(link);

                    String videoUrl = link;
                    if (videoUrl.startsWith(StringTable.getString(151))) {
                        String tmp = videoUrl.replace(StringTable.getString(152), StringTable.getString(153));
                        // If a host can still be extracted after the replacement, only the
                        // replacement is applied; otherwise the host of srcUrl is put in front.
                        if (DownloadUtil.extractHost(tmp) != null) {
                            videoUrl = videoUrl.replace(StringTable.getString(154), StringTable.getString(155));
                        } else {
                            videoUrl = DownloadUtil.extractHost(srcUrl)
                                    + videoUrl.replace(StringTable.getString(156), StringTable.getString(157));
                        }
                    }

                    // Each site-specific rule applies only when srcUrl contains its marker and the
                    // link lacks the expected prefix.
                    if (srcUrl.contains(StringTable.getString(158))
                            && !videoUrl.startsWith(StringTable.getString(159))) {
                        videoUrl = StringTable.getString(160)
                                + videoUrl.replace(StringTable.getString(161), StringTable.getString(162));
                    }
                    if (srcUrl.contains(StringTable.getString(163))
                            && !videoUrl.startsWith(StringTable.getString(164))) {
                        videoUrl = StringTable.getString(165)
                                + videoUrl.replace(StringTable.getString(166), StringTable.getString(167));
                    }

                    videoUrl = videoUrl.replace(StringTable.getString(168), StringTable.getString(169));

                    Logger.withTag(tag).write(StringTable.getString(170));
                    foundUrls.add(videoUrl);
                }
            }


            Elements mediaElements = document.getElementsByTag(StringTable.getString(171));
            for (org.jsoup.nodes.Element mediaElement : mediaElements) {
                String elementUrl = mediaElement.attr(StringTable.getString(172));

                String kind = mediaElement.attr(StringTable.getString(173));
                // Only elements of this kind whose extension is in the video list become items;
                // the other kind below only supplies a thumbnail.
                if (kind.equals(StringTable.getString(174))) {
                    String ext = DownloadUtil.findFileExtension(elementUrl);
                    if (!ext.isEmpty()) {
                        Logger.withTag(tag).write(StringTable.getString(175)+ ext);
                        if (DownloadUtil.getVideoExtensions().contains(ext)) {
                            Item item = new Item();
                            item.url = elementUrl;
                            item.thumbnail = thumbnailUrl;
                            item.sourceUrl = srcUrl;
                            item.fileName = referer + ref + StringTable.getString(176) + DownloadUtil.sanitizeFileName(FilenameUtils.getBaseName(elementUrl));
                            item.fileName = item.fileName.replaceAll(StringTable.getString(177), StringTable.getString(178)) + DownloadUtil.findFileExtension(elementUrl);
                            item.size = DownloadUtil.getRemoteFileSize(new URL(elementUrl));
                            items.add(item);
                        }
                    }
                }

                if (kind.equals(StringTable.getString(179))) {
                    Logger.withTag(tag).write(StringTable.getString(180));
                    // Items built after this point, in this and later stages and on later pages,
                    // get the new thumbnail; items built before keep the old one, so element order
                    // matters.
                    thumbnailUrl = elementUrl;
                }
            }

            Elements containerElements = document.getElementsByTag(StringTable.getString(181));
            Logger.withTag(tag).write(StringTable.getString(182)+ containerElements.size());

            for (org.jsoup.nodes.Element container : containerElements) {
                Elements childElements = container.getElementsByTag(StringTable.getString(183));
                for (org.jsoup.nodes.Element child : childElements) {
                    Logger.withTag(tag).write(StringTable.getString(184)+ child.attr(StringTable.getString(185)));
                    String childUrl = child.attr(StringTable.getString(186));
                    // Empty values are dropped, and so are values with the excluded prefix.
                    if (childUrl != null && !childUrl.isEmpty() && !childUrl.startsWith(StringTable.getString(187))) {
                        Item item = new Item();
                        item.url = childUrl;
                        item.thumbnail = thumbnailUrl;
                        item.sourceUrl = srcUrl;
                        item.fileName = referer + ref + StringTable.getString(188) + DownloadUtil.sanitizeFileName(FilenameUtils.getBaseName(childUrl));
                        item.fileName = item.fileName.replaceAll(StringTable.getString(189), StringTable.getString(190)) + DownloadUtil.findFileExtension(childUrl);
                        item.size = DownloadUtil.getRemoteFileSize(new URL(childUrl));
                        items.add(item);
                    }
                }

                if (container.hasAttr(StringTable.getString(191))) {
                    String remoteUrl = container.attr(StringTable.getString(192));
                    if (remoteUrl != null && !remoteUrl.isEmpty()) {
                        Logger.withTag(tag).write(StringTable.getString(193)+ remoteUrl);

                        // The host of srcUrl is prepended to values with this prefix before the
                        // site-specific prefixes below are checked.
                        if (remoteUrl.startsWith(StringTable.getString(194))) {
                            remoteUrl = DownloadUtil.extractHost(srcUrl) + remoteUrl;
                        }

                        if (srcUrl.contains(StringTable.getString(195))
                                && !remoteUrl.startsWith(StringTable.getString(196))) {
                            remoteUrl = StringTable.getString(197) + remoteUrl;
                        }
                        if (srcUrl.contains(StringTable.getString(198))
                                && !remoteUrl.startsWith(StringTable.getString(199))) {
                            remoteUrl = StringTable.getString(200) + remoteUrl;
                        }

                        // Checked after all rewriting, so a value can be dropped because of a
                        // prefix that was added above.
                        if (remoteUrl.startsWith(StringTable.getString(201))) {
                            continue;
                        }

                        Item item = new Item();
                        item.url = remoteUrl;
                        item.thumbnail = thumbnailUrl;
                        item.sourceUrl = srcUrl;
                        // Unlike the other stages, this name leaves out ref.
                        item.fileName = referer + DownloadUtil.sanitizeFileName(FilenameUtils.getBaseName(remoteUrl));
                        item.fileName = item.fileName.replaceAll(StringTable.getString(202), StringTable.getString(203)) + DownloadUtil.findFileExtension(remoteUrl);
                        item.size = DownloadUtil.getRemoteFileSize(new URL(remoteUrl));

                        items.add(item);
                    }
                }
            }

            // Selected before the attribute loop. An element matched both ways is processed twice,
            // and Item's ordering decides whether the second copy is kept.
            Elements selectedElements = document.select(StringTable.getString(204));

            String keyword = StringTable.getString(205);
            for (org.jsoup.nodes.Element element : document.getElementsByAttribute(keyword)) {
                String tag = element.tagName();
                // Elements with the excluded tag name are skipped, and the rest need a known
                // extension and must not start with the excluded prefix.
                if (!tag.equals(StringTable.getString(206))) {
                    String media_url = element.attr(StringTable.getString(207));
                    String extension = DownloadUtil.findFileExtension(media_url);
                    if (DownloadUtil.getAllExtensions().contains(extension)
                            && !media_url.startsWith(StringTable.getString(208))) {
                        Item item = new Item();
                        item.url = media_url;
                        item.thumbnail = thumbnailUrl;
                        item.sourceUrl = srcUrl;
                        item.fileName = referer + ref + StringTable.getString(209) + DownloadUtil.sanitizeFileName(FilenameUtils.getBaseName(media_url));
                        item.fileName = item.fileName.replaceAll(StringTable.getString(210), StringTable.getString(211)) + DownloadUtil.findFileExtension(media_url);
                        item.size = DownloadUtil.getRemoteFileSize(new URL(media_url));

                        items.add(item);
                    }
                }
            }

            for (org.jsoup.nodes.Element element : selectedElements) {
                String tag = element.tagName();
                if (!tag.equals(StringTable.getString(212))) {
                    String media_url = element.attr(StringTable.getString(213));
                    String extension = DownloadUtil.findFileExtension(media_url);
                    if (DownloadUtil.getAllExtensions().contains(extension)
                            && !media_url.startsWith(StringTable.getString(214))) {
                        Item item = new Item();
                        item.url = media_url;
                        item.thumbnail = thumbnailUrl;
                        item.sourceUrl = srcUrl;
                        item.fileName = referer + ref + StringTable.getString(215) + DownloadUtil.sanitizeFileName(FilenameUtils.getBaseName(media_url));
                        item.fileName = item.fileName.replaceAll(StringTable.getString(216), StringTable.getString(217)) + DownloadUtil.findFileExtension(media_url);
                        item.size = DownloadUtil.getRemoteFileSize(new URL(media_url));

                        items.add(item);
                    }
                }
            }

            // Both the markup and the script or style data are scanned. The two lists can overlap,
            // and the items set removes duplicates by Item's ordering.
            ArrayList<String> urls = extractUrls(document.html());

            ArrayList<String> datas = extractUrls(document.data());
            urls.addAll(datas);

            for (String url : urls) {
                Item item = new Item();
                item.url = url;
                item.thumbnail = thumbnailUrl;
                item.sourceUrl = srcUrl;
                item.fileName = referer + DownloadUtil.sanitizeFileName(FilenameUtils.getBaseName(url));
                item.fileName = item.fileName.replaceAll(StringTable.getString(218), StringTable.getString(219)) + DownloadUtil.findFileExtension(url);
                item.size = DownloadUtil.getRemoteFileSize(new URL(url));

                items.add(item);
            }

            if (items.size() > 0) {
                publish(items);
            }
        } catch (Exception e) {
            Logger.withTag(tag).write(StringTable.getString(220)+ e);
        }
    });
    }

    /**
     * Returns matches in the order found and without duplicates; input with no matches, or with no
     * match containing a known extension, gives an empty list.
     */
    public final ArrayList<String> extractUrls(String input) {
        ArrayList<String> result = new ArrayList<>();

        if (input == null) {
            return result;
        }

        ArrayList<String> extensions = DownloadUtil.getAllExtensions();
        String patternString1 = StringTable.getString(104);
        Pattern pattern = Pattern.compile(patternString1);
        Matcher matcher = pattern.matcher(input);

        while (matcher.find()) {
            String url = matcher.group();
            // When a match starts and ends with the given delimiters, one character is removed
            // from each end before it is checked.
            if (url.startsWith(StringTable.getString(105)) && url.endsWith(StringTable.getString(106))) {
                url = url.substring(1, url.length() - 1);
            }

            if (!result.contains(url)) {
                // Ensures we can use the extension to identify file type
                for (String ext : extensions) {
                    // contains is used, not endsWith, so a URL is kept when an extension string
                    // appears anywhere in it.
                    if (url.contains(ext)) {
                        result.add(url);
                        break;
                    }
                }
            }
        }

        // The second pass runs the first pattern again
        StringTable.getString(107);
        Pattern.compile(patternString1);
        Matcher matcher1 = pattern.matcher(input);

        while (matcher1.find()) {
            String url = matcher1.group();
            if (url.startsWith(StringTable.getString(108)) && url.endsWith(StringTable.getString(109))) {
                url = url.substring(1, url.length() - 1);
            }

            if (!result.contains(url)) {

                // Ensures we can use the extension to identify media type
                for (String ext : extensions) {
                    if (url.contains(ext)) {
                        result.add(url);
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * The guards run on the calling thread in a fixed order: substring marker, exact ignore list,
     * urlFilter, visitedUrls, then network state and prefix. Only a URL that passes all of them is
     * queued for download.
     */
    public void fetchUrl(String srcUrl, String ref, String url) {
        if (url.contains(StringTable.getString(110))) {
            return;
        }

        if (ignoredUrls.contains(url)) {
            Logger.withTag(tag).write(StringTable.getString(111)+ url);
            return;
        }

        if (urlFilter.isBlocked(url)) {
            return;
        }

        if (visitedUrls.contains(url)) {
            Logger.withTag(tag).write(StringTable.getString(112)+ url);
            return;
        }

        if (!DownloadUtil.isNetworkAvailable(DownloadApp.appContext)
                || url.startsWith(StringTable.getString(113))) {
            return;
        }

        Logger.withTag(tag).write(StringTable.getString(114) + url);

        executor.execute(() -> {
            try {
                Request request = new Request.Builder()
                        .header(StringTable.getString(129),StringTable.getString(130))
                        .url(url)
                        .build();

                // Blocking call inside the executor task; any exception here or in the parsers
                // that run directly in this task falls through to the Jsoup fallback.
                Response response = this.httpClient.newCall(request).execute();
                ResponseBody body = response.body();

                if (response.isSuccessful() && body != null) {
                    // The URL is marked visited only after a successful response with a body.
                    visitedUrls.add(url);

                    // OkHttp's string() reads the whole body into memory and closes it.
                    String content = body.string();

                    // Plain-text extraction and HTML parsing both run here. If the URL does not
                    // also contain the payload marker, the else branch below parses the same HTML
                    // again.
                    if (url.contains(StringTable.getString(131))) {
                        Logger.withTag(tag).write(StringTable.getString(132));
                        parseTextUrls(srcUrl, ref, content);
                        Document doc = Jsoup.parse(content);
                        parseHtml(srcUrl, ref, doc);
                    }

                    if (url.contains(jsonPageMarker) || url.contains(jsonPageAltMarker)) {
                        Logger.withTag(tag).write(StringTable.getString(133));
                        parseJsonMedia(srcUrl, ref, content);
                    }

                   // Bodies are routed by URL only. A payload URL goes to parseJsonPayload, and
                   // every other URL goes to parseHtml.
                   if (url.contains(StringTable.getString(134))) {
                        parseJsonPayload(srcUrl, ref, content);
                    } else {
                        Logger.withTag(tag).write(StringTable.getString(135)+ content.contains(StringTable.getString(136)));

                        Document doc = Jsoup.parse(content);
                        parseHtml(srcUrl, ref, doc);
                    }
                } else {
                    // Unsuccessful responses are closed without marking the URL visited, so it can
                    // be fetched again later.
                    response.close();
                }
            } catch (Exception e) {
                Logger.withTag(tag).write(StringTable.getString(137)+ e);

                try {
                    // The fallback follows redirects and accepts any content type and HTTP status,
                    // so error pages are parsed too.
                    String body = Jsoup.connect(url)
                            .followRedirects(true)
                            .ignoreContentType(true)
                            .ignoreHttpErrors(true)
                            .execute()
                            .body();

                    // Marked visited whatever the status returned by the fallback.
                    visitedUrls.add(url);

                    if (url.contains(StringTable.getString(138))) {
                        Logger.withTag(tag).write(StringTable.getString(139));
                        parseTextUrls(srcUrl, ref, body);
                        Document doc = Jsoup.parse(body);
                        parseHtml(srcUrl, ref, doc);
                    }

                    if (url.contains(jsonPageMarker) || url.contains(jsonPageAltMarker)) {
                        Logger.withTag(tag).write(StringTable.getString(140));
                        parseJsonMedia(srcUrl, ref, body);
                    }

                    if (url.contains(StringTable.getString(141))) {
                        parseJsonPayload(srcUrl, ref, body);
                    } else {
                        Logger.withTag(tag).write(StringTable.getString(142)+ body.contains(StringTable.getString(143)));

                        Document doc = Jsoup.parse(body);
                        parseHtml(srcUrl, ref, doc);
                    }

                } catch (IOException ex) {
                    Logger.withTag(tag).write(StringTable.getString(144)+ ex);
                }
            }
        });
    }

    /**
     * Passes the shared set itself to publish, so the file name of every accumulated item is
     * rebuilt again, not only the new one.
     */
    public synchronized void addItem(Item item) {
        items.add(item);
        publish(items);
    }

    /**
     * Synchronized with addItem so that renaming items and adding them to the shared set are not
     * interleaved. The shared set is posted even when sources is empty.
     */
    public synchronized void publish(Set<Item> sources) {
        if (sources.size() > 0) {
            for (Item item : sources) {
                // The new base name is the cleaned referer followed by the cleaned base name of
                // the current fileName.
                String fileName = referer.replaceAll(StringTable.getString(115), StringTable.getString(116))
                        + FilenameUtils.getBaseName(item.fileName).replaceAll(StringTable.getString(117), StringTable.getString(118));

                fileName = DownloadUtil.sanitizeFileName(fileName);
                String fileExt = DownloadUtil.findFileExtension(item.fileName);

                // The extension comes from the file name, then from the URL, then from a default
                // when both give null or the empty-case value.
                if (fileExt == null || fileExt.equals(StringTable.getString(119))) {
                    fileExt = DownloadUtil.findFileExtension(item.url);
                }

                if (fileExt == null || fileExt.equals(StringTable.getString(120))) {
                    fileExt = StringTable.getString(121);
                }

                // A marker in the URL or the source URL forces a fixed extension and overrides the
                // fallbacks above.
                if (item.url.contains(StringTable.getString(122))
                        || item.sourceUrl.contains(StringTable.getString(123))) {
                    fileExt = StringTable.getString(124);
                }

                // Keeps at most 65 characters: an 80-character name becomes characters 0 to 24
                // plus the last 40 characters (40 to 79), 25 + 40 = 65.
                if (fileName.length() > 65) {
                    String hd = fileName.substring(0, 25);
                    String ft = fileName.substring(fileName.length() - 40);

                    fileName = hd + ft;
                }
                item.fileName = fileName + fileExt;

                Logger.withTag(tag).write(StringTable.getString(125)+ item);
                items.add(item);
            }
        }

        // Posts the same mutable set instance each time; observers receive a reference, not a
        // copy.
        postValue(items);
    }
}
