// Replacement for LitePal's FluentQuery (org.litepal.guolindev:core, not served): a query built
// by LitePal.where(...) and run by find or findFirst.
package org.litepal;

import org.litepal.crud.DataHandler;

import java.util.List;

public class FluentQuery {

    private final String[] conditions;
    private String order;
    private Integer limit;
    private Integer offset;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * An SQL order, e.g. "alarmTime desc".
     */
    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    /**
     * Skips that many rows; it takes effect together with limit.
     */
    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataHandler.find(modelClass, conditions, order, limitClause(limit));
    }

    /**
     * The first matching row, or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataHandler.find(modelClass, conditions, order, limitClause(1));
        return list.isEmpty() ? null : list.get(0);
    }

    private String limitClause(Integer count) {
        if (count == null) {
            return null;
        }
        return offset != null ? offset + "," + count : String.valueOf(count);
    }
}
