/*
 * Stores and reads download records and history entries in two SQLite tables, download and
 * history, through Room. The constructor builds the insert, update and delete adapters and the
 * shared statements once. Each write method runs one of them inside its own transaction, which
 * commits only if the statement returns without throwing. Blocking reads run their query on the
 * calling thread, copy each cursor row into a Download or HistoryEntry by column name, then close
 * the cursor and release the statement. Observed reads return LiveData whose query reruns whenever
 * its listed table changes.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.Download;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Write paths use statement objects held in fields and built once. Read paths acquire a fresh
 * RoomSQLiteQuery on each call.
 */
public final class DownloadDaoImpl implements DownloadDao {
  /**
   * Every statement and query here runs against this database. Its transaction calls bracket each
   * write, and its invalidation tracker drives the LiveData reads.
   */
  public final RoomDatabase database;

  /**
   * Deletes one download row per entity, matching on id alone; every other field of the passed
   * Download is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<Download> downloadDeletionAdapter;

  /**
   * Inserts a full download row or replaces an existing one; used by insertDownload.
   */
  public final EntityInsertionAdapter<Download> downloadInsertionAdapter;

  /**
   * Rewrites every column of the row whose _id equals the entity's id; used by updateDownload and
   * updateDownloads.
   */
  public final EntityDeletionOrUpdateAdapter<Download> downloadUpdateAdapter;

  /**
   * Compiled once and reused. updateProgress binds its five arguments into it, then hands it back
   * so the next call can take it again.
   */
  public final SharedSQLiteStatement updateProgressStatement;

  /**
   * Deletes every history row whose contentType is 3; run by clearHistoryType3 and, through it, by
   * clearAll.
   */
  public final SharedSQLiteStatement deleteHistoryType3Statement;

  /**
   * Deletes every history row whose contentType is 5; run by clearHistoryType5 and, through it, by
   * clearAll.
   */
  public final SharedSQLiteStatement deleteHistoryType5Statement;

  /**
   * Inserts history rows or replaces existing ones; used by insertHistory and insertHistoryList.
   */
  public final EntityInsertionAdapter<HistoryEntry> historyInsertionAdapter;

