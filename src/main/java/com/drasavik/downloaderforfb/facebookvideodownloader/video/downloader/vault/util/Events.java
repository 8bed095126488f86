/*
 * Named app events: launch, a storage permission request and its success.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.util;

public enum Events {

    LAUNCH,

    GRANT_PERMISSION_STORAGE,

    GRANT_PERMISSION_STORAGE_SUCCESS,
}
