// Stand-in for LitePal's org.litepal.crud.ClusterQuery: a where-condition awaiting its query.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    private final String where;
    private final String[] arguments;

    ClusterQuery(String where, String[] arguments) {
        this.where = where;
        this.arguments = arguments;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, where, arguments, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = DataSupport.query(modelClass, where, arguments, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
