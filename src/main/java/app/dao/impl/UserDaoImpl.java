/*
 * Stores IMUser rows in a private SQLite database and reads them back by user id. The constructor
 * builds a SQLiteOpenHelper that creates the IMUser table on first open. queryUserById maps a
 * cursor row to an IMUser through dateOf, while insert and update both turn the user into column
 * values through valuesOf. Times are kept as epoch milliseconds, and a null date is stored as SQL
 * NULL.
 */
package app.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bradevik.basic.entity.IMUser;
import com.bradevik.basic.utils.database.dao.IMUserDao;

import java.util.Date;

/**
 * The IM users in the app's database (table IMUser, times in ms).
 */
public class UserDaoImpl implements IMUserDao {

    private static final String DATABASE = "blt_im_user.db";
    private static final String TABLE = "IMUser";

    private final SQLiteOpenHelper helper;

    public UserDaoImpl(Context context) {
        // The application context keeps the helper from holding an activity; at version 1 with an
        // empty onUpgrade, no migration ever runs.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `IMUser` (`userId` TEXT NOT NULL, `nickname` TEXT, `portrait` TEXT, "
                        + "`createTime` INTEGER, `updateTime` INTEGER, PRIMARY KEY(`userId`))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public IMUser queryUserById(String userId) {
        if (userId == null) {
            return null;
        }
        // Try-with-resources closes the cursor on every path, including the early null return;
        // since userId is the primary key, at most one row matches.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, "userId = ?", new String[]{userId},
                null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            IMUser user = new IMUser();
            user.setUserId(cursor.getString(cursor.getColumnIndexOrThrow("userId")));
            user.setNickname(cursor.getString(cursor.getColumnIndexOrThrow("nickname")));
            user.setPortrait(cursor.getString(cursor.getColumnIndexOrThrow("portrait")));
            user.setCreateTime(dateOf(cursor, "createTime"));
            user.setUpdateTime(dateOf(cursor, "updateTime"));
            return user;
        }
    }

    @Override
    public void insert(IMUser user) {
        // CONFLICT_REPLACE makes this an upsert: a second insert with the same userId replaces the
        // whole row, null columns included.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, valuesOf(user), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void update(IMUser user) {
        // Only a row with a matching userId changes, so for an id not yet stored nothing is
        // written.
        helper.getWritableDatabase().update(TABLE, valuesOf(user), "userId = ?", new String[]{user.getUserId()});
    }

    private static Date dateOf(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        // A NULL column gives a null Date rather than new Date(0), which getLong alone would
        // return.
        return cursor.isNull(index) ? null : new Date(cursor.getLong(index));
    }

    private static ContentValues valuesOf(IMUser user) {
        ContentValues values = new ContentValues();
        values.put("userId", user.getUserId());
        values.put("nickname", user.getNickname());
        values.put("portrait", user.getPortrait());
        values.put("createTime", user.getCreateTime() == null ? null : user.getCreateTime().getTime());
        values.put("updateTime", user.getUpdateTime() == null ? null : user.getUpdateTime().getTime());
        return values;
    }
}
