// Part of the LitePal stand-in, written for this app (LitePal's own internals are not mirrored):
// one database, litepal.db, with a table per entity class named after the class in lower case,
// created on first use from its non-static, non-transient fields.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Builds each entity's table on first open from its fields, using CREATE TABLE IF NOT EXISTS, so
 * an existing table is never altered; LitePal instead takes the database name, version and mapped
 * classes from litepal.xml and upgrades the tables when that version rises.
 */
public final class Tables {
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Set<Class<?>> CREATED = new HashSet<>();
    private static Context context;
    private static SQLiteDatabase database;

    private Tables() {
    }

    /** Takes the application's context; the database opens again on first use. */
    static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext() != null
                ? appContext.getApplicationContext() : appContext;
        database = null;
        CREATED.clear();
    }

    /** Inserts the entity (filling its id field) or, when its id is set, updates its row. */
    public static boolean save(Object entity) {
        Class<?> type = entity.getClass();
        try {
            SQLiteDatabase db = open(type);
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : fields(type)) {
                if (isId(field)) {
                    idField = field;
                } else {
                    put(values, column(field), field.get(entity));
                }
            }
            Object id = idField == null ? null : idField.get(entity);
            if (id != null && ((Number) id).longValue() > 0 && db.update(table(type), values,
                    "id=?", new String[]{id.toString()}) > 0) {
                return true;
            }
            long rowId = db.insert(table(type), null, values);
            if (rowId == -1) {
                return false;
            }
            if (idField != null) {
                set(idField, entity, rowId);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The database, with the table of that entity class created if missing. */
    static synchronized SQLiteDatabase open(Class<?> type) {
        if (database == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            // The database name is fixed here, whereas LitePal takes it from the dbname entry of
            // litepal.xml.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (!CREATED.contains(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(type)) {
                if (!isId(field)) {
                    sql.append(", ").append(column(field)).append(' ').append(sqlType(field.getType()));
                }
            }
            database.execSQL(sql.append(')').toString());
            CREATED.add(type);
        }
        return database;
    }

    static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** A new instance (no-arg constructor) filled from the cursor's current row. */
    static <T> T read(Cursor cursor, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Field field : fields(type)) {
                int index = cursor.getColumnIndex(column(field));
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> t = field.getType();
                if (t == String.class) {
                    field.set(entity, cursor.getString(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(entity, cursor.getInt(index) != 0);
                } else if (t == float.class || t == Float.class) {
                    field.set(entity, cursor.getFloat(index));
                } else if (t == double.class || t == Double.class) {
                    field.set(entity, cursor.getDouble(index));
                } else {
                    set(field, entity, cursor.getLong(index));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + type.getName(), e);
        }
    }

    /** The stored fields of the class and its superclasses, those of a supported type. */
    private static synchronized List<Field> fields(Class<?> type) {
        List<Field> list = FIELDS.get(type);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !field.isSynthetic() && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    list.add(field);
                }
            }
        }
        FIELDS.put(type, list);
        return list;
    }

    private static boolean isId(Field field) {
        Class<?> t = field.getType();
        return "id".equalsIgnoreCase(field.getName()) && (t == long.class || t == Long.class
                || t == int.class || t == Integer.class);
    }

    private static String column(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        if (t == int.class || t == long.class || t == short.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else {
            values.put(key, ((Number) value).longValue());
        }
    }

    /** Sets a whole-number field from a long, narrowing to the field's type. */
    private static void set(Field field, Object entity, long value) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (t == int.class || t == Integer.class) {
            field.set(entity, (int) value);
        } else if (t == short.class || t == Short.class) {
            field.set(entity, (short) value);
        } else {
            field.set(entity, value);
        }
    }
}
