/*
 * Stores and reads Drama rows in a Room database. Single-row writes go through three statement
 * adapters built once in the constructor. Bulk flag resets build an IN list sized to the id list.
 * Every read maps cursor rows field by field onto new Drama objects. The three observe methods
 * return Flows that Room re-queries whenever the Drama table changes, and each keeps its bound
 * query until its Callable is finalized. findPlays, findById and existsById run once on the
 * caller's thread and release their query before returning. Each write method runs in its own
 * transaction that commits only when the statement completes, and the follow and play columns it
 * clears are the filters the list queries use, newest timestamp first.
 */
package com.tools.app.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Column names in the SQL strings and in the cursor lookups must match the Drama table. Several of
 * them fill a Drama property with a different name: current goes to rank, follow to finished, play
 * to currentEpisode, timestamp to updateTime, and freeIndexString to freeEpisodes. Renaming either
 * side means changing the binds in both adapters and every cursor read together.
 */
public final class DramaDaoImpl implements DramaDao {
  /**
   * The one database behind every statement, transaction and Flow in this class; the three
   * adapters below are bound to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Drama with INSERT OR REPLACE, filling all 18 placeholders from the entity in
   * column order.
   */
  private final EntityInsertionAdapter<Drama> __insertionAdapterOfDrama;

  /**
   * Deletes by the id column alone; every other field of the passed Drama is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Drama> __deletionAdapterOfDrama;

  /**
   * Rewrites all 18 columns of the row whose id matches the entity, binding the id twice: once as
   * a value and once as the key.
   */
  private final EntityDeletionOrUpdateAdapter<Drama> __updateAdapterOfDrama;

