// Stand-in for Room 1.x and its SupportSQLite layer (android.arch.persistence), which no registry serves under the
// shortened names that com.bradevik.landlord.database calls; a plain working version over android.database.sqlite:
// RoomOpenHelper: makes the tables on first open through the generated delegate (h.a), checks on each open that the
// file was made for this schema (room_master_table's identity hash), and refuses an upgrade it has no migration for.
package android.arch.persistence.room;

import android.database.Cursor;

public class h extends android.arch.persistence.a.c.a {
    private final a_2 configuration;
    private final a delegate;
    private final String identityHash;

    public h(a_2 configuration, a delegate, String identityHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
    }

    @Override
    public void onCreate(android.arch.persistence.a.b db) {
        delegate.b(db);
        delegate.d(db);
    }

    @Override
    public void onUpgrade(android.arch.persistence.a.b db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " is necessary, and none is given for " + configuration.c + ".");
    }

    @Override
    public void onOpen(android.arch.persistence.a.b db) {
        String found = null;
        Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = ? LIMIT 1", new Object[]{42});
        try {
            if (cursor.moveToFirst()) {
                found = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        if (!identityHash.equals(found)) {
            throw new IllegalStateException("Room cannot verify the data integrity of " + configuration.c
                    + ": the schema changed without a version change.");
        }
        delegate.c(db);
    }

    /** The generated part: creating and dropping the tables, the open hooks and the schema check. */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        /** createAllTables */
        public abstract void b(android.arch.persistence.a.b db);

        /** dropAllTables */
        public abstract void a(android.arch.persistence.a.b db);

        /** onCreate */
        protected abstract void d(android.arch.persistence.a.b db);

        /** onOpen */
        public abstract void c(android.arch.persistence.a.b db);

        /** validateMigration */
        protected abstract void e(android.arch.persistence.a.b db);
    }
}
