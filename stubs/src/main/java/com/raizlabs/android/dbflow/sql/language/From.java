// Stand-in for DBFlow (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A query on one model's table, built step by step: where / and add conditions, orderBy adds
 * sort columns, and queryList / querySingle / execute / hasData run it. Values are always bound
 * to '?' placeholders, never written into the SQL text.
 */
public class From<T> {
    enum Kind {
        SELECT("SELECT *"), COUNT("SELECT COUNT(*)"), DELETE("DELETE");

        final String sql;

        Kind(String sql) {
            this.sql = sql;
        }
    }

    private final Kind kind;
    private final Class<T> table;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<String> orderBy = new ArrayList<>();

    From(Kind kind, Class<T> table) {
        this.kind = kind;
        this.table = table;
    }

    public From<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            and(condition);
        }
        return this;
    }

    public From<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public From<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    /** Every matching row as a model, in the requested order. */
    public List<T> queryList() {
        return load(false);
    }

    /** The first matching row as a model, or null when none matches. */
    public T querySingle() {
        List<T> rows = load(true);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Runs the statement without loading models (the app uses it for DELETE). */
    public void execute() {
        DatabaseWrapper db = FlowManager.getWritableDatabaseForTable(table);
        List<Object> args = new ArrayList<>();
        String sql = toSql(args, false);
        if (kind == Kind.DELETE) {
            db.executeUpdateDelete(sql, args);
        } else {
            FlowCursor cursor = db.rawQuery(sql, args);
            try {
                cursor.moveToFirst();
            } finally {
                cursor.close();
            }
        }
    }

    /** True when at least one row matches. */
    public boolean hasData(DatabaseWrapper db) {
        List<Object> args = new ArrayList<>();
        FlowCursor cursor = db.rawQuery(toSql(args, kind != Kind.COUNT), args);
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            return kind != Kind.COUNT || cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private List<T> load(boolean firstOnly) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        DatabaseWrapper db = adapter.getDatabaseDefinition().getWritableDatabase();
        List<Object> args = new ArrayList<>();
        FlowCursor cursor = db.rawQuery(toSql(args, firstOnly), args);
        List<T> models = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * The text gets one '?' per value and args receives the values in the same order, whereas
     * DBFlow writes the escaped values straight into the SQL text.
     */
    private String toSql(List<Object> args, boolean firstOnly) {
        StringBuilder sql = new StringBuilder(kind.sql).append(" FROM ")
                .append(FlowManager.getModelAdapter(table).getTableName());
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, args);
        }
        for (int i = 0; i < orderBy.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ", ").append(orderBy.get(i));
        }
        if (firstOnly) {
            sql.append(" LIMIT 1");
        }
        return sql.toString();
    }
}
