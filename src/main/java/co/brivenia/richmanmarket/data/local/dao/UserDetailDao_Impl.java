/*
 * Stores and reads one user record in the user_detail table through Room's SQLite layer. The
 * constructor builds three statement adapters (insert-or-replace, delete by id, update by id), and
 * each write method runs its adapter inside its own transaction. The nested UserDetails and
 * UserPackage objects are flattened into table columns 9 to 23 and column 24, and userRole passes
 * through Converters as a single string. The read method reverses this mapping, turns all-null
 * column groups back into null nested objects, and returns a Maybe that emits the first row or
 * completes empty.
 */
package co.brivenia.richmanmarket.data.local.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import co.brivenia.richmanmarket.data.local.entity.Converters;
import co.brivenia.richmanmarket.data.model.home.UserDataResponseModel;
import co.brivenia.richmanmarket.data.model.home.UserDetails;
import co.brivenia.richmanmarket.data.model.home.UserPackage;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

/**
 * The adapter fields below are declared with raw types, so calls such as insert(users) are
 * unchecked, and this annotation hides those warnings.
 */
@SuppressWarnings("unchecked")
public class UserDetailDao_Impl extends UserDetailDao {
  /**
   * The database that every adapter statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * This one Converters instance serves insert, update and query. A role written with
   * userDetailToString is read back with stringToUserDetail, so the two methods must match for a
   * stored role to round-trip.
   */
  private final Converters __converters = new Converters();

