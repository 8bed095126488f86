/*
 * Static helpers for a downloader. They set how many downloads run at once, check connectivity and
 * split separator-joined lists. They pull hosts and extensions out of urls, sort extensions into
 * category names, clean file names, fetch and format sizes, manage cache and thumbnail folders,
 * and build an email intent. Each extension getter builds a new ArrayList on every call, so a
 * caller can change the returned list without affecting later calls. The order of the lists
 * matters to findFileExtension.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.MimeTypeMap;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.AppConfig;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.FilenameUtils;

public class DownloadUtil {

    /** Sets how many downloads the engine runs at once (before its first download). */
    public static void init(int maxParallel) {
        DownloadManager.getInstance().maxParallel = maxParallel;
    }

    /**
     * The last present network decides: wifi first, then mobile overrides it, then the active
     * network overrides both. For example, connected wifi plus a present but disconnected mobile
     * network, with no active network, returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context returns false before any system service is asked.
        if (context == null)
            return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connectiveWiFi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isNetworkAvailable = (connectiveWiFi != null) && connectiveWiFi.isConnectedOrConnecting();

        // the mobile network, then the active network, decide whenever they are present
        NetworkInfo connectivePhone = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (connectivePhone != null)
            isNetworkAvailable = connectivePhone.isConnectedOrConnecting();

        NetworkInfo connectiveActive = connectivityManager.getActiveNetworkInfo();
        if (connectiveActive != null)
            isNetworkAvailable = connectiveActive.isConnectedOrConnecting();

        return isNetworkAvailable;
    }


    public static String[] splitSeparatedList(String data){
        // Splits on the literal token |$|SEPARATOR|$|, with each | and $ escaped because they are
        // regex metacharacters. For example "a|$|SEPARATOR|$|b" gives ["a", "b"]. String.split
        // drops trailing empty parts.
        return data.split("\\|\\$\\|SEPARATOR\\|\\$\\|");
    }

    /**
     * The input is returned unchanged when it cannot be parsed as a URI or has no host. A
     * scheme-less string such as "a.b/c" has a null host, so it comes back as is.
     */
    public static String extractHost(String url){
        String host;
        try {
            URI uri = new URI(url);
            host = uri.getHost();
        } catch (URISyntaxException e) {
            return url;
        }

        if (host == null)
            return url;

        // extract host without www
        if (host.startsWith("www."))
            host = host.substring(4);

        return host;
    }

    /**
     * A missing leading dot is added first, so "mp3" and ".mp3" behave the same. A null argument
     * throws NullPointerException.
     */
    public static String getDataCategory(String extention){
        if (!extention.startsWith("."))
            extention = "." + extention;

        String category = "DATA_OTHER";

        // This is a substring test placed before the list lookups, so any extension containing
        // "apk" is DATA_APK.
        if (extention.contains("apk"))
            category = "DATA_APK";
        else if (getImageExtensions().contains(extention)){
            category = "DATA_IMAGE";
        }
        else if (getAudioExtensions().contains(extention)){
            category = "DATA_AUDIO";
        }
        else if (getVideoExtensions().contains(extention)){
            category = "DATA_VIDEO";
        }
        else if (getDocumentExtensions().contains(extention)){
            category = "DATA_DOC";
        }
        else if (getArchiveExtensions().contains(extention)){
            category = "DATA_ZIP";
        }
        return category;
    }

    public static ArrayList<String> getTorrentExtensions() {
        String[] extensions = {".torrent"};
        return new ArrayList<>(Arrays.asList(extensions));
    }

    /**
     * Each list entry is looked for anywhere in the url where no letter follows it, in the order
     * audio, video, document, image, archive, and the first hit wins. For example, a url
     * containing ".rar" yields ".rar", not the audio entry ".ra".
     */
    public static String findFileExtension(String url) {
        String fileExtension;

        for (String extension : getAudioExtensions()) {
            if (containsExtension(url, extension)){
                return extension;
            }
        }

        for (String extension : getVideoExtensions()) {
            if (containsExtension(url, extension)){
                return extension;
            }
        }

        for (String extension : getDocumentExtensions()) {
            if (containsExtension(url, extension)){
                return extension;
            }
        }

        for (String extension : getImageExtensions()) {
            if (containsExtension(url, extension)){
                return extension;
            }
        }

        for (String extension : getArchiveExtensions()) {
            if (containsExtension(url, extension)) {
                return extension;
            }
        }

        // The second test also matches "apk" anywhere in the url, even without a dot.
        if (url.contains(".apk") || url.contains("apk"))
            return ".apk";

        // if not found try from the filename in the url
        try {
            // Parsing as a URL keeps the query and fragment out of the extension lookup. A url
            // with no extension in its path returns just ".".
            URL urlObj = new URL(url);
            fileExtension = "." + FilenameUtils.getExtension(urlObj.getPath());

        } catch (MalformedURLException e) {
            fileExtension = "." + FilenameUtils.getExtension(url);
        }

        return fileExtension;
    }

    /** True when extension occurs in url and the next character, if any, is not a letter. */
    public static boolean containsExtension(String url, String extension) {
        // Every occurrence is tried by restarting one character past the last hit. For example,
        // for ".mp3s.mp3" the hit at 0 fails on 's' and the hit at 5 ends the string, so the
        // result is true. A digit or symbol after the match also counts.
        for (int i = url.indexOf(extension); i >= 0; i = url.indexOf(extension, i + 1)) {
            int end = i + extension.length();
            if (end == url.length() || !Character.isLetter(url.charAt(end))) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<String> getArchiveExtensions() {
        // Since ".gz" comes before ".tar.gz", findFileExtension returns ".gz" for a url ending in
        // .tar.gz.
        String[] extensions = {".zip", ".rar", ".mtz", ".7z", ".gz", ".tar.gz", ".zipx"};
        return new ArrayList<>(Arrays.asList(extensions));
    }

    public static void ensureThumbDirectories() {
        // Creates the .thumbs folder under the external cache directory and the download directory
        // from SettingsStore when they do not exist yet.
        File dir = new File(DownloadApp.appContext.getExternalCacheDir() + File.separator + ".thumbs" + File.separator);
        AppConfig.logDebug("Util init thumbs ic_file exists " + dir.exists());

        if (!dir.exists())
            dir.mkdirs();

        dir = new File(SettingsStore.getInstance().getDownloadDir());
        AppConfig.logDebug(" Util init thumbs ic_file exists " + dir.exists());

        if (!dir.exists())
            dir.mkdirs();
    }

    public static ArrayList<String> getAudioExtensions() {
        String[] extensions = {".aac", ".aif", ".aifc", ".funk", ".gsd", ".gsm", ".it", ".jam", ".la", ".lam",
                ".lma", ".m2a", ".m3u", ".mid", ".midi", ".mod", ".mp2", ".mp3", ".mpa",
                ".m1a", ".mpga", ".my", ".oga", ".ogg", ".ogx", ".pfunk", ".ra", ".ram",
                ".ra", ".rmi", ".rmm", ".rmp" , ".rnx", ".rv", ".s3m", ".sid", ".snd", ".ssm", ".mpa",
                ".voc", ".vox", ".vqf", ".wav", ".wma", ".f4a", ".f4b", ".xm"};
        return new ArrayList<>(Arrays.asList(extensions));

    }

    /**
     * Unlike findFileExtension, the result has no leading dot and comes only from the end of the
     * given string.
     */
    public static String getFileExtension(String url) {
        return FilenameUtils.getExtension(url);
    }

    public static String getMimeType(String fileExtension) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // Returns null when MimeTypeMap knows no type for the extension.
        return mime.getMimeTypeFromExtension(fileExtension);
    }

    /**
     * Any exception is swallowed, so a failed clear gives no signal. The cache directory itself is
     * deleted along with its contents.
     */
    public static void clearCacheDirectory(Context context) {

        try {
            File cacheDir = context.getCacheDir();

            if (null != cacheDir && cacheDir.isDirectory()) {
                deleteRecursively(cacheDir);
            }
        } catch (Exception ignored) {

        }

    }
    /**
     * Depth first: children are removed before their directory. The first child that fails stops
     * the walk with false and leaves the rest in place. It returns true only when the given file
     * itself was deleted, and false for null.
     */
    public static boolean deleteRecursively(File file) {

        boolean answer = false;

        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (String aChildren : children) {
                boolean success = deleteRecursively(new File(file, aChildren));
                if (!success) {
                    return false;
                }
            }
        }

        if (file != null && file.delete()) {
            answer = true;
        }

        return answer;

    }

    public static ArrayList<String> getDocumentExtensions() {
        String[] extensions = {".txt", ".log", ".xml", ".ini", ".lrc", ".doc",
                ".ppt" , ".docx" , ".pptx" , ".xsl", ".xslx", ".pdf"};
        return new ArrayList<>(Arrays.asList(extensions));
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel. At density 1.5, 3 dp gives 4.5
        // + 0.5 = 5. The density comes from the system resources, not an app context.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static ArrayList<String> getImageExtensions() {
        String[] extensions = {".jpg" , ".jpeg" , ".gif" , ".png" , ".bmp" , ".wbmp" , ".psd" , ".tif", ".yuv", ".eps", ".svg"};
        return new ArrayList<>(Arrays.asList(extensions));
    }

    /**
     * Both steps must pass. A url with a space in its path is accepted by URL but rejected by
     * toURI, so it returns false.
     */
    public static boolean isValidUrl(String url) {
        try {
            URL urlObj = new URL(url);
            urlObj.toURI();
            return true;
        } catch (MalformedURLException | URISyntaxException e) {
            return false;
        }
    }

    public static Intent createEmailIntent(Context context, String user, String subject, String body, String cc) {

        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{user});
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // With a null cc, the CC extra is still set, to null.
        emailIntent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
        emailIntent.setType("message/rfc822");
        return emailIntent;
    }

    public static ArrayList<String> getVideoExtensions() {
        String[] extensions = {".afl", ".mp4",".mkv", ".webm" , ".asf", ".asx", ".avi", ".dif", ".dl",
                ".dv", ".fli", ".gl", ".isu", ".m1v", ".m2v", ".mov", ".moov", ".movie",
                ".m4v", ".mpe", ".mpeg", ".mpg", ".mv", ".ogv", ".ogx", ".qt", ".qtc", ".rm",
                ".scm", ".viv", ".flv", ".vivo", ".vos", ".wmv", ".xmz", ".xsr", ".264", ".wmv",
                ".3g2", ".3gp", ".3gp2", ".3gpp",  ".3gpp2", ".3mm", ".3p2", ".f4v", ".f4p"};
        return new ArrayList<>(Arrays.asList(extensions));
    }

    /**
     * Image extensions are not included. Entries listed twice, such as ".wmv" in the video list,
     * appear twice.
     */
    public static ArrayList<String> getAllExtensions(){
        ArrayList<String> items = new ArrayList<>();
        items.addAll(getAudioExtensions());
        items.addAll(getVideoExtensions());
        items.addAll(getDocumentExtensions());
        items.addAll(getArchiveExtensions());
        items.addAll(getTorrentExtensions());
        items.add(".apk");

        return items;
    }

    /**
     * Null becomes "". Each of | ? * < " : > + [ ] / ' becomes an underscore, so "a:b?c" gives
     * "a_b_c".
     */
    public static String sanitizeFileName(String name) {

        if (name == null)
            return "";
        return name.replaceAll("[|?*<\":>+\\[\\]/']", "_");
    }

    /**
     * Sends a HEAD request and reads Content-Length. It returns -1 on an IOException, and also
     * when getContentLength reports the length as unknown or beyond int range. The connection is
     * always disconnected in finally.
     */
    public static long getRemoteFileSize(URL url) {

        HttpURLConnection connection = null;
        long result = -1;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("HEAD");
            connection.getInputStream();
            result = connection.getContentLength();
        } catch (IOException e) {
            result = -1;
        } finally {
            if (connection != null)
                connection.disconnect();
        }

        return result;
    }
    /**
     * Values below the unit print in bytes, and -1 or 0 print as "-". For larger values, exp is
     * the floor of the logarithm to base unit and picks the prefix. For example, 1536 with si
     * false gives exp 1, prefix "Ki" and "1.5 KiB". The same count with si true gives "1.5 kB".
     */
    public static String formatFileSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;

        if (bytes < unit) {
            String size = bytes + " B";
            return size.equals("-1 B") || size.equals("0 B") ? "-" : size;
        }

        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");

        return (String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre)).replace("-1 B", "-").replace ("0 B", "-");
    }
}
