// Stand-in for DBFlow (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.Collection;

/** A typed column of a model's table; its methods make the conditions of a WHERE clause. */
public class Property<T> implements IProperty {
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    /** {@code column = ?}; a null value gives {@code column IS NULL}. */
    public Operator<T> eq(T value) {
        return Operator.compare(this, "=", value);
    }

    /** {@code column IN (?, ...)}; a null or empty collection matches no row. */
    public Operator<T> in(Collection<T> values) {
        return Operator.list(this, "IN", values);
    }

    /** {@code column NOT IN (?, ...)}; a null or empty collection matches every row. */
    public Operator<T> notIn(Collection<T> values) {
        return Operator.list(this, "NOT IN", values);
    }
}