  /**
   * Only creates statement holders. The SQL from each createQuery is compiled when that statement
   * is first acquired, not here.
   */
  public DownloadDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.downloadInsertionAdapter = new EntityInsertionAdapter<Download>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Download value) {
        // Positions 1 to 13 must follow the column list in createQuery one to one. The id goes
        // first and reaches nullif(?, 0), so an entity whose id is still 0 is written with a NULL
        // key instead of key 0.
        stmt.bindLong(1, value.id);
        // Each nullable text field is bound as SQL NULL when it is null, because Android's
        // bindString does not accept a null value.
        if (value.downloadUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.downloadUrl);
        }
        if (value.pageUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pageUrl);
        }
        if (value.path == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.path);
        }
        if (value.fileName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.fileName);
        }
        if (value.fileExt == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fileExt);
        }
        if (value.type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.type);
        }
        // thumbnail is bound at position 8, which is the data_path column, not the path column at
        // position 4.
        if (value.thumbnail == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.thumbnail);
        }
        if (value.status == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.status);
        }
        // The numeric fields have no null branch; whatever value they hold is stored as an
        // integer.
        stmt.bindLong(10, value.downloaded);
        stmt.bindLong(11, value.progress);
        stmt.bindLong(12, value.total);
        stmt.bindLong(13, value.createAt);
      }

      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose _id already exists is replaced rather than the insert
        // failing. The key comes from position 1 through nullif, so an id of 5 stays 5 while an id
        // of 0 becomes NULL.
        return "INSERT OR REPLACE INTO `download` (`_id`,`data_download_url`,`data_base_url`,`path`,`data_filename_no_ext`,`data_file_ext`,`data_type`,`data_path`,`data_status`,`data_downloaded`,`data_progress`,`data_total`,`createAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.downloadDeletionAdapter = new EntityDeletionOrUpdateAdapter<Download>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Download value) {
        // Only the key is bound, since the WHERE clause needs nothing else.
        stmt.bindLong(1, value.id);
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `download` WHERE `_id` = ?";
      }
    };
    this.downloadUpdateAdapter = new EntityDeletionOrUpdateAdapter<Download>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Download value) {
        // Positions 1 to 13 set every column, including _id to its own value, and position 14
        // repeats the id for the WHERE clause. With id 7, both SET _id and WHERE use 7, so the key
        // is left unchanged.
        stmt.bindLong(1, value.id);
        if (value.downloadUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.downloadUrl);
        }
        if (value.pageUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pageUrl);
        }
        if (value.path == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.path);
        }
        if (value.fileName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.fileName);
        }
        if (value.fileExt == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fileExt);
        }
        if (value.type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.type);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.thumbnail);
        }
        if (value.status == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.status);
        }
        stmt.bindLong(10, value.downloaded);
        stmt.bindLong(11, value.progress);
        stmt.bindLong(12, value.total);
        stmt.bindLong(13, value.createAt);
        stmt.bindLong(14, value.id);
      }

      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation raises an error and undoes this statement. If no
        // row has the given _id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `download` SET `_id` = ?,`data_download_url` = ?,`data_base_url` = ?,`path` = ?,`data_filename_no_ext` = ?,`data_file_ext` = ?,`data_type` = ?,`data_path` = ?,`data_status` = ?,`data_downloaded` = ?,`data_progress` = ?,`data_total` = ?,`createAt` = ? WHERE `_id` = ?";
      }
    };
    this.updateProgressStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are, in order, downloaded, progress, total, status and id.
        // updateProgress binds them at positions 1 to 5 in exactly that order.
        final String _query = "UPDATE download SET data_downloaded = ? ,data_progress = ? , data_total = ? , data_status = ? WHERE _id = ? ";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM download WHERE data_status NOT LIKE '%' || ? || '%'";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE download SET data_status = ? WHERE data_status NOT LIKE '%' || ? || '%' ";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM history WHERE path = ?  AND contentType= 4";
        return _query;
      }
    };
    this.deleteHistoryType3Statement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement takes no parameters, so the same compiled statement can run again without
        // rebinding.
        final String _query = "DELETE FROM history WHERE contentType= 3";
        return _query;
      }
    };
    this.deleteHistoryType5Statement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM history WHERE contentType= 5";
        return _query;
      }
    };
    this.historyInsertionAdapter = new EntityInsertionAdapter<HistoryEntry>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final HistoryEntry value) {
        // Follows the same scheme as the download insert. The id goes first through nullif, then
        // name, path, image id, creation time and content type, in the order of the column list.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.path == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.path);
        }
        stmt.bindLong(4, value.imageId);
        stmt.bindLong(5, value.createAt);
        stmt.bindLong(6, value.contentType);
      }

      @Override
      public String createQuery() {
        // With OR REPLACE, a history entry that carries an existing _id overwrites that row; an id
        // of 0 becomes NULL through nullif.
        return "INSERT OR REPLACE INTO `history` (`_id`,`name`,`path`,`image_id`,`createAt`,`contentType`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter<HistoryEntry>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final HistoryEntry value) {
        stmt.bindLong(1, value.id);
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `history` WHERE `_id` = ?";
      }
    };
    new EntityDeletionOrUpdateAdapter<HistoryEntry>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final HistoryEntry value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.path == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.path);
        }
        stmt.bindLong(4, value.imageId);
        stmt.bindLong(5, value.createAt);
        stmt.bindLong(6, value.contentType);
        stmt.bindLong(7, value.id);
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `history` SET `_id` = ?,`name` = ?,`path` = ?,`image_id` = ?,`createAt` = ?,`contentType` = ? WHERE `_id` = ?";
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction. If any insert throws, the transaction ends
   * without being marked successful and none of the entries are kept. An empty list performs no
   * insert.
   */
  @Override
  public void insertHistoryList(final List<HistoryEntry> list) {
    // Room's check that this blocking call is not made inside a suspending transaction; each write
    // and blocking read here calls it before touching the database.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.historyInsertionAdapter.insert(list);
      // Reached only when the insert returned normally; without this call, endTransaction rolls
      // the work back.
      this.database.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is closed even when the insert throws, and the
      // connection is never left inside an open transaction.
      this.database.endTransaction();
    }
  }

  /**
   * Inserts one download in its own transaction through the OR REPLACE adapter, so saving a
   * Download whose id already exists overwrites that row.
   */
  @Override
  public void insertDownload(final Download download) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.downloadInsertionAdapter.insert(download);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns a LiveData of every history row with contentType 4. The query has no ORDER BY, so the
   * list follows the database's own order.
   */
  @Override
  public LiveData<List<HistoryEntry>> observeHistoryType4() {
    final String _sql = "SELECT * FROM history WHERE contentType= 4";
    // There are no arguments to bind. The statement is kept for the life of the returned LiveData
    // rather than released after one query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names history, so any write to that table invalidates the LiveData and reruns
    // call(). The false argument means the query is not wrapped in a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<List<HistoryEntry>>() {
      @Override
      public void finalize() {
        // Release happens here and not in call(), because call() reuses the same statement on
        // every rerun.
        _statement.release();
      }

      @Override
      public List<HistoryEntry> call() throws Exception {
        // Each rerun queries through the same statement; nothing needs rebinding because the query
        // has no parameters.
        final Cursor _cursor = DBUtil.query(DownloadDaoImpl.this.database, _statement, false, null);
        try {
          // Columns are looked up by name, so a missing column fails here with an exception
          // instead of filling the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          // Pre-sized from the row count. An empty result gives an empty list, never null.
          final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryEntry _item;
            _item = new HistoryEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.imageId = _cursor.getInt(_cursorIndexOfImageId);
            _item.createAt = _cursor.getLong(_cursorIndexOfCreateAt);
            _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a failed column lookup; the statement
          // stays open for the next rerun.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Works like the contentType 4 observer but returns contentType 5 rows, which are the rows
   * clearHistoryType5 removes.
   */
  @Override
  public LiveData<List<HistoryEntry>> observeHistoryType5() {
    final String _sql = "SELECT * FROM history WHERE contentType= 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<List<HistoryEntry>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<HistoryEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(DownloadDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryEntry _item;
            _item = new HistoryEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.imageId = _cursor.getInt(_cursorIndexOfImageId);
            _item.createAt = _cursor.getLong(_cursorIndexOfCreateAt);
            _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits every download whose status text does not contain the given string, rerunning whenever
   * the download table changes. For example, with status "ab" a row with status "xaby" is left out
   * and a row with "cd" is kept.
   */
  @Override
  public LiveData<List<Download>> observeDownloadsNotMatchingStatus(final String status) {
    // SQLite's LIKE compares ASCII letters without regard to case and treats % and _ inside status
    // as wildcards. A null status makes the whole pattern NULL, so NOT LIKE yields NULL and no row
    // is returned. Rows whose data_status is NULL are never returned either.
    final String _sql = "SELECT * FROM download WHERE data_status NOT LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // Observes only the download table, so a change in history does not rerun this query.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"download"}, false, new Callable<List<Download>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Download> call() throws Exception {
        final Cursor _cursor = DBUtil.query(DownloadDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDataDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "data_download_url");
          final int _cursorIndexOfDataBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "data_base_url");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfDataFilenameNoExt = CursorUtil.getColumnIndexOrThrow(_cursor, "data_filename_no_ext");
          final int _cursorIndexOfDataFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "data_file_ext");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfDataPath = CursorUtil.getColumnIndexOrThrow(_cursor, "data_path");
          final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "data_status");
          final int _cursorIndexOfDataDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "data_downloaded");
          final int _cursorIndexOfDataProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "data_progress");
          final int _cursorIndexOfDataTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "data_total");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Download _item;
            _item = new Download();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            // Column names differ from field names. data_base_url fills pageUrl,
            // data_filename_no_ext fills fileName, and data_path fills thumbnail, the same pairing
            // the bind methods use when writing.
            _item.downloadUrl = _cursor.getString(_cursorIndexOfDataDownloadUrl);
            _item.pageUrl = _cursor.getString(_cursorIndexOfDataBaseUrl);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.fileName = _cursor.getString(_cursorIndexOfDataFilenameNoExt);
            _item.fileExt = _cursor.getString(_cursorIndexOfDataFileExt);
            _item.type = _cursor.getString(_cursorIndexOfDataType);
            _item.thumbnail = _cursor.getString(_cursorIndexOfDataPath);
            _item.status = _cursor.getString(_cursorIndexOfDataStatus);
            _item.downloaded = _cursor.getLong(_cursorIndexOfDataDownloaded);
            _item.progress = _cursor.getLong(_cursorIndexOfDataProgress);
            _item.total = _cursor.getLong(_cursorIndexOfDataTotal);
            _item.createAt = _cursor.getLong(_cursorIndexOfCreateAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns the _id of each download whose status contains the given string, read once on the
   * calling thread. For example, status "ab" matches "ab", "xab" and "abc" alike, so the result
   * can include more than exact matches.
   */
  @Override
  public List<Long> getDownloadIdsByStatus(final String status) {
    // Only _id is selected, so column 0 of the cursor is the key and no name lookup is needed.
    final String _sql = "SELECT _id FROM download WHERE data_status LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A NULL key is added as a null element rather than skipped, so the list holds one entry
        // per matched row.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike in the LiveData queries, the statement is released right after the single read, in
      // the same finally block as the cursor.
      _statement.release();
    }
  }

  /**
   * Blocking form of observeDownloadsNotMatchingStatus: same filter, but it returns one snapshot
   * and releases the statement afterwards.
   */
  @Override
  public List<Download> getDownloadsNotMatchingStatus(final String status) {
    // Follows the same null and wildcard rules as the observed version, so a null status gives an
    // empty list.
    final String _sql = "SELECT * FROM download WHERE data_status NOT LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDataDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "data_download_url");
      final int _cursorIndexOfDataBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "data_base_url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDataFilenameNoExt = CursorUtil.getColumnIndexOrThrow(_cursor, "data_filename_no_ext");
      final int _cursorIndexOfDataFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "data_file_ext");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
      final int _cursorIndexOfDataPath = CursorUtil.getColumnIndexOrThrow(_cursor, "data_path");
      final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "data_status");
      final int _cursorIndexOfDataDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "data_downloaded");
      final int _cursorIndexOfDataProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "data_progress");
      final int _cursorIndexOfDataTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "data_total");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Download _item;
        _item = new Download();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.downloadUrl = _cursor.getString(_cursorIndexOfDataDownloadUrl);
        _item.pageUrl = _cursor.getString(_cursorIndexOfDataBaseUrl);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        _item.fileName = _cursor.getString(_cursorIndexOfDataFilenameNoExt);
        _item.fileExt = _cursor.getString(_cursorIndexOfDataFileExt);
        _item.type = _cursor.getString(_cursorIndexOfDataType);
        _item.thumbnail = _cursor.getString(_cursorIndexOfDataPath);
        _item.status = _cursor.getString(_cursorIndexOfDataStatus);
        _item.downloaded = _cursor.getLong(_cursorIndexOfDataDownloaded);
        _item.progress = _cursor.getLong(_cursorIndexOfDataProgress);
        _item.total = _cursor.getLong(_cursorIndexOfDataTotal);
        _item.createAt = _cursor.getLong(_cursorIndexOfCreateAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the downloads whose status contains the given string, newest createAt first, rerunning
   * on every change to the download table.
   */
  @Override
  public LiveData<List<Download>> observeDownloadsByStatus(final String status) {
    // The list is ordered by createAt descending; rows that share a createAt value have no defined
    // order among themselves.
    final String _sql = "SELECT * FROM download WHERE data_status LIKE '%' || ? || '%' ORDER BY createAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    return this.database.getInvalidationTracker().createLiveData(new String[]{"download"}, false, new Callable<List<Download>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Download> call() throws Exception {
        final Cursor _cursor = DBUtil.query(DownloadDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDataDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "data_download_url");
          final int _cursorIndexOfDataBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "data_base_url");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfDataFilenameNoExt = CursorUtil.getColumnIndexOrThrow(_cursor, "data_filename_no_ext");
          final int _cursorIndexOfDataFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "data_file_ext");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfDataPath = CursorUtil.getColumnIndexOrThrow(_cursor, "data_path");
          final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "data_status");
          final int _cursorIndexOfDataDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "data_downloaded");
          final int _cursorIndexOfDataProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "data_progress");
          final int _cursorIndexOfDataTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "data_total");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Download _item;
            _item = new Download();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.downloadUrl = _cursor.getString(_cursorIndexOfDataDownloadUrl);
            _item.pageUrl = _cursor.getString(_cursorIndexOfDataBaseUrl);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.fileName = _cursor.getString(_cursorIndexOfDataFilenameNoExt);
            _item.fileExt = _cursor.getString(_cursorIndexOfDataFileExt);
            _item.type = _cursor.getString(_cursorIndexOfDataType);
            _item.thumbnail = _cursor.getString(_cursorIndexOfDataPath);
            _item.status = _cursor.getString(_cursorIndexOfDataStatus);
            _item.downloaded = _cursor.getLong(_cursorIndexOfDataDownloaded);
            _item.progress = _cursor.getLong(_cursorIndexOfDataProgress);
            _item.total = _cursor.getLong(_cursorIndexOfDataTotal);
            _item.createAt = _cursor.getLong(_cursorIndexOfCreateAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Counts the downloads whose status contains the given string; count(_id) skips rows whose _id
   * is NULL. With no match the result is 0, because an aggregate without GROUP BY returns one row.
   */
  @Override
  public Long countDownloadsByStatus(final String status) {
    final String _sql = "SELECT count(_id) FROM download WHERE data_status LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final Long _result;
      // Reads the single aggregate row into the Long result, guarded by moveToFirst.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches the downloads whose _id appears in the list. The SQL text is built on each call
   * because the number of placeholders depends on the size of the list.
   */
  @Override
  public List<Download> getDownloadsByIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM download WHERE _id IN  (");
    // ids must not be null, since size() is called on it directly.
    final int _inputSize = ids.size();
    // Appends one ? per id, separated by commas. For ids [4, 9, 12] the query ends in IN  (?,?,?),
    // and the ids are bound at positions 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, since the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id is bound as NULL, which matches no row under IN, so it adds nothing to the
      // result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDataDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "data_download_url");
      final int _cursorIndexOfDataBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "data_base_url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDataFilenameNoExt = CursorUtil.getColumnIndexOrThrow(_cursor, "data_filename_no_ext");
      final int _cursorIndexOfDataFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "data_file_ext");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
      final int _cursorIndexOfDataPath = CursorUtil.getColumnIndexOrThrow(_cursor, "data_path");
      final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "data_status");
      final int _cursorIndexOfDataDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "data_downloaded");
      final int _cursorIndexOfDataProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "data_progress");
      final int _cursorIndexOfDataTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "data_total");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      // Rows come back in the database's order, not the order of ids. An id with no row adds
      // nothing, and an id listed twice still yields its row once.
      final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Download _item_1;
        _item_1 = new Download();
        _item_1.id = _cursor.getLong(_cursorIndexOfId);
        _item_1.downloadUrl = _cursor.getString(_cursorIndexOfDataDownloadUrl);
        _item_1.pageUrl = _cursor.getString(_cursorIndexOfDataBaseUrl);
        _item_1.path = _cursor.getString(_cursorIndexOfPath);
        _item_1.fileName = _cursor.getString(_cursorIndexOfDataFilenameNoExt);
        _item_1.fileExt = _cursor.getString(_cursorIndexOfDataFileExt);
        _item_1.type = _cursor.getString(_cursorIndexOfDataType);
        _item_1.thumbnail = _cursor.getString(_cursorIndexOfDataPath);
        _item_1.status = _cursor.getString(_cursorIndexOfDataStatus);
        _item_1.downloaded = _cursor.getLong(_cursorIndexOfDataDownloaded);
        _item_1.progress = _cursor.getLong(_cursorIndexOfDataProgress);
        _item_1.total = _cursor.getLong(_cursorIndexOfDataTotal);
        _item_1.createAt = _cursor.getLong(_cursorIndexOfCreateAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the number of rows in download, recomputed whenever that table changes; count(*)
   * includes every row whatever its status.
   */
  @Override
  public LiveData<Long> observeDownloadCount() {
    final String _sql = "SELECT count(*) FROM download";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"download"}, false, new Callable<Long>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(DownloadDaoImpl.this.database, _statement, false, null);
        try {
          final Long _result;
          // count(*) returns one row holding the total, so an empty table gives 0.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Looks up one download by key on the calling thread and returns null when no row has that _id.
   */
  @Override
  public Download getDownloadById(final long id) {
    final String _sql = "SELECT * FROM download WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDataDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "data_download_url");
      final int _cursorIndexOfDataBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "data_base_url");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDataFilenameNoExt = CursorUtil.getColumnIndexOrThrow(_cursor, "data_filename_no_ext");
      final int _cursorIndexOfDataFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "data_file_ext");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
      final int _cursorIndexOfDataPath = CursorUtil.getColumnIndexOrThrow(_cursor, "data_path");
      final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "data_status");
      final int _cursorIndexOfDataDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "data_downloaded");
      final int _cursorIndexOfDataProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "data_progress");
      final int _cursorIndexOfDataTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "data_total");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final Download _result;
      // Only the first row is read, even if more rows were to match.
      if (_cursor.moveToFirst()) {
        _result = new Download();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.downloadUrl = _cursor.getString(_cursorIndexOfDataDownloadUrl);
        _result.pageUrl = _cursor.getString(_cursorIndexOfDataBaseUrl);
        _result.path = _cursor.getString(_cursorIndexOfPath);
        _result.fileName = _cursor.getString(_cursorIndexOfDataFilenameNoExt);
        _result.fileExt = _cursor.getString(_cursorIndexOfDataFileExt);
        _result.type = _cursor.getString(_cursorIndexOfDataType);
        _result.thumbnail = _cursor.getString(_cursorIndexOfDataPath);
        _result.status = _cursor.getString(_cursorIndexOfDataStatus);
        _result.downloaded = _cursor.getLong(_cursorIndexOfDataDownloaded);
        _result.progress = _cursor.getLong(_cursorIndexOfDataProgress);
        _result.total = _cursor.getLong(_cursorIndexOfDataTotal);
        _result.createAt = _cursor.getLong(_cursorIndexOfCreateAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits history rows with contentType 3, newest createAt first; clearHistoryType3 empties this
   * list.
   */
  @Override
  public LiveData<List<HistoryEntry>> observeHistoryType3() {
    final String _sql = "SELECT * FROM history WHERE contentType= 3 ORDER BY createAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<List<HistoryEntry>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<HistoryEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(DownloadDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryEntry _item;
            _item = new HistoryEntry();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.imageId = _cursor.getInt(_cursorIndexOfImageId);
            _item.createAt = _cursor.getLong(_cursorIndexOfCreateAt);
            _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Deletes the row whose _id equals the download's id, inside a transaction. If no row matches,
   * nothing is removed and no error is raised.
   */
  @Override
  public void deleteDownload(final Download download) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.downloadDeletionAdapter.handle(download);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Deletes each entity's row inside one transaction, so if any delete throws, none of the batch
   * is removed.
   */
  @Override
  public void deleteDownloads(final List<Download> downloads) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.downloadDeletionAdapter.handleMultiple(downloads);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Overwrites every column of the matching row with the entity's values, nulls included.
   * updateProgress, by contrast, changes only the counters and the status.
   */
  @Override
  public void updateDownload(final Download download) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.downloadUpdateAdapter.handle(download);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Updates each entity inside one transaction. Under OR ABORT, a constraint error on any row
   * throws, the transaction ends unmarked, and no row of the batch keeps its new values.
   */
  @Override
  public void updateDownloads(final List<Download> downloads) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.downloadUpdateAdapter.handleMultiple(downloads);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Removes all history rows with contentType 5 in one transaction.
   */
  @Override
  public void clearHistoryType5() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and handed back in finally, after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteHistoryType5Statement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Releasing the statement lets the next call reuse it compiled instead of compiling a new
      // one.
      this.deleteHistoryType5Statement.release(_stmt);
    }
  }

  /**
   * Inserts one history entry or replaces an existing one; an entry with id 0 is written with a
   * NULL key through nullif.
   */
  @Override
  public void insertHistory(final HistoryEntry entry) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.historyInsertionAdapter.insert(entry);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Removes all history rows with contentType 3 in one transaction, following the same acquire,
   * execute and release order as clearHistoryType5.
   */
  @Override
  public void clearHistoryType3() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteHistoryType3Statement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteHistoryType3Statement.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    // The two deletes run as separate transactions, in this order. If the second throws, the
    // contentType 3 rows are already gone. Rows with any other contentType, such as 4, are left
    // untouched.
    clearHistoryType3();
    clearHistoryType5();
  }

  /**
   * Writes new downloaded, progress, total and status values into the row with the given id and
   * leaves its other columns as they are. A null status is stored as NULL. If no row has that id,
   * nothing changes and no error is raised.
   */
  @Override
  public void updateProgress(final long downloaded, final long progress, final long total, final String status, final long id) {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before binding; it is either compiled now or reused from an
    // earlier call that released it.
    final SupportSQLiteStatement _stmt = this.updateProgressStatement.acquire();
    _stmt.bindLong(1, downloaded);
    _stmt.bindLong(2, progress);
    _stmt.bindLong(3, total);
    if (status == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, status);
    }
    _stmt.bindLong(5, id);
    // Binding happens before the transaction opens; only the execution of the update runs inside
    // it.
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The statement is released after endTransaction on every path, so later calls can take it
      // again.
      this.updateProgressStatement.release(_stmt);
    }
  }
}
