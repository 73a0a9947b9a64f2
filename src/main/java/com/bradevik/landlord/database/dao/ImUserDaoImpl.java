/*
 * Reads and writes IMUser rows through the handle given to the constructor, with the SQL written
 * out by hand. queryByUserId maps one matching row onto a new IMUser. insert writes every given
 * user inside one transaction, and update rewrites the row with the same userId. Dates are stored
 * as epoch milliseconds through toMillis and read back through toDate, and a null date stays NULL
 * in both directions.
 */
package com.bradevik.landlord.database.dao;

import android.arch.persistence.room.f;
import android.database.Cursor;

import com.bradevik.landlord.entity.IMUser;

import java.util.Date;

/**
 * The IMUser table's DAO over its database; times are stored as milliseconds.
 */
public class ImUserDaoImpl implements IMUserDao {
  private final f __db;

  public ImUserDaoImpl(f __db) {
    this.__db = __db;
  }

  @Override
  public IMUser queryByUserId(String userId) {
    // The id is bound as a parameter, not spliced into the SQL, and only the first matching row is
    // read.
    final Cursor _cursor = __db.query("SELECT * FROM IMUser WHERE userId = ?", new Object[]{userId});
    try {
      // No row gives null; the finally block still closes the cursor.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final IMUser _result = new IMUser();
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks the column.
      _result.setUserId(_cursor.getString(_cursor.getColumnIndexOrThrow("userId")));
      _result.setNickname(_cursor.getString(_cursor.getColumnIndexOrThrow("nickname")));
      _result.setPortrait(_cursor.getString(_cursor.getColumnIndexOrThrow("portrait")));
      _result.setCreateTime(toDate(_cursor, _cursor.getColumnIndexOrThrow("createTime")));
      _result.setUpdateTime(toDate(_cursor, _cursor.getColumnIndexOrThrow("updateTime")));
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void insert(IMUser... users) {
    // The batch is all or nothing: if any INSERT OR ABORT fails on a constraint, endTransaction
    // runs without the success mark and the earlier rows of this call are rolled back too.
    __db.beginTransaction();
    try {
      for (IMUser user : users) {
        __db.getOpenHelper().getWritableDatabase().execSQL(
            "INSERT OR ABORT INTO `IMUser` (`userId`,`nickname`,`portrait`,`createTime`,`updateTime`) VALUES (?,?,?,?,?)",
            new Object[]{user.getUserId(), user.getNickname(), user.getPortrait(), toMillis(user.getCreateTime()), toMillis(user.getUpdateTime())});
      }
      // Reached only when every insert succeeded.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(IMUser user) {
    // userId is bound twice, as the new value and in the WHERE, so the row keeps its id; when no
    // row matches, nothing changes.
    __db.getOpenHelper().getWritableDatabase().execSQL(
        "UPDATE OR ABORT `IMUser` SET `userId` = ?,`nickname` = ?,`portrait` = ?,`createTime` = ?,`updateTime` = ? WHERE `userId` = ?",
        new Object[]{user.getUserId(), user.getNickname(), user.getPortrait(), toMillis(user.getCreateTime()), toMillis(user.getUpdateTime()), user.getUserId()});
  }

  /**
   * A Date one second after the epoch is stored as 1000, and null is written as NULL.
   */
  private static Long toMillis(Date date) {
    return date == null ? null : date.getTime();
  }

  private static Date toDate(Cursor cursor, int index) {
    // The NULL check keeps a missing time as null instead of reading a number from the column.
    return cursor.isNull(index) ? null : new Date(cursor.getLong(index));
  }
}
