// Part of the LitePal replacement (org.litepal.guolindev:core, not served): the work behind
// LitePal, FluentQuery and LitePalSupport, over Android's SQLite.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The database is named and versioned by assets/litepal.xml, whose mapping list names the stored
 * classes. Each class is a table of its simple name with an "id" row id and one column per field of
 * a simple type (String, byte[], numbers, boolean; static, transient and @Column(ignore = true)
 * fields left out); column names are the field names.
 * Tables missing from the file are created when it is opened.
 */
public final class DataHandler {

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Map<Class<?>, List<Field>> sFields = new HashMap<>();

    private DataHandler() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    private static synchronized SQLiteDatabase database() {
        if (sHelper == null) {
            String dbName = "litepal";
            int version = 1;
            final List<String> classNames = new ArrayList<>();
            try (InputStream in = sContext.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String value = parser.getAttributeValue(null, "value");
                    // Only the dbname, version and mapping tags are read in this stub; other
                    // litepal.xml settings that LitePal honours, such as cases, are ignored, so
                    // table and column names always keep the class and field spelling.
                    if ("dbname".equals(parser.getName())) {
                        dbName = value;
                    } else if ("version".equals(parser.getName())) {
                        version = Integer.parseInt(value);
                    } else if ("mapping".equals(parser.getName())) {
                        classNames.add(parser.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("assets/litepal.xml cannot be read", e);
            }
            if (!dbName.endsWith(".db")) {
                dbName = dbName + ".db";
            }
            sHelper = new SQLiteOpenHelper(sContext, dbName, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // A version change does nothing to the tables here, unlike LitePal, which upgrades
                // the mapped tables to match their classes on a new version; since onOpen only
                // runs "create table if not exists", a field added to a class gets no column in a
                // table that already exists, and find then leaves that field at its default.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    for (String className : classNames) {
                        try {
                            createTable(db, Class.forName(className));
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException("litepal.xml maps a missing class " + className, e);
                        }
                    }
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    private static void createTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = tableName(modelClass);
        StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                .append(" (id integer primary key autoincrement");
        List<String> indexes = new ArrayList<>();
        for (Field field : fields(modelClass)) {
            sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
            Column column = field.getAnnotation(Column.class);
            if (column != null) {
                if (!column.nullable()) {
                    sql.append(" not null");
                }
                if (column.unique()) {
                    sql.append(" unique");
                }
                if (column.index()) {
                    indexes.add(field.getName());
                }
            }
        }
        db.execSQL(sql.append(')').toString());
        for (String name : indexes) {
            db.execSQL("create index if not exists " + table + "_" + name + "_index on " + table + " (" + name + ")");
        }
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /**
     * Date, char and byte fields, which LitePal also stores as columns, are not in this list, so
     * this stub leaves them out of the table and never saves or reads them.
     */
    private static final List<Class<?>> STORED_TYPES = Arrays.<Class<?>>asList(String.class, byte[].class,
            int.class, Integer.class, long.class, Long.class, short.class, Short.class, boolean.class, Boolean.class,
            float.class, Float.class, double.class, Double.class);

    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "text";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        if (type == byte[].class) {
            return "blob";
        }
        return "integer";
    }

    private static synchronized List<Field> fields(Class<?> modelClass) {
        List<Field> list = sFields.get(modelClass);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    Column column = field.getAnnotation(Column.class);
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || !STORED_TYPES.contains(field.getType()) || (column != null && column.ignore())) {
                        continue;
                    }
                    field.setAccessible(true);
                    list.add(field);
                }
            }
            sFields.put(modelClass, list);
        }
        return list;
    }

    private static ContentValues values(LitePalSupport obj) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields(obj.getClass())) {
            Object value = field.get(obj);
            String name = field.getName();
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof byte[]) {
                values.put(name, (byte[]) value);
            } else if (value instanceof Number) {
                if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, ((Number) value).longValue());
                }
            } else {
                values.put(name, (String) value);
            }
        }
        return values;
    }

    private static void setField(Field field, Object obj, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(obj, null);
            }
        } else if (type == String.class) {
            field.set(obj, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(obj, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(obj, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(obj, cursor.getShort(index));
        } else if (type == float.class || type == Float.class) {
            field.set(obj, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(obj, cursor.getDouble(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(obj, cursor.getInt(index) != 0);
        } else if (type == byte[].class) {
            field.set(obj, cursor.getBlob(index));
        }
    }

    /**
     * Throws when the row cannot be written.
     */
    public static synchronized void save(LitePalSupport obj) throws IllegalAccessException {
        save(database(), obj);
    }

    private static void save(SQLiteDatabase db, LitePalSupport obj) throws IllegalAccessException {
        String table = tableName(obj.getClass());
        ContentValues values = values(obj);
        if (obj.baseObjId > 0) {
            db.update(table, values, "id = ?", new String[]{String.valueOf(obj.baseObjId)});
        } else {
            obj.baseObjId = db.insertOrThrow(table, null, values);
        }
    }

    /**
     * All or nothing: false, and no row written, when any object cannot be saved.
     */
    public static synchronized boolean saveAll(Collection<? extends LitePalSupport> collection) {
        SQLiteDatabase db = database();
        List<LitePalSupport> saved = new ArrayList<>();
        db.beginTransaction();
        try {
            for (LitePalSupport obj : collection) {
                boolean isNew = obj.baseObjId <= 0;
                save(db, obj);
                if (isNew) {
                    saved.add(obj);
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // The rows were rolled back, so the objects are unsaved again.
            for (LitePalSupport obj : saved) {
                obj.baseObjId = 0;
            }
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * conditions: a where clause with ? placeholders, then their values; none for every row.
     * limit is SQLite's "count" or "offset,count", or null.
     */
    public static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions, String order, String limit) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = database().query(tableName(modelClass), null, where(conditions), args(conditions),
                null, null, order, limit)) {
            List<Field> fields = fields(modelClass);
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            int idIndex = cursor.getColumnIndex("id");
            while (cursor.moveToNext()) {
                T obj = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        setField(field, obj, cursor, index);
                    }
                }
                if (obj instanceof LitePalSupport) {
                    ((LitePalSupport) obj).baseObjId = cursor.getLong(idIndex);
                }
                list.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass + " cannot be read from its table", e);
        }
        return list;
    }

    public static synchronized int update(Class<?> modelClass, ContentValues values, String[] conditions) {
        return database().update(tableName(modelClass), values, where(conditions), args(conditions));
    }

    public static synchronized int delete(Class<?> modelClass, String[] conditions) {
        return database().delete(tableName(modelClass), where(conditions), args(conditions));
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
