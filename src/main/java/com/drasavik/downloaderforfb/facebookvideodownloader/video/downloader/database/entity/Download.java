package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity;

/**
 * One row of the download table (columns in AppDatabase_Impl). Rows are matched by id, so a
 * fresh copy read from the database equals the one shown in a list.
 */
public class Download {
    public long id;
    public String downloadUrl;
    public String pageUrl;
    public String path;
    public String fileName;
    public String fileExt;
    public String type;
    public String thumbnail;
    public String status;
    public long downloaded;
    public long progress;
    public long total;
    public long createAt;

    @Override
    public boolean equals(Object o) {
        return o instanceof Download && ((Download) o).id == this.id;
    }

    @Override
    public int hashCode() {
        return (int) (this.id ^ (this.id >>> 32));
    }

    @Override
    public String toString() {
        return "Download{" + id + ", " + fileName + ", " + status + ", " + progress + "%}";
    }
}