  public DramaDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, inserting a Drama whose id already has a row replaces that row instead of
    // failing. Columns are never merged, so a null title in the new entity overwrites a stored
    // title.
    this.__insertionAdapterOfDrama = new EntityInsertionAdapter<Drama>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here must stay in step with the bind indices below. Adding a
        // column means touching this string, both bind methods, and each cursor read block.
        return "INSERT OR REPLACE INTO `Drama` (`id`,`title`,`coverImage`,`status`,`total`,`current`,`type`,`desc`,`scriptName`,`scriptAuthor`,`follow`,`freeIndexString`,`play`,`timestamp`,`source`,`playIndexString`,`tag`,`icpNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Drama entity) {
        // Index 1 is the id, bound directly as a long, unlike the string fields that follow.
        statement.bindLong(1, entity.getDramaId());
        // Each nullable string is checked first and stored as SQL NULL when absent, so a missing
        // title reads back as null rather than as an empty string.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getCoverImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCoverImage());
        }
        // status, total and current are bound straight from their getters as integers with no null
        // handling; current takes getRank().
        statement.bindLong(4, entity.getStatus());
        statement.bindLong(5, entity.getTotal());
        statement.bindLong(6, entity.getRank());
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getType());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDesc());
        }
        if (entity.getScriptName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getScriptName());
        }
        if (entity.getScriptAuthor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getScriptAuthor());
        }
        // The `follow` column is filled from isFinished() and stored as 1 or 0, because no type
        // converters are registered. unfollow and observeFollows act on this same column.
        final int _tmp = entity.isFinished() ? 1 : 0;
        statement.bindLong(11, _tmp);
        // freeIndexString is filled from getFreeEpisodes() and may be NULL.
        if (entity.getFreeEpisodes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFreeEpisodes());
        }
        // play takes getCurrentEpisode() and timestamp takes getUpdateTime(). The list queries
        // keep only rows with play = 1 and sort on timestamp, so any other episode value here
        // keeps the row out of observePlays, findPlays and observeLastPlay.
        statement.bindLong(13, entity.getCurrentEpisode());
        statement.bindLong(14, entity.getUpdateTime());
        if (entity.getSource() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSource());
        }
        if (entity.getPlayIndexString() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPlayIndexString());
        }
        if (entity.getTag() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTag());
        }
        if (entity.getIcpNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getIcpNumber());
        }
      }
    };
    // handle on this adapter returns how many rows were removed; delete discards that count, so
    // deleting an id with no row is silent.
    this.__deletionAdapterOfDrama = new EntityDeletionOrUpdateAdapter<Drama>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Drama` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Drama entity) {
        // Only the key is bound, which is why any Drama carrying the right id is enough to delete
        // the row.
        statement.bindLong(1, entity.getDramaId());
      }
    };
    // OR ABORT makes a constraint violation stop the statement and surface as an exception. That
    // exception skips setTransactionSuccessful in update, so nothing from the call is committed.
    this.__updateAdapterOfDrama = new EntityDeletionOrUpdateAdapter<Drama>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Drama` SET `id` = ?,`title` = ?,`coverImage` = ?,`status` = ?,`total` = ?,`current` = ?,`type` = ?,`desc` = ?,`scriptName` = ?,`scriptAuthor` = ?,`follow` = ?,`freeIndexString` = ?,`play` = ?,`timestamp` = ?,`source` = ?,`playIndexString` = ?,`tag` = ?,`icpNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Drama entity) {
        // Indices 1 to 18 follow exactly the same layout and null handling as the insert adapter's
        // bind.
        statement.bindLong(1, entity.getDramaId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getCoverImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCoverImage());
        }
        statement.bindLong(4, entity.getStatus());
        statement.bindLong(5, entity.getTotal());
        statement.bindLong(6, entity.getRank());
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getType());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDesc());
        }
        if (entity.getScriptName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getScriptName());
        }
        if (entity.getScriptAuthor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getScriptAuthor());
        }
        final int _tmp = entity.isFinished() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (entity.getFreeEpisodes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFreeEpisodes());
        }
        statement.bindLong(13, entity.getCurrentEpisode());
        statement.bindLong(14, entity.getUpdateTime());
        if (entity.getSource() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSource());
        }
        if (entity.getPlayIndexString() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPlayIndexString());
        }
        if (entity.getTag() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTag());
        }
        if (entity.getIcpNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getIcpNumber());
        }
        // Index 19 fills WHERE id = ? with the same id as index 1, so an update never moves a row
        // to a new id. If no row has that id, nothing changes and update returns 0.
        statement.bindLong(19, entity.getDramaId());
      }
    };
  }

  /**
   * Room reads this list to learn which type converters the DAO needs. It is empty because every
   * column is bound and read inline as a long, int, boolean or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Drama drama) {
    // Room's guard for blocking calls made while a suspending transaction is open: it throws
    // rather than let this write run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only when insert returns normally. If insert throws,
      // endTransaction in finally ends the transaction without committing.
      __insertionAdapterOfDrama.insert(drama);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Drama drama) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The removed-row count from handle is dropped, so callers cannot tell whether the row
      // existed.
      __deletionAdapterOfDrama.handle(drama);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Drama drama) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and adds the count from handle: 1 when a row with the entity's id exists,
    // 0 when none does.
    int _total = 0;
    __db.beginTransaction();
    try {
      // The return value is computed inside try, but finally still runs endTransaction before the
      // caller sees it, so the count arrives only after the commit.
      _total +=__updateAdapterOfDrama.handle(drama);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears follow for every listed id in one UPDATE statement; ids that have no row are skipped
   * without error.
   */
  @Override
  public void unfollow(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL text is built per call because the number of placeholders depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update Drama set follow = 0 where id in (");
    final int _inputSize = ids.size();
    // One ? is written per id, separated by commas. Ids [3, 7, 9] give "update Drama set follow =
    // 0 where id in (?,?,?)", and an empty list gives "in ()".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled for exactly this placeholder count, so it cannot be shared across
    // calls with a different number of ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding starts at index 1 and follows list order, so the n-th id fills the n-th placeholder.
    for (Long _item : ids) {
      // A null id binds NULL, which matches no row because id IN (NULL) is never true.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The update runs inside the transaction and commits only if it completes; the number of
      // changed rows is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<Drama> observeLastPlay() {
    // Picks the single row with play = 1 and the largest timestamp. When several rows share that
    // timestamp, SQL leaves their order unspecified, so which one is returned is not fixed.
    final String _sql = "select * from Drama where play = 1 order by timestamp desc limit 1";
    // acquire takes the SQL and its bind count, 0 here. This query object stays with the Flow and
    // is reused on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs the Callable when the Flow is collected and again whenever the Drama table
    // is written through this database, emitting each result. false means the read is not wrapped
    // in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Drama"}, new Callable<Drama>() {
      @Override
      public Drama call() throws Exception {
        // Each run opens a fresh cursor on the same query; false means the cursor is not copied
        // into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column is found by name, so the reads do not depend on the table's column order;
          // a missing column throws instead of returning -1.
          final int _cursorIndexOfDramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          // current is read into rank, mirroring the insert adapter's bind of getRank().
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfScriptName = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptName");
          final int _cursorIndexOfScriptAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptAuthor");
          final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "follow");
          final int _cursorIndexOfFreeEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "freeIndexString");
          final int _cursorIndexOfCurrentEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "play");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPlayIndexString = CursorUtil.getColumnIndexOrThrow(_cursor, "playIndexString");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfIcpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "icpNumber");
          final Drama _result;
          // moveToFirst is false for an empty result, so the Flow emits null when no row has play
          // = 1, for example right after removePlays clears the last one.
          if (_cursor.moveToFirst()) {
            _result = new Drama();
            _result.setDramaId(_cursor.getLong(_cursorIndexOfDramaId));
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _result.setTitle(null);
            } else {
              _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
            }
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _result.setCoverImage(null);
            } else {
              _result.setCoverImage(_cursor.getString(_cursorIndexOfCoverImage));
            }
            // Numeric columns are read without an isNull check, unlike the string columns.
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _result.setTotal(_cursor.getInt(_cursorIndexOfTotal));
            _result.setRank(_cursor.getInt(_cursorIndexOfRank));
            if (_cursor.isNull(_cursorIndexOfType)) {
              _result.setType(null);
            } else {
              _result.setType(_cursor.getString(_cursorIndexOfType));
            }
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _result.setDesc(null);
            } else {
              _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
            }
            if (_cursor.isNull(_cursorIndexOfScriptName)) {
              _result.setScriptName(null);
            } else {
              _result.setScriptName(_cursor.getString(_cursorIndexOfScriptName));
            }
            if (_cursor.isNull(_cursorIndexOfScriptAuthor)) {
              _result.setScriptAuthor(null);
            } else {
              _result.setScriptAuthor(_cursor.getString(_cursorIndexOfScriptAuthor));
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
            // follow is decoded as nonzero meaning true: a stored 1 gives finished = true and a
            // stored 0 gives false.
            _result.setFinished(_tmp != 0);
            if (_cursor.isNull(_cursorIndexOfFreeEpisodes)) {
              _result.setFreeEpisodes(null);
            } else {
              _result.setFreeEpisodes(_cursor.getString(_cursorIndexOfFreeEpisodes));
            }
            _result.setCurrentEpisode(_cursor.getInt(_cursorIndexOfCurrentEpisode));
            // timestamp is read as a long, matching the bindLong of getUpdateTime() on the write
            // side.
            _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _result.setSource(null);
            } else {
              _result.setSource(_cursor.getString(_cursorIndexOfSource));
            }
            if (_cursor.isNull(_cursorIndexOfPlayIndexString)) {
              _result.setPlayIndexString(null);
            } else {
              _result.setPlayIndexString(_cursor.getString(_cursorIndexOfPlayIndexString));
            }
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _result.setTag(null);
            } else {
              _result.setTag(_cursor.getString(_cursorIndexOfTag));
            }
            if (_cursor.isNull(_cursorIndexOfIcpNumber)) {
              _result.setIcpNumber(null);
            } else {
              _result.setIcpNumber(_cursor.getString(_cursorIndexOfIcpNumber));
            }
          } else {
            // No row means a null emission, not a skipped one, so collectors must handle null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including when a read in the loop throws.
          _cursor.close();
        }
      }

      // The query goes back to Room's pool only when this Callable is garbage-collected, because
      // the Flow may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Drama>> observePlays(final int skip, final int limit) {
    // Same filter and order as observeLastPlay, but paged. For example, skip = 20 and limit = 10
    // yield the 21st to 30th played rows, newest first.
    final String _sql = "select * from Drama where play = 1 order by timestamp desc limit ? offset ?";
    // Both values are bound once here, so a different page needs a new call and a new Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // LIMIT comes before OFFSET in the SQL, so limit fills index 1 and skip fills index 2: the
    // reverse of the parameter order.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skip);
    // The Flow watches the whole Drama table, so writes to rows outside the page also trigger a
    // re-query and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Drama"}, new Callable<List<Drama>>() {
      @Override
      public List<Drama> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfScriptName = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptName");
          final int _cursorIndexOfScriptAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptAuthor");
          final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "follow");
          final int _cursorIndexOfFreeEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "freeIndexString");
          final int _cursorIndexOfCurrentEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "play");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPlayIndexString = CursorUtil.getColumnIndexOrThrow(_cursor, "playIndexString");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfIcpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "icpNumber");
          // The list is presized to the cursor's row count; an empty result gives an empty list,
          // never null.
          final List<Drama> _result = new ArrayList<Drama>(_cursor.getCount());
          // moveToNext starts before the first row, so each row yields exactly one new Drama in
          // query order.
          while (_cursor.moveToNext()) {
            final Drama _item;
            _item = new Drama();
            _item.setDramaId(_cursor.getLong(_cursorIndexOfDramaId));
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.setTitle(null);
            } else {
              _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            }
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _item.setCoverImage(null);
            } else {
              _item.setCoverImage(_cursor.getString(_cursorIndexOfCoverImage));
            }
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setTotal(_cursor.getInt(_cursorIndexOfTotal));
            _item.setRank(_cursor.getInt(_cursorIndexOfRank));
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.setType(null);
            } else {
              _item.setType(_cursor.getString(_cursorIndexOfType));
            }
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _item.setDesc(null);
            } else {
              _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
            }
            if (_cursor.isNull(_cursorIndexOfScriptName)) {
              _item.setScriptName(null);
            } else {
              _item.setScriptName(_cursor.getString(_cursorIndexOfScriptName));
            }
            if (_cursor.isNull(_cursorIndexOfScriptAuthor)) {
              _item.setScriptAuthor(null);
            } else {
              _item.setScriptAuthor(_cursor.getString(_cursorIndexOfScriptAuthor));
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
            // Same nonzero-is-true decoding of follow as in observeLastPlay.
            _item.setFinished(_tmp != 0);
            if (_cursor.isNull(_cursorIndexOfFreeEpisodes)) {
              _item.setFreeEpisodes(null);
            } else {
              _item.setFreeEpisodes(_cursor.getString(_cursorIndexOfFreeEpisodes));
            }
            // play is read back into currentEpisode; every row here has play = 1, so each item's
            // currentEpisode is 1.
            _item.setCurrentEpisode(_cursor.getInt(_cursorIndexOfCurrentEpisode));
            _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _item.setSource(null);
            } else {
              _item.setSource(_cursor.getString(_cursorIndexOfSource));
            }
            if (_cursor.isNull(_cursorIndexOfPlayIndexString)) {
              _item.setPlayIndexString(null);
            } else {
              _item.setPlayIndexString(_cursor.getString(_cursorIndexOfPlayIndexString));
            }
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _item.setTag(null);
            } else {
              _item.setTag(_cursor.getString(_cursorIndexOfTag));
            }
            if (_cursor.isNull(_cursorIndexOfIcpNumber)) {
              _item.setIcpNumber(null);
            } else {
              _item.setIcpNumber(_cursor.getString(_cursorIndexOfIcpNumber));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only on finalization for the same reason as in observeLastPlay.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The resulting row count is discarded, as it is in unfollow.
   */
  @Override
  public void removePlays(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same shape as unfollow, but it resets `play`, the column written from
    // getCurrentEpisode().
    _stringBuilder.append("update Drama set play = 0 where id in (");
    final int _inputSize = ids.size();
    // Ids [4] give "update Drama set play = 0 where id in (?)". That row then drops out of
    // observePlays, findPlays and observeLastPlay, and any open Flows re-run because Drama
    // changed.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds NULL and matches nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Executed inside the transaction, so a failure leaves every listed row unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same paging and binding as observePlays, but filtered on follow = 1. With skip = 0 and limit =
   * 20, it emits up to the 20 newest followed rows and emits again on each Drama change.
   */
  @Override
  public Flow<List<Drama>> observeFollows(final int skip, final int limit) {
    final String _sql = "select * from Drama where follow = 1 order by timestamp desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // limit fills index 1 and skip fills index 2, matching "limit ? offset ?".
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skip);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Drama"}, new Callable<List<Drama>>() {
      @Override
      public List<Drama> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfScriptName = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptName");
          final int _cursorIndexOfScriptAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptAuthor");
          final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "follow");
          final int _cursorIndexOfFreeEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "freeIndexString");
          final int _cursorIndexOfCurrentEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "play");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPlayIndexString = CursorUtil.getColumnIndexOrThrow(_cursor, "playIndexString");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfIcpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "icpNumber");
          // An empty page gives an empty list, so collectors see [] once unfollow clears every
          // row.
          final List<Drama> _result = new ArrayList<Drama>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Drama _item;
            _item = new Drama();
            _item.setDramaId(_cursor.getLong(_cursorIndexOfDramaId));
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.setTitle(null);
            } else {
              _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            }
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _item.setCoverImage(null);
            } else {
              _item.setCoverImage(_cursor.getString(_cursorIndexOfCoverImage));
            }
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setTotal(_cursor.getInt(_cursorIndexOfTotal));
            _item.setRank(_cursor.getInt(_cursorIndexOfRank));
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.setType(null);
            } else {
              _item.setType(_cursor.getString(_cursorIndexOfType));
            }
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _item.setDesc(null);
            } else {
              _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
            }
            if (_cursor.isNull(_cursorIndexOfScriptName)) {
              _item.setScriptName(null);
            } else {
              _item.setScriptName(_cursor.getString(_cursorIndexOfScriptName));
            }
            if (_cursor.isNull(_cursorIndexOfScriptAuthor)) {
              _item.setScriptAuthor(null);
            } else {
              _item.setScriptAuthor(_cursor.getString(_cursorIndexOfScriptAuthor));
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
            // Every row here passed follow = 1, so each item's finished is true.
            _item.setFinished(_tmp != 0);
            if (_cursor.isNull(_cursorIndexOfFreeEpisodes)) {
              _item.setFreeEpisodes(null);
            } else {
              _item.setFreeEpisodes(_cursor.getString(_cursorIndexOfFreeEpisodes));
            }
            _item.setCurrentEpisode(_cursor.getInt(_cursorIndexOfCurrentEpisode));
            _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _item.setSource(null);
            } else {
              _item.setSource(_cursor.getString(_cursorIndexOfSource));
            }
            if (_cursor.isNull(_cursorIndexOfPlayIndexString)) {
              _item.setPlayIndexString(null);
            } else {
              _item.setPlayIndexString(_cursor.getString(_cursorIndexOfPlayIndexString));
            }
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _item.setTag(null);
            } else {
              _item.setTag(_cursor.getString(_cursorIndexOfTag));
            }
            if (_cursor.isNull(_cursorIndexOfIcpNumber)) {
              _item.setIcpNumber(null);
            } else {
              _item.setIcpNumber(_cursor.getString(_cursorIndexOfIcpNumber));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Kept until garbage collection so later re-runs can reuse the bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A blocking, one-shot version of observePlays: same SQL and the same limit-then-skip binding,
   * but it returns a snapshot that does not update.
   */
  @Override
  public List<Drama> findPlays(final int skip, final int limit) {
    final String _sql = "select * from Drama where play = 1 order by timestamp desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, skip);
    // The guard runs after binding but before the query touches the database, so a throw here
    // leaves the acquired query unreleased.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfScriptName = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptName");
      final int _cursorIndexOfScriptAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptAuthor");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "follow");
      final int _cursorIndexOfFreeEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "freeIndexString");
      final int _cursorIndexOfCurrentEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "play");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfPlayIndexString = CursorUtil.getColumnIndexOrThrow(_cursor, "playIndexString");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfIcpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "icpNumber");
      // Presized to the row count; no matching rows gives an empty list.
      final List<Drama> _result = new ArrayList<Drama>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Drama _item;
        _item = new Drama();
        _item.setDramaId(_cursor.getLong(_cursorIndexOfDramaId));
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _item.setCoverImage(null);
        } else {
          _item.setCoverImage(_cursor.getString(_cursorIndexOfCoverImage));
        }
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setTotal(_cursor.getInt(_cursorIndexOfTotal));
        _item.setRank(_cursor.getInt(_cursorIndexOfRank));
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.setType(null);
        } else {
          _item.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.setDesc(null);
        } else {
          _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        if (_cursor.isNull(_cursorIndexOfScriptName)) {
          _item.setScriptName(null);
        } else {
          _item.setScriptName(_cursor.getString(_cursorIndexOfScriptName));
        }
        if (_cursor.isNull(_cursorIndexOfScriptAuthor)) {
          _item.setScriptAuthor(null);
        } else {
          _item.setScriptAuthor(_cursor.getString(_cursorIndexOfScriptAuthor));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
        _item.setFinished(_tmp != 0);
        if (_cursor.isNull(_cursorIndexOfFreeEpisodes)) {
          _item.setFreeEpisodes(null);
        } else {
          _item.setFreeEpisodes(_cursor.getString(_cursorIndexOfFreeEpisodes));
        }
        _item.setCurrentEpisode(_cursor.getInt(_cursorIndexOfCurrentEpisode));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.setSource(null);
        } else {
          _item.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfPlayIndexString)) {
          _item.setPlayIndexString(null);
        } else {
          _item.setPlayIndexString(_cursor.getString(_cursorIndexOfPlayIndexString));
        }
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _item.setTag(null);
        } else {
          _item.setTag(_cursor.getString(_cursorIndexOfTag));
        }
        if (_cursor.isNull(_cursorIndexOfIcpNumber)) {
          _item.setIcpNumber(null);
        } else {
          _item.setIcpNumber(_cursor.getString(_cursorIndexOfIcpNumber));
        }
        _result.add(_item);
      }
      // Unlike the Flow queries, this query is released in finally straight after the single read,
      // since nothing reuses it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null when no row has the given id; when rows are found, only the first is mapped.
   */
  @Override
  public Drama findById(final long dramaId) {
    // Bound with one argument, the id, as a long.
    final String _sql = "select * from Drama where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dramaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfScriptName = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptName");
      final int _cursorIndexOfScriptAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptAuthor");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "follow");
      final int _cursorIndexOfFreeEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "freeIndexString");
      final int _cursorIndexOfCurrentEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "play");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfPlayIndexString = CursorUtil.getColumnIndexOrThrow(_cursor, "playIndexString");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfIcpNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "icpNumber");
      final Drama _result;
      // moveToFirst is false when the id has no row, which makes the method return null, so
      // callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = new Drama();
        _result.setDramaId(_cursor.getLong(_cursorIndexOfDramaId));
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.setTitle(null);
        } else {
          _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _result.setCoverImage(null);
        } else {
          _result.setCoverImage(_cursor.getString(_cursorIndexOfCoverImage));
        }
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setTotal(_cursor.getInt(_cursorIndexOfTotal));
        _result.setRank(_cursor.getInt(_cursorIndexOfRank));
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.setType(null);
        } else {
          _result.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.setDesc(null);
        } else {
          _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        if (_cursor.isNull(_cursorIndexOfScriptName)) {
          _result.setScriptName(null);
        } else {
          _result.setScriptName(_cursor.getString(_cursorIndexOfScriptName));
        }
        if (_cursor.isNull(_cursorIndexOfScriptAuthor)) {
          _result.setScriptAuthor(null);
        } else {
          _result.setScriptAuthor(_cursor.getString(_cursorIndexOfScriptAuthor));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
        // follow decodes to finished with nonzero meaning true.
        _result.setFinished(_tmp != 0);
        if (_cursor.isNull(_cursorIndexOfFreeEpisodes)) {
          _result.setFreeEpisodes(null);
        } else {
          _result.setFreeEpisodes(_cursor.getString(_cursorIndexOfFreeEpisodes));
        }
        _result.setCurrentEpisode(_cursor.getInt(_cursorIndexOfCurrentEpisode));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _result.setSource(null);
        } else {
          _result.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfPlayIndexString)) {
          _result.setPlayIndexString(null);
        } else {
          _result.setPlayIndexString(_cursor.getString(_cursorIndexOfPlayIndexString));
        }
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _result.setTag(null);
        } else {
          _result.setTag(_cursor.getString(_cursorIndexOfTag));
        }
        if (_cursor.isNull(_cursorIndexOfIcpNumber)) {
          _result.setIcpNumber(null);
        } else {
          _result.setIcpNumber(_cursor.getString(_cursorIndexOfIcpNumber));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released together with the cursor close, even if mapping throws.
      _statement.release();
    }
  }

  /**
   * Returns true only when a row is found and that row's first column, read as an int, is nonzero.
   */
  @Override
  public boolean existsById(final long dramaId) {
    // Selects the whole row but reads column 0 by position, not by name.
    final String _sql = "select * from Drama where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dramaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Example: a found row whose first column holds 5 gives true; a found row whose first column
      // holds 0 gives false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // No matching row gives false.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The default body receives this instance as its receiver, so any DAO calls it makes land in the
   * methods above, with their transactions and guards.
   */
  @Override
  public void saveDrama(final Drama drama) {
    // Delegates to the interface's default implementation.
    DramaDao.DefaultImpls.saveDrama(DramaDaoImpl.this, drama);
  }
}
