// Stand-in for Room 1.x and its SupportSQLite layer (android.arch.persistence), which no registry serves under the
// shortened names that com.bradevik.landlord.database calls; a plain working version over android.database.sqlite:
// DatabaseConfiguration (a = the open-helper factory, b = the context, c = the file name).
package android.arch.persistence.room;

import android.content.Context;

import java.util.List;

public class a_2 {
    public final android.arch.persistence.a.c.Factory a;
    public final Context b;
    public final String c;
    public final List<f.b> callbacks;

    public a_2(Context context, String name, android.arch.persistence.a.c.Factory factory, List<f.b> callbacks) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.callbacks = callbacks;
    }
}
