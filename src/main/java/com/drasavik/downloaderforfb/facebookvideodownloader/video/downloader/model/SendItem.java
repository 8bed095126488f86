package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.model;

/**
 * One video file of the download folder, as listed by MediaViewModel.
 */
public class SendItem {
    private final String path;

    public SendItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
