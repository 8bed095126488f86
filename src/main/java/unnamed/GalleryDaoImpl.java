/*
 * Implements GalleryDao over a RoomDatabase: three adapters turn Album and GalleryItem objects
 * into insert-or-replace and delete-by-id statements, and the read methods map cursors back
 * through readAlbums and readItems. Each write runs in its own transaction, and the point reads
 * run on the caller's thread. getAlbumGroups builds a LiveData that reruns an album query plus one
 * item query per album whenever album_info or image_item_info changes. The column order in each
 * insert must match the index order in its bind and the names read in readAlbums and readItems.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the album and gallery item queries over the given RoomDatabase. Blocking methods run on the
 * caller's thread, and the LiveData method re-queries whenever either table changes.
 */
public final class GalleryDaoImpl implements GalleryDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Album> albumInsertionAdapter;

  public final EntityInsertionAdapter<GalleryItem> itemInsertionAdapter;

  public final EntityDeletionOrUpdateAdapter<GalleryItem> itemDeletionAdapter;

  public GalleryDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    // A zero id binds through nullif(?, 0) as NULL, so SQLite assigns a new _id, while any other
    // id replaces the row with that _id: an album with id 0 gets a fresh row, and one with id 5
    // overwrites row 5.
    this.albumInsertionAdapter = new EntityInsertionAdapter<Album>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Album value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.createAt);
        stmt.bindLong(4, value.contentType);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `album_info` (`_id`,`name`,`createAt`,`contentType`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    // Java field names differ from the columns: fileName goes to name, folderPath to parent,
    // mimeType to extension, vaultPath to tempPath, thumbnailPath to imagePath and dateAdded to
    // createAt; readItems reads them back the same way.
    this.itemInsertionAdapter = new EntityInsertionAdapter<GalleryItem>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final GalleryItem value) {
        // Same zero-id rule as for albums: an item with id 0 is inserted as new.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.albumId);
        bindString(stmt, 3, value.fileName);
        bindString(stmt, 4, value.folderPath);
        bindString(stmt, 5, value.mimeType);
        bindString(stmt, 6, value.path);
        bindString(stmt, 7, value.vaultPath);
        bindString(stmt, 8, value.thumbnailPath);
        stmt.bindLong(9, value.dateAdded);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `image_item_info` (`_id`,`albumId`,`name`,`parent`,`extension`,`path`,`tempPath`,`imagePath`,`createAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    // Only the _id is bound, so deletion ignores every other field and a stale copy still deletes
    // its row; an id with no row deletes nothing.
    this.itemDeletionAdapter = new EntityDeletionOrUpdateAdapter<GalleryItem>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final GalleryItem value) {
        stmt.bindLong(1, value.id);
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `image_item_info` WHERE `_id` = ?";
      }
    };
  }

  /**
   * Android's SQLite bindString rejects a null value, so nulls go through bindNull.
   */
  static void bindString(final SupportSQLiteStatement stmt, final int index, final String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insertAlbum(final Album album) {
    // Blocks on the caller's thread inside one transaction. setTransactionSuccessful comes before
    // endTransaction, so the insert commits, while an exception skips it and endTransaction rolls
    // back. Returns the row id SQLite assigned or replaced.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long _result = this.albumInsertionAdapter.insertAndReturnId(album);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void addGalleryItem(final GalleryItem item) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.itemInsertionAdapter.insert(item);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertItems(final List<GalleryItem> items) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure partway rolls back every item of the
      // batch.
      this.itemInsertionAdapter.insert(items);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final GalleryItem item) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.itemDeletionAdapter.handle(item);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final List<GalleryItem> items) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Likewise, all deletions commit together or none do.
      this.itemDeletionAdapter.handleMultiple(items);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Album findAlbum(final int contentType) {
    // ORDER BY _id LIMIT 1 returns the oldest album when several share the content type.
    final String _sql = "SELECT * FROM album_info WHERE contentType = ? ORDER BY _id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, contentType);
    return queryAlbum(_statement);
  }

  @Override
  public Album findAlbumByName(final String name) {
    final String _sql = "SELECT * FROM album_info WHERE name = ? ORDER BY _id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name binds NULL, and name = NULL is never true in SQL, so a null name always finds
    // nothing.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return queryAlbum(_statement);
  }

  /**
   * Reads at most one album and returns null when there is no row; the finally closes the cursor
   * and releases the pooled statement, which must not be used afterwards.
   */
  private Album queryAlbum(final RoomSQLiteQuery _statement) {
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final List<Album> _result = readAlbums(_cursor);
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GalleryItem getItem(final long id) {
    final String _sql = "SELECT * FROM image_item_info WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final List<GalleryItem> _result = readItems(_cursor);
      // Null when no item has this id.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AlbumGroup>> getAlbumGroups() {
    // Room reruns the Callable on its query executor whenever either listed table changes; false
    // means it runs without a wrapping transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"album_info", "image_item_info"}, false, new Callable<List<AlbumGroup>>() {
      @Override
      public List<AlbumGroup> call() throws Exception {
        // Albums are read and their cursor closed before any item query, so only one cursor is
        // open at a time.
        final RoomSQLiteQuery _albums = RoomSQLiteQuery.acquire("SELECT * FROM album_info ORDER BY _id", 0);
        final List<AlbumGroup> _result = new ArrayList<AlbumGroup>();
        Cursor _cursor = DBUtil.query(GalleryDaoImpl.this.database, _albums, false, null);
        try {
          for (Album album : readAlbums(_cursor)) {
            final AlbumGroup _group = new AlbumGroup();
            _group.album = album;
            _result.add(_group);
          }
        } finally {
          _cursor.close();
          _albums.release();
        }
        // One item statement is re-bound per album, giving one plus N queries, so three albums
        // mean four queries. Items whose albumId names no album appear in no group, and an album
        // without items gets an empty list.
        final RoomSQLiteQuery _items = RoomSQLiteQuery.acquire("SELECT * FROM image_item_info WHERE albumId = ? ORDER BY _id", 1);
        try {
          for (AlbumGroup _group : _result) {
            _items.bindLong(1, _group.album.id);
            _cursor = DBUtil.query(GalleryDaoImpl.this.database, _items, false, null);
            try {
              _group.items = readItems(_cursor);
            } finally {
              _cursor.close();
            }
          }
        } finally {
          // Released once after the loop, because every album reused it.
          _items.release();
        }
        return _result;
      }
    });
  }

  /**
   * getColumnIndexOrThrow fails fast if a column is missing; the list is presized from getCount,
   * and rows are read in cursor order.
   */
  static List<Album> readAlbums(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
    final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final Album _item = new Album();
      _item.id = _cursor.getLong(_cursorIndexOfId);
      _item.name = _cursor.getString(_cursorIndexOfName);
      _item.createAt = _cursor.getLong(_cursorIndexOfCreateAt);
      _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
      _result.add(_item);
    }
    return _result;
  }

  /**
   * Same pattern as readAlbums; NULL text columns come back as null fields.
   */
  static List<GalleryItem> readItems(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
    final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    final int _cursorIndexOfTempPath = CursorUtil.getColumnIndexOrThrow(_cursor, "tempPath");
    final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
    final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
    final List<GalleryItem> _result = new ArrayList<GalleryItem>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final GalleryItem _item = new GalleryItem();
      _item.id = _cursor.getLong(_cursorIndexOfId);
      _item.albumId = _cursor.getLong(_cursorIndexOfAlbumId);
      _item.fileName = _cursor.getString(_cursorIndexOfName);
      _item.folderPath = _cursor.getString(_cursorIndexOfParent);
      _item.mimeType = _cursor.getString(_cursorIndexOfExtension);
      _item.path = _cursor.getString(_cursorIndexOfPath);
      _item.vaultPath = _cursor.getString(_cursorIndexOfTempPath);
      _item.thumbnailPath = _cursor.getString(_cursorIndexOfImagePath);
      _item.dateAdded = _cursor.getLong(_cursorIndexOfCreateAt);
      _result.add(_item);
    }
    return _result;
  }
}
