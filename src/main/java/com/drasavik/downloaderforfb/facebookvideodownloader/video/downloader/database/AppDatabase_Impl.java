/*
 * Concrete Room database behind AppDatabase. Its two DAOs are created lazily, at most once each,
 * through double-checked locking on volatile fields. createOpenHelper hands Room a version 1
 * delegate. That delegate creates five tables and drops them on destructive migration. On open it
 * turns on foreign keys and starts the invalidation tracker, and it checks each table's live
 * layout against the expected TableInfo. clearAllTables empties every table in one transaction,
 * then checkpoints the WAL and vacuums the file.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.DownloadDao;
import unnamed.DownloadDaoImpl;
import unnamed.GalleryDao;
import unnamed.GalleryDaoImpl;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl  extends AppDatabase{
    /**
     * Volatile so that a thread reading the field outside the lock sees either null or a fully
     * built DAO; the same holds for downloadDao.
     */
    public volatile GalleryDao galleryDao;

    public volatile DownloadDao downloadDao;

    @Override
    public DownloadDao downloadDao() {
        // Fast path without locking; nothing in this class resets the field once it is set.
        if (downloadDao != null) {
            return downloadDao;
        } else {
            synchronized (this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the unlocked check and entering synchronized; without this second check
                // two DownloadDaoImpl instances could exist.
                if (downloadDao == null) {
                    downloadDao = new DownloadDaoImpl(this);
                }
                return downloadDao;
            }
        }
    }

    @Override
    public GalleryDao galleryDao() {
        if (galleryDao != null) {
            return galleryDao;
        } else {
            synchronized (this) {
                // Same double-checked pattern as downloadDao, here guarding GalleryDaoImpl.
                if(galleryDao == null) {
                    galleryDao = new GalleryDaoImpl(this);
                }
                return galleryDao;
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps are empty and the tracker observes
        // only the five named tables; a new entity table has to be added to this list, or writes
        // to it will not notify observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "break_item","album_info","image_item_info","history","download");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version this helper creates and validates.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every statement uses IF NOT EXISTS, so running it on a database that already has
                // a table leaves that table untouched; break_item takes its id from the caller,
                // while the other four tables autoincrement _id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `break_item` (`id` INTEGER NOT NULL, `name` TEXT, `appName` TEXT, `path` TEXT, `extension` TEXT, `breakin` INTEGER, `orientation` INTEGER, `create_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `album_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `createAt` INTEGER NOT NULL, `contentType` INTEGER NOT NULL)");
                // albumId must name an existing album_info row, and deleting an album deletes its
                // image rows through ON DELETE CASCADE, but only on connections where onOpen has
                // turned foreign keys on.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `image_item_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `albumId` INTEGER NOT NULL, `name` TEXT, `parent` TEXT, `extension` TEXT, `path` TEXT, `tempPath` TEXT, `imagePath` TEXT, `createAt` INTEGER NOT NULL, FOREIGN KEY(`albumId`) REFERENCES `album_info`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The index name and its single albumId column must match the TableInfo.Index
                // built in onValidateSchema, or validation fails.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_item_info_albumId` ON `image_item_info` (`albumId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT, `image_id` INTEGER NOT NULL, `createAt` INTEGER NOT NULL, `contentType` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_download_url` TEXT, `data_base_url` TEXT, `path` TEXT, `data_filename_no_ext` TEXT, `data_file_ext` TEXT, `data_type` TEXT, `data_path` TEXT, `data_status` TEXT, `data_downloaded` INTEGER NOT NULL, `data_progress` INTEGER NOT NULL, `data_total` INTEGER NOT NULL, `createAt` INTEGER NOT NULL)");
                // Room keeps its schema identity in room_master_table under the fixed row id 42;
                // on open it compares that stored value with the first hash passed to
                // RoomOpenHelper, and both copies must stay identical.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6482c5ccb97b50a85988ad1e6535eae')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs during destructive migration: each entity table is dropped, then every
                // registered callback is told through onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `break_item`");
                _db.execSQL("DROP TABLE IF EXISTS `album_info`");
                _db.execSQL("DROP TABLE IF EXISTS `image_item_info`");
                _db.execSQL("DROP TABLE IF EXISTS `history`");
                _db.execSQL("DROP TABLE IF EXISTS `download`");
                // mCallbacks is null when no callback was registered on the builder, hence the
                // guard before the loop.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // The tables already exist because createAllTables ran first; this only forwards
                // the creation event to registered callbacks.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before anything else so that the tracker setup and the onOpen
                // callbacks below work on this open connection.
                mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // The invalidation tracker is set up before user callbacks run, so queries those
                // callbacks make are already tracked.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes the sync triggers Room keeps for FTS tables before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each table is checked in turn: expected columns, foreign keys and indices are
                // built by hand and compared with TableInfo.read from the live database. Column
                // arguments are name, type, not-null, primary-key position, default and origin;
                // for example, id is INTEGER, NOT NULL and primary-key column 1, while name is
                // nullable and not part of the key.
                final HashMap<String, TableInfo.Column> _columnsBreakItem = new HashMap<String, TableInfo.Column>(8);
                _columnsBreakItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBreakItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsBreakItem.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                _columnsBreakItem.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsBreakItem.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, 1));
                _columnsBreakItem.put("breakin", new TableInfo.Column("breakin", "INTEGER", false, 0, null, 1));
                _columnsBreakItem.put("orientation", new TableInfo.Column("orientation", "INTEGER", false, 0, null, 1));
                _columnsBreakItem.put("create_at", new TableInfo.Column("create_at", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBreakItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBreakItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBreakItem = new TableInfo("break_item", _columnsBreakItem, _foreignKeysBreakItem, _indicesBreakItem);
                final TableInfo _existingBreakItem = TableInfo.read(_db, "break_item");
                // The first mismatching table ends validation with a result holding its expected
                // and found layout, so tables later in the order (album_info, image_item_info,
                // history, download) are not reported in that message.
                if (! _infoBreakItem.equals(_existingBreakItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "break_item(com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.BreakItem).\n"
                            + " Expected:\n" + _infoBreakItem + "\n"
                            + " Found:\n" + _existingBreakItem);
                }
                final HashMap<String, TableInfo.Column> _columnsAlbum = new HashMap<String, TableInfo.Column>(4);
                _columnsAlbum.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsAlbum.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsAlbum.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, 1));
                _columnsAlbum.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAlbum = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAlbum = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAlbum = new TableInfo("album_info", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
                final TableInfo _existingAlbum = TableInfo.read(_db, "album_info");
                if (! _infoAlbum.equals(_existingAlbum)) {
                    return new RoomOpenHelper.ValidationResult(false, "album_info(com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.Album).\n"
                            + " Expected:\n" + _infoAlbum + "\n"
                            + " Found:\n" + _existingAlbum);
                }
                final HashMap<String, TableInfo.Column> _columnsImageItem = new HashMap<String, TableInfo.Column>(9);
                _columnsImageItem.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsImageItem.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, 1));
                _columnsImageItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsImageItem.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, 1));
                _columnsImageItem.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, 1));
                _columnsImageItem.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsImageItem.put("tempPath", new TableInfo.Column("tempPath", "TEXT", false, 0, null, 1));
                _columnsImageItem.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, 1));
                _columnsImageItem.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, 1));
                // The foreign key arguments are the referenced table, ON DELETE CASCADE, ON UPDATE
                // NO ACTION, the local albumId column and the referenced _id column, mirroring the
                // CREATE TABLE statement; if either side changes alone, validation fails.
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageItem = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysImageItem.add(new TableInfo.ForeignKey("album_info", "CASCADE", "NO ACTION", Arrays.asList("albumId"), Arrays.asList("_id")));
                final HashSet<TableInfo.Index> _indicesImageItem = new HashSet<TableInfo.Index>(1);
                // The index is not unique, so many images can share one albumId.
                _indicesImageItem.add(new TableInfo.Index("index_image_item_info_albumId", false, Arrays.asList("albumId")));
                final TableInfo _infoImageItem = new TableInfo("image_item_info", _columnsImageItem, _foreignKeysImageItem, _indicesImageItem);
                final TableInfo _existingImageItem = TableInfo.read(_db, "image_item_info");
                if (! _infoImageItem.equals(_existingImageItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "image_item_info(com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.ImageItem).\n"
                            + " Expected:\n" + _infoImageItem + "\n"
                            + " Found:\n" + _existingImageItem);
                }
                final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(6);
                _columnsHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsHistory.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsHistory.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0, null, 1));
                _columnsHistory.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, 1));
                _columnsHistory.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                final TableInfo _existingHistory = TableInfo.read(_db, "history");
                if (! _infoHistory.equals(_existingHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "history(com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.History).\n"
                            + " Expected:\n" + _infoHistory + "\n"
                            + " Found:\n" + _existingHistory);
                }
                // The capacity of 13 matches the thirteen columns of the download table created in
                // createAllTables.
                final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(13);
                _columnsDownload.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsDownload.put("data_download_url", new TableInfo.Column("data_download_url", "TEXT", false, 0, null, 1));
                _columnsDownload.put("data_base_url", new TableInfo.Column("data_base_url", "TEXT", false, 0, null, 1));
                _columnsDownload.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsDownload.put("data_filename_no_ext", new TableInfo.Column("data_filename_no_ext", "TEXT", false, 0, null, 1));
                _columnsDownload.put("data_file_ext", new TableInfo.Column("data_file_ext", "TEXT", false, 0, null, 1));
                _columnsDownload.put("data_type", new TableInfo.Column("data_type", "TEXT", false, 0, null, 1));
                _columnsDownload.put("data_path", new TableInfo.Column("data_path", "TEXT", false, 0, null, 1));
                _columnsDownload.put("data_status", new TableInfo.Column("data_status", "TEXT", false, 0, null, 1));
                _columnsDownload.put("data_downloaded", new TableInfo.Column("data_downloaded", "INTEGER", true, 0, null, 1));
                _columnsDownload.put("data_progress", new TableInfo.Column("data_progress", "INTEGER", true, 0, null, 1));
                _columnsDownload.put("data_total", new TableInfo.Column("data_total", "INTEGER", true, 0, null, 1));
                _columnsDownload.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownload = new TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
                final TableInfo _existingDownload = TableInfo.read(_db, "download");
                if (! _infoDownload.equals(_existingDownload)) {
                    return new RoomOpenHelper.ValidationResult(false, "download(com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.Download).\n"
                            + " Expected:\n" + _infoDownload + "\n"
                            + " Found:\n" + _existingDownload);
                }
                // Reached only when all five tables match their expected layout.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "f6482c5ccb97b50a85988ad1e6535eae", "ae6a767ea05c4abba758b4440e27f44d");
        // The SQLite helper uses the database name from Room's configuration and takes _openHelper
        // as its callback, so the delegate methods above run when the file is created, opened or
        // migrated.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper).build();
        // The actual helper comes from the factory set in Room's configuration, so the storage
        // backend is chosen there rather than here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries are allowed, because
        // the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign key checks are deferred until commit, so deleting album_info before
            // image_item_info cannot fail partway through the transaction.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `break_item`");
            _db.execSQL("DELETE FROM `album_info`");
            _db.execSQL("DELETE FROM `image_item_info`");
            _db.execSQL("DELETE FROM `history`");
            _db.execSQL("DELETE FROM `download`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a DELETE throws; without setTransactionSuccessful
            // having run, the deletes are rolled back.
            super.endTransaction();
            // The full WAL checkpoint writes committed pages back into the main file before VACUUM
            // shrinks it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
