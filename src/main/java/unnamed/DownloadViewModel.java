package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.Download;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Facade over DownloadDao. Writes run on the supplied executor and return before the DAO call
 * finishes; reads hand back the DAO's LiveData directly.
 */
public class DownloadViewModel extends ViewModel
        {
    // The suggestion service; a setting so that tests can point it at a local server.
    public static String suggestionUrl = "https://google.com/complete/search";
    public String tag = DownloadViewModel.class.getSimpleName();
    // Time of the last change the download screen made by itself.
    public final MutableLiveData<Long> lastUpdateTime = new MutableLiveData<>();
    public final DownloadDao repository;
    public    StringCollector<List<HistoryEntry>> suggestionsLiveData;
    public   XmlPullParserFactory xmlPullParserFactory;
    public   XmlPullParser xmlPullParser;
    public final Executor executor;
    public   String language = "en";

    public DownloadViewModel(DownloadDao repository, Executor executor) {
        this.repository = repository;
        this.executor = executor;
        // Language of the first system locale. API 24 and later expose a locale list; older
        // releases have only the single locale field. The code is sent as the hl parameter of
        // suggestion requests.
        this.language = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Resources.getSystem().getConfiguration().getLocales().get(0) : Resources.getSystem().getConfiguration().locale).getLanguage();
    }

    public void deleteDownload(final Download download) {
        executor.execute(() -> {
            Logger.tag(tag).debug("deleteDownload: called for " + download);
            repository.deleteDownload(download);
        });

    }

    /**
     * Writes the given entity back through updateDownload, so any changed fields must already be
     * set on it.
     */
    public void updateDownload(final Download download) {
        executor.execute(() -> {
            repository.updateDownload(download);
        });

    }
    /**
     * Same as deleteDownload.
     */
    public void removeDownload(final Download download) {

        executor.execute(() -> {
            Logger.tag(tag).debug("deleteDownload: called for " + download);
            repository.deleteDownload(download);
        });

    }

    public   LiveData<Long> getDownloadCount(){
        return repository.observeDownloadCount();
    }



    public void deleteDownloads(final List<Download> download) {
        executor.execute(() -> {
            repository.deleteDownloads(download);
        });

    }

    public LiveData<List<Download>> getDownloads() {

        // Every download whose status is not STATUS_COMPLETED; observeCompletedDownloads uses
        // the same string with the opposite query.
        return repository.observeDownloadsNotMatchingStatus("STATUS_COMPLETED");
    }

    public void insertDownload(final Download download) {
        executor.execute(() -> repository.insertDownload(download));
    }

    public LiveData<List<HistoryEntry>> getSearchHistory() {

        return repository.observeHistoryType3();
    }

    public   LiveData<List<Download>>  observeCompletedDownloads(){
        return repository.observeDownloadsByStatus("STATUS_COMPLETED");
    }

    /**
     * Every caller gets the same StringCollector instance, refilled by each call. Results arrive
     * later from the executor, so the value is the previous list until setResult runs. If the
     * executor is null or parser setup throws, nothing new is delivered.
     */
    public LiveData<List<HistoryEntry>> loadLiveSuggestions(final String query) {
        if(this.suggestionsLiveData == null) {
            this.suggestionsLiveData = new StringCollector<List<HistoryEntry>>();
        }

        try {
        if (xmlPullParserFactory == null) {
            xmlPullParserFactory = XmlPullParserFactory.newInstance();
            xmlPullParserFactory.setNamespaceAware(true);
        }
            if (xmlPullParser == null) {
                xmlPullParser = xmlPullParserFactory.newPullParser();
            }
            if (executor != null) {
                executor.execute(() -> {
                    List<HistoryEntry> list = new ArrayList<>();

                    String encodedQuery = query;
                    try {
                        // Spaces become '+' before the query names the cache file and builds the
                        // request.
                        encodedQuery = encodedQuery.replace(" ", "+");
                        // The encoded result is not used; only the space replacement applies.
                        URLEncoder.encode(encodedQuery, "ISO-8859-1");

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // Null means a URL query. A missing file means the fetch failed with no cached
                    // copy. Both give an empty list.
                    File file = fetchSuggestionFile(encodedQuery);
                    // Everything below expects a file so return early if not given.
                    if (file == null) {
                        suggestionsLiveData.setResult(list);
                        return;
                    }
                    if (!file.exists()) {
                        suggestionsLiveData.setResult(list);
                        return;
                    }
                    // Open the file, we will be parsing it.
                    InputStream inputStream = null;
                    try {
                        inputStream = new BufferedInputStream(new FileInputStream(file));
                        // Setup the parser to parse the input stream.
                        xmlPullParser.setInput(inputStream, "ISO-8859-1");
                        int count = 0;
                        // Advance through the file till we reach the end of the document.
                        for (int eventType = xmlPullParser.getEventType();
                             eventType != XmlPullParser.END_DOCUMENT;
                             eventType = xmlPullParser.next()) {
                            // Get the suggestion text from the data attribute and add it to
                            // the suggestions list.
                            if (eventType == XmlPullParser.START_TAG
                                    && "suggestion".equals(xmlPullParser.getName())) {
                                // getAttributeValue returns null when the element has no data
                                // attribute, and that null is then used as both title and url.
                                String suggestion = xmlPullParser.getAttributeValue(null, "data");
                                // Entries from this path use type 6; addSearchHistory stores type
                                // 3.
                                list.add(new HistoryEntry(suggestion,
                                        suggestion, 2131230962, 6));
                                // Stop once we have the maximum number of suggestions.
                                if(++count >= 5){
                                    // Stops after the fifth entry, so the rest of the file is not
                                    // read; the finally block still closes the stream.
                                    break;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // On a parse error, the entries read before the failure are published.
                        suggestionsLiveData.setResult(list);
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Return the list of suggestions.
                    suggestionsLiveData.setResult(list);
                });
            }
        } catch (Exception e) {
            Logger.tag(tag).debug("loadLiveSuggestions: exx" + e);
        }
        return suggestionsLiveData;
    }

    /**
     * Stores a type 3 history entry with icon 0, stamped with the current time, on the executor.
     */
    public void addSearchHistory(String title, String url) {

        executor.execute(() -> {

            HistoryEntry entry = new HistoryEntry();
            entry.name = title;
            entry.path = url;
            entry.imageId = 0;
            entry.contentType = 3;
            entry.createAt = System.currentTimeMillis();
            repository.insertHistory(entry);
        });
    }

    public LiveData<List<HistoryEntry>> getPendingSuggestions() {

        return repository.observeHistoryType4();
    }

     public void clearHistory() {
     executor.execute(()->{
         repository.clearHistoryType3();
     });
     }

    /**
     * Returns null when the connectivity service is unavailable or no network is active.
     */
    public final NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Gets a {@link File} that the suggestion xml for the {@param query} parameter can be placed
     * in. If the query we are searching for doesn't exist as a file then we will return a new
     * instance of a {@link File} that we can use to download the xml file. If the file
     * already exists then we should check if it is still valid an if it is then return it right
     * away and if not then try to re-fetch it. Queries that are URLs get no file.
     *
     * @param query a {@link String} representing the base part of the URL of the file to be
     *              retrieve.
     * @return a {@link File} that the xml suggestions for the {@param query} cane be
     * stored in or read from, or null if the query is a URL.
     */
    public final File fetchSuggestionFile(String query) {
        // A query containing a URL scheme gets no lookup; the caller treats null as no
        // suggestions.
        if (query.contains("http://") || query.contains("https://")) {

            return null;
        }
        // The file name is the query's String.hashCode, which can be negative, e.g. "-42.suggest".
        // Different queries with equal hashes share one file.
        File file = new File(DownloadApp.getAppContext().getCacheDir(),
                query.hashCode() + ".suggest");
        // If the file has been fetched in the last 24 hours then let's used the cached file.
        if (System.currentTimeMillis() - 1000 * 60 * 60 * 24 < file.lastModified()) {
            return file;
        }
        // If we are not currently connected to a network then let's try and use the cached file.
        if (!isNetworkConnected(DownloadApp.getAppContext())) {
            // When offline the file is returned even if missing or stale; the caller checks
            // exists().
            return file;
        }
        // At this point we know the file doesn't exist or the cached file is too old and we are
        // connected to the internet so let's re-download the suggestion file.
        InputStream in = null;

        try {
            // "cat toy" arrives as "cat+toy", encodes to "cat%2Btoy", and is turned back into
            // "cat+toy", which the server reads as a space.
            String encodedQuery = URLEncoder.encode(query, "UTF-8").replace("%2B", "+");
            String url = suggestionUrl + "?q=" + encodedQuery + "&output=toolbar&hl="
                    + URLEncoder.encode(language, "UTF-8");

            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();

            in = connection.getInputStream();


            if (in != null) {
                // The bytes go to a side file that replaces the cached copy only once the whole
                // reply is read, so a broken download leaves the older copy as it was.
                File part = new File(file.getPath() + ".part");
                try (FileOutputStream fos = new FileOutputStream(part)) {
                    int b;
                    while ((b = in.read()) != -1) {
                        fos.write(b);
                    }
                    // Flush the stream to ensure it has all been written to disk.
                    fos.flush();
                }
                part.renameTo(file);
            }

            // Update the last modified date to mark when we last fetched a new file.
            file.setLastModified(System.currentTimeMillis());
        } catch (Exception e) {
            // Errors are only printed; the file is returned either way.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }

        // Return the file regardless of whether it exists.
        return file;
    }

    /**
     * Get's whether the device is currently connected to a network.
     *
     * @return a boolean that indicates whether the device is connected to a network.
     */
    public final boolean isNetworkConnected(Context applicationContext) {
        // isConnected is false while a network is still connecting.
        NetworkInfo info = getNetworkInfo(applicationContext);
        return info != null && info.isConnected();
    }


}
