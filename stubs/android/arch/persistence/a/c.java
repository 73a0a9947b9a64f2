// Stand-in for Room 1.x and its SupportSQLite layer (android.arch.persistence), which no registry serves under the
// shortened names that com.bradevik.landlord.database calls; a plain working version over android.database.sqlite:
// SupportSQLiteOpenHelper with its Callback (a), Configuration (b, built with b.a(context).a(name).a(callback).a())
// and Factory; the framework factory opens the file with SQLiteOpenHelper.
package android.arch.persistence.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public interface c {
    android.arch.persistence.a.b getWritableDatabase();

    android.arch.persistence.a.b getReadableDatabase();

    void close();

    /** What happens when the file is made, upgraded or opened. */
    abstract class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void onCreate(android.arch.persistence.a.b db);

        public abstract void onUpgrade(android.arch.persistence.a.b db, int oldVersion, int newVersion);

        public void onOpen(android.arch.persistence.a.b db) {
        }
    }

    /** Configuration: the file's name and the callback. */
    final class b {
        public final Context context;
        public final String name;
        public final a callback;

        private b(Context context, String name, a callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static Builder a(Context context) {
            return new Builder(context);
        }

        public static final class Builder {
            private final Context context;
            private String name;
            private a callback;

            Builder(Context context) {
                this.context = context;
            }

            public Builder a(String name) {
                this.name = name;
                return this;
            }

            public Builder a(android.arch.persistence.a.c.a callback) {
                this.callback = callback;
                return this;
            }

            public b a() {
                if (context == null || callback == null) {
                    throw new IllegalArgumentException("a context and a callback are needed");
                }
                return new b(context, name, callback);
            }
        }
    }

    interface Factory {
        c a(b configuration);
    }

    /** Opens the database through the framework's SQLiteOpenHelper. */
    final class FrameworkFactory implements Factory {
        @Override
        public c a(final b configuration) {
            // No error handler is given, so a corrupt file goes to the framework's default
            // handling rather than to a callback's onCorruption as in the library.
            final SQLiteOpenHelper helper = new SQLiteOpenHelper(configuration.context, configuration.name, null,
                    configuration.callback.version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    configuration.callback.onCreate(new android.arch.persistence.a.b(db));
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    configuration.callback.onUpgrade(new android.arch.persistence.a.b(db), oldVersion, newVersion);
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    configuration.callback.onOpen(new android.arch.persistence.a.b(db));
                }
            };
            return new c() {
                @Override
                public android.arch.persistence.a.b getWritableDatabase() {
                    // Each call wraps the database in a new b, unlike the library's framework
                    // helper, which keeps one wrapper per open database and returns it every time.
                    return new android.arch.persistence.a.b(helper.getWritableDatabase());
                }

                @Override
                public android.arch.persistence.a.b getReadableDatabase() {
                    return new android.arch.persistence.a.b(helper.getReadableDatabase());
                }

                @Override
                public void close() {
                    helper.close();
                }
            };
        }
    }
}
