// Replacement for LitePal (org.litepal.guolindev:core, not served): the calls the SDK makes, over
// Android's SQLite (see org.litepal.crud.DataHandler). Conditions are a where clause with ?
// placeholders followed by their values.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import org.litepal.crud.DataHandler;
import org.litepal.crud.LitePalSupport;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.Collection;
import java.util.List;

public class LitePal {

    /**
     * The database itself is opened on first use.
     */
    public static void initialize(Context context) {
        DataHandler.init(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /**
     * Every row, or only those whose id is among ids.
     */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return DataHandler.find(modelClass, null, null, null);
        }
        StringBuilder in = new StringBuilder();
        for (long id : ids) {
            in.append(in.length() == 0 ? "" : ",").append(id);
        }
        return DataHandler.find(modelClass, new String[]{"id in (" + in + ")"}, null, null);
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return DataHandler.saveAll(collection);
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return DataHandler.update(modelClass, values, conditions);
    }

    public static UpdateOrDeleteExecutor updateAllAsync(final Class<?> modelClass, final ContentValues values, final String... conditions) {
        return new UpdateOrDeleteExecutor(() -> DataHandler.update(modelClass, values, conditions));
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(final Class<?> modelClass, final String... conditions) {
        return new UpdateOrDeleteExecutor(() -> DataHandler.delete(modelClass, conditions));
    }
}
