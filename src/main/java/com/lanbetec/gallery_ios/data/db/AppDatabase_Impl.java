/*
 * Builds the open helper that creates, drops and checks the schema, and hands out one lazily built
 * object per DAO type. RoomOpenHelper runs createAllTables when the file is new and dropAllTables
 * for a destructive rebuild; onOpen then keeps the database and starts the change tracking set up
 * by createInvalidationTracker. All DAO getters share one lock on this object, and clearAllTables
 * empties the data tables in a single transaction.
 */
package com.lanbetec.gallery_ios.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.DirectoryDao;
import app.data.dao.FavoriteDao;
import app.data.dao.FolderInAppDao;
import app.data.dao.HistoryDao;
import app.data.dao.HistoryDaoImpl;
import app.data.dao.DateTakenDao;
import app.data.dao.MediumDaoImpl;
import app.data.dao.MediumBasicDao;
import app.data.dao.MediumBasicDaoImpl;
import app.data.dao.MediumDao;
import app.data.dao.RoomDateTakenDao;
import app.data.dao.RoomDirectoryDao;
import app.data.dao.RoomFavoriteDao;
import app.data.dao.RoomFolderInAppDao;
import app.data.dao.SearchDao;
import app.data.dao.SearchDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room's databaseBuilder loads for [AppDatabase]: the schema of the ten
 * entities at version 1, and the DAO getters handing out the DAO implementations of app.data.dao.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Passed as both the current and the legacy hash and written into room_master_table; on open,
   * RoomOpenHelper refuses a file whose stored hash matches neither.
   */
  private static final String IDENTITY_HASH = "a3c5e0f1b2d4960817e6c9a4f0b1d2e3";

  /**
   * Each DAO field starts null and is set once by its getter; volatile makes a set field visible
   * to other threads without taking the lock.
   */
  private volatile DirectoryDao _directoryDao;

  private volatile FavoriteDao _favoriteDao;

  private volatile DateTakenDao _listEntityDao;

  private volatile MediumDao _mediumDao;

  private volatile MediumBasicDao _mediumBasicDao;

  private volatile HistoryDao _historyDao;

  private volatile SearchDao _searchDao;

  private volatile FolderInAppDao _folderInAppDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Opening a file whose version differs from this delegate's goes to Room's migration handling,
    // and this class supplies no auto-migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column order matches the arguments createDirectory passes to Directory; a null id
        // lets AUTOINCREMENT assign one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `directories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `filename` TEXT NOT NULL, `media_count` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `size` INTEGER NOT NULL, `location` INTEGER NOT NULL, `media_types` INTEGER NOT NULL, `sort_value` TEXT NOT NULL, `isFolderInApp` INTEGER NOT NULL)");
        // One row per folder path, which updateDirectory relies on to pick its row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_directories_path` ON `directories` (`path`)");
        // Holds nothing but an id column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gallery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `full_path` TEXT NOT NULL, `filename` TEXT NOT NULL, `parent_path` TEXT NOT NULL)");
        // Each path can be a favorite once.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorites_full_path` ON `favorites` (`full_path`)");
        // Flags such as is_favorite and is_folderInApp are stored as INTEGER, and latitude and
        // longitude as REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filename` TEXT NOT NULL, `full_path` TEXT NOT NULL, `parent_path` TEXT NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `size` INTEGER NOT NULL, `type` INTEGER NOT NULL, `video_duration` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `is_folderInApp` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL, `media_store_id` INTEGER NOT NULL, `lat_location` REAL NOT NULL, `long_location` REAL NOT NULL, `create_folder_path` TEXT NOT NULL)");
        // One media row per full path; deleteMediumFile removes rows by this path.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_media_full_path` ON `media` (`full_path`)");
        // The name is the primary key, so each history text is stored once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // Neither search table has a unique index, so the same photo can appear more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idPhoto` INTEGER, `photo` TEXT NOT NULL, `locationCity` TEXT, `locationFull` TEXT, `locationNo` TEXT, `locationTitle` TEXT, `date_taken` INTEGER NOT NULL, `type` INTEGER NOT NULL, `lat_location` REAL NOT NULL, `long_location` REAL NOT NULL, `is_favorite` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL)");
        // color may be null; ColorGroupAction skips such rows when grouping.
        db.execSQL("CREATE TABLE IF NOT EXISTS `searchColor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idPhoto` INTEGER, `photo` TEXT NOT NULL, `date_taken` INTEGER NOT NULL, `type` INTEGER NOT NULL, `color` TEXT, `lat_location` REAL NOT NULL, `long_location` REAL NOT NULL, `is_favorite` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `memories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idPhoto` INTEGER, `photo` TEXT NOT NULL, `locationCity` TEXT NOT NULL, `locationFull` TEXT NOT NULL, `locationNo` TEXT NOT NULL, `locationTitle` TEXT NOT NULL, `date_taken` INTEGER NOT NULL, `type` INTEGER NOT NULL, `lat_location` REAL NOT NULL, `long_location` REAL NOT NULL, `is_favorite` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `deleteMemory` INTEGER NOT NULL, `isFeatureLess` INTEGER NOT NULL, `isFeatureLessAll` INTEGER NOT NULL)");
        // Every text column may be null and nothing is unique, so duplicates are kept out by
        // callers such as addMediumToAlbum checking first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `folderInApp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `full_path` TEXT, `filename` TEXT, `parent_path` TEXT, `create_folder_path` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `date_takens` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `full_path` TEXT NOT NULL, `filename` TEXT NOT NULL, `parent_path` TEXT NOT NULL, `date_taken` INTEGER NOT NULL, `last_fixed` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_date_takens_full_path` ON `date_takens` (`full_path`)");
        // Room's own bookkeeping table; INSERT OR REPLACE on the fixed id keeps it to a single
        // row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the ten data tables but leaves room_master_table, whose row is rewritten when the
        // tables are created again.
        db.execSQL("DROP TABLE IF EXISTS `directories`");
        db.execSQL("DROP TABLE IF EXISTS `gallery`");
        db.execSQL("DROP TABLE IF EXISTS `favorites`");
        db.execSQL("DROP TABLE IF EXISTS `media`");
        db.execSQL("DROP TABLE IF EXISTS `History`");
        db.execSQL("DROP TABLE IF EXISTS `search`");
        db.execSQL("DROP TABLE IF EXISTS `searchColor`");
        db.execSQL("DROP TABLE IF EXISTS `memories`");
        db.execSQL("DROP TABLE IF EXISTS `folderInApp`");
        db.execSQL("DROP TABLE IF EXISTS `date_takens`");
      }

      // Nothing extra runs after the tables are first created.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Runs on every open, after any creation or migration: keeps the database and sets up
        // change tracking on this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      // No extra work runs before or after migrations.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Reports every schema as valid without reading the database, so this check never stops
        // creation or migration.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The configured factory opens the file named in the configuration, and the callback above
    // handles creation, upgrade and open.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build());
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped; observers of these ten names are told after writes to
    // them, so a table left out here would not refresh its observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
        "directories", "gallery", "favorites", "media", "History", "search", "searchColor", "memories", "folderInApp", "date_takens");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes share one transaction: if any fails, setTransactionSuccessful is skipped
      // and endTransaction rolls them all back. room_master_table is kept, so the identity check
      // still passes afterward.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `directories`");
      _db.execSQL("DELETE FROM `gallery`");
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `media`");
      _db.execSQL("DELETE FROM `History`");
      _db.execSQL("DELETE FROM `search`");
      _db.execSQL("DELETE FROM `searchColor`");
      _db.execSQL("DELETE FROM `memories`");
      _db.execSQL("DELETE FROM `folderInApp`");
      _db.execSQL("DELETE FROM `date_takens`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No type converters are needed, because every column is a plain SQLite type.
    return new HashMap<Class<?>, List<Class<?>>>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs here, and no auto-migrations below.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public DirectoryDao directoryDao() {
    // Double-checked locking: the unlocked read returns an already built DAO quickly, and the
    // second check under the lock stops two threads from building two. Every getter uses this same
    // pattern.
    if (_directoryDao != null) {
      return _directoryDao;
    }
    // Locks on the database object itself, so building any DAO briefly blocks the first calls of
    // the other getters.
    synchronized (this) {
      if (_directoryDao == null) {
        _directoryDao = new RoomDirectoryDao(this);
      }
      return _directoryDao;
    }
  }

  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    }
    synchronized (this) {
      if (_favoriteDao == null) {
        _favoriteDao = new RoomFavoriteDao(this);
      }
      return _favoriteDao;
    }
  }

  /**
   * The field named _listEntityDao holds the DateTakenDao, built as a RoomDateTakenDao.
   */
  @Override
  public DateTakenDao listEntityDao() {
    if (_listEntityDao != null) {
      return _listEntityDao;
    }
    synchronized (this) {
      if (_listEntityDao == null) {
        _listEntityDao = new RoomDateTakenDao(this);
      }
      return _listEntityDao;
    }
  }

  @Override
  public MediumDao mediumDao() {
    if (_mediumDao != null) {
      return _mediumDao;
    }
    synchronized (this) {
      if (_mediumDao == null) {
        _mediumDao = new MediumDaoImpl(this);
      }
      return _mediumDao;
    }
  }

  @Override
  public MediumBasicDao mediumBasicDao() {
    if (_mediumBasicDao != null) {
      return _mediumBasicDao;
    }
    synchronized (this) {
      if (_mediumBasicDao == null) {
        _mediumBasicDao = new MediumBasicDaoImpl(this);
      }
      return _mediumBasicDao;
    }
  }

  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    }
    synchronized (this) {
      if (_historyDao == null) {
        _historyDao = new HistoryDaoImpl(this);
      }
      return _historyDao;
    }
  }

  @Override
  public SearchDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    }
    synchronized (this) {
      if (_searchDao == null) {
        _searchDao = new SearchDaoImpl(this);
      }
      return _searchDao;
    }
  }

  @Override
  public FolderInAppDao folderInAppDao() {
    if (_folderInAppDao != null) {
      return _folderInAppDao;
    }
    synchronized (this) {
      if (_folderInAppDao == null) {
        _folderInAppDao = new RoomFolderInAppDao(this);
      }
      return _folderInAppDao;
    }
  }
}
