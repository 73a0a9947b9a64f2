// Stand-in for Room 1.x and its SupportSQLite layer (android.arch.persistence), which no registry serves under the
// shortened names that com.bradevik.landlord.database calls; a plain working version over android.database.sqlite:
// InvalidationTracker: the tables a database has. Nothing observes them here.
package android.arch.persistence.room;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class d {
    private final f database;
    private final List<String> tableNames;

    public d(f database, String... tableNames) {
        this.database = database;
        this.tableNames = Collections.unmodifiableList(Arrays.asList(tableNames));
    }

    public List<String> getTableNames() {
        return tableNames;
    }
}
