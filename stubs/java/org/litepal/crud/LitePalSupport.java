// Stand-in for LitePal's LitePalSupport, written for this app: the base of the app's entities,
// saving them as rows of their class's table.
package org.litepal.crud;

import org.litepal.Tables;

public class LitePalSupport {

    /**
     * Inserts the entity and fills its id field, or updates its row when the id is already set.
     * Returns false when the database refuses the row.
     */
    public boolean save() {
        return Tables.save(this);
    }
}
