// Stand-in for LitePal 1.x's org.litepal.crud.DataSupport: each model class is a SQLite table of its simple-typed fields.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSupport {
    private static final String ID = "id";
    private static final Map<Class<?>, List<Field>> columns = new HashMap<>();
    private static SQLiteDatabase tablesDatabase;
    private static final List<Class<?>> tables = new ArrayList<>();

    private transient long baseObjId;

    public boolean save() {
        SQLiteDatabase database = database(getClass());
        String table = getClass().getSimpleName();
        if (baseObjId > 0) {
            return database.update(table, values(), ID + " = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = database.insert(table, null, values());
        if (id == -1) {
            return false;
        }
        assignId(id);
        return true;
    }

    public int update(long id) {
        // Writes every column, defaults included, whereas LitePal's update skips fields left at
        // their default values unless setToDefault names them.
        return database(getClass()).update(getClass().getSimpleName(), values(), ID + " = ?", new String[]{String.valueOf(id)});
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = database(getClass()).delete(getClass().getSimpleName(), ID + " = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase database = LitePal.getDatabase();
        database.beginTransaction();
        try {
            for (T model : collection) {
                model.save();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(modelClass.getSimpleName(), clause(conditions), arguments(conditions));
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new ClusterQuery(null, null).find(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new ClusterQuery(null, null).findFirst(modelClass);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(clause(conditions), arguments(conditions));
    }

    private static String clause(String[] conditions) {
        return conditions.length > 0 ? conditions[0] : null;
    }

    private static String[] arguments(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    static <T> List<T> query(Class<T> modelClass, String where, String[] arguments, String limit) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database(modelClass).query(modelClass.getSimpleName(), null, where, arguments, null, null, ID, limit)) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : columns(modelClass)) {
                    read(field, row, cursor, cursor.getColumnIndexOrThrow(field.getName()));
                }
                ((DataSupport) row).assignId(cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase database = LitePal.getDatabase();
        if (database != tablesDatabase) {
            tables.clear();
            tablesDatabase = database;
        }
        if (!tables.contains(modelClass)) {
            // Tables are made on first use and never altered, so a field added to a model later
            // gets no column; LitePal builds tables from litepal.xml and upgrades them by version.
            StringBuilder sql = new StringBuilder("create table if not exists ")
                    .append(modelClass.getSimpleName()).append(" (" + ID + " integer primary key autoincrement");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
            }
            database.execSQL(sql.append(')').toString());
            tables.add(modelClass);
        }
        return database;
    }

    private static synchronized List<Field> columns(Class<?> modelClass) {
        List<Field> fields = columns.get(modelClass);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> type = modelClass; type != DataSupport.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                            && !field.getName().equalsIgnoreCase(ID) && columnType(field.getType()) != null) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            columns.put(modelClass, fields);
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "text";
        }
        if (type == float.class || type == double.class) {
            return "real";
        }
        if (type == int.class || type == long.class || type == short.class || type == boolean.class) {
            return "integer";
        }
        // Date fields and boxed numbers get no column here, so they are neither saved nor read,
        // whereas LitePal stores them too.
        return null;
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof String) {
                    values.put(field.getName(), (String) value);
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else {
                    values.put(field.getName(), ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void read(Field field, Object row, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(row, cursor.getString(index));
        } else if (type == int.class) {
            field.setInt(row, cursor.getInt(index));
        } else if (type == long.class) {
            field.setLong(row, cursor.getLong(index));
        } else if (type == short.class) {
            field.setShort(row, cursor.getShort(index));
        } else if (type == boolean.class) {
            field.setBoolean(row, cursor.getInt(index) != 0);
        } else if (type == float.class) {
            field.setFloat(row, cursor.getFloat(index));
        } else {
            field.setDouble(row, cursor.getDouble(index));
        }
    }

    private void assignId(long id) {
        baseObjId = id;
        try {
            for (Class<?> type = getClass(); type != DataSupport.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.getName().equalsIgnoreCase(ID) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        if (field.getType() == int.class) {
                            field.setInt(this, (int) id);
                        } else if (field.getType() == long.class) {
                            field.setLong(this, id);
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
