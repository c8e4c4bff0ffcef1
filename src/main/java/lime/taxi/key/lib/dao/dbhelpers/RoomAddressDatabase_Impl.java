/*
 * Implements RoomAddressDatabase for schema version 8 with a single AddressHistory table keyed by
 * idx and configId. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and
 * validates that table and records the opened database, then builds the platform open helper from
 * the configuration. The invalidation tracker watches AddressHistory, clearAllTables empties it,
 * and addressHistoryDao hands out one shared AddressHistoryDao_Impl bound to this database. No
 * auto migrations or specs are declared; the only type converters are the DAO's.
 */
package lime.taxi.key.lib.dao.dbhelpers;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import callback.RoomCallbackDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lime.taxi.key.lib.dao.AddressHistoryDao;
import lime.taxi.key.lib.dao.AddressHistoryDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomAddressDatabase_Impl extends RoomAddressDatabase {
  // Volatile, so the unlocked read in addressHistoryDao sees a fully built DAO that another thread
  // has published.
  private volatile AddressHistoryDao _addressHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 8 is the schema version this delegate creates and validates.
    SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // idx is text, and the composite primary key allows one row per idx within each configId;
        // the same idx may appear under different configId values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AddressHistory` (`idx` TEXT NOT NULL, `description` TEXT, `isFavorited` INTEGER NOT NULL, `json` TEXT NOT NULL, `createtime` TEXT NOT NULL, `configId` INTEGER NOT NULL, PRIMARY KEY(`idx`, `configId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records the identity hash. It equals the first hash passed to RoomOpenHelper
        // below, so a database created here passes Room's hash check on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4eb794c061379354f9b51e67ebd0443e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room rebuilds the database destructively, which the builder allows through
        // fallbackToDestructiveMigration; createAllTables then builds the table again.
        _db.execSQL("DROP TABLE IF EXISTS `AddressHistory`");
        // any registered callback ends in a NullPointerException
        List<?> _callbacks = mCallbacks;
        if (_callbacks != null) {
          Iterator<?> _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            RoomCallbackDispatcher.check(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<?> _callbacks = mCallbacks;
        if (_callbacks != null) {
          Iterator<?> _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            RoomCallbackDispatcher.check(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored and the invalidation tracker initialised before the
        // callbacks are looked at.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        List<?> _callbacks = mCallbacks;
        if (_callbacks != null) {
          Iterator<?> _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            RoomCallbackDispatcher.check(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration, so FTS sync triggers are removed while tables are being
        // changed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns: the third argument marks NOT NULL, true for all but description. The
        // fourth is the position in the primary key: 1 for idx, 2 for configId and 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsAddressHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsAddressHistory.put("idx", new TableInfo.Column("idx", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressHistory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressHistory.put("isFavorited", new TableInfo.Column("isFavorited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressHistory.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressHistory.put("createtime", new TableInfo.Column("createtime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressHistory.put("configId", new TableInfo.Column("configId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddressHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddressHistory = new TableInfo("AddressHistory", _columnsAddressHistory, _foreignKeysAddressHistory, _indicesAddressHistory);
        // Reads the table as it actually exists. A missing or extra column, or a different type,
        // nullability or key position, makes the two TableInfo values unequal.
        final TableInfo _existingAddressHistory = TableInfo.read(_db, "AddressHistory");
        if (! _infoAddressHistory.equals(_existingAddressHistory)) {
          // Validation fails with a message that lists the expected and the found table
          // definitions and names the entity class.
          return new RoomOpenHelper.ValidationResult(false, "AddressHistory(lime.taxi.key.lib.dao.addressbase.AddressHistory).\n"
                  + " Expected:\n" + _infoAddressHistory + "\n"
                  + " Found:\n" + _existingAddressHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4eb794c061379354f9b51e67ebd0443e", "5a33f2a08c8e4d5123e578c959ac8315");
    // The configured factory builds the open helper with the configured context and name, so the
    // file opened is the one named in the builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only AddressHistory is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AddressHistory");
  }

  @Override
  public void clearAllTables() {
    // Checks the calling thread against the database's main-thread policy before writing.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AddressHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether it succeeded or not. The full WAL checkpoint
      // moves written pages into the main file, and VACUUM runs only outside a transaction because
      // SQLite does not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The type converters the DAO needs are taken from AddressHistoryDao_Impl.
    _typeConvertersMap.put(AddressHistoryDao.class, AddressHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are declared; schema changes rely on the
    // migrations and the destructive fallback given to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AddressHistoryDao addressHistoryDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the recheck
    // inside the lock ensures only one instance is ever created.
    if (_addressHistoryDao != null) {
      return _addressHistoryDao;
    } else {
      synchronized(this) {
        if(_addressHistoryDao == null) {
          _addressHistoryDao = new AddressHistoryDao_Impl(this);
        }
        return _addressHistoryDao;
      }
    }
  }
}
