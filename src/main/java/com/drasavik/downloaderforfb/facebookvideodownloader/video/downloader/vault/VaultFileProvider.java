package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault;

import androidx.core.content.FileProvider;

/**
 * The vault's own FileProvider authority (app.lock.fingerprint.files.fileprovider, named by
 * VaultFiles). A second provider needs its own class, since one FileProvider reads only one
 * authority.
 */
public class VaultFileProvider extends FileProvider {
}
