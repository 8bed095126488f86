package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

/**
 * Stands in for FileDownloadUtils.generateId (whose id generator needs FileDownloader set up):
 * the same id, the hash of the MD5 of url and path.
 */
public class DownloadIdUtil {

    public static int generateId(String url, String path, boolean pathAsDirectory) {
        return FileDownloadUtils.md5(url + "p" + path + (pathAsDirectory ? "@dir" : "")).hashCode();
    }
}
