/*
 * Supplies the pieces RoomDatabase asks for while it opens AppDatabase. The open helper creates
 * the Drama table at version 5, checks on every open that the table on disk matches 18 expected
 * columns, and forwards create, open and destructive-migration events to the registered callbacks.
 * getAutoMigrations gives Room the four add-column steps from version 1 to 5. dramaDao lazily
 * creates one DramaDaoImpl shared by all callers. The identity string written into
 * room_master_table is the same one handed to RoomOpenHelper, and the two must stay equal for an
 * existing database to open.
 */
package com.tools.app.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room 2.6's annotation processor would generate for AppDatabase (no processor runs in this
 * build): the version-5 schema of the `Drama` table, its check on open, and the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Declared volatile so the unlocked first read in dramaDao sees a fully constructed DAO written
  // by another thread.
  private volatile DramaDao _dramaDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 5 passed to the delegate is the schema version. An older file is brought up to it
    // through the auto-migrations, and a missing file is built by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column list is the version-1 columns plus source, playIndexString, tag and
        // icpNumber, with the same defaults and nullability the migrations add. A fresh install
        // and a migrated file therefore end up with the same table and both pass onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Drama` (`id` INTEGER NOT NULL, `title` TEXT, `coverImage` TEXT, `status` INTEGER NOT NULL, `total` INTEGER NOT NULL, `current` INTEGER NOT NULL, `type` TEXT, `desc` TEXT, `scriptName` TEXT, `scriptAuthor` TEXT, `follow` INTEGER NOT NULL, `freeIndexString` TEXT NOT NULL, `play` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `source` TEXT NOT NULL DEFAULT 'csj', `playIndexString` TEXT NOT NULL DEFAULT '', `tag` TEXT NOT NULL DEFAULT '', `icpNumber` TEXT DEFAULT '', PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d2f0bab99dad655c8b7078c06c85549')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room takes this path when it must rebuild rather than migrate. After the table is
        // dropped, each registered callback hears onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `Drama`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, so both already work against the opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each entry records type, not-null flag, primary-key position and default text. id is the
        // only key column, at position 1. Defaults are kept as SQL literals with their quotes, for
        // example "'csj'", because they are compared as text with what SQLite reports. icpNumber
        // is the single added column without a not-null flag, matching its migration.
        final HashMap<String, TableInfo.Column> _columnsDrama = new HashMap<String, TableInfo.Column>(18);
        _columnsDrama.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("scriptName", new TableInfo.Column("scriptName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("scriptAuthor", new TableInfo.Column("scriptAuthor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("follow", new TableInfo.Column("follow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("freeIndexString", new TableInfo.Column("freeIndexString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("play", new TableInfo.Column("play", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("source", new TableInfo.Column("source", "TEXT", true, 0, "'csj'", TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("playIndexString", new TableInfo.Column("playIndexString", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("icpNumber", new TableInfo.Column("icpNumber", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrama = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrama = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrama = new TableInfo("Drama", _columnsDrama, _foreignKeysDrama, _indicesDrama);
        // TableInfo.read builds the same description from the file on disk. Any difference in
        // columns, keys or indices makes validation fail, and the message shows both the expected
        // and the found table. RoomOpenHelper then refuses to open the database.
        final TableInfo _existingDrama = TableInfo.read(db, "Drama");
        if (!_infoDrama.equals(_existingDrama)) {
          return new RoomOpenHelper.ValidationResult(false, "Drama(com.tools.app.db.Drama).\n"
                  + " Expected:\n" + _infoDrama + "\n"
                  + " Found:\n" + _existingDrama);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8d2f0bab99dad655c8b7078c06c85549");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker watches only the Drama table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Drama");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Drama`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These cleanup steps run in finally, so they also run after a failed delete. The checkpoint
      // pushes WAL pages into the main file first. VACUUM cannot run inside a transaction, so it
      // is skipped while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's converter needs are registered under DramaDao.class so Room can match them against
    // the converters supplied when the database is built.
    _typeConvertersMap.put(DramaDao.class, DramaDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // The set is empty because every migration only adds a column and none needs a spec class.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Room chains these by their start and end versions. A version-3 file runs only 3→4 and then
    // 4→5, while a version-1 file runs all four ALTER statements in order.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new AppDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_4_5_Impl());
    return _autoMigrations;
  }

  @Override
  public DramaDao dramaDao() {
    // The fast path returns without locking once the DAO exists. The check is repeated inside the
    // lock so that two threads arriving together still create only one DramaDaoImpl.
    if (_dramaDao != null) {
      return _dramaDao;
    } else {
      synchronized(this) {
        if(_dramaDao == null) {
          _dramaDao = new DramaDaoImpl(this);
        }
        return _dramaDao;
      }
    }
  }
}
