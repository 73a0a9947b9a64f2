// Stand-in for Room 1.x and its SupportSQLite layer (android.arch.persistence), which no registry serves under the
// shortened names that com.bradevik.landlord.database calls; a plain working version over android.database.sqlite:
// SupportSQLiteDatabase (c = execSQL).
package android.arch.persistence.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class b {
    private final SQLiteDatabase database;

    public b(SQLiteDatabase database) {
        this.database = database;
    }

    /** execSQL */
    public void c(String sql) {
        database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    /** Runs the query with its arguments as parameters. */
    public Cursor query(String sql, Object[] bindArgs) {
        String[] args = null;
        if (bindArgs != null) {
            args = new String[bindArgs.length];
            for (int i = 0; i < bindArgs.length; i++) {
                args[i] = bindArgs[i] == null ? null : String.valueOf(bindArgs[i]);
            }
        }
        return database.rawQuery(sql, args);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public boolean inTransaction() {
        return database.inTransaction();
    }

    public int getVersion() {
        return database.getVersion();
    }

    public boolean isOpen() {
        return database.isOpen();
    }

    public void close() {
        database.close();
    }
}
