// Stand-in for LitePal's LitePal entry point, written for this app: queries, deletes and updates
// over the app's SQLite database (see Tables).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

public final class LitePal {

    private LitePal() {
    }

    /** Remembers the application context; the database opens on first use. */
    public static void initialize(Context context) {
        Tables.init(context);
    }

    /** A query whose first string is the condition and the rest its bound arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    /** A query ordered by the given clause, e.g. "id desc". */
    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /** Deletes the row with that id; returns the number of rows deleted. */
    public static int delete(Class<?> type, long id) {
        return Tables.open(type).delete(Tables.table(type), "id=?", new String[]{String.valueOf(id)});
    }

    /** Writes the values into the row with that id; returns the number of rows updated. */
    public static int update(Class<?> type, ContentValues values, long id) {
        return Tables.open(type).update(Tables.table(type), values, "id=?",
                new String[]{String.valueOf(id)});
    }
}
