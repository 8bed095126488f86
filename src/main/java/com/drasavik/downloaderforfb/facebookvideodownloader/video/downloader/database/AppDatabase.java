/*
 * Abstract Room database that declares the DAOs for downloads and the gallery; AppDatabase_Impl
 * supplies them.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database;

import androidx.room.RoomDatabase;

import unnamed.DownloadDao;
import unnamed.GalleryDao;

public abstract class AppDatabase  extends RoomDatabase {
    abstract public DownloadDao downloadDao() ;
    abstract public GalleryDao galleryDao() ;

}
