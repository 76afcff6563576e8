/*
 * Inspects an entity class once by reflection, over its own and inherited fields, and keeps two
 * parallel lists in which column i stores field i. Writing turns an entity into ContentValues
 * through those lists. Reading creates a fresh entity for each cursor row and fills the fields
 * whose columns are present. Subclass fields come first, then each superclass's fields up to
 * BaseEntity.
 */
package cn.callalin.android.core.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps an entity class to its table: class ArticleListEntity is table t_article_list, field
 * commentCount is column comment_count and BaseEntity's id is column _id. Static and transient
 * fields, and fields of other types than numbers, booleans and strings, are not stored.
 */
class TableInfo implements CursorMapper {

    private final Class klass;
    private final String tableName;
    private final List<Field> fields = new ArrayList<Field>();
    private final List<String> columns = new ArrayList<String>();

    TableInfo(Class klass) {
        this.klass = klass;
        // Example: ArticleListEntity loses its Entity suffix, becomes article_list and then
        // t_article_list; a class without the suffix keeps its whole name.
        this.tableName = "t_" + toSnakeCase(klass.getSimpleName().replaceAll("Entity$", ""));
        // Walking up the superclasses is what brings in BaseEntity's id.
        for (Class c = klass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || !isStored(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
                // Only the id declared by BaseEntity maps to _id; a subclass field named id would
                // become a plain id column.
                columns.add(c == BaseEntity.class && field.getName().equals("id")
                        ? "_id" : toSnakeCase(field.getName()));
            }
        }
    }

    static String toSnakeCase(String name) {
        // Puts an underscore only between a lowercase letter or digit and the capital that
        // follows, then lowercases: commentCount gives comment_count, while URLPath gives urlpath.
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }

    private static boolean isStored(Class type) {
        return type.isPrimitive() || type == String.class || type == Boolean.class
                || Number.class.isAssignableFrom(type);
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * The id is included too, as null when unset. Booleans become 1 or 0, Double and Float become
     * doubles, every other Number becomes a long, and any remaining value, such as a char, is
     * stored as its text.
     */
    public ContentValues toContentValues(BaseEntity entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (int i = 0; i < fields.size(); i++) {
            Object value = fields.get(i).get(entity);
            String column = columns.get(i);
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Double || value instanceof Float) {
                values.put(column, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(column, ((Number) value).longValue());
            } else {
                values.put(column, value.toString());
            }
        }
        return values;
    }

    @Override
    public Object map(Cursor cursor) {
        try {
            // Needs an accessible no-argument constructor. Any failure here or while setting a
            // field is rethrown below as a RuntimeException naming the table and class.
            Object entity = klass.getDeclaredConstructor().newInstance();
            for (int i = 0; i < fields.size(); i++) {
                int index = cursor.getColumnIndex(columns.get(i));
                // A column missing from the result or holding SQL NULL leaves the field at its
                // default, so a query may select only some columns.
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Field field = fields.get(i);
                Class type = field.getType();
                // Only the types below are filled; other stored types, such as byte or char, keep
                // their defaults.
                if (type == String.class) {
                    field.set(entity, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(entity, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(entity, cursor.getLong(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    // Any nonzero integer reads back as true, matching the 1 written for true.
                    field.set(entity, cursor.getInt(index) != 0);
                } else if (type == double.class || type == Double.class) {
                    field.set(entity, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(entity, cursor.getFloat(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(entity, cursor.getShort(index));
                }
            }
            return entity;
        } catch (Exception e) {
            throw new RuntimeException("cannot map a row of " + tableName + " to " + klass, e);
        }
    }

    /**
     * Reads from the cursor's current position to its end, which on a fresh cursor is every row;
     * the cursor is not closed here.
     */
    public List toList(Cursor cursor) {
        List list = new ArrayList();
        while (cursor.moveToNext()) {
            list.add(map(cursor));
        }
        return list;
    }
}
