package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.model;

/**
 * A media link found on a page. Items sit in TreeSets, so they are ordered (and deduplicated) by
 * url.
 */
public class Item implements Comparable<Item> {
    public String title;
    public String url;
    public String sourceUrl;
    public String fileName;
    public String thumbnail;
    public String label;
    public String quality;
    /**
     * Remote size in bytes, -1 when unknown.
     */
    public long size;

    @Override
    public int compareTo(Item other) {
        return url.compareTo(other.url);
    }

    @Override
    public String toString() {
        return "Item{url=" + url + ", fileName=" + fileName + ", size=" + size + "}";
    }
}
