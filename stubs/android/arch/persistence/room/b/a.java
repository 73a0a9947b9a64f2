// Stand-in for Room 1.x and its SupportSQLite layer (android.arch.persistence), which no registry serves under the
// shortened names that com.bradevik.landlord.database calls; a plain working version over android.database.sqlite:
// TableInfo: a table's name and columns (a_2), as expected by the generated code or as read from the file (a).
// Foreign keys (b) and indices (d) are carried and compared; none is read from the file.
package android.arch.persistence.room.b;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class a {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b> foreignKeys;
    public final Set<d> indices;

    public a(String name, Map<String, a_2> columns, Set<b> foreignKeys, Set<d> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table's columns from the database. */
    public static a a(android.arch.persistence.a.b db, String tableName) {
        Map<String, a_2> columns = new HashMap<>();
        Cursor cursor = db.query("PRAGMA table_info(`" + tableName.replace("`", "``") + "`)", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int pkIndex = cursor.getColumnIndex("pk");
            while (cursor.moveToNext()) {
                String column = cursor.getString(nameIndex);
                columns.put(column, new a_2(column, cursor.getString(typeIndex), cursor.getInt(notNullIndex) != 0,
                        cursor.getInt(pkIndex)));
            }
        } finally {
            cursor.close();
        }
        return new a(tableName, columns, new HashSet<b>(), new HashSet<d>());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof a)) {
            return false;
        }
        a other = (a) o;
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
                && (indices == null || other.indices == null || indices.equals(other.indices));
    }

    @Override
    public int hashCode() {
        return 31 * (31 * name.hashCode() + columns.hashCode()) + foreignKeys.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + '}';
    }

    /** Column: name, declared type, NOT NULL, place in the primary key (0 when not in it). */
    public static class a_2 {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) {
                return false;
            }
            a_2 other = (a_2) o;
            return name.equals(other.name) && type.equalsIgnoreCase(other.type) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return (name.hashCode() * 31 + (notNull ? 1 : 0)) * 31 + primaryKeyPosition;
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + '}';
        }
    }

    /** ForeignKey of a table. */
    public static class b {
        public final String referenceTable;

        public b(String referenceTable) {
            this.referenceTable = referenceTable;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof b && referenceTable.equals(((b) o).referenceTable);
        }

        @Override
        public int hashCode() {
            return referenceTable.hashCode();
        }
    }

    /** Index of a table. */
    public static class d {
        public final String name;

        public d(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof d && name.equals(((d) o).name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }
}