  /**
   * Uses INSERT OR REPLACE, so inserting an object whose id already exists replaces that row
   * instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserDataResponseModel;

  /**
   * Deletes by primary key only, so the other fields of the passed object play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserDataResponseModel;

  /**
   * Rewrites every column of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserDataResponseModel;

  /**
   * Each adapter pairs a createQuery SQL string with a bind method. The placeholder positions used
   * in bind must follow the column order written in that SQL.
   */
  public UserDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDataResponseModel = new EntityInsertionAdapter<UserDataResponseModel>(__db) {
      @Override
      public String createQuery() {
        // There are 24 columns and 24 placeholders. Their order sets the index each value takes in
        // bind: for example, packageName is the 24th column and is bound at index 24. Adding a
        // column means changing this list and bind together.
        return "INSERT OR REPLACE INTO `user_detail`(`id`,`resCode`,`resDesc`,`imagesUrl`,`userRole`,`timeStamp`,`token`,`firebaseToken`,`userId`,`cardID`,`firstname`,`lastname`,`birtday`,`phoneNo`,`email`,`gender`,`country`,`status`,`checkPackage`,`address`,`codePostcard`,`createAt`,`updateAt`,`packageName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDataResponseModel value) {
        // The id is bound directly with no null branch, unlike the string columns that follow.
        stmt.bindLong(1, value.getId());
        // A null string field is stored as SQL NULL through bindNull rather than being passed to
        // bindString. The same pattern repeats for every nullable column.
        if (value.getResCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResCode());
        }
        if (value.getResDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResDesc());
        }
        if (value.getImagesUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagesUrl());
        }
        // userRole is not a plain string, so Converters turns it into one first. A null result is
        // stored as NULL in column 5.
        final String _tmp;
        _tmp = __converters.userDetailToString(value.getUserRole());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTimeStamp());
        }
        if (value.getToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToken());
        }
        if (value.getFirebaseToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirebaseToken());
        }

        // The nested UserDetails has no table of its own. Its 15 fields fill positions 9 to 23 in
        // the order of the column list.
        final UserDetails _tmpUserDetails = value.getUserDetails();
        if (_tmpUserDetails != null) {
          if (_tmpUserDetails.getUserId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpUserDetails.getUserId());
          }
          if (_tmpUserDetails.getCardID() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUserDetails.getCardID());
          }
          if (_tmpUserDetails.getFirstname() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUserDetails.getFirstname());
          }
          if (_tmpUserDetails.getLastname() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUserDetails.getLastname());
          }
          if (_tmpUserDetails.getBirtday() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpUserDetails.getBirtday());
          }
          if (_tmpUserDetails.getPhoneNo() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpUserDetails.getPhoneNo());
          }
          if (_tmpUserDetails.getEmail() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpUserDetails.getEmail());
          }
          if (_tmpUserDetails.getGender() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpUserDetails.getGender());
          }
          if (_tmpUserDetails.getCountry() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpUserDetails.getCountry());
          }
          if (_tmpUserDetails.getStatus() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpUserDetails.getStatus());
          }
          if (_tmpUserDetails.getCheckPackage() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpUserDetails.getCheckPackage());
          }
          if (_tmpUserDetails.getAddress() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpUserDetails.getAddress());
          }
          if (_tmpUserDetails.getCodePostcard() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpUserDetails.getCodePostcard());
          }
          if (_tmpUserDetails.getCreateAt() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpUserDetails.getCreateAt());
          }
          if (_tmpUserDetails.getUpdateAt() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpUserDetails.getUpdateAt());
          }
        } else {
          // With no UserDetails object, each of the 15 positions is set to NULL. The reader treats
          // a row whose 15 columns are all NULL as having no UserDetails.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }

        // UserPackage contributes only packageName, at position 24. A null package and a package
        // whose name is null both store NULL, and both read back as a null UserPackage.
        final UserPackage _tmpUserPackage = value.getUserPackage();
        if (_tmpUserPackage != null) {
          if (_tmpUserPackage.getPackageName() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpUserPackage.getPackageName());
          }
        } else {
          stmt.bindNull(24);
        }
      }
    };
    // If no row has the object's id, the delete changes nothing.
    this.__deletionAdapterOfUserDataResponseModel = new EntityDeletionOrUpdateAdapter<UserDataResponseModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_detail` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDataResponseModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Binds positions 1 to 24 exactly as the insert adapter does, then binds the id again for the
    // WHERE clause.
    this.__updateAdapterOfUserDataResponseModel = new EntityDeletionOrUpdateAdapter<UserDataResponseModel>(__db) {
      @Override
      public String createQuery() {
        // The statement has 25 placeholders: 24 SET values followed by the WHERE id. SET id
        // receives the same id as WHERE, so the key does not change. OR ABORT makes a constraint
        // violation abort the statement instead of resolving it.
        return "UPDATE OR ABORT `user_detail` SET `id` = ?,`resCode` = ?,`resDesc` = ?,`imagesUrl` = ?,`userRole` = ?,`timeStamp` = ?,`token` = ?,`firebaseToken` = ?,`userId` = ?,`cardID` = ?,`firstname` = ?,`lastname` = ?,`birtday` = ?,`phoneNo` = ?,`email` = ?,`gender` = ?,`country` = ?,`status` = ?,`checkPackage` = ?,`address` = ?,`codePostcard` = ?,`createAt` = ?,`updateAt` = ?,`packageName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDataResponseModel value) {
        // Positions 1 to 24 mirror the insert adapter's bind, so a schema change has to be made in
        // both methods.
        stmt.bindLong(1, value.getId());
        if (value.getResCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResCode());
        }
        if (value.getResDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResDesc());
        }
        if (value.getImagesUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagesUrl());
        }
        final String _tmp;
        // Uses the same Converters call as the insert path, so an updated role is stored in the
        // same string form.
        _tmp = __converters.userDetailToString(value.getUserRole());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTimeStamp());
        }
        if (value.getToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToken());
        }
        if (value.getFirebaseToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirebaseToken());
        }

        // The same flattening as on insert: UserDetails fields go to positions 9 to 23, or all 15
        // positions get NULL when the object is null.
        final UserDetails _tmpUserDetails = value.getUserDetails();
        if (_tmpUserDetails != null) {
          if (_tmpUserDetails.getUserId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpUserDetails.getUserId());
          }
          if (_tmpUserDetails.getCardID() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUserDetails.getCardID());
          }
          if (_tmpUserDetails.getFirstname() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUserDetails.getFirstname());
          }
          if (_tmpUserDetails.getLastname() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUserDetails.getLastname());
          }
          if (_tmpUserDetails.getBirtday() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpUserDetails.getBirtday());
          }
          if (_tmpUserDetails.getPhoneNo() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpUserDetails.getPhoneNo());
          }
          if (_tmpUserDetails.getEmail() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpUserDetails.getEmail());
          }
          if (_tmpUserDetails.getGender() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpUserDetails.getGender());
          }
          if (_tmpUserDetails.getCountry() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpUserDetails.getCountry());
          }
          if (_tmpUserDetails.getStatus() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpUserDetails.getStatus());
          }
          if (_tmpUserDetails.getCheckPackage() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpUserDetails.getCheckPackage());
          }
          if (_tmpUserDetails.getAddress() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpUserDetails.getAddress());
          }
          if (_tmpUserDetails.getCodePostcard() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpUserDetails.getCodePostcard());
          }
          if (_tmpUserDetails.getCreateAt() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpUserDetails.getCreateAt());
          }
          if (_tmpUserDetails.getUpdateAt() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpUserDetails.getUpdateAt());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }

        // A null package and a null package name both end up as NULL at position 24.
        final UserPackage _tmpUserPackage = value.getUserPackage();
        if (_tmpUserPackage != null) {
          if (_tmpUserPackage.getPackageName() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpUserPackage.getPackageName());
          }
        } else {
          stmt.bindNull(24);
        }
        // Position 25 feeds WHERE `id` = ?, so the row is matched by the passed object's own id.
        // If no row has that id, the update has no effect.
        stmt.bindLong(25, value.getId());
      }
    };
  }

  /**
   * The insert runs inside a transaction. setTransactionSuccessful is reached only when insert
   * returns normally, so an exception skips it and endTransaction rolls the work back.
   */
  @Override
  public void insertRepos(UserDataResponseModel users) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDataResponseModel.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on every path. It commits only
      // if setTransactionSuccessful ran first.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row keyed by users' id, using the same transaction pattern as insertRepos: success
   * is marked only after handle returns.
   */
  @Override
  public void deleteUserDetailFromDb(UserDataResponseModel users) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserDataResponseModel.handle(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row keyed by users' id under the same commit-or-roll-back transaction pattern.
   */
  @Override
  public void updateUserDetailFromDb(UserDataResponseModel users) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUserDataResponseModel.handle(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing is queried until the Maybe is subscribed, and the Callable runs on whatever thread
   * does the subscribing. When the Callable returns null, Maybe.fromCallable completes without
   * emitting a value.
   */
  @Override
  public io.reactivex.Maybe<UserDataResponseModel> getUserDetailFromDb() {
    // The query has no ORDER BY or LIMIT. Only the cursor's first row is read further down, and
    // any other rows are ignored.
    final String _sql = "SELECT * FROM user_detail";
    return Maybe.fromCallable(new Callable<UserDataResponseModel>() {
      @Override
      public UserDataResponseModel call() throws Exception {
        // The query has no bind arguments, so the count is 0. The statement comes from Room's
        // shared pool and must be returned with release(), so each subscription takes its own.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cursor comes from __db using the pooled statement acquired just above. Both are
        // released in the finally block at the end.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if a name is absent, so a table missing any of these 24
          // columns fails the Maybe with that exception.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfResCode = _cursor.getColumnIndexOrThrow("resCode");
          final int _cursorIndexOfResDesc = _cursor.getColumnIndexOrThrow("resDesc");
          final int _cursorIndexOfImagesUrl = _cursor.getColumnIndexOrThrow("imagesUrl");
          final int _cursorIndexOfUserRole = _cursor.getColumnIndexOrThrow("userRole");
          final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
          final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
          final int _cursorIndexOfFirebaseToken = _cursor.getColumnIndexOrThrow("firebaseToken");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfCardID = _cursor.getColumnIndexOrThrow("cardID");
          final int _cursorIndexOfFirstname = _cursor.getColumnIndexOrThrow("firstname");
          final int _cursorIndexOfLastname = _cursor.getColumnIndexOrThrow("lastname");
          final int _cursorIndexOfBirtday = _cursor.getColumnIndexOrThrow("birtday");
          final int _cursorIndexOfPhoneNo = _cursor.getColumnIndexOrThrow("phoneNo");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCheckPackage = _cursor.getColumnIndexOrThrow("checkPackage");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfCodePostcard = _cursor.getColumnIndexOrThrow("codePostcard");
          final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("createAt");
          final int _cursorIndexOfUpdateAt = _cursor.getColumnIndexOrThrow("updateAt");
          final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
          final UserDataResponseModel _result;
          // On an empty table moveToFirst returns false, _result stays null, and the Maybe
          // completes empty.
          if(_cursor.moveToFirst()) {
            final UserDetails _tmpUserDetails;
            // A UserDetails object is built when at least one of its 15 columns is non-null, which
            // mirrors the all-NULL write for a null object. For example, a row with only email set
            // yields a UserDetails whose email is filled and whose other 14 fields are null.
            if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfCardID) && _cursor.isNull(_cursorIndexOfFirstname) && _cursor.isNull(_cursorIndexOfLastname) && _cursor.isNull(_cursorIndexOfBirtday) && _cursor.isNull(_cursorIndexOfPhoneNo) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCheckPackage) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCodePostcard) && _cursor.isNull(_cursorIndexOfCreateAt) && _cursor.isNull(_cursorIndexOfUpdateAt))) {
              _tmpUserDetails = new UserDetails();
              _tmpUserDetails.setUserId(_cursor.getString(_cursorIndexOfUserId));
              _tmpUserDetails.setCardID(_cursor.getString(_cursorIndexOfCardID));
              _tmpUserDetails.setFirstname(_cursor.getString(_cursorIndexOfFirstname));
              _tmpUserDetails.setLastname(_cursor.getString(_cursorIndexOfLastname));
              _tmpUserDetails.setBirtday(_cursor.getString(_cursorIndexOfBirtday));
              _tmpUserDetails.setPhoneNo(_cursor.getString(_cursorIndexOfPhoneNo));
              _tmpUserDetails.setEmail(_cursor.getString(_cursorIndexOfEmail));
              _tmpUserDetails.setGender(_cursor.getString(_cursorIndexOfGender));
              _tmpUserDetails.setCountry(_cursor.getString(_cursorIndexOfCountry));
              _tmpUserDetails.setStatus(_cursor.getString(_cursorIndexOfStatus));
              _tmpUserDetails.setCheckPackage(_cursor.getString(_cursorIndexOfCheckPackage));
              _tmpUserDetails.setAddress(_cursor.getString(_cursorIndexOfAddress));
              _tmpUserDetails.setCodePostcard(_cursor.getString(_cursorIndexOfCodePostcard));
              _tmpUserDetails.setCreateAt(_cursor.getString(_cursorIndexOfCreateAt));
              _tmpUserDetails.setUpdateAt(_cursor.getString(_cursorIndexOfUpdateAt));
            }  else  {
              _tmpUserDetails = null;
            }
            final UserPackage _tmpUserPackage;
            // A UserPackage is created only when packageName holds a value, so a stored NULL comes
            // back as no package at all.
            if (! _cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpUserPackage = new UserPackage();
              _tmpUserPackage.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
            }  else  {
              _tmpUserPackage = null;
            }
            _result = new UserDataResponseModel();
            // The id is read with getInt, although the write paths bind it with bindLong.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setResCode(_cursor.getString(_cursorIndexOfResCode));
            _result.setResDesc(_cursor.getString(_cursorIndexOfResDesc));
            _result.setImagesUrl(_cursor.getString(_cursorIndexOfImagesUrl));
            // The raw userRole text, which is null for a NULL column, is handed to
            // stringToUserDetail to rebuild the role object.
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfUserRole);
            _result.setUserRole(__converters.stringToUserDetail(_tmp));
            _result.setTimeStamp(_cursor.getString(_cursorIndexOfTimeStamp));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
            _result.setFirebaseToken(_cursor.getString(_cursorIndexOfFirebaseToken));
            // The nested objects, built from their column groups above, are attached after the
            // top-level fields.
            _result.setUserDetails(_tmpUserDetails);
            _result.setUserPackage(_tmpUserPackage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released on every path, including when a column
          // lookup or converter throws. release returns the statement to Room's shared pool.
          _cursor.close();
          _statement.release();
        }
      }
    });
  }
}
