// Stand-in for Room 1.x and its SupportSQLite layer (android.arch.persistence), which no registry serves under the
// shortened names that com.bradevik.landlord.database calls; a plain working version over android.database.sqlite:
// RoomDatabase. A generated subclass makes the open helper (b) and the table list (c); a_4 is the open database,
// b_3 the callbacks (f.b: a = on create, b = on open).
package android.arch.persistence.room;

import android.database.Cursor;

import java.util.List;

public abstract class f {
    protected volatile android.arch.persistence.a.b a_4;
    protected List<b> b_3;
    private android.arch.persistence.a.c openHelper;
    private d invalidationTracker;

    /** Makes the open helper and the tracker from the configuration. */
    public void init(a_2 configuration) {
        openHelper = b(configuration);
        invalidationTracker = c();
        b_3 = configuration.callbacks;
    }

    /** createOpenHelper */
    protected abstract android.arch.persistence.a.c b(a_2 configuration);

    /** createInvalidationTracker */
    protected abstract d c();

    /** Called with the database once it is open. */
    protected void a(android.arch.persistence.a.b db) {
    }

    public android.arch.persistence.a.c getOpenHelper() {
        return openHelper;
    }

    public d getInvalidationTracker() {
        return invalidationTracker;
    }

    public Cursor query(String sql, Object[] args) {
        return openHelper.getWritableDatabase().query(sql, args);
    }

    public void beginTransaction() {
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
    }

    public boolean isOpen() {
        android.arch.persistence.a.b db = a_4;
        return db != null && db.isOpen();
    }

    public void close() {
        if (isOpen()) {
            openHelper.close();
        }
    }

    /** Told when the database is made (a) and each time it is opened (b). */
    public abstract static class b {
        public void a(android.arch.persistence.a.b db) {
        }

        public void b(android.arch.persistence.a.b db) {
        }
    }
}
