package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 替身：LitePal 的链式查询，where 的值作为参数交给 SQLite。
 */
public class FluentQuery {
    private String[] conditions = {};
    private String order;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.table(modelClass).query(modelClass.getSimpleName(), null,
                LitePal.selection(conditions), LitePal.args(conditions), null, null, order)) {
            while (cursor.moveToNext()) {
                T row = modelClass.newInstance();
                ((LitePalSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                for (Field field : LitePal.columns(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (field.getType() == String.class) {
                        field.set(row, cursor.getString(index));
                    } else if (field.getType() == long.class) {
                        field.setLong(row, cursor.getLong(index));
                    } else {
                        // Any field that is neither String nor long is read with setInt, so a
                        // boolean, float or double field throws here, while LitePal itself maps
                        // those types.
                        field.setInt(row, cursor.getInt(index));
                    }
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }
}
