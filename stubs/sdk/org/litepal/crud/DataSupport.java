package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for LitePal's DataSupport (not served): model classes extending it are stored in SQLite,
 * one table per class (named after the class, key column "id", one column per field of a plain type:
 * numbers, boolean, char, String, Date; other types are not stored). A {@code List<M>} field of another
 * model class M is a one-to-many association, kept as the column {@code <owner table>_id} in M's table.
 * Conditions are SQL where-clauses with values as parameters, as in {@code where("columnId=?", id)}.
 * An instance's update and updateAll write only the fields that differ from a new instance's.
 */
public class DataSupport {

    private long baseObjId;

    // ---------------------------------------------------------------- instance operations

    /** Inserts this object, or updates its row when it was saved or found before; links saved list children. */
    public boolean save() {
        // Exceptions from the update or from reflection reach the caller here, and only a failed
        // insert gives false; LitePal's save catches any exception and returns false instead.
        synchronized (DataSupport.class) {
            Table t = table(getClass());
            SQLiteDatabase db = db();
            ContentValues values = t.values(this, false);
            if (baseObjId > 0 && db.update(t.name, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                t.linkChildren(this);
                return true;
            }
            long id = db.insert(t.name, null, values);
            if (id <= 0) {
                return false;
            }
            assignBaseObjId(id);
            t.linkChildren(this);
            return true;
        }
    }

    /** Updates the row with this id with the fields that differ from a new instance's; links saved list children. */
    public int update(long id) {
        synchronized (DataSupport.class) {
            Table t = table(getClass());
            ContentValues values = t.values(this, true);
            int rows = values.size() == 0 ? 0
                    : db().update(t.name, values, "id = ?", new String[]{String.valueOf(id)});
            long own = baseObjId;
            baseObjId = id;
            t.linkChildren(this);
            baseObjId = own;
            return rows;
        }
    }

    /** Updates every row the conditions match with the fields that differ from a new instance's. */
    public int updateAll(String... conditions) {
        synchronized (DataSupport.class) {
            Table t = table(getClass());
            ContentValues values = t.values(this, true);
            if (values.size() == 0) {
                return 0;
            }
            return db().update(t.name, values, clause(conditions), args(conditions));
        }
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    protected long getBaseObjId() {
        return baseObjId;
    }

    void assignBaseObjId(long id) {
        baseObjId = id;
        Field idField = table(getClass()).idField;
        if (idField != null) {
            try {
                if (idField.getType() == int.class || idField.getType() == Integer.class) {
                    idField.set(this, (int) id);
                } else {
                    idField.set(this, id);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---------------------------------------------------------------- static operations

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection == null) {
            return;
        }
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (T model : collection) {
                model.save();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes the matching rows and the rows of list children linked to them; returns all rows deleted. */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        Table t = table(modelClass);
        SQLiteDatabase db = db();
        int rows = 0;
        for (Field f : t.children) {
            Table child = table(elementType(f));
            String fk = t.foreignKey();
            child.ensureColumn(fk, "integer");
            String sub = "SELECT id FROM " + t.name + (clause(conditions) == null ? "" : " WHERE " + clause(conditions));
            rows += db.delete(child.name, fk + " IN (" + sub + ")", args(conditions));
        }
        return rows + db.delete(t.name, clause(conditions), args(conditions));
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return db().update(table(modelClass).name, values, clause(conditions), args(conditions));
    }

    // ---------------------------------------------------------------- query (used by ClusterQuery)

    static synchronized <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, boolean isEager) {
        Table t = table(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor c = db().query(t.name, null, clause(conditions), args(conditions), null, null, orderBy)) {
            while (c.moveToNext()) {
                result.add(modelClass.cast(t.read(c)));
            }
        }
        if (isEager) {
            for (T model : result) {
                t.loadChildren((DataSupport) model);
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- mapping

    private static final Map<Class<?>, Table> sTables = new HashMap<>();
    private static SQLiteDatabase sDb;

    private static SQLiteDatabase db() {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != sDb) {
            // A newly opened database: make the tables of the mapped classes and their associations.
            sDb = db;
            sTables.clear();
            for (String name : LitePal.getMappedClassNames()) {
                try {
                    table(Class.forName(name));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("litepal.xml maps a missing class: " + name, e);
                }
            }
        }
        return db;
    }

    static synchronized Table table(Class<?> modelClass) {
        SQLiteDatabase db = db();
        Table t = sTables.get(modelClass);
        // A class missing from litepal.xml gets its table made here on first use; LitePal makes
        // tables only for mapped classes, so an unmapped class there has no table and its saves
        // and queries fail.
        if (t == null) {
            t = new Table(modelClass);
            sTables.put(modelClass, t);
            t.create(db);
            for (Field f : t.children) {
                table(elementType(f)).ensureColumn(t.foreignKey(), "integer");
            }
        }
        return t;
    }

    /**
     * Nothing here checks that the number of ? in the clause matches the values after it, while
     * LitePal throws a DataSupportException when they differ.
     */
    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    private static Class<?> elementType(Field listField) {
        Type type = listField.getGenericType();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return null;
    }

    private static boolean isModel(Class<?> c) {
        return c != null && DataSupport.class.isAssignableFrom(c) && c != DataSupport.class;
    }

    private static String sqlType(Class<?> c) {
        if (c == int.class || c == Integer.class || c == long.class || c == Long.class || c == short.class
                || c == Short.class || c == boolean.class || c == Boolean.class || c == Date.class
                || c == byte.class || c == Byte.class) {
            return "integer";
        }
        if (c == float.class || c == Float.class || c == double.class || c == Double.class) {
            return "real";
        }
        if (c == String.class || c == char.class || c == Character.class) {
            return "text";
        }
        return null;
    }

    /** The stored shape of one model class. */
    static final class Table {
        final Class<?> type;
        final String name;
        Field idField;
        final List<Field> columns = new ArrayList<>();
        final List<Field> children = new ArrayList<>();
        private final Set<String> knownColumns = new HashSet<>();

        Table(Class<?> type) {
            this.type = type;
            this.name = type.getSimpleName();
            for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    String n = f.getName();
                    if (("id".equalsIgnoreCase(n) || "_id".equalsIgnoreCase(n)) && "integer".equals(sqlType(f.getType()))) {
                        idField = f;
                    } else if (sqlType(f.getType()) != null) {
                        columns.add(f);
                    } else if (List.class.isAssignableFrom(f.getType()) && isModel(elementType(f))) {
                        children.add(f);
                    }
                }
            }
        }

        String foreignKey() {
            return name.toLowerCase(Locale.US) + "_id";
        }

        void create(SQLiteDatabase db) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                    .append(" (id integer primary key autoincrement");
            for (Field f : columns) {
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + name + ")", null)) {
                while (c.moveToNext()) {
                    knownColumns.add(c.getString(c.getColumnIndex("name")).toLowerCase(Locale.US));
                }
            }
            for (Field f : columns) {
                ensureColumn(f.getName(), sqlType(f.getType()));
            }
        }

        /**
         * Columns are only ever added here, never dropped, so a field removed from a class leaves
         * its column in place; LitePal drops such columns when the version in litepal.xml is
         * raised.
         */
        void ensureColumn(String column, String sqlType) {
            if (knownColumns.add(column.toLowerCase(Locale.US))) {
                sDb.execSQL("ALTER TABLE " + name + " ADD COLUMN " + column + " " + sqlType);
            }
        }

        ContentValues values(DataSupport model, boolean changedOnly) {
            ContentValues values = new ContentValues();
            Object empty = changedOnly ? newInstance() : null;
            try {
                for (Field f : columns) {
                    Object v = f.get(model);
                    if (changedOnly) {
                        Object d = f.get(empty);
                        if (v == null ? d == null : (d != null && String.valueOf(v).equals(String.valueOf(d)))) {
                            continue;
                        }
                    }
                    put(values, f.getName(), v);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return values;
        }

        private static void put(ContentValues values, String key, Object v) {
            if (v == null) {
                values.putNull(key);
            } else if (v instanceof Date) {
                values.put(key, ((Date) v).getTime());
            } else if (v instanceof Boolean) {
                values.put(key, (Boolean) v ? 1 : 0);
            } else if (v instanceof Character) {
                values.put(key, v.toString());
            } else if (v instanceof Float || v instanceof Double) {
                values.put(key, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                values.put(key, ((Number) v).longValue());
            } else {
                values.put(key, v.toString());
            }
        }

        Object newInstance() {
            try {
                Constructor<?> ctor = type.getDeclaredConstructor();
                ctor.setAccessible(true);
                return ctor.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(type.getName() + " needs a constructor without parameters", e);
            }
        }

        DataSupport read(Cursor c) {
            DataSupport model = (DataSupport) newInstance();
            try {
                for (Field f : columns) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0) {
                        continue;
                    }
                    Class<?> ft = f.getType();
                    if (c.isNull(i)) {
                        if (!ft.isPrimitive()) {
                            f.set(model, null);
                        }
                    } else if (ft == String.class) {
                        f.set(model, c.getString(i));
                    } else if (ft == int.class || ft == Integer.class) {
                        f.set(model, c.getInt(i));
                    } else if (ft == long.class || ft == Long.class) {
                        f.set(model, c.getLong(i));
                    } else if (ft == short.class || ft == Short.class) {
                        f.set(model, c.getShort(i));
                    } else if (ft == byte.class || ft == Byte.class) {
                        f.set(model, (byte) c.getInt(i));
                    } else if (ft == boolean.class || ft == Boolean.class) {
                        f.set(model, c.getInt(i) != 0);
                    } else if (ft == float.class || ft == Float.class) {
                        f.set(model, c.getFloat(i));
                    } else if (ft == double.class || ft == Double.class) {
                        f.set(model, c.getDouble(i));
                    } else if (ft == Date.class) {
                        f.set(model, new Date(c.getLong(i)));
                    } else if (ft == char.class || ft == Character.class) {
                        String s = c.getString(i);
                        f.set(model, s.isEmpty() ? '\0' : s.charAt(0));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            model.assignBaseObjId(c.getLong(c.getColumnIndex("id")));
            return model;
        }

        /** Points the saved elements of this model's list fields at its row. */
        void linkChildren(DataSupport model) {
            try {
                for (Field f : children) {
                    Object list = f.get(model);
                    if (!(list instanceof Collection)) {
                        continue;
                    }
                    Table child = table(elementType(f));
                    ContentValues fk = new ContentValues();
                    fk.put(foreignKey(), model.baseObjId);
                    for (Object o : (Collection<?>) list) {
                        if (o instanceof DataSupport && ((DataSupport) o).isSaved()) {
                            sDb.update(child.name, fk, "id = ?", new String[]{String.valueOf(((DataSupport) o).baseObjId)});
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Fills this model's list fields with the rows linked to it, in id order. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        void loadChildren(DataSupport model) {
            try {
                for (Field f : children) {
                    Class childType = elementType(f);
                    List found = query(childType, new String[]{foreignKey() + " = ?", String.valueOf(model.baseObjId)}, "id", false);
                    f.set(model, found);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
