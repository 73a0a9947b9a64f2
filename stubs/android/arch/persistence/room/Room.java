// Stand-in for Room 1.x and its SupportSQLite layer (android.arch.persistence), which no registry serves under the
// shortened names that com.bradevik.landlord.database calls; a plain working version over android.database.sqlite:
// Room.databaseBuilder, which makes the generated <Database>_Impl over a file.
package android.arch.persistence.room;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Room {
    private Room() {
    }

    public static <T extends f> Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new Builder<>(context, klass, name);
    }

    public static final class Builder<T extends f> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private final List<f.b> callbacks = new ArrayList<>();

        Builder(Context context, Class<T> klass, String name) {
            this.context = context.getApplicationContext();
            this.klass = klass;
            this.name = name;
        }

        public Builder<T> addCallback(f.b callback) {
            callbacks.add(callback);
            return this;
        }

        @SuppressWarnings("unchecked")
        public T build() {
            T database;
            try {
                database = (T) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot find the implementation of " + klass.getName(), e);
            }
            database.init(new a_2(context, name, new android.arch.persistence.a.c.FrameworkFactory(), callbacks));
            return database;
        }
    }
}
