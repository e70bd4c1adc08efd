// Stand-in for LitePal's FluentQuery, written for this app: a condition with bound arguments and
// an order, run against one entity's table.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String condition;
    private String[] arguments;
    private String orderBy;

    FluentQuery() {
    }

    /** The first string is the condition ("type=?"), the rest its arguments. */
    public FluentQuery where(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            condition = null;
            arguments = null;
        } else {
            condition = conditions[0];
            arguments = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    /** An ORDER BY clause such as "id desc". */
    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    /** The matching rows as new instances of the entity class. */
    public <T> List<T> find(Class<T> type) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = Tables.open(type).query(Tables.table(type), null, condition, arguments,
                null, null, orderBy)) {
            while (cursor.moveToNext()) {
                result.add(Tables.read(cursor, type));
            }
        }
        return result;
    }
}
