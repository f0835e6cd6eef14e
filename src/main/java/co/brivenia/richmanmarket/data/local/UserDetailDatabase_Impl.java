/*
 * Room database holding the single user_detail table at schema version 1. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, opens and validates that table, then passes it to
 * the SQLite helper factory from the configuration. createInvalidationTracker watches the same
 * table. userDetailDao lazily builds one DAO bound to this database.
 */
package co.brivenia.richmanmarket.data.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import co.brivenia.richmanmarket.data.local.dao.UserDetailDao;
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class UserDetailDatabase_Impl extends UserDetailDatabase {
  /**
   * Marked volatile so that a DAO published by one thread is seen fully built by threads reading
   * it outside the lock in userDetailDao.
   */
  private volatile UserDetailDao _userDetailDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version used to decide between creating, migrating or just opening. The
    // hash passed after the delegate must match the one stored in room_master_table, or opening
    // fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps a repeated call from failing when the table is already there; every
        // column but id is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_detail` (`id` INTEGER NOT NULL, `resCode` TEXT, `resDesc` TEXT, `imagesUrl` TEXT, `userRole` TEXT, `timeStamp` TEXT, `token` TEXT, `firebaseToken` TEXT, `userId` TEXT, `cardID` TEXT, `firstname` TEXT, `lastname` TEXT, `birtday` TEXT, `phoneNo` TEXT, `email` TEXT, `gender` TEXT, `country` TEXT, `status` TEXT, `checkPackage` TEXT, `address` TEXT, `codePostcard` TEXT, `createAt` TEXT, `updateAt` TEXT, `packageName` TEXT, PRIMARY KEY(`id`))");
        // The master table keeps one row, fixed at id 42 by the INSERT OR REPLACE below, holding
        // the schema identity hash checked on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0bc8a4d6bc6d6012b0e83aef0135955d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only user_detail is dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `user_detail`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs any callbacks registered on the database, in list order, after the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Must come first: the invalidation tracker and later queries read mDatabase, and the
        // callbacks below may query.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Builds the expected shape of user_detail with 24 columns and no foreign keys or indices,
      // then compares it with what TableInfo.read finds in the file.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUserDetail = new HashMap<String, TableInfo.Column>(24);
        // Arguments are name, type, not-null flag and primary-key position; id is the only
        // not-null column and the sole key part, while the others pass 0 to mark them outside the
        // key.
        _columnsUserDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserDetail.put("resCode", new TableInfo.Column("resCode", "TEXT", false, 0));
        _columnsUserDetail.put("resDesc", new TableInfo.Column("resDesc", "TEXT", false, 0));
        _columnsUserDetail.put("imagesUrl", new TableInfo.Column("imagesUrl", "TEXT", false, 0));
        _columnsUserDetail.put("userRole", new TableInfo.Column("userRole", "TEXT", false, 0));
        _columnsUserDetail.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0));
        _columnsUserDetail.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsUserDetail.put("firebaseToken", new TableInfo.Column("firebaseToken", "TEXT", false, 0));
        _columnsUserDetail.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsUserDetail.put("cardID", new TableInfo.Column("cardID", "TEXT", false, 0));
        _columnsUserDetail.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0));
        _columnsUserDetail.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0));
        _columnsUserDetail.put("birtday", new TableInfo.Column("birtday", "TEXT", false, 0));
        _columnsUserDetail.put("phoneNo", new TableInfo.Column("phoneNo", "TEXT", false, 0));
        _columnsUserDetail.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserDetail.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsUserDetail.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsUserDetail.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsUserDetail.put("checkPackage", new TableInfo.Column("checkPackage", "TEXT", false, 0));
        _columnsUserDetail.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsUserDetail.put("codePostcard", new TableInfo.Column("codePostcard", "TEXT", false, 0));
        _columnsUserDetail.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0));
        _columnsUserDetail.put("updateAt", new TableInfo.Column("updateAt", "TEXT", false, 0));
        _columnsUserDetail.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDetail = new TableInfo("user_detail", _columnsUserDetail, _foreignKeysUserDetail, _indicesUserDetail);
        final TableInfo _existingUserDetail = TableInfo.read(_db, "user_detail");
        // Any difference, such as a missing column or a changed type after a migration, stops the
        // open and reports both schemas.
        if (! _infoUserDetail.equals(_existingUserDetail)) {
          throw new IllegalStateException("Migration didn't properly handle user_detail(co.brivenia.richmanmarket.data.model.home.UserDataResponseModel).\n"
                  + " Expected:\n" + _infoUserDetail + "\n"
                  + " Found:\n" + _existingUserDetail);
        }
      }
    }, "0bc8a4d6bc6d6012b0e83aef0135955d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory picks the concrete SQLite helper; the file name set above comes from
    // configuration.name.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks only user_detail, so observers hear only about writes to that table.
    return new InvalidationTracker(this, "user_detail");
  }

  @Override
  public UserDetailDao userDetailDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock keeps
    // two racing threads from each building a DAO.
    if (_userDetailDao != null) {
      return _userDetailDao;
    } else {
      synchronized(this) {
        if(_userDetailDao == null) {
          _userDetailDao = new UserDetailDao_Impl(this);
        }
        return _userDetailDao;
      }
    }
  }
}
